/*
 * Holds the int identifiers of views as static final constants. The values rise in the same order
 * as the names sort, from adView to vip. All of them lie above the R$drawable range and below the
 * R$layout range, so an id value never equals a color, drawable, layout, string or style value
 * shown here. Each constant is inlined where it is read, so a changed value reaches other classes
 * only after they are recompiled.
 */
package com.a;

public final class R$id {
    public static final int adView = 2131361870;
    public static final int appBarLayout = 2131361942;
    public static final int back = 2131361975;
    public static final int back_tiny = 2131361977;
    public static final int banner = 2131361980;
    public static final int bottomNavView = 2131361995;
    public static final int bottom_progressbar = 2131361996;
    public static final int btnCallToAction = 2131362013;
    public static final int button2 = 2131362021;
    public static final int cardView = 2131362032;
    public static final int clMedia = 2131362099;
    public static final int clMovie = 2131362100;
    public static final int clState = 2131362110;
    public static final int clTitle = 2131362113;
    public static final int constraintLayout2 = 2131362146;
    public static final int constraintLayout3 = 2131362147;
    public static final int current = 2131362162;
    public static final int edit = 2131362216;
    public static final int editTextTextPersonName2 = 2131362228;
    public static final int et_feedback = 2131362242;
    public static final int flexbox = 2131362314;
    public static final int frameLayout = 2131362320;
    public static final int fullscreen = 2131362323;
    /**
     * home shares its name with R$string.home but has a different value, 2131362341 against
     * 2131886395, so the class prefix decides which resource is meant.
     */
    public static final int home = 2131362341;
    public static final int imageView2 = 2131362369;
    public static final int imageView20 = 2131362370;
    public static final int imageView32 = 2131362381;
    public static final int imageView33 = 2131362382;
    public static final int imageView34 = 2131362383;
    public static final int imgBack = 2131362403;
    public static final int imgClose = 2131362406;
    public static final int imgCover = 2131362409;
    public static final int imgDelete = 2131362410;
    public static final int imgDot = 2131362411;
    public static final int imgFeedback = 2131362412;
    public static final int imgFile = 2131362413;
    public static final int imgLogo = 2131362418;
    public static final int imgMedia = 2131362420;
    public static final int imgMsg = 2131362422;
    public static final int imgPlay = 2131362423;
    public static final int layout_bottom = 2131362471;
    public static final int layout_top = 2131362473;
    public static final int linearLayout = 2131362482;
    public static final int llToolbar = 2131362497;
    public static final int loading = 2131362498;
    public static final int ly_email = 2131362509;
    public static final int mediaView = 2131362536;
    public static final int noDataView = 2131362649;
    public static final int optionsView = 2131362666;
    public static final int progress = 2131362695;
    public static final int ratingBar = 2131362703;
    public static final int recyclerView = 2131362711;
    public static final int refreshLayout = 2131362714;
    /**
     * rv through rv3 and rvActor take the consecutive values 2131362731 to 2131362735. This does
     * not hold elsewhere, as the jump to scrollView at 2131362763 shows, so never step from one id
     * to another by arithmetic.
     */
    public static final int rv = 2131362731;
    public static final int rv1 = 2131362732;
    public static final int rv2 = 2131362733;
    public static final int rv3 = 2131362734;
    public static final int rvActor = 2131362735;
    public static final int scrollView = 2131362763;
    public static final int start = 2131362833;
    public static final int surface_container = 2131362852;
    public static final int swipeRefreshLayout = 2131362854;
    /**
     * The textView names sort as strings, so textView10 (2131362890) comes before textView2
     * (2131362900), and textView46 comes before textView5.
     */
    public static final int textView10 = 2131362890;
    public static final int textView2 = 2131362900;
    public static final int textView25 = 2131362906;
    public static final int textView27 = 2131362908;
    public static final int textView28 = 2131362909;
    public static final int textView3 = 2131362911;
    public static final int textView4 = 2131362920;
    public static final int textView46 = 2131362927;
    public static final int textView5 = 2131362931;
    public static final int textView50 = 2131362932;
    public static final int textView6 = 2131362942;
    public static final int textView9 = 2131362968;
    public static final int thumb = 2131362981;
    public static final int thumbImage = 2131362982;
    public static final int title = 2131362984;
    public static final int total = 2131362995;
    public static final int trailer = 2131362997;
    public static final int tvBody = 2131363008;
    public static final int tvCancel = 2131363010;
    public static final int tvCategory = 2131363012;
    public static final int tvContent = 2131363016;
    public static final int tvDate = 2131363019;
    public static final int tvImdb = 2131363033;
    public static final int tvName = 2131363049;
    public static final int tvPrice = 2131363055;
    /**
     * tvTag1 to tvTag3 happen to be consecutive, 2131363072 to 2131363074, yet each should still
     * be referred to by name rather than indexed from tvTag1.
     */
    public static final int tvTag1 = 2131363072;
    public static final int tvTag2 = 2131363073;
    public static final int tvTag3 = 2131363074;
    public static final int tvTime = 2131363076;
    public static final int tvTitle = 2131363078;
    public static final int tvUnit = 2131363085;
    public static final int video_player = 2131363132;
    public static final int view = 2131363133;
    public static final int view2 = 2131363135;
    /**
     * Like home, vip also exists in R$string with another value, 2131886563, so the two constants
     * must not be swapped.
     */
    public static final int vip = 2131363158;

    /**
     * Private, so this holder is never instantiated.
     */
    private R$id() {
    }
}
