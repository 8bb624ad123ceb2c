// Stand-in for the crypto library's base of key parameters.
package com.cyronor.libs.keyset;

public abstract class KeyParameters {
    /** True when keys made with these parameters need an id in their output prefix. */
    public abstract boolean hasIdRequirement();
}
