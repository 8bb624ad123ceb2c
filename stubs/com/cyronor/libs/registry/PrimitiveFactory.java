// Stand-in for the crypto library's primitive constructor: makes a primitive from a key class.
package com.cyronor.libs.registry;

public class PrimitiveFactory {
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveFactory(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
