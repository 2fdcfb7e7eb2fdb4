/*
 * Holds the int identifiers of style resources; the uppercase theme names sort and number first.
 */
package com.a;

public final class R$style {
    public static final int Theme_A = 2131952233;
    public static final int Theme_Main = 2131952266;
    public static final int font_bottom_bar_normal = 2131952872;
    public static final int font_bottom_bar_selected = 2131952873;

    private R$style() {
    }
}
