// Stand-in for the bundled libraries' shared helpers (crypto FIPS check, device fingerprint digits).
package common;

public final class Util {
    /** No FIPS-only crypto module exists in this build, so every algorithm level is allowed. */
    public static boolean isFipsCompatible(int level) {
        return true;
    }

    public static void appendModDigit(String s, int mod, StringBuilder sb) {
        sb.append(s == null ? 0 : s.length() % mod);
    }
}
