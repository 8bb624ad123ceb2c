// Stand-in for the renamed protobuf-lite MessageLite interface, implemented by R2.z.
package com.cyronor.libs.protobuf;

public interface ProtoMessage {
    byte[] toByteArray();

    Object toBuilder();
}
