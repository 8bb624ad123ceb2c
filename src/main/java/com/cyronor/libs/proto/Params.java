/*
 * A message holding a single tag size as field 1. Besides the shared default instance and a
 * ParamsBuilder, its operation switch hands out one R2.y instance, created lazily, kept in PARSER
 * and shared by all callers.
 */
package com.cyronor.libs.proto;

import com.cyronor.libs.R2.z;

public final class Params extends z {

  public static final int TAG_SIZE_FIELD_NUMBER = 1;
  private int tagSize_;

  public final int getTagSize() {
    return this.tagSize_;
  }

  public static void setTagSize(Params instance, int value) {
    instance.tagSize_ = value;
  }

  public static Params getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Generated-message operations, selected by their index.
  @Override
  public final Object i(int method) {
    switch (com.cyronor.libs.o1.h.b(method)) {
      case 3: {
        return new Params();
      }
      case 4: {
        return new ParamsBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "tagSize_",
          };
          return new com.cyronor.libs.R2.b0(DEFAULT_INSTANCE, "", objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking. The volatile read skips the lock once PARSER is set, and the
        // second read under the class lock stops two threads from each creating one.
        com.cyronor.libs.R2.Y parser = PARSER;
        if (parser == null) {
          synchronized (Params.class) {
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

  private static final Params DEFAULT_INSTANCE;
  static {
    Params defaultInstance = new Params();
    DEFAULT_INSTANCE = defaultInstance;
    z.v(Params.class, defaultInstance);
  }

  /**
   * It is volatile so that a thread which sees it non-null also sees a fully built object.
   */
  private static volatile com.cyronor.libs.R2.Y PARSER;
}
