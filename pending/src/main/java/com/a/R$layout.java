/*
 * Holds the int identifiers of layout resources as static final constants. The values are
 * distinct, rise as the names sort, and sit above every R$id value and below every R$string value.
 */
package com.a;

public final class R$layout {
    public static final int activity_1 = 2131558428;
    public static final int activity_actor_a = 2131558431;
    public static final int activity_feedback_a = 2131558438;
    public static final int activity_feedback_history_a = 2131558440;
    public static final int activity_feedback_msg_a = 2131558442;
    public static final int activity_more_a = 2131558450;
    public static final int activity_search_a = 2131558458;
    public static final int activity_see_all_a = 2131558459;
    public static final int activity_trailer_a = 2131558464;
    /**
     * The horizontal and vertical native ad layouts are 2131558472 and 2131558474.
     * item_movie_horizontal_ad_a and item_movie_vertical_ad_a are 2131558637 and 2131558640. A
     * variant therefore cannot be reached by an offset from its partner.
     */
    public static final int ad_movie_horizontal_native_a = 2131558472;
    public static final int ad_movie_vertical_native_a = 2131558474;
    public static final int ad_native_home = 2131558475;
    public static final int fragment_home_a = 2131558571;
    public static final int fragment_trailer_a = 2131558578;
    public static final int fragment_vip_a = 2131558580;
    public static final int item_actor_a = 2131558590;
    public static final int item_banner_a = 2131558592;
    public static final int item_big_movie_a = 2131558594;
    public static final int item_feedback_a = 2131558608;
    public static final int item_feedback_msg_content_a = 2131558610;
    public static final int item_feedback_msg_media_a = 2131558612;
    public static final int item_feedback_msg_text_a = 2131558614;
    public static final int item_movie_a = 2131558634;
    public static final int item_movie_horizontal_ad_a = 2131558637;
    public static final int item_movie_vertical_ad_a = 2131558640;
    public static final int item_recommend_a = 2131558643;
    public static final int item_search_horizontal_a = 2131558646;
    public static final int item_search_vertical_a = 2131558650;
    public static final int item_trailer_a = 2131558654;
    public static final int item_trailer_detail_a = 2131558655;
    public static final int item_vip_scheme_a = 2131558662;
    /**
     * video_short is the highest value in the class, 2131558804, far past the item_ entries, so
     * the range is sparse.
     */
    public static final int video_short = 2131558804;

    /**
     * Prevents instances.
     */
    private R$layout() {
    }
}
