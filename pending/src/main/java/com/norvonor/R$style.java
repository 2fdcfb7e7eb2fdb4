/*
 * Holds integer resource ids for two dialog animation styles and one theme.
 */
package com.norvonor;

public final class R$style {
    public static final int BottomDialogAnimation = 2131951918;

    public static final int ImmersiveTheme = 2131951961;

    public static final int RightDialogAnimation = 2131952010;

    private R$style() {
    }
}
