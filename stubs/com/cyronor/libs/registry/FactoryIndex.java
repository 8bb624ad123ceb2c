// Stand-in for the crypto library's registry key: a key class and a primitive class, compared by value.
package com.cyronor.libs.registry;

import java.util.Objects;

public final class FactoryIndex {
    private final Class keyClass;
    private final Class primitiveClass;

    public FactoryIndex(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FactoryIndex && ((FactoryIndex) o).keyClass == keyClass && ((FactoryIndex) o).primitiveClass == primitiveClass;
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
