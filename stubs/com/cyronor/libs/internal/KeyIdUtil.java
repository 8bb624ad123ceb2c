// Stands in for the crypto library's renamed key-id helper; createKeyset reads this value.
package com.cyronor.libs.internal;

public final class KeyIdUtil {
    public static int value;
}
