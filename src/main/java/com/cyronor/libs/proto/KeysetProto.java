/*
 * A message holding a primary key id and a list of KeysetKey entries. addKey appends to the list,
 * and getKeyList exposes it read-only. parseFrom builds an instance from a whole input stream
 * through z.s with the default instance.
 */
package com.cyronor.libs.proto;

import com.cyronor.libs.R2.z;

public final class KeysetProto extends z {

  public static final int PRIMARY_KEY_ID_FIELD_NUMBER = 1;
  private int primaryKeyId_;
  public static final int KEY_FIELD_NUMBER = 2;
  /**
   * Each instance owns its own list. Every addKey call grows it, duplicates included.
   */
  private java.util.List<KeysetKey> key_ = new java.util.ArrayList<>();

  public final int getPrimaryKeyId() {
    return this.primaryKeyId_;
  }

  public final java.util.List<KeysetKey> getKeyList() {
    // This is a view, not a copy. Later addKey calls show through it, and writes through it throw
    // UnsupportedOperationException.
    return java.util.Collections.unmodifiableList(this.key_);
  }

  public static void setPrimaryKeyId(KeysetProto instance, int value) {
    instance.primaryKeyId_ = value;
  }

  public static void addKey(KeysetProto instance, KeysetKey value) {
    instance.key_.add(value);
  }

  // Generated-message operations, selected by their index.
  @Override
  public final Object i(int method) {
    switch (com.cyronor.libs.o1.h.b(method)) {
      case 3: {
        return new KeysetProto();
      }
      // Index 4 returns a KeysetBuilder over the shared default instance.
      case 4: {
        return new KeysetBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "primaryKeyId_",
            "key_",
          };
          String info =
              "";
          return new com.cyronor.libs.R2.b0(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 0: {
        return (byte) 1;
      }
    }
    throw null;
  }

  private static final KeysetProto DEFAULT_INSTANCE;
  static {
    KeysetProto defaultInstance = new KeysetProto();
    DEFAULT_INSTANCE = defaultInstance;
    z.v(
      KeysetProto.class, defaultInstance);
  }

  // Reads the whole stream, then parses it.
  public static KeysetProto parseFrom(java.io.InputStream input,
                                      com.cyronor.libs.R2.r extensionRegistry) throws java.io.IOException {
    // readAllBytes reads to the end of the stream but does not close it; closing is left to the
    // caller.
    return (KeysetProto) com.cyronor.libs.R2.z.s(DEFAULT_INSTANCE,
        new com.cyronor.libs.R2.i(input.readAllBytes()), extensionRegistry);
  }
}
