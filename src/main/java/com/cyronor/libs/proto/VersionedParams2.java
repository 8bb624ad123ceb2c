/*
 * Message holding an int version (field 1) and a Params sub-message numbered 3, not 2 as in
 * VersionedConfig. setParams stores the value and sets bit 0x1 of bitField0_, while getParams
 * substitutes Params.getDefaultInstance() when params_ is unset. Method i returns, per index, a
 * new instance, a VersionedParamsBuilder2, a field table, the default instance or a lazily made
 * parser.
 */
package com.cyronor.libs.proto;

import com.cyronor.libs.R2.z;

public final class VersionedParams2 extends z {

  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public static final int PARAMS_FIELD_NUMBER = 3;
  private Params params_;

  public static void setParams(VersionedParams2 instance,
                               Params value) {
    instance.params_ = value;
    instance.bitField0_ |= 0x00000001;
  }

  public final Params getParams() {
    return params_ == null ? Params.getDefaultInstance() : params_;
  }

  public final int getVersion() {
    return this.version_;
  }


  public static VersionedParamsBuilder2 newBuilder() {
    return (VersionedParamsBuilder2) DEFAULT_INSTANCE.h();
  }

  // Generated-message operations, selected by their index.
  @Override
  public final Object i(int method) {
    switch (com.cyronor.libs.o1.h.b(method)) {
      case 3: {
        return new VersionedParams2();
      }
      case 4: {
        return new VersionedParamsBuilder2(DEFAULT_INSTANCE);
      }
      case 2: {
          // Lists bitField0_ ahead of version_ and params_, matching VersionedConfig's table
          // without keyValue_.
          Object[] objects = new Object[] {
            "bitField0_",
            "version_",
            "params_",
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
        // The parser is created at most once, because the second null check runs under the class
        // lock.
        if (parser == null) {
          synchronized (VersionedParams2.class) {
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

  private static final VersionedParams2 DEFAULT_INSTANCE;

  static {
    VersionedParams2 defaultInstance = new VersionedParams2();
    DEFAULT_INSTANCE = defaultInstance;
    z.v(
      VersionedParams2.class, defaultInstance);
  }

  public static VersionedParams2 parseFrom(
      com.cyronor.libs.R2.j data, com.cyronor.libs.R2.r extensionRegistry)
            throws com.cyronor.libs.R2.F {
    // Casts whatever z.s builds from data against DEFAULT_INSTANCE, and may throw F as declared.
    return (VersionedParams2) z.s(DEFAULT_INSTANCE, data, extensionRegistry);
  }


  private static volatile com.cyronor.libs.R2.Y PARSER;
  private int bitField0_;
}
