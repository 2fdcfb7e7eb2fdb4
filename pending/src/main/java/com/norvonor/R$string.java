/*
 * Holds integer resource ids for the fail, loading and success strings.
 */
package com.norvonor;

public final class R$string {
    public static final int fail = 2131886377;

    public static final int loading = 2131886402;

    public static final int success = 2131886557;

    private R$string() {
    }
}
