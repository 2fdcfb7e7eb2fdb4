/*
 * Provides a no-argument static method whose body is empty, so calling it has no effect.
 */
package androidx.browser.trusted;

public final class g_2 {

    public g_2() {
    }

    public static void e() {
    }
}
