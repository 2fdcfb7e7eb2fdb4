/*
 * Provides string helpers: two join a prefix and a suffix, one appends an int and a char to a
 * caller's builder, and one rejects any non-null input.
 */
package androidx.browser.trusted;

public final class n_2 {

    public n_2() {
    }

    public static String a(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * The caller's builder is changed in place, so it still holds the appended value and char
     * after the method returns.
     */
    public static String b(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * A null argument passes silently, and any non-null argument throws ClassCastException.
     */
    public static void c(Object input) {
        if (input != null) {
            throw new ClassCastException();
        }
    }

    public static String d(String prefix, String suffix) {
        return new StringBuffer().append(prefix).append(suffix).toString();
    }
}
