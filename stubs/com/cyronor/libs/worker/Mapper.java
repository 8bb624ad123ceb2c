// Stand-in for a renamed library internal: com.cyronor.libs.worker.Mapper, a one-value function.
package com.cyronor.libs.worker;

public interface Mapper {
    Object apply(Object input);
}
