// Stand-in for the crypto library's primitive wrapper, keyed by the class it wraps.
package com.cyronor.libs.registry;

public class WrapperEntry {
    private final Class inputClass;

    public WrapperEntry(Class inputClass) {
        this.inputClass = inputClass;
    }

    public Class getInputClass() {
        return inputClass;
    }
}
