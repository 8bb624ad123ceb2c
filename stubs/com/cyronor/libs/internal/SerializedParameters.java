// Stands in for the crypto library's renamed serialized form of key parameters: the key template message.
package com.cyronor.libs.internal;

import com.cyronor.libs.protobuf.ProtoMessage;

public final class SerializedParameters {
    public final ProtoMessage template;

    public SerializedParameters(ProtoMessage template) {
        this.template = template;
    }
}
