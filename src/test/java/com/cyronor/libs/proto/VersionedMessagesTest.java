/*
 * Checks how VersionedValue and VersionedConfig write and parse protobuf wire bytes, including
 * nested messages, unknown fields, malformed input and builder cloning. Byte arrays are built from
 * ints with bytes, and messages are compared both as bytes and with equals.
 */
package com.cyronor.libs.proto;

import static org.junit.Assert.*;

import com.cyronor.libs.R2.F;
import com.cyronor.libs.R2.i;
import com.cyronor.libs.R2.x;
import com.cyronor.libs.protobuf.ProtoRegistry;
import java.util.Arrays;
import org.junit.Test;

public class VersionedMessagesTest {
    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int k = 0; k < v.length; k++) b[k] = (byte) v[k];
        return b;
    }

    private static VersionedConfig config() {
        Params params = new Params();
        Params.setTagSize(params, 16);
        VersionedConfig config = new VersionedConfig();
        VersionedConfig.setParams(config, params);
        VersionedConfig.setKeyValue(config, new i(bytes(9, 9)));
        return config;
    }

    @Test
    public void valueWritesFieldThreeAndSkipsUnknownFieldsOnParse() throws Exception {
        VersionedValue value = new VersionedValue();
        VersionedValue.setKeyValue(value, new i(bytes(1)));
        // A protobuf tag is the field number times 8 plus the wire type, so 0x1a is field 3,
        // length-delimited (3*8+2 = 26), followed by length 1 and the single key byte.
        assertArrayEquals(bytes(0x1a, 1, 1), value.toByteArray());
        assertEquals(value, VersionedValue.parseFrom(new i(value.toByteArray()), ProtoRegistry.empty()));

        // version 1, an unknown varint field 2 and an unknown length-delimited field 4, keyValue {7}
        VersionedValue parsed = VersionedValue.parseFrom(
                new i(bytes(0x08, 1, 0x10, 5, 0x22, 1, 0, 0x1a, 1, 7)), ProtoRegistry.empty());
        assertEquals(1, parsed.getVersion());
        assertEquals(new i(bytes(7)), parsed.getKeyValue());
    }

    @Test
    public void configNestsParamsAndParsesBackEqual() throws Exception {
        VersionedConfig config = config();
        byte[] wire = config.toByteArray();
        // 0x12 opens field 2 with two bytes holding Params, where 0x08 16 sets its field 1 to 16;
        // then 0x1a opens field 3 with the two key bytes.
        assertArrayEquals(bytes(0x12, 2, 0x08, 16, 0x1a, 2, 9, 9), wire);
        VersionedConfig parsed = VersionedConfig.parseFrom(new i(wire), ProtoRegistry.empty());
        assertEquals(config, parsed);
        assertEquals(16, parsed.getParams().getTagSize());
        // Empty input parses to defaults, so an unset Params reads tag size 0; a null registry is
        // accepted here.
        assertEquals(0, VersionedConfig.parseFrom(new i(new byte[0]), null).getParams().getTagSize());
    }

    @Test
    public void truncatedOrMalformedBytesFail() {
        byte[] wire = config().toByteArray();
        // Dropping the last byte leaves field 3 declaring two bytes with only one present.
        assertThrows(F.class, () -> VersionedConfig.parseFrom(new i(Arrays.copyOf(wire, wire.length - 1)), null));
        // the nested Params ends inside its own field
        assertThrows(F.class, () -> VersionedConfig.parseFrom(new i(bytes(0x12, 1, 0x08)), null));
        // Tag 0x00 names field 0, which the protobuf format does not allow.
        assertThrows(F.class, () -> VersionedValue.parseFrom(new i(bytes(0x00, 1)), null));
    }

    @Test
    public void builderCloneIsDistinctEqualCopy() {
        VersionedConfig config = config();
        x builder = config.toBuilder();
        // The clone must be a new VersionedConfigBuilder object that still builds a message equal
        // to the source config.
        Object clone = ((VersionedConfigBuilder) builder).clone();
        assertTrue(clone instanceof VersionedConfigBuilder);
        assertNotSame(builder, clone);
        assertEquals(config, ((x) clone).build());
    }
}
