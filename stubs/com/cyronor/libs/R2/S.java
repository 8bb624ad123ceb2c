// Stand-in for the renamed protobuf-lite MessageLiteOrBuilder.
package com.cyronor.libs.R2;

public interface S {
    z getDefaultInstanceForType();
}
