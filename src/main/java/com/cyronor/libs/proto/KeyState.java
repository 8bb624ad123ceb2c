/*
 * Key states numbered 1 to 3. forNumber maps a number back to its state and returns null for any
 * other number, including 0, the default of an unset int field.
 */
package com.cyronor.libs.proto;

public enum KeyState {
  ENABLED(1),
  DISABLED(2),
  DESTROYED(3);

  public static final int ENABLED_VALUE = 1;
  public static final int DISABLED_VALUE = 2;
  public static final int DESTROYED_VALUE = 3;

  private final int value;

  KeyState(int value) {
    this.value = value;
  }

  public final int getNumber() {
    return value;
  }

  public static KeyState forNumber(int value) {
    switch (value) {
      case 1: return ENABLED;
      case 2: return DISABLED;
      case 3: return DESTROYED;
      default: return null;
    }
  }
}
