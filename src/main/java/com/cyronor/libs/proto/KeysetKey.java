/*
 * A message for one key: key value, status, key id and output prefix type, numbered 1 to 4. Status
 * is stored as its number and turned into a KeyState when read; the other fields are returned as
 * stored. Setters are static and take the instance.
 */
package com.cyronor.libs.proto;

import com.cyronor.libs.R2.z;

public final class KeysetKey extends z {

  public static final int KEY_VALUE_FIELD_NUMBER = 1;
  private com.cyronor.libs.R2.j keyValue_ = com.cyronor.libs.R2.j.b_3;
  public static final int STATUS_FIELD_NUMBER = 2;
  /**
   * Starts at 0, so getStatus returns null until setStatus is called.
   */
  private int status_;
  public static final int KEY_ID_FIELD_NUMBER = 3;
  private int keyId_;
  public static final int OUTPUT_PREFIX_TYPE_FIELD_NUMBER = 4;
  private int outputPrefixType_;

  public final com.cyronor.libs.R2.j getKeyValue() {
    return this.keyValue_;
  }

  public final KeyState getStatus() {
    // Any number outside 1 to 3 also gives null, so callers must check for null.
    return KeyState.forNumber(this.status_);
  }

  public final int getKeyId() {
    return this.keyId_;
  }

  public final int getOutputPrefixType() {
    return this.outputPrefixType_;
  }

  public static void setKeyValue(KeysetKey instance, com.cyronor.libs.R2.i value) {
    instance.keyValue_ = value;
  }

  public static void setStatus(KeysetKey instance, KeyState value) {
    // A null value throws NullPointerException here and leaves the field unchanged.
    instance.status_ = value.getNumber();
  }

  public static void setKeyId(KeysetKey instance, int value) {
    instance.keyId_ = value;
  }

  public static void setOutputPrefixType(KeysetKey instance, int value) {
    instance.outputPrefixType_ = value;
  }

  // Generated-message operations, selected by their index.
  @Override
  public final Object i(int method) {
    // Unlike KeysetProto there is no case 4 builder. That index, and any other unlisted one,
    // reaches throw null.
    switch (com.cyronor.libs.o1.h.b(method)) {
      case 3: {
        return new KeysetKey();
      }
      case 2: {
          Object[] objects = new Object[] {
            "keyValue_",
            "status_",
            "keyId_",
            "outputPrefixType_",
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

  private static final KeysetKey DEFAULT_INSTANCE;
  static {
    KeysetKey defaultInstance = new KeysetKey();
    DEFAULT_INSTANCE = defaultInstance;
    z.v(
      KeysetKey.class, defaultInstance);
  }
}
