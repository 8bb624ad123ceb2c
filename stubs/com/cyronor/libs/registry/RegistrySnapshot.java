// Stand-in for the crypto library's frozen primitive registry.
package com.cyronor.libs.registry;

import java.util.Map;

public final class RegistrySnapshot {
    public final Map factories;
    public final Map wrappers;

    public RegistrySnapshot(Map factories, Map wrappers) {
        this.factories = factories;
        this.wrappers = wrappers;
    }
}
