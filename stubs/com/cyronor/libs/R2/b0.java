// Stand-in for the renamed protobuf-lite RawMessageInfo: a message's fields, numbered by its *_FIELD_NUMBER constants.
package com.cyronor.libs.R2;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public final class b0 {
    final TreeMap<Integer, Field> fields = new TreeMap<>();

    // names are the message's field names; bitField* words only track presence and are not written.
    public b0(z defaultInstance, String info, Object[] names) {
        Class<?> c = defaultInstance.getClass();
        try {
            for (Object name : names) {
                String n = (String) name;
                if (n.startsWith("bitField")) continue;
                Field f = c.getDeclaredField(n);
                f.setAccessible(true);
                String constant = n.substring(0, n.length() - 1).replaceAll("([A-Z])", "_$1").toUpperCase(Locale.ROOT);
                fields.put(c.getField(constant + "_FIELD_NUMBER").getInt(null), f);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // The value type of a field; a List field is repeated and gives its element type.
    static Class<?> type(Field f) {
        return f.getType() == List.class
                ? (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] : f.getType();
    }
}
