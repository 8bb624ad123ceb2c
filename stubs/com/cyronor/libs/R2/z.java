// Stand-in for the renamed protobuf-lite GeneratedMessageLite: writes and reads the protobuf wire format over the fields b0 names.
package com.cyronor.libs.R2;

import com.cyronor.libs.protobuf.ProtoMessage;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public abstract class z implements ProtoMessage {
    private static final Map<Class<?>, z> DEFAULTS = new ConcurrentHashMap<>();

    public static void v(Class<?> type, z defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    // op is the operation's ordinal + 1: 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
    public abstract Object i(int op);

    public final x h() {
        return (x) i(5);
    }

    public final Y l() {
        return (Y) i(7);
    }

    // Parses data as a message of defaultInstance's type; the registry holds no extensions.
    public static z s(z defaultInstance, j data, r registry) throws F {
        return read(defaultInstance, data.bytes, new int[] {0}, data.bytes.length);
    }

    @Override
    public final x toBuilder() {
        x builder = h();
        builder.instance = copy();
        return builder;
    }

    @Override
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Integer, Field> e : info().fields.entrySet()) {
            Object value = get(e.getValue(), this);
            if (value instanceof List) {
                for (Object element : (List<?>) value) write(out, e.getKey(), element, true);
            } else {
                write(out, e.getKey(), value, false);
            }
        }
        return out.toByteArray();
    }

    final z copy() {
        byte[] bytes = toByteArray();
        try {
            return read(this, bytes, new int[] {0}, bytes.length);
        } catch (F e) {
            throw new IllegalStateException(e);
        }
    }

    private b0 info() {
        return (b0) i(3);
    }

    // Default values (0, empty bytes or text, no message) are skipped unless the value is a list element.
    private static void write(ByteArrayOutputStream out, int number, Object value, boolean always) {
        if (value instanceof Integer) {
            // Presence is not tracked, so a field explicitly set to zero or empty is dropped here,
            // whereas protobuf-lite writes it when the field has presence.
            if (always || (Integer) value != 0) {
                varint(out, number << 3);
                varint(out, (Integer) value);
            }
            return;
        }
        // Only int, bytes, text and message values are encoded; a field of any other type writes
        // nothing here, while protobuf-lite encodes every scalar type.
        byte[] b = value instanceof j ? ((j) value).bytes
                : value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8)
                : value instanceof z ? ((z) value).toByteArray() : null;
        if (b != null && (always || b.length > 0 || value instanceof z)) {
            varint(out, number << 3 | 2);
            varint(out, b.length);
            out.write(b, 0, b.length);
        }
    }

    private static void varint(ByteArrayOutputStream out, long v) {
        for (; (v & ~0x7FL) != 0; v >>>= 7) out.write((int) (v & 0x7F) | 0x80);
        out.write((int) v);
    }

    @SuppressWarnings("unchecked")
    private static z read(z type, byte[] buf, int[] pos, int end) throws F {
        z message = (z) type.i(4);
        b0 info = message.info();
        for (Field f : info.fields.values()) {
            if (f.getType() == List.class) set(f, message, new ArrayList<>());
        }
        while (pos[0] < end) {
            long tag = varint(buf, pos, end);
            if (tag >>> 3 == 0) throw new F("Protocol message contained an invalid tag (zero).");
            int wire = (int) tag & 7;
            Field f = info.fields.get((int) (tag >>> 3));
            Class<?> t = f == null ? null : b0.type(f);
            // Unknown fields are discarded here rather than kept for re-serialization as
            // protobuf-lite does, and a packed repeated int field is skipped though protobuf-lite
            // accepts it.
            if (f == null || wire != (t == int.class || t == Integer.class ? 0 : 2)) {
                skip(buf, pos, end, wire);
                continue;
            }
            Object value;
            if (wire == 0) {
                value = (int) varint(buf, pos, end);
            } else {
                int start = advance(pos, end, varint(buf, pos, end));
                value = t == String.class ? new String(buf, start, pos[0] - start, StandardCharsets.UTF_8)
                        : t == j.class ? new i(Arrays.copyOfRange(buf, start, pos[0]))
                        : read(defaultOf(t), buf, new int[] {start}, pos[0]);
            }
            // A singular message field that appears twice keeps only the later value here;
            // protobuf-lite merges the two messages.
            if (f.getType() == List.class) ((List<Object>) get(f, message)).add(value);
            else set(f, message, value);
        }
        return message;
    }

    private static void skip(byte[] buf, int[] pos, int end, int wire) throws F {
        // Group wire types 3 and 4 reach the exception here, while protobuf-lite skips groups.
        if (wire == 0) varint(buf, pos, end);
        else if (wire == 1 || wire == 5) advance(pos, end, wire == 1 ? 8 : 4);
        else if (wire == 2) advance(pos, end, varint(buf, pos, end));
        else throw new F("Protocol message had invalid wire type.");
    }

    // Moves past n bytes and returns where they start.
    private static int advance(int[] pos, int end, long n) throws F {
        if (n < 0 || n > end - pos[0]) throw new F("While parsing a protocol message, the input ended unexpectedly.");
        int start = pos[0];
        pos[0] += (int) n;
        return start;
    }

    private static long varint(byte[] buf, int[] pos, int end) throws F {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            advance(pos, end, 1);
            byte b = buf[pos[0] - 1];
            v |= (long) (b & 0x7F) << shift;
            if (b >= 0) return v;
        }
        throw new F("CodedInputStream encountered a malformed varint.");
    }

    private static z defaultOf(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULTS.get(type);
    }

    private static Object get(Field f, Object message) {
        try {
            return f.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object message, Object value) {
        try {
            f.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        for (Field f : info().fields.values()) {
            if (!Objects.equals(get(f, this), get(f, o))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = getClass().hashCode();
        for (Field f : info().fields.values()) h = 31 * h + Objects.hashCode(get(f, this));
        return h;
    }
}
