/*
 * Integer view ids for imageView, progressBar, textView and six view_ keys; the class only holds
 * constants, and its private constructor keeps it from being instantiated.
 */
package com.norvonor;

public final class R$id {
    public static final int imageView = 2131362357;

    public static final int progressBar = 2131362696;

    public static final int textView = 2131362888;

    public static final int view_initial_state = 2131363145;

    public static final int view_origin_height = 2131363147;

    public static final int view_origin_margin_bottom = 2131363148;

    public static final int view_origin_margin_top = 2131363149;

    public static final int view_origin_padding_bottom = 2131363150;

    public static final int view_origin_padding_top = 2131363151;

    private R$id() {
    }
}
