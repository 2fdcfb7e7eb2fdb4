/*
 * Holds the int identifiers of string resources as distinct static final constants that rise with
 * name order. home and vip reuse view-id names but carry their own values.
 */
package com.a;

public final class R$string {
    public static final int btn_launch_pay = 2131886204;
    public static final int details = 2131886316;
    public static final int email = 2131886317;
    public static final int feedback = 2131886383;
    public static final int feedback_content = 2131886384;
    public static final int feedback_question = 2131886385;
    public static final int finished = 2131886386;
    public static final int hint_feedback_msg = 2131886393;
    public static final int history = 2131886394;
    public static final int home = 2131886395;
    public static final int post = 2131886529;
    public static final int tips_upload_file_size = 2131886561;
    public static final int toast_upload_file_size = 2131886562;
    public static final int vip = 2131886563;

    /**
     * Private, so the class is never instantiated and serves only static reads.
     */
    private R$string() {
    }
}
