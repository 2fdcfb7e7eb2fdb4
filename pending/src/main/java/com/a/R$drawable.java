/*
 * Holds the int identifiers of drawable resources as static final constants. Each value is
 * distinct, lies above every R$color value and below every R$id value, and rises in step with the
 * sorted order of the names.
 */
package com.a;

public final class R$drawable {
    /**
     * Each field is a compile-time constant, so code that reads it gets the number copied in when
     * that code is compiled. Changing a value here reaches other classes only once they are
     * rebuilt.
     */
    public static final int bg_actor_bottom = 2131230956;
    public static final int bg_banner_bottom_a = 2131230959;
    public static final int bg_black_tran_5_corners_8dp = 2131230962;
    public static final int bg_detail_bottom = 2131230968;
    public static final int bg_detail_cover = 2131230969;
    public static final int bg_detail_top = 2131230970;
    public static final int bg_feedback_input = 2131230975;
    public static final int bg_feedback_msg_my_a = 2131230977;
    public static final int bg_feedback_msg_peer_a = 2131230979;
    public static final int bg_genre = 2131230980;
    public static final int bg_home_a = 2131230981;
    public static final int bg_home_title = 2131230983;
    public static final int bg_imdb = 2131230984;
    public static final int bg_rating_bar = 2131230993;
    public static final int bg_recommend_tag = 2131230994;
    public static final int bg_search_a = 2131230995;
    public static final int bg_splash = 2131230998;
    public static final int bg_trailer_progress = 2131231002;
    public static final int bg_vip_card = 2131231003;
    public static final int bg_vip_item_price = 2131231005;
    public static final int bg_vip_scheme_a = 2131231007;
    public static final int bg_white_corners_100dp = 2131231008;
    public static final int bg_white_corners_8dp = 2131231009;
    public static final int btn_a_retry_8dp = 2131231019;
    public static final int btn_ad_install_a = 2131231024;
    public static final int btn_feedback_a = 2131231032;
    public static final int btn_launch_pay_a = 2131231034;
    /**
     * The numbers are not contiguous: ic_bottom_home_a is 2131231242 and ic_bottom_video_a is
     * 2131231246. No identifier can be found by adding an offset to another.
     */
    public static final int ic_bottom_home_a = 2131231242;
    public static final int ic_bottom_video_a = 2131231246;
    public static final int ic_bottom_vip = 2131231247;
    public static final int ic_trailer_pause = 2131231442;
    public static final int ic_vip_line = 2131231444;
    public static final int img_arrow_right_a = 2131231453;
    public static final int img_big_trailer_play = 2131231454;
    public static final int img_black_back = 2131231455;
    /**
     * Each normal and selected pair here differs by two, 2131231459 and 2131231461. A selected
     * drawable must be looked up by its own name, not derived as normal plus one.
     */
    public static final int img_bottom_home_normal_a = 2131231459;
    public static final int img_bottom_home_selected_a = 2131231461;
    public static final int img_bottom_video_normal_a = 2131231467;
    public static final int img_bottom_video_selected_a = 2131231469;
    public static final int img_bottom_vip_normal = 2131231470;
    public static final int img_bottom_vip_selected = 2131231471;
    public static final int img_fb_white = 2131231501;
    public static final int img_home_logo = 2131231547;
    public static final int img_rating_normal = 2131231580;
    public static final int img_rating_selected = 2131231581;
    public static final int img_splash_logo = 2131231588;
    public static final int img_trailer_play = 2131231594;
    public static final int img_vip_no_ad = 2131231636;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$drawable() {
    }
}
