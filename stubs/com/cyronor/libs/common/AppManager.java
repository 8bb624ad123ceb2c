// Stands in for the crypto library's renamed hex codec and parameters-format parser.
package com.cyronor.libs.common;

public final class AppManager {
    private static final String HEX = "0123456789abcdef";
    private static final char[] DIGITS = HEX.toCharArray();

    public static String hexEncode(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(DIGITS[(b >> 4) & 15]).append(DIGITS[b & 15]);
        }
        return out.toString();
    }

    /** Throws IllegalArgumentException for an odd length or a non-hex character. */
    public static byte[] hexDecode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = HEX.indexOf(Character.toLowerCase(hex.charAt(2 * i)));
            int low = HEX.indexOf(Character.toLowerCase(hex.charAt(2 * i + 1)));
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            out[i] = (byte) (high << 4 | low);
        }
        return out;
    }
}
