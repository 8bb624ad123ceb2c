// Stands in for the protobuf runtime's renamed message interface (MessageLite role).
package com.cyronor.libs.protobuf;

public interface ProtoMessage {
    byte[] toByteArray();

    Object toBuilder();
}
