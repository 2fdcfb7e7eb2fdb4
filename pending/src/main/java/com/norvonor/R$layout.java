/*
 * Holds the integer resource id for the dialog_status layout.
 */
package com.norvonor;

public final class R$layout {
    public static final int dialog_status = 2131558551;

    private R$layout() {
    }
}
