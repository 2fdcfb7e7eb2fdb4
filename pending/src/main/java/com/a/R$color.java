/*
 * Holds the int identifiers of color resources as public static final constants. Each value is
 * distinct, every one is below any R$drawable value, and the values rise in the same order as the
 * names sort.
 */
package com.a;

public final class R$color {
    public static final int a_background = 2131099648;
    public static final int a_btn_ad_install = 2131099649;
    public static final int a_btn_retry = 2131099650;
    public static final int a_color_feedback_toolbar = 2131099651;
    public static final int a_color_theme = 2131099652;
    public static final int a_color_theme_disable = 2131099653;
    public static final int a_home_bottom_background = 2131099654;
    public static final int a_main_loading = 2131099655;
    public static final int color_selected_window_bg_font2 = 2131099793;
    public static final int color_selected_window_bg_vip = 2131099794;
    public static final int color_vip_scheme_1 = 2131099796;
    public static final int color_vip_scheme_2 = 2131099797;
    public static final int color_vip_scheme_3 = 2131099798;

    /**
     * The constructor is private so no instance is ever made; every member is read statically.
     */
    private R$color() {
    }
}
