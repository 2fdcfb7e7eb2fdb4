/*
 * Holds integer resource ids for three drawables, and the private constructor prevents instances.
 */
package com.norvonor;

public final class R$drawable {
    public static final int bg_dialog_status = 2131230973;

    public static final int img_status_loading = 2131231589;

    public static final int rotate_loading = 2131231795;

    private R$drawable() {
    }
}
