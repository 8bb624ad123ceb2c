/*
 * A message with three fields, typeUrl, keySize and variant, numbered 1 to 3. Getters are instance
 * methods, but setters are static and take the instance. i answers numbered operations. parseFrom
 * passes the data and registry, with the default instance, to z.s and casts the result.
 */
package com.cyronor.libs.proto;

import com.cyronor.libs.R2.z;

public final class KeyTemplate extends z {

  public static final int TYPE_URL_FIELD_NUMBER = 1;
  /**
   * Not null by default. setTypeUrl stores whatever it is given, null included.
   */
  private String typeUrl_ = "";
  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private int keySize_;
  public static final int VARIANT_FIELD_NUMBER = 3;
  private int variant_;

  public final String getTypeUrl() {
    return this.typeUrl_;
  }

  public final int getKeySize() {
    return this.keySize_;
  }

  public final int getVariant() {
    return this.variant_;
  }

  public static void setTypeUrl(KeyTemplate instance, String value) {
    instance.typeUrl_ = value;
  }

  public static void setKeySize(KeyTemplate instance, int value) {
    instance.keySize_ = value;
  }

  public static void setVariant(KeyTemplate instance, int value) {
    instance.variant_ = value;
  }

  // Generated-message operations, selected by their index.
  @Override
  public final Object i(int method) {
    // Only the results 0, 2, 3 and 5 are handled. Any other result, 4 and 6 among them, reaches
    // throw null and raises a NullPointerException.
    switch (com.cyronor.libs.o1.h.b(method)) {
      case 3: {
        return new KeyTemplate();
      }
      case 2: {
          Object[] objects = new Object[] {
            "typeUrl_",
            "keySize_",
            "variant_",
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

  private static final KeyTemplate DEFAULT_INSTANCE;
  static {
    KeyTemplate defaultInstance = new KeyTemplate();
    DEFAULT_INSTANCE = defaultInstance;
    z.v(
      KeyTemplate.class, defaultInstance);
  }

  public static KeyTemplate parseFrom(com.cyronor.libs.R2.j data,
                                      com.cyronor.libs.R2.r extensionRegistry) throws com.cyronor.libs.R2.F {
    return (KeyTemplate) com.cyronor.libs.R2.z.s(DEFAULT_INSTANCE,
        data, extensionRegistry);
  }
}
