/*
 * Message with an int version (field 1), a Params sub-message (field 2) and a keyValue_ of type j
 * (field 3). Static setters write fields straight into an instance, and setParams also sets bit
 * 0x1 of bitField0_. Method i serves per-index operations, and parseFrom passes the data, together
 * with the default instance, to z.s.
 */
package com.cyronor.libs.proto;

import com.cyronor.libs.R2.z;

public final class VersionedConfig extends z {

  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public static final int PARAMS_FIELD_NUMBER = 2;
  private Params params_;

  public final Params getParams() {
    // Unset params_ reads as Params.getDefaultInstance() instead of null.
    return params_ == null ? Params.getDefaultInstance() : params_;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  /**
   * Starts as j.b_3 rather than null, so getKeyValue returns that until setKeyValue runs.
   */
  private com.cyronor.libs.R2.j keyValue_ = com.cyronor.libs.R2.j.b_3;
  public final com.cyronor.libs.R2.j getKeyValue() {
    return this.keyValue_;
  }


  public static void setParams(VersionedConfig instance,
                               Params value) {
    instance.params_ = value;
    instance.bitField0_ |= 0x00000001;
  }


  public static void setKeyValue(
          VersionedConfig instance, com.cyronor.libs.R2.i value) {
    // Unlike setParams, this leaves bitField0_ untouched.
    instance.keyValue_ = value;
  }

  public final int getVersion() {
    return this.version_;
  }

  public static VersionedConfigBuilder newBuilder() {
    return (VersionedConfigBuilder) DEFAULT_INSTANCE.h();
  }

  // Generated-message operations, selected by their index.
  @Override
  public final Object i(int method) {
    // Switches on h.b(method); an index with no case reaches throw null, which raises
    // NullPointerException.
    switch (com.cyronor.libs.o1.h.b(method)) {
      case 3: {
        return new VersionedConfig();
      }
      case 4: {
        return new VersionedConfigBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          // Field names as strings: bitField0_ first, then fields 1 to 3 in number order.
          Object[] objects = new Object[] {
            "bitField0_",
            "version_",
            "params_",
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
        // Double-checked locking: the re-read under the class lock stops two threads from each
        // creating a parser, and the volatile PARSER publishes the one that is made.
        if (parser == null) {
          synchronized (VersionedConfig.class) {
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


  private static final VersionedConfig DEFAULT_INSTANCE;
  static {
    VersionedConfig defaultInstance = new VersionedConfig();
    DEFAULT_INSTANCE = defaultInstance;
    z.v(
      VersionedConfig.class, defaultInstance);
  }

  public static VersionedConfig parseFrom(
            com.cyronor.libs.R2.j data, com.cyronor.libs.R2.r extensionRegistry)
            throws com.cyronor.libs.R2.F {
      return (VersionedConfig) z.s(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

  private static volatile com.cyronor.libs.R2.Y PARSER;
  private int bitField0_;
}
