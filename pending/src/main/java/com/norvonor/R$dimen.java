/*
 * Holds the integer resource id for the title_bar_height dimension.
 */
package com.norvonor;

public final class R$dimen {
    public static final int title_bar_height = 2131165930;

    private R$dimen() {
    }
}
