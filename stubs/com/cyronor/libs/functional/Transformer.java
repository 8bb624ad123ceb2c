// Stand-in for a renamed library internal: com.cyronor.libs.functional.Transformer, a one-value function.
package com.cyronor.libs.functional;

public interface Transformer {
    Object apply(Object input);
}
