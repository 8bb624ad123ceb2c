// Stands in for the crypto library's renamed opaque key-entry tag.
package com.cyronor.libs.shared;

public final class Variant {
    public final int tag;

    public Variant(int tag) {
        this.tag = tag;
    }
}
