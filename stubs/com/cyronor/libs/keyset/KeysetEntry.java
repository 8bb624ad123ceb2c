// Stands in for the crypto library's renamed keyset-builder entry.
package com.cyronor.libs.keyset;

public final class KeysetEntry {
    public final KeyParameters parameters;
    public IdStrategy idStrategy;
    public boolean primary;

    public KeysetEntry(KeyParameters parameters) {
        this.parameters = parameters;
    }
}
