// Stands in for the renamed Kotlin string-concatenation helper.
package unnamed;

public final class Texts {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
