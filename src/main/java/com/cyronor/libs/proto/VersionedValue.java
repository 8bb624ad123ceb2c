/*
 * Message with an int version (field 1) and a keyValue_ of type j (field 3), with no Params field
 * and no bitField0_. It uses the same per-index dispatch in i as the other messages and offers two
 * ways to parse: parser(), which returns DEFAULT_INSTANCE.l(), and parseFrom, which passes the
 * data and registry to z.s.
 */
package com.cyronor.libs.proto;

import com.cyronor.libs.R2.z;

public final class VersionedValue extends z {

  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  /**
   * No field 2 is declared, so the numbering goes from version straight to 3.
   */
  public static final int KEY_VALUE_FIELD_NUMBER = 3;

  private com.cyronor.libs.R2.j keyValue_ = com.cyronor.libs.R2.j.b_3;
  public final com.cyronor.libs.R2.j getKeyValue() {
    return this.keyValue_;
  }


  public static void setKeyValue(
          VersionedValue instance, com.cyronor.libs.R2.i value) {
    // Replaces keyValue_ outright; this class has no bitField0_, so there is no presence bit to
    // set.
    instance.keyValue_ = value;
  }

  public final int getVersion() {
    return this.version_;
  }

  public static VersionedValueBuilder newBuilder() {
    return (VersionedValueBuilder) DEFAULT_INSTANCE.h();
  }

  // Generated-message operations, selected by their index.
  @Override
  public final Object i(int method) {
    switch (com.cyronor.libs.o1.h.b(method)) {
      case 3: {
        return new VersionedValue();
      }
      case 4: {
        return new VersionedValueBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          // Only two names, because this message has no bitField0_ to list first.
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          String info =
              "";
          return new com.cyronor.libs.R2.b0(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        com.cyronor.libs.R2.Y parser = PARSER;
        // Double-checked locking on the class keeps PARSER to a single instance across threads.
        if (parser == null) {
          synchronized (VersionedValue.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new com.cyronor.libs.R2.y();
            }
          }
        }
        return parser;
      }
      case 0: {
        return (byte) 1;
      }
    }
    throw null;
  }


  private static final VersionedValue DEFAULT_INSTANCE;
  static {
    VersionedValue defaultInstance = new VersionedValue();
    DEFAULT_INSTANCE = defaultInstance;
    z.v(
      VersionedValue.class, defaultInstance);
  }

  public static com.cyronor.libs.R2.Y parser() {
    // Goes through l() on the default instance rather than reading PARSER directly.
    return DEFAULT_INSTANCE.l();
  }

  public static VersionedValue parseFrom(com.cyronor.libs.R2.j data,
                                         com.cyronor.libs.R2.r extensionRegistry) throws com.cyronor.libs.R2.F {
    return (VersionedValue) com.cyronor.libs.R2.z.s(DEFAULT_INSTANCE,
        data, extensionRegistry);
  }

  private static volatile com.cyronor.libs.R2.Y PARSER;
}
