// Stands in for a merged class of the crypto library: key template (kind 0), key status (2), keyset manager (3) and binary keyset reader (1).
package com.cyronor.libs.keyset;

public final class KeysetComponent {
    public static final KeysetComponent ENABLED = new KeysetComponent("ENABLED", 2);
    public static final KeysetComponent DISABLED = new KeysetComponent("DISABLED", 2);
    public static final KeysetComponent DESTROYED = new KeysetComponent("DESTROYED", 2);

    public final int kind;
    /** Kind 0: the template's KeyParameters. */
    public final Object parameters;
    /** Kind 1: the InputStream; kind 2: the status name; kind 3: the KeysetBuilder. */
    public final Object value;

    public KeysetComponent(Object value, int kind) {
        this.kind = kind;
        this.value = value;
        this.parameters = kind == 0 ? value : null;
    }
}
