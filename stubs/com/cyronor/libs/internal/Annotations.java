// Stands in for the crypto library's renamed keyset annotations.
package com.cyronor.libs.internal;

import java.util.Collections;
import java.util.Map;

public final class Annotations {
    public static final Annotations EMPTY = new Annotations(Collections.emptyMap());
    public final Map<String, String> entries;

    public Annotations(Map<String, String> entries) {
        this.entries = entries;
    }
}
