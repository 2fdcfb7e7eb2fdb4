/*
 * Maps layout resource ids to data binding classes for this package's layouts, and answers the
 * reverse lookups a data binding mapper must support. A layout id is first turned into a dense
 * local id from 1 to 135 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root
 * view's tag against one exact string and builds the binding class paired with that layout,
 * spreading the local ids over three switch blocks, the last of which lives in bindTagged.
 * getLayoutId goes from a tag string back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a variable id into its name through InnerBrLookup. All tables are
 * filled in static initializers when the class loads, the methods shown only read them, and
 * collectDependencies lists the further mappers used alongside this one.
 */
package com.b;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ItemVideoMapobjBinding;
import app.databinding.VideoChannelBinding;
import app.databinding.MultiSelectListBinding;
import app.databinding.CastDialogBinding;
import app.databinding.UpdateDialogBinding;
import app.databinding.ListPageBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.VideoItemBinding;
import app.databinding.MovieItemBinding;
import app.databinding.MovieItemBinding2;
import app.databinding.ShowItemBinding;
import app.databinding.FamilyInviteBinding;
import app.databinding.ReminderTabsBinding;
import app.databinding.SubtitleItemBinding;
import app.databinding.VideoSubtitleDialogBinding;
import app.databinding.SwipeRefreshBinding;
import app.databinding.TitleTextBinding2;
import app.databinding.VideoItemBinding2;
import app.databinding.MovieItemBinding3;
import app.databinding.ItemBinding;
import app.databinding.AccountBinding;
import app.databinding.PriceBinding;
import app.databinding.PageListBinding;
import app.databinding.VideoDetailBindingImpl;
import app.databinding.VipTabBinding;
import app.databinding.CardItemBinding;
import app.databinding.VideoListBinding;
import app.databinding.VipFragmentBinding;
import app.databinding.SingleTextBinding;
import app.databinding.TimeContentBinding;
import app.databinding.HomeComingSoonBinding;
import app.databinding.DownloadItemBinding;
import app.databinding.VideoItemBinding3;
import app.databinding.MovieListBinding;
import app.databinding.VipGuideBinding;
import app.databinding.VipDialogBinding;
import app.databinding.VideoServerDialogBinding;
import app.databinding.VipCenterBindingImpl;
import app.databinding.TextPairBinding;
import app.databinding.SwitchTextBinding;
import app.databinding.TopicListBindingImpl;
import app.databinding.SingleTextBinding2;
import app.databinding.CheckInBinding;
import app.databinding.TextFlagBindingImpl;
import app.databinding.MovieDetailBinding2;
import app.databinding.DownloadDialogBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.HomeFragmentBinding;
import app.databinding.MovieDetailBindingImpl;
import app.databinding.XpItemBinding;
import app.databinding.XpRowBinding;
import app.databinding.RecyclerBinding;
import app.databinding.IndexNameItemBinding;
import app.databinding.TitleTabBinding;
import app.databinding.SearchBinding;
import app.databinding.ExitDialogBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.DownloadManageBinding;
import app.databinding.RatingDetailBinding;
import app.databinding.DayItemBinding;
import app.databinding.BannerBinding2;
import app.databinding.CheckableRowBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.MovieDownloadBinding;
import app.databinding.LoginScreenBinding;
import app.databinding.FamilyDissolveDialogBinding;
import app.databinding.VipPraiseDialogBinding;
import app.databinding.DownloadFragmentBinding;
import app.databinding.MovieItemBinding4;
import app.databinding.CheckInRewardBinding;
import app.databinding.SingleTextBinding3;
import app.databinding.SingleTextBindingAlt;
import app.databinding.SingleTextBindingLite;
import app.databinding.LoginBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.AccountFragmentBindingImpl;
import app.databinding.FamilyInviteDialogBinding;
import app.databinding.DialogSelectCastBinding;
import app.databinding.ActivityHomeBindingImpl;
import app.databinding.SearchFragmentBinding;
import app.databinding.ItemDlgVideoBinding;
import app.databinding.ItemHomeGroupBinding;
import app.databinding.ItemLoadingStatusBinding;
import app.databinding.ItemSetReminderTimeBinding;
import app.databinding.FeedbackActivityBinding;
import app.databinding.ItemShortVideoAdBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.FamilyJoinDialogBinding;
import app.databinding.CaptchaDialogBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.TabPagerBinding;
import app.databinding.FileItemBinding;
import app.databinding.GuidanceBinding;
import app.databinding.SingleViewBinding;
import app.databinding.FeedbackHistoryBinding;
import app.databinding.MovieCardBinding;
import app.databinding.VerifyEmailBinding;
import app.databinding.QuitDialogBinding;
import app.databinding.CheckInDialogBindingImpl;
import app.databinding.RefreshListBinding2;
import app.databinding.CountDownBinding;
import app.databinding.FileItemBinding2;
import app.databinding.ItemHomeHorizontalBinding;
import app.databinding.CardItemBinding2;
import app.databinding.FeedbackBinding;
import app.databinding.EpisodesBinding;
import app.databinding.SettingsBinding2;
import app.databinding.FeedbackDialogBinding;
import app.databinding.ShareTipsBinding;
import app.databinding.LiveTvItemBinding;
import app.databinding.MovieCardBinding3;
import app.databinding.DownloadItemBindingImpl;
import app.databinding.TitleListBindingImpl;
import app.databinding.AdBannerBindingImpl;
import app.databinding.RefreshListBindingImpl;
import app.databinding.ToggleStatusBinding;
import app.databinding.CollapsingHeaderBinding;
import app.databinding.OptionsDialogBinding;
import app.databinding.ShareDialogBinding2;
import app.databinding.FragmentMineBinding;
import app.databinding.AdBannerBinding;
import app.databinding.FamilyInviteBinding2;
import app.databinding.SingleTextItemBinding;
import app.databinding.MovieItemBinding6;
import app.databinding.HomeActivityBinding;
import app.databinding.VipStatusBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.ShareDeviceBinding;
import app.databinding.VipDialogBinding2;
import app.databinding.RefreshListBinding3;
import app.databinding.MovieCardBinding4;
import app.databinding.ItemDetailBinding3;
import app.databinding.RecyclerBinding3;
import app.databinding.CustomViewBinding;
import app.databinding.SettingsBinding4;

/**
 * Subclass of the library's DataBinderMapper, asked for a binding given a layout id and its
 * inflated root view. Adding a layout takes five matching edits: a LAYOUT_ constant with the next
 * local id, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the switch whose group covers that id, a
 * tag entry in InnerLayoutIdLookup, and the same tag literal in that case's equals check. Missing
 * any one of them leaves the layout unbound, unmapped or rejected as an invalid tag at run time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 135 and are not resource ids; they only drive the switches in
   * getDataBinder and bindTagged. Zero is never used as a local id because SparseIntArray.get
   * returns 0 for an absent key, which getDataBinder reads as an unknown layout. Changing a
   * constant's value can move its layout to another switch group, since id n is handled by group
   * (n - 1) / 50, and the case must move with it.
   */
  private static final int LAYOUT_ACTIVITYALOGIN = 1;

  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCHANNELLIST = 3;

  private static final int LAYOUT_ACTIVITYCHECKIN = 4;

  private static final int LAYOUT_ACTIVITYD = 5;

  private static final int LAYOUT_ACTIVITYDTV = 6;

  private static final int LAYOUT_ACTIVITYELOGIN = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACKHISTORY = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACKMSG = 10;

  private static final int LAYOUT_ACTIVITYFILTER = 11;

  private static final int LAYOUT_ACTIVITYIN = 12;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 13;

  private static final int LAYOUT_ACTIVITYLIVETYPE = 14;

  private static final int LAYOUT_ACTIVITYMANAGEFAMILY = 15;

  private static final int LAYOUT_ACTIVITYPLAYER = 16;

  private static final int LAYOUT_ACTIVITYPREVIEWACTOR = 17;

  private static final int LAYOUT_ACTIVITYPREVIEWDETAIL = 18;

  private static final int LAYOUT_ACTIVITYQUERY = 19;

  private static final int LAYOUT_ACTIVITYREGISTER = 20;

  private static final int LAYOUT_ACTIVITYRESETPW = 21;

  private static final int LAYOUT_ACTIVITYSETACCOUNT = 22;

  private static final int LAYOUT_ACTIVITYSETEMAIL = 23;

  private static final int LAYOUT_ACTIVITYSETTINGS = 24;

  private static final int LAYOUT_ACTIVITYSUBJECT = 25;

  private static final int LAYOUT_ACTIVITYUPDATEPW = 26;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 27;

  private static final int LAYOUT_ACTIVITYVIDEOREMINDER = 28;

  private static final int LAYOUT_ACTIVITYVIP = 29;

  private static final int LAYOUT_ACTIVITYVIPGUIDE = 30;

  /**
   * First of the dialog layouts, which take local ids 31 to 56. Ids 31 to 50 give (id - 1) / 50 =
   * 0 and sit in the first switch, while 51 to 56 give 1 and sit in the second, so the dialog
   * cases are split across two blocks of getDataBinder.
   */
  private static final int LAYOUT_DIALOGDOWNLOADANIMATIONAPP = 31;

  private static final int LAYOUT_DIALOGEXIT = 32;

  private static final int LAYOUT_DIALOGFAMILYDISSOLVE = 33;

  private static final int LAYOUT_DIALOGFAMILYINVITE = 34;

  private static final int LAYOUT_DIALOGFAMILYJOIN = 35;

  private static final int LAYOUT_DIALOGFAMILYQUIT = 36;

  private static final int LAYOUT_DIALOGFEEDBACK = 37;

  private static final int LAYOUT_DIALOGFILTER = 38;

  private static final int LAYOUT_DIALOGGOOGLECAST = 39;

  private static final int LAYOUT_DIALOGGOOGLECASTLANDSCAPE = 40;

  private static final int LAYOUT_DIALOGGOOGLELOGIN = 41;

  private static final int LAYOUT_DIALOGHOMERECOMMEND = 42;

  private static final int LAYOUT_DIALOGJOINVIP = 43;

  private static final int LAYOUT_DIALOGLIVEFUN = 44;

  private static final int LAYOUT_DIALOGPAUSEVIDEOAD = 45;

  private static final int LAYOUT_DIALOGPRAISE = 46;

  private static final int LAYOUT_DIALOGSELECTCAST = 47;

  private static final int LAYOUT_DIALOGSENDEMAILCODE = 48;

  private static final int LAYOUT_DIALOGSETREMINDER = 49;

  /**
   * Last id of group 0: (50 - 1) / 50 = 0. The next constant, 51, gives (51 - 1) / 50 = 1, so
   * dialog_share_unlock and everything after it is not in the first switch.
   */
  private static final int LAYOUT_DIALOGSHARETIPS = 50;

  private static final int LAYOUT_DIALOGSHAREUNLOCK = 51;

  private static final int LAYOUT_DIALOGTRANSFORMVIP = 52;

  private static final int LAYOUT_DIALOGVERSION = 53;

  private static final int LAYOUT_DIALOGVIDEOCC = 54;

  private static final int LAYOUT_DIALOGVIDEOFUN = 55;

  private static final int LAYOUT_DIALOGVIDEOSERVER = 56;

  /**
   * Fragment layouts take local ids 57 to 69, all inside group 1, since (57 - 1) / 50 = 1 and (69
   * - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTCATEGORY = 57;

  private static final int LAYOUT_FRAGMENTDOWNLOADFINISH = 58;

  private static final int LAYOUT_FRAGMENTDOWNLOADLIST = 59;

  private static final int LAYOUT_FRAGMENTHOME = 60;

  private static final int LAYOUT_FRAGMENTHOMELIST = 61;

  private static final int LAYOUT_FRAGMENTITEMLIVE = 62;

  private static final int LAYOUT_FRAGMENTLIVE = 63;

  private static final int LAYOUT_FRAGMENTMINE = 64;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 65;

  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 66;

  private static final int LAYOUT_FRAGMENTVIDEOREMINDER = 67;

  private static final int LAYOUT_FRAGMENTVIPFAMILY = 68;

  private static final int LAYOUT_FRAGMENTVIPINDIVIDUAL = 69;

  /**
   * Include layouts take local ids 70 to 75, also in group 1; they are bound through the same tag
   * check as top-level layouts.
   */
  private static final int LAYOUT_INCLUDEACTORDATA = 70;

  private static final int LAYOUT_INCLUDEDETAILINTRODUCTION = 71;

  private static final int LAYOUT_INCLUDEHOMETOPICITEM = 72;

  private static final int LAYOUT_INCLUDESEARCHHOT = 73;

  private static final int LAYOUT_INCLUDESEARCHRESULT = 74;

  private static final int LAYOUT_INCLUDESHOWADCOUNTDOWN = 75;

  /**
   * Item layouts take local ids 76 to 133 and straddle groups: 76 to 100 are handled in the second
   * switch of getDataBinder, and 101 to 133 in bindTagged.
   */
  private static final int LAYOUT_ITEMACTOR = 76;

  private static final int LAYOUT_ITEMBANNER = 77;

  private static final int LAYOUT_ITEMBANNERAD = 78;

  private static final int LAYOUT_ITEMCASTDEVICE = 79;

  private static final int LAYOUT_ITEMCATEGORY = 80;

  private static final int LAYOUT_ITEMCATEGORYGROUP = 81;

  private static final int LAYOUT_ITEMCHANNEL = 82;

  private static final int LAYOUT_ITEMCHANNELDATA = 83;

  private static final int LAYOUT_ITEMCHECKIN = 84;

  private static final int LAYOUT_ITEMCHECKINREWARDS = 85;

  private static final int LAYOUT_ITEMDLGVIDEO = 86;

  private static final int LAYOUT_ITEMDOWNLOAD = 87;

  private static final int LAYOUT_ITEMDOWNLOADFINISHTV = 88;

  private static final int LAYOUT_ITEMDOWNLOADING = 89;

  private static final int LAYOUT_ITEMFAMILYMEMBER = 90;

  private static final int LAYOUT_ITEMFEEDBACK = 91;

  private static final int LAYOUT_ITEMFEEDBACKMSGCONTENT = 92;

  private static final int LAYOUT_ITEMFEEDBACKMSGMEDIA = 93;

  private static final int LAYOUT_ITEMFEEDBACKMSGTEXT = 94;

  private static final int LAYOUT_ITEMFILTERTAB = 95;

  private static final int LAYOUT_ITEMFUNLIVE = 96;

  private static final int LAYOUT_ITEMHOMEBANNER = 97;

  private static final int LAYOUT_ITEMHOMECATEGORY = 98;

  private static final int LAYOUT_ITEMHOMEGROUP = 99;

  /**
   * Last id of group 1: (100 - 1) / 50 = 1, so item_home_guidance is the final case of the second
   * inline switch.
   */
  private static final int LAYOUT_ITEMHOMEGUIDANCE = 100;

  /**
   * First id of group 2: (101 - 1) / 50 = 2, so this layout and every later one is built by
   * bindTagged, not by the switches inside getDataBinder.
   */
  private static final int LAYOUT_ITEMHOMEHORIZONTAL = 101;

  private static final int LAYOUT_ITEMHOMEHORIZONTALPARENT = 102;

  private static final int LAYOUT_ITEMHOMEHOTTEXT = 103;

  private static final int LAYOUT_ITEMHOMEHOTTEXTPARENT = 104;

  private static final int LAYOUT_ITEMHOMEPLAYRECORD = 105;

  private static final int LAYOUT_ITEMHOMEPREVIEW = 106;

  private static final int LAYOUT_ITEMHOMEPREVIEWPARENT = 107;

  private static final int LAYOUT_ITEMHOMETOPIC = 108;

  private static final int LAYOUT_ITEMHOMETOPICPARENT = 109;

  private static final int LAYOUT_ITEMLANGUAGE = 110;

  private static final int LAYOUT_ITEMLIVETYPE = 111;

  private static final int LAYOUT_ITEMLOADINGSTATUS = 112;

  private static final int LAYOUT_ITEMMOVIE = 113;

  private static final int LAYOUT_ITEMMOVIEBANNERAD = 114;

  private static final int LAYOUT_ITEMMOVIEHORIZONTALAD = 115;

  private static final int LAYOUT_ITEMMOVIELIST = 116;

  private static final int LAYOUT_ITEMMOVIEVERTICALAD = 117;

  private static final int LAYOUT_ITEMPREVIEWACTOR = 118;

  private static final int LAYOUT_ITEMPREVIEWTRAILER = 119;

  private static final int LAYOUT_ITEMSEARCHANIMATIONGUIDE = 120;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 121;

  private static final int LAYOUT_ITEMSEARCHHOT = 122;

  private static final int LAYOUT_ITEMSEARCHHOTPARENT = 123;

  private static final int LAYOUT_ITEMSEARCHPREVIEW = 124;

  private static final int LAYOUT_ITEMSETREMINDERTIME = 125;

  private static final int LAYOUT_ITEMSHORTVIDEOAD = 126;

  private static final int LAYOUT_ITEMTOPIC = 127;

  private static final int LAYOUT_ITEMVIDEOEPISODE = 128;

  private static final int LAYOUT_ITEMVIDEOEPISODEDOWN = 129;

  private static final int LAYOUT_ITEMVIDEOFUN = 130;

  private static final int LAYOUT_ITEMVIDEOMAPOBJ = 131;

  private static final int LAYOUT_ITEMVIDEOREMINDER = 132;

  private static final int LAYOUT_ITEMVIPSCHEME = 133;

  private static final int LAYOUT_LAYOUTPAGERITEM = 134;

  /**
   * Highest local id. (135 - 1) / 50 = 2, so group 2 holds the 35 ids from 101 to 135. Ids 136 to
   * 150 would still route to bindTagged and need a case there, while 151 or more would give group
   * 3, for which getDataBinder has no branch.
   */
  private static final int LAYOUT_TABFILTER = 135;

  /**
   * Translates a framework layout resource id (R.layout.*) into the local id above. The capacity
   * of 135 equals the number of entries put in the static block, so the array need not grow while
   * it is filled. A get on an absent key returns 0, which is how getDataBinder tells this
   * package's layouts from any other.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // Runs once when the class is initialized, before any lookup. Each R.layout id must be put
    // only once, since a second put with the same key would replace the earlier local id rather
    // than add a row. The entries are written in local-id order for readability only;
    // SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_a_login, LAYOUT_ACTIVITYALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_list, LAYOUT_ACTIVITYCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in, LAYOUT_ACTIVITYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_d, LAYOUT_ACTIVITYD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_d_tv, LAYOUT_ACTIVITYDTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_login, LAYOUT_ACTIVITYELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_history, LAYOUT_ACTIVITYFEEDBACKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_msg, LAYOUT_ACTIVITYFEEDBACKMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in, LAYOUT_ACTIVITYIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_type, LAYOUT_ACTIVITYLIVETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_family, LAYOUT_ACTIVITYMANAGEFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_actor, LAYOUT_ACTIVITYPREVIEWACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_detail, LAYOUT_ACTIVITYPREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query, LAYOUT_ACTIVITYQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pw, LAYOUT_ACTIVITYRESETPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_account, LAYOUT_ACTIVITYSETACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_email, LAYOUT_ACTIVITYSETEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject, LAYOUT_ACTIVITYSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_pw, LAYOUT_ACTIVITYUPDATEPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_reminder, LAYOUT_ACTIVITYVIDEOREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_guide, LAYOUT_ACTIVITYVIPGUIDE);
    // From here the values are dialog ids starting at 31; the first twenty of these resolve to
    // group 0 and the rest to group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_animation_app, LAYOUT_DIALOGDOWNLOADANIMATIONAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_family_dissolve, LAYOUT_DIALOGFAMILYDISSOLVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_family_invite, LAYOUT_DIALOGFAMILYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_family_join, LAYOUT_DIALOGFAMILYJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_family_quit, LAYOUT_DIALOGFAMILYQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_google_cast, LAYOUT_DIALOGGOOGLECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_google_cast_landscape, LAYOUT_DIALOGGOOGLECASTLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_google_login, LAYOUT_DIALOGGOOGLELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_recommend, LAYOUT_DIALOGHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join_vip, LAYOUT_DIALOGJOINVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_fun, LAYOUT_DIALOGLIVEFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pause_video_ad, LAYOUT_DIALOGPAUSEVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_praise, LAYOUT_DIALOGPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_cast, LAYOUT_DIALOGSELECTCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_email_code, LAYOUT_DIALOGSENDEMAILCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_reminder, LAYOUT_DIALOGSETREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_tips, LAYOUT_DIALOGSHARETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_unlock, LAYOUT_DIALOGSHAREUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transform_vip, LAYOUT_DIALOGTRANSFORMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version, LAYOUT_DIALOGVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_cc, LAYOUT_DIALOGVIDEOCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_fun, LAYOUT_DIALOGVIDEOFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_server, LAYOUT_DIALOGVIDEOSERVER);
    // fragment_category maps to 57, the first fragment id, handled in group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_finish, LAYOUT_FRAGMENTDOWNLOADFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_list, LAYOUT_FRAGMENTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_list, LAYOUT_FRAGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_live, LAYOUT_FRAGMENTITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_reminder, LAYOUT_FRAGMENTVIDEOREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_family, LAYOUT_FRAGMENTVIPFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_individual, LAYOUT_FRAGMENTVIPINDIVIDUAL);
    // Include layouts enter the table exactly like top-level ones, so an included layout is bound
    // only if its own root view carries its own tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_actor_data, LAYOUT_INCLUDEACTORDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_detail_introduction, LAYOUT_INCLUDEDETAILINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_topic_item, LAYOUT_INCLUDEHOMETOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_hot, LAYOUT_INCLUDESEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_result, LAYOUT_INCLUDESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_show_ad_count_down, LAYOUT_INCLUDESHOWADCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_actor, LAYOUT_ITEMACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_ad, LAYOUT_ITEMBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cast_device, LAYOUT_ITEMCASTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_group, LAYOUT_ITEMCATEGORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_data, LAYOUT_ITEMCHANNELDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in, LAYOUT_ITEMCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in_rewards, LAYOUT_ITEMCHECKINREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dlg_video, LAYOUT_ITEMDLGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_finish_tv, LAYOUT_ITEMDOWNLOADFINISHTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_ing, LAYOUT_ITEMDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_member, LAYOUT_ITEMFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_msg_content, LAYOUT_ITEMFEEDBACKMSGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_msg_media, LAYOUT_ITEMFEEDBACKMSGMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_msg_text, LAYOUT_ITEMFEEDBACKMSGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_tab, LAYOUT_ITEMFILTERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fun_live, LAYOUT_ITEMFUNLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_category, LAYOUT_ITEMHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_group, LAYOUT_ITEMHOMEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_guidance, LAYOUT_ITEMHOMEGUIDANCE);
    // item_home_horizontal maps to 101, the first layout whose binding is built in bindTagged
    // rather than in getDataBinder's inline switches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_horizontal, LAYOUT_ITEMHOMEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_horizontal_parent, LAYOUT_ITEMHOMEHORIZONTALPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot_text, LAYOUT_ITEMHOMEHOTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot_text_parent, LAYOUT_ITEMHOMEHOTTEXTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_play_record, LAYOUT_ITEMHOMEPLAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_preview, LAYOUT_ITEMHOMEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_preview_parent, LAYOUT_ITEMHOMEPREVIEWPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_topic, LAYOUT_ITEMHOMETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_topic_parent, LAYOUT_ITEMHOMETOPICPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_type, LAYOUT_ITEMLIVETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_status, LAYOUT_ITEMLOADINGSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie, LAYOUT_ITEMMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_banner_ad, LAYOUT_ITEMMOVIEBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_horizontal_ad, LAYOUT_ITEMMOVIEHORIZONTALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_list, LAYOUT_ITEMMOVIELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_vertical_ad, LAYOUT_ITEMMOVIEVERTICALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview_actor, LAYOUT_ITEMPREVIEWACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview_trailer, LAYOUT_ITEMPREVIEWTRAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_animation_guide, LAYOUT_ITEMSEARCHANIMATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_parent, LAYOUT_ITEMSEARCHHOTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_preview, LAYOUT_ITEMSEARCHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_reminder_time, LAYOUT_ITEMSETREMINDERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_video_ad, LAYOUT_ITEMSHORTVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_episode, LAYOUT_ITEMVIDEOEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_episode_down, LAYOUT_ITEMVIDEOEPISODEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_fun, LAYOUT_ITEMVIDEOFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_mapobj, LAYOUT_ITEMVIDEOMAPOBJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_reminder, LAYOUT_ITEMVIDEOREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_scheme, LAYOUT_ITEMVIPSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pager_item, LAYOUT_LAYOUTPAGERITEM);
    // tab_filter maps to 135, the largest local id and the last key the table needs to hold.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_filter, LAYOUT_TABFILTER);
  }

  /**
   * Builds the binding for a single-root layout. It translates layoutId to a local id and returns
   * null if that is 0, requires a non-null tag on the root view, picks a switch group by (localId
   * - 1) / 50, and in the matching case compares the tag to one exact string. A match constructs
   * the paired binding; a mismatch throws IllegalArgumentException naming the layout and the
   * received tag. Example: R.layout.fragment_home gives 60, group (60 - 1) / 50 = 1, and a root
   * view tagged "layout/fragment_home_0" yields a new ActivityHomeBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, the SparseIntArray default, and no stored value is
    // negative, so the > 0 test only separates known layouts from unknown ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so a view inflated from some other
      // package's layout is never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is a hard error rather than a null result, so
      // the caller gets an exception instead of a silent missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50; local ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Group 0 holds local ids 1 to 50: activities 1 to 30 and dialogs 31 to 50. Each case either
      // returns a new binding or throws, so control never falls through from one case into the
      // next.
      if(methodIndex == 0) {
        switch(localizedLayoutId) {
          // Every case follows one pattern: equals is called on the string literal, so a tag that
          // is not a String, or a String naming another layout, fails the check and reaches the
          // throw. The binding class is fixed by this case alone and not by any likeness of names,
          // so callers must cast the result to exactly the class constructed here.
          case  LAYOUT_ACTIVITYALOGIN: {
            if ("layout/activity_a_login_0".equals(tag)) {
              return new LoginBinding(view, component);
            }
            // The message concatenates the tag, so whatever its toString() returns is shown; this
            // makes a tag from another layout easy to tell apart in a crash report.
            throw new IllegalArgumentException("The tag for activity_a_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYACCOUNT: {
            if ("layout/activity_account_0".equals(tag)) {
              return new AccountBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANNELLIST: {
            if ("layout/activity_channel_list_0".equals(tag)) {
              return new PageListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_channel_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHECKIN: {
            if ("layout/activity_check_in_0".equals(tag)) {
              return new CheckInBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYD: {
            if ("layout/activity_d_0".equals(tag)) {
              return new TitleTabBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_d is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDTV: {
            if ("layout/activity_d_tv_0".equals(tag)) {
              return new MovieDownloadBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_d_tv is invalid. Received: " + tag);
          }
          // activity_e_login is bound by LoginBindingImpl, while activity_a_login above uses
          // LoginBinding; the two layouts do not share a binding class.
          case  LAYOUT_ACTIVITYELOGIN: {
            if ("layout/activity_e_login_0".equals(tag)) {
              return new LoginBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_e_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFEEDBACK: {
            if ("layout/activity_feedback_0".equals(tag)) {
              return new FeedbackActivityBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFEEDBACKHISTORY: {
            if ("layout/activity_feedback_history_0".equals(tag)) {
              return new FeedbackHistoryBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_feedback_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFEEDBACKMSG: {
            if ("layout/activity_feedback_msg_0".equals(tag)) {
              return new FeedbackBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_feedback_msg is invalid. Received: " + tag);
          }
          // activity_filter, local id 11, yields a RefreshListBindingImpl; other list layouts
          // further down use RefreshListBinding2 and RefreshListBinding3, which are separate
          // classes.
          case  LAYOUT_ACTIVITYFILTER: {
            if ("layout/activity_filter_0".equals(tag)) {
              return new RefreshListBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYIN: {
            if ("layout/activity_in_0".equals(tag)) {
              return new HomeActivityBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_in is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLANGUAGE: {
            if ("layout/activity_language_0".equals(tag)) {
              return new SettingsBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLIVETYPE: {
            if ("layout/activity_live_type_0".equals(tag)) {
              return new VideoChannelBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_live_type is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMANAGEFAMILY: {
            if ("layout/activity_manage_family_0".equals(tag)) {
              return new FamilyInviteBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_manage_family is invalid. Received: " + tag);
          }
          // activity_player, local id 16, yields a VideoDetailBindingImpl; code that inflates this
          // layout must cast to that class.
          case  LAYOUT_ACTIVITYPLAYER: {
            if ("layout/activity_player_0".equals(tag)) {
              return new VideoDetailBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPREVIEWACTOR: {
            if ("layout/activity_preview_actor_0".equals(tag)) {
              return new MovieListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_preview_actor is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPREVIEWDETAIL: {
            if ("layout/activity_preview_detail_0".equals(tag)) {
              return new MovieDetailBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_preview_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUERY: {
            if ("layout/activity_query_0".equals(tag)) {
              return new SearchBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_query is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTER: {
            if ("layout/activity_register_0".equals(tag)) {
              return new LoginScreenBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPW: {
            if ("layout/activity_reset_pw_0".equals(tag)) {
              return new AccountFragmentBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_reset_pw is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETACCOUNT: {
            if ("layout/activity_set_account_0".equals(tag)) {
              return new PasswordFormBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_set_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETEMAIL: {
            if ("layout/activity_set_email_0".equals(tag)) {
              return new VerifyEmailBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_set_email is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTINGS: {
            if ("layout/activity_settings_0".equals(tag)) {
              return new SettingsBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSUBJECT: {
            if ("layout/activity_subject_0".equals(tag)) {
              return new CollapsingHeaderBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_subject is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUPDATEPW: {
            if ("layout/activity_update_pw_0".equals(tag)) {
              return new ChangePasswordBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_update_pw is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEOLIST: {
            if ("layout/activity_video_list_0".equals(tag)) {
              return new MultiSelectListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEOREMINDER: {
            if ("layout/activity_video_reminder_0".equals(tag)) {
              return new ReminderTabsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_video_reminder is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIP: {
            if ("layout/activity_vip_0".equals(tag)) {
              return new VipTabBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIPGUIDE: {
            if ("layout/activity_vip_guide_0".equals(tag)) {
              return new VipGuideBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_vip_guide is invalid. Received: " + tag);
          }
          // First dialog case, local id 31, still in group 0 because (31 - 1) / 50 = 0.
          case  LAYOUT_DIALOGDOWNLOADANIMATIONAPP: {
            if ("layout/dialog_download_animation_app_0".equals(tag)) {
              return new DownloadDialogBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_download_animation_app is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGEXIT: {
            if ("layout/dialog_exit_0".equals(tag)) {
              return new ExitDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFAMILYDISSOLVE: {
            if ("layout/dialog_family_dissolve_0".equals(tag)) {
              return new FamilyDissolveDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_family_dissolve is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFAMILYINVITE: {
            if ("layout/dialog_family_invite_0".equals(tag)) {
              return new FamilyInviteDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_family_invite is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFAMILYJOIN: {
            if ("layout/dialog_family_join_0".equals(tag)) {
              return new FamilyJoinDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_family_join is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFAMILYQUIT: {
            if ("layout/dialog_family_quit_0".equals(tag)) {
              return new QuitDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_family_quit is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFEEDBACK: {
            if ("layout/dialog_feedback_0".equals(tag)) {
              return new FeedbackDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFILTER: {
            if ("layout/dialog_filter_0".equals(tag)) {
              return new OptionsDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGGOOGLECAST: {
            if ("layout/dialog_google_cast_0".equals(tag)) {
              return new ShareDeviceBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_google_cast is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGGOOGLECASTLANDSCAPE: {
            if ("layout/dialog_google_cast_landscape_0".equals(tag)) {
              return new CastDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_google_cast_landscape is invalid. Received: " + tag);
          }
          // dialog_google_login is paired with SubtitleItemBinding; the class is chosen by this
          // case, whatever the layout's name suggests, and any cast by callers must match it.
          case  LAYOUT_DIALOGGOOGLELOGIN: {
            if ("layout/dialog_google_login_0".equals(tag)) {
              return new SubtitleItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_google_login is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGHOMERECOMMEND: {
            if ("layout/dialog_home_recommend_0".equals(tag)) {
              return new CardItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_home_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGJOINVIP: {
            if ("layout/dialog_join_vip_0".equals(tag)) {
              return new VipDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_join_vip is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGLIVEFUN: {
            if ("layout/dialog_live_fun_0".equals(tag)) {
              return new RecyclerViewBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_live_fun is invalid. Received: " + tag);
          }
          // dialog_pause_video_ad yields ShareDialogBinding, whereas dialog_share_unlock in group
          // 1 yields ShareDialogBinding2, so the two dialogs need different casts.
          case  LAYOUT_DIALOGPAUSEVIDEOAD: {
            if ("layout/dialog_pause_video_ad_0".equals(tag)) {
              return new ShareDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_pause_video_ad is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPRAISE: {
            if ("layout/dialog_praise_0".equals(tag)) {
              return new VipPraiseDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_praise is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSELECTCAST: {
            if ("layout/dialog_select_cast_0".equals(tag)) {
              return new DialogSelectCastBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_select_cast is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSENDEMAILCODE: {
            if ("layout/dialog_send_email_code_0".equals(tag)) {
              return new CaptchaDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_send_email_code is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSETREMINDER: {
            if ("layout/dialog_set_reminder_0".equals(tag)) {
              return new CheckInDialogBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_set_reminder is invalid. Received: " + tag);
          }
          // Local id 50, the last case in group 0: (50 - 1) / 50 = 0.
          case  LAYOUT_DIALOGSHARETIPS: {
            if ("layout/dialog_share_tips_0".equals(tag)) {
              return new ShareTipsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_share_tips is invalid. Received: " + tag);
          }
        }
        return null;
      }
      // Group 1 holds local ids 51 to 100: the last six dialogs, fragments 57 to 69, includes 70
      // to 75 and items 76 to 100. For example dialog_version is 53, and (53 - 1) / 50 = 1, so it
      // is matched in this switch.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          // Local id 51, the first case of group 1: (51 - 1) / 50 = 1.
          case  LAYOUT_DIALOGSHAREUNLOCK: {
            if ("layout/dialog_share_unlock_0".equals(tag)) {
              return new ShareDialogBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_share_unlock is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGTRANSFORMVIP: {
            if ("layout/dialog_transform_vip_0".equals(tag)) {
              return new VipDialogBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_transform_vip is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGVERSION: {
            if ("layout/dialog_version_0".equals(tag)) {
              return new UpdateDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_version is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGVIDEOCC: {
            if ("layout/dialog_video_cc_0".equals(tag)) {
              return new VideoSubtitleDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_video_cc is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGVIDEOFUN: {
            if ("layout/dialog_video_fun_0".equals(tag)) {
              return new VideoListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_video_fun is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGVIDEOSERVER: {
            if ("layout/dialog_video_server_0".equals(tag)) {
              return new VideoServerDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_video_server is invalid. Received: " + tag);
          }
          // fragment_category yields HomeFragmentBinding, fragment_home_list yields
          // HomeFragmentBindingImpl and fragment_home yields ActivityHomeBindingImpl; these are
          // three different classes, so each fragment must cast to its own.
          case  LAYOUT_FRAGMENTCATEGORY: {
            if ("layout/fragment_category_0".equals(tag)) {
              return new HomeFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDOWNLOADFINISH: {
            if ("layout/fragment_download_finish_0".equals(tag)) {
              return new DownloadManageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_download_finish is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDOWNLOADLIST: {
            if ("layout/fragment_download_list_0".equals(tag)) {
              return new DownloadFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new ActivityHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMELIST: {
            if ("layout/fragment_home_list_0".equals(tag)) {
              return new HomeFragmentBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTITEMLIVE: {
            if ("layout/fragment_item_live_0".equals(tag)) {
              return new RefreshListBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_item_live is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIVE: {
            if ("layout/fragment_live_0".equals(tag)) {
              return new LiveTvItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
          }
          // fragment_mine, local id 64, is one of the few layouts whose binding class follows the
          // layout name, FragmentMineBinding.
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentMineBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCHRESULT: {
            if ("layout/fragment_search_result_0".equals(tag)) {
              return new RefreshListBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHORTVIDEO: {
            if ("layout/fragment_short_video_0".equals(tag)) {
              return new ListPageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIDEOREMINDER: {
            if ("layout/fragment_video_reminder_0".equals(tag)) {
              return new SwipeRefreshBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_video_reminder is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIPFAMILY: {
            if ("layout/fragment_vip_family_0".equals(tag)) {
              return new VipFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_vip_family is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIPINDIVIDUAL: {
            if ("layout/fragment_vip_individual_0".equals(tag)) {
              return new VipCenterBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_vip_individual is invalid. Received: " + tag);
          }
          // include_actor_data yields MovieDetailBindingImpl, while activity_preview_detail in
          // group 0 yields MovieDetailBinding2; the two detail bindings are not interchangeable.
          case  LAYOUT_INCLUDEACTORDATA: {
            if ("layout/include_actor_data_0".equals(tag)) {
              return new MovieDetailBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for include_actor_data is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEDETAILINTRODUCTION: {
            if ("layout/include_detail_introduction_0".equals(tag)) {
              return new RatingDetailBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for include_detail_introduction is invalid. Received: " + tag);
          }
          // include_home_topic_item, local id 72, gives (72 - 1) / 50 = 1 and yields
          // MovieItemBinding4; other item layouts use MovieItemBinding, MovieItemBinding2,
          // MovieItemBinding3 and MovieItemBinding6.
          case  LAYOUT_INCLUDEHOMETOPICITEM: {
            if ("layout/include_home_topic_item_0".equals(tag)) {
              return new MovieItemBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for include_home_topic_item is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDESEARCHHOT: {
            if ("layout/include_search_hot_0".equals(tag)) {
              return new SearchFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for include_search_hot is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDESEARCHRESULT: {
            if ("layout/include_search_result_0".equals(tag)) {
              return new TabPagerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for include_search_result is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDESHOWADCOUNTDOWN: {
            if ("layout/include_show_ad_count_down_0".equals(tag)) {
              return new CountDownBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for include_show_ad_count_down is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACTOR: {
            if ("layout/item_actor_0".equals(tag)) {
              return new MovieCardBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for item_actor is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANNER: {
            if ("layout/item_banner_0".equals(tag)) {
              return new MovieCardBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANNERAD: {
            if ("layout/item_banner_ad_0".equals(tag)) {
              return new AdBannerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_banner_ad is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCASTDEVICE: {
            if ("layout/item_cast_device_0".equals(tag)) {
              return new ProgressItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_cast_device is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCATEGORY: {
            if ("layout/item_category_0".equals(tag)) {
              return new TitleTextBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCATEGORYGROUP: {
            if ("layout/item_category_group_0".equals(tag)) {
              return new SingleTextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category_group is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHANNEL: {
            if ("layout/item_channel_0".equals(tag)) {
              return new TextPairBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHANNELDATA: {
            if ("layout/item_channel_data_0".equals(tag)) {
              return new XpItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_channel_data is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHECKIN: {
            if ("layout/item_check_in_0".equals(tag)) {
              return new DayItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_check_in is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHECKINREWARDS: {
            if ("layout/item_check_in_rewards_0".equals(tag)) {
              return new CheckInRewardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_check_in_rewards is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDLGVIDEO: {
            if ("layout/item_dlg_video_0".equals(tag)) {
              return new ItemDlgVideoBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_dlg_video is invalid. Received: " + tag);
          }
          // The three download item layouts take FileItemBinding, FileItemBinding2 and
          // DownloadItemBindingImpl; DownloadItemBinding itself belongs to
          // item_search_animation_guide in bindTagged.
          case  LAYOUT_ITEMDOWNLOAD: {
            if ("layout/item_download_0".equals(tag)) {
              return new FileItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDOWNLOADFINISHTV: {
            if ("layout/item_download_finish_tv_0".equals(tag)) {
              return new FileItemBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_download_finish_tv is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDOWNLOADING: {
            if ("layout/item_download_ing_0".equals(tag)) {
              return new DownloadItemBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_download_ing is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFAMILYMEMBER: {
            if ("layout/item_family_member_0".equals(tag)) {
              return new FamilyInviteBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_family_member is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDBACK: {
            if ("layout/item_feedback_0".equals(tag)) {
              return new ItemDetailBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDBACKMSGCONTENT: {
            if ("layout/item_feedback_msg_content_0".equals(tag)) {
              return new VideoItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_feedback_msg_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDBACKMSGMEDIA: {
            if ("layout/item_feedback_msg_media_0".equals(tag)) {
              return new VideoItemBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_feedback_msg_media is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDBACKMSGTEXT: {
            if ("layout/item_feedback_msg_text_0".equals(tag)) {
              return new TimeContentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_feedback_msg_text is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFILTERTAB: {
            if ("layout/item_filter_tab_0".equals(tag)) {
              return new SwitchTextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_filter_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFUNLIVE: {
            if ("layout/item_fun_live_0".equals(tag)) {
              return new XpRowBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_fun_live is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEBANNER: {
            if ("layout/item_home_banner_0".equals(tag)) {
              return new BannerBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMECATEGORY: {
            if ("layout/item_home_category_0".equals(tag)) {
              return new SingleTextBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for item_home_category is invalid. Received: " + tag);
          }
          // item_home_group, local id 99, yields ItemHomeGroupBinding, named after its layout like
          // ItemDlgVideoBinding above.
          case  LAYOUT_ITEMHOMEGROUP: {
            if ("layout/item_home_group_0".equals(tag)) {
              return new ItemHomeGroupBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_home_group is invalid. Received: " + tag);
          }
          // Local id 100, the last case of group 1: (100 - 1) / 50 = 1.
          case  LAYOUT_ITEMHOMEGUIDANCE: {
            if ("layout/item_home_guidance_0".equals(tag)) {
              return new GuidanceBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_home_guidance is invalid. Received: " + tag);
          }
        }
        return null;
      }
      // Group 2, local ids 101 to 135, is passed to bindTagged with the already translated local
      // id and the tag read above. Its result is returned unchanged, and its
      // IllegalArgumentException for a wrong tag propagates to the caller.
      if(methodIndex == 2) {
        return bindTagged(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutId is not a key of INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null at once for a null or empty
   * array, and for a known layout only checks that the first view has a tag, throwing
   * RuntimeException if it has none. No branch here constructs a binding, so every input that does
   * not throw gives null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/item_movie_0", to the framework layout
   * resource id, not to the local id. Null and unknown tags both give 0, so 0 means the tag names
   * no layout of this mapper.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 directly, without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so a missing key gives null; testing for it first avoids
    // auto-unboxing null, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of the binding variable whose id is localId, read from InnerBrLookup. Ids 0
   * to 42 have names; any other id gives null, because SparseArray.get returns null for an absent
   * key. For example 41 gives "vm" and 3 gives "bean".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers consulted alongside this one: the base adapters mapper from the data binding
   * library and the mappers of two further packages. Each call builds new instances, so the list
   * is not shared between callers.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvonor.DataBinderMapperImpl());
    result.add(new com.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Third switch group, for local ids 101 to 135. intId must be a local id from
   * INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id. The method is public and static, so it can be
   * called without the mapper and without the null-tag check in getDataBinder; with a null tag
   * every case fails equals and throws IllegalArgumentException whose message ends in "null".
   */
  public static ViewDataBinding bindTagged(DataBindingComponent component, View view, int intId, Object tag) {
    switch(intId) {
      // Local id 101: (101 - 1) / 50 = 2, the first id routed here from getDataBinder.
      case LAYOUT_ITEMHOMEHORIZONTAL: {
        if ("layout/item_home_horizontal_0".equals(tag)) {
          return new ItemHomeHorizontalBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_home_horizontal is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOMEHORIZONTALPARENT: {
        if ("layout/item_home_horizontal_parent_0".equals(tag)) {
          return new TitleListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_home_horizontal_parent is invalid. Received: " + tag);
      }
      // item_home_hot_text yields SingleTextItemBinding; the other single-text layouts take
      // SingleTextBinding, SingleTextBinding2, SingleTextBinding3, SingleTextBindingAlt and
      // SingleTextBindingLite, all distinct classes.
      case LAYOUT_ITEMHOMEHOTTEXT: {
        if ("layout/item_home_hot_text_0".equals(tag)) {
          return new SingleTextItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_home_hot_text is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOMEHOTTEXTPARENT: {
        if ("layout/item_home_hot_text_parent_0".equals(tag)) {
          return new RecyclerBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_home_hot_text_parent is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOMEPLAYRECORD: {
        if ("layout/item_home_play_record_0".equals(tag)) {
          return new MovieItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_home_play_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOMEPREVIEW: {
        if ("layout/item_home_preview_0".equals(tag)) {
          return new MovieItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_home_preview is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOMEPREVIEWPARENT: {
        if ("layout/item_home_preview_parent_0".equals(tag)) {
          return new HomeComingSoonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_home_preview_parent is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOMETOPIC: {
        if ("layout/item_home_topic_0".equals(tag)) {
          return new TopicListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_home_topic is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOMETOPICPARENT: {
        if ("layout/item_home_topic_parent_0".equals(tag)) {
          return new RecyclerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_home_topic_parent is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new CheckableRowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLIVETYPE: {
        if ("layout/item_live_type_0".equals(tag)) {
          return new SingleTextBindingAlt(view, component);
        }
        throw new IllegalArgumentException("The tag for item_live_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLOADINGSTATUS: {
        if ("layout/item_loading_status_0".equals(tag)) {
          return new ItemLoadingStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_loading_status is invalid. Received: " + tag);
      }
      // item_movie yields CardItemBinding2, while dialog_home_recommend in group 0 yields
      // CardItemBinding, so a shared adapter cannot treat the two as one type.
      case LAYOUT_ITEMMOVIE: {
        if ("layout/item_movie_0".equals(tag)) {
          return new CardItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_movie is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMOVIEBANNERAD: {
        if ("layout/item_movie_banner_ad_0".equals(tag)) {
          return new SingleViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_movie_banner_ad is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMOVIEHORIZONTALAD: {
        if ("layout/item_movie_horizontal_ad_0".equals(tag)) {
          return new AdBannerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_movie_horizontal_ad is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMOVIELIST: {
        if ("layout/item_movie_list_0".equals(tag)) {
          return new MovieItemBinding6(view, component);
        }
        throw new IllegalArgumentException("The tag for item_movie_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMOVIEVERTICALAD: {
        if ("layout/item_movie_vertical_ad_0".equals(tag)) {
          return new CustomViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_movie_vertical_ad is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREVIEWACTOR: {
        if ("layout/item_preview_actor_0".equals(tag)) {
          return new MovieItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_preview_actor is invalid. Received: " + tag);
      }
      // item_preview_trailer, local id 119, yields the plainly named ItemBinding; (119 - 1) / 50 =
      // 2 keeps it in this switch.
      case LAYOUT_ITEMPREVIEWTRAILER: {
        if ("layout/item_preview_trailer_0".equals(tag)) {
          return new ItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_preview_trailer is invalid. Received: " + tag);
      }
      // item_search_animation_guide yields DownloadItemBinding, a different class from the
      // DownloadItemBindingImpl built for item_download_ing in group 1.
      case LAYOUT_ITEMSEARCHANIMATIONGUIDE: {
        if ("layout/item_search_animation_guide_0".equals(tag)) {
          return new DownloadItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_search_animation_guide is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new SingleTextBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHHOT: {
        if ("layout/item_search_hot_0".equals(tag)) {
          return new IndexNameItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHHOTPARENT: {
        if ("layout/item_search_hot_parent_0".equals(tag)) {
          return new RecyclerListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_parent is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHPREVIEW: {
        if ("layout/item_search_preview_0".equals(tag)) {
          return new SingleTextBindingLite(view, component);
        }
        throw new IllegalArgumentException("The tag for item_search_preview is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSETREMINDERTIME: {
        if ("layout/item_set_reminder_time_0".equals(tag)) {
          return new ItemSetReminderTimeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_set_reminder_time is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHORTVIDEOAD: {
        if ("layout/item_short_video_ad_0".equals(tag)) {
          return new ItemShortVideoAdBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_short_video_ad is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTOPIC: {
        if ("layout/item_topic_0".equals(tag)) {
          return new MovieCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
      }
      // item_video_episode, local id 128, yields EpisodesBinding; item_video_episode_down right
      // after it yields ToggleStatusBinding.
      case LAYOUT_ITEMVIDEOEPISODE: {
        if ("layout/item_video_episode_0".equals(tag)) {
          return new EpisodesBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_video_episode is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIDEOEPISODEDOWN: {
        if ("layout/item_video_episode_down_0".equals(tag)) {
          return new ToggleStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_video_episode_down is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIDEOFUN: {
        if ("layout/item_video_fun_0".equals(tag)) {
          return new VipStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_video_fun is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIDEOMAPOBJ: {
        if ("layout/item_video_mapobj_0".equals(tag)) {
          return new ItemVideoMapobjBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_video_mapobj is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIDEOREMINDER: {
        if ("layout/item_video_reminder_0".equals(tag)) {
          return new ShowItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_video_reminder is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIPSCHEME: {
        if ("layout/item_vip_scheme_0".equals(tag)) {
          return new PriceBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_vip_scheme is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPAGERITEM: {
        if ("layout/layout_pager_item_0".equals(tag)) {
          return new VideoItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pager_item is invalid. Received: " + tag);
      }
      // Local id 135, the last case: (135 - 1) / 50 = 2. A new layout numbered 136 to 150 would
      // need its case added here.
      case LAYOUT_TABFILTER: {
        if ("layout/tab_filter_0".equals(tag)) {
          return new TextFlagBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for tab_filter is invalid. Received: " + tag);
      }
    }
    // Reached for an intId with no case here, such as a group 0 or group 1 local id passed in
    // directly, or an R.layout id passed by mistake.
    return null;
  }

  /**
   * Table of variable names keyed by id, read by convertBrIdToString. Keys run densely from 0 to
   * 42, the names are in alphabetical order with "_all" first, and the capacity of 43 equals the
   * number of entries.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Key 0 holds "_all"; the underscore makes it sort ahead of every other name in this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "backgroundResId");
      sKeys.put(3, "bean");
      sKeys.put(4, "bean1");
      sKeys.put(5, "bean2");
      sKeys.put(6, "bean3");
      sKeys.put(7, "categoryAdapter");
      sKeys.put(8, "channelB");
      sKeys.put(9, "connectSuccess");
      sKeys.put(10, "deviceName");
      sKeys.put(11, "downData");
      sKeys.put(12, "downTv");
      sKeys.put(13, "esName");
      sKeys.put(14, "gvm");
      sKeys.put(15, "handler");
      sKeys.put(16, "historyLayoutManager");
      sKeys.put(17, "iconId");
      sKeys.put(18, "imgResId");
      sKeys.put(19, "isAdd");
      sKeys.put(20, "isBtVisible");
      sKeys.put(21, "isChecked");
      sKeys.put(22, "isEdit");
      sKeys.put(23, "isSelected");
      sKeys.put(24, "isVisible");
      sKeys.put(25, "layoutManager");
      sKeys.put(26, "mapObj");
      sKeys.put(27, "more");
      sKeys.put(28, "movieBean");
      sKeys.put(29, "name");
      sKeys.put(30, "onlyGoogleLogin");
      sKeys.put(31, "recommendLayoutManager");
      sKeys.put(32, "selected");
      sKeys.put(33, "showAccount");
      sKeys.put(34, "showLoadingImg");
      sKeys.put(35, "showMore");
      sKeys.put(36, "text");
      sKeys.put(37, "title");
      sKeys.put(38, "type");
      sKeys.put(39, "typeEp");
      sKeys.put(40, "vd");
      sKeys.put(41, "vm");
      sKeys.put(42, "watchType");
    }
  }

  /**
   * Maps each root-view tag string to its framework layout resource id, for getLayoutId. It
   * mirrors the tag checks in getDataBinder: every key is the literal one case compares against,
   * and every value is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so a layout added in one place
   * must be added in both.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * An initial capacity of 135 makes HashMap allocate 256 buckets with a resize threshold of 192
     * at the default load factor, so the 135 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // The com.b.R qualifier names the same class as the plain R used in the static block above,
      // since this class is itself in package com.b and imports no other R.
      sKeys.put("layout/activity_a_login_0", com.b.R.layout.activity_a_login);
      sKeys.put("layout/activity_account_0", com.b.R.layout.activity_account);
      sKeys.put("layout/activity_channel_list_0", com.b.R.layout.activity_channel_list);
      sKeys.put("layout/activity_check_in_0", com.b.R.layout.activity_check_in);
      sKeys.put("layout/activity_d_0", com.b.R.layout.activity_d);
      sKeys.put("layout/activity_d_tv_0", com.b.R.layout.activity_d_tv);
      sKeys.put("layout/activity_e_login_0", com.b.R.layout.activity_e_login);
      sKeys.put("layout/activity_feedback_0", com.b.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_history_0", com.b.R.layout.activity_feedback_history);
      sKeys.put("layout/activity_feedback_msg_0", com.b.R.layout.activity_feedback_msg);
      sKeys.put("layout/activity_filter_0", com.b.R.layout.activity_filter);
      sKeys.put("layout/activity_in_0", com.b.R.layout.activity_in);
      sKeys.put("layout/activity_language_0", com.b.R.layout.activity_language);
      sKeys.put("layout/activity_live_type_0", com.b.R.layout.activity_live_type);
      sKeys.put("layout/activity_manage_family_0", com.b.R.layout.activity_manage_family);
      sKeys.put("layout/activity_player_0", com.b.R.layout.activity_player);
      sKeys.put("layout/activity_preview_actor_0", com.b.R.layout.activity_preview_actor);
      sKeys.put("layout/activity_preview_detail_0", com.b.R.layout.activity_preview_detail);
      sKeys.put("layout/activity_query_0", com.b.R.layout.activity_query);
      sKeys.put("layout/activity_register_0", com.b.R.layout.activity_register);
      sKeys.put("layout/activity_reset_pw_0", com.b.R.layout.activity_reset_pw);
      sKeys.put("layout/activity_set_account_0", com.b.R.layout.activity_set_account);
      sKeys.put("layout/activity_set_email_0", com.b.R.layout.activity_set_email);
      sKeys.put("layout/activity_settings_0", com.b.R.layout.activity_settings);
      sKeys.put("layout/activity_subject_0", com.b.R.layout.activity_subject);
      sKeys.put("layout/activity_update_pw_0", com.b.R.layout.activity_update_pw);
      sKeys.put("layout/activity_video_list_0", com.b.R.layout.activity_video_list);
      sKeys.put("layout/activity_video_reminder_0", com.b.R.layout.activity_video_reminder);
      sKeys.put("layout/activity_vip_0", com.b.R.layout.activity_vip);
      sKeys.put("layout/activity_vip_guide_0", com.b.R.layout.activity_vip_guide);
      sKeys.put("layout/dialog_download_animation_app_0", com.b.R.layout.dialog_download_animation_app);
      sKeys.put("layout/dialog_exit_0", com.b.R.layout.dialog_exit);
      sKeys.put("layout/dialog_family_dissolve_0", com.b.R.layout.dialog_family_dissolve);
      sKeys.put("layout/dialog_family_invite_0", com.b.R.layout.dialog_family_invite);
      sKeys.put("layout/dialog_family_join_0", com.b.R.layout.dialog_family_join);
      sKeys.put("layout/dialog_family_quit_0", com.b.R.layout.dialog_family_quit);
      sKeys.put("layout/dialog_feedback_0", com.b.R.layout.dialog_feedback);
      sKeys.put("layout/dialog_filter_0", com.b.R.layout.dialog_filter);
      sKeys.put("layout/dialog_google_cast_0", com.b.R.layout.dialog_google_cast);
      sKeys.put("layout/dialog_google_cast_landscape_0", com.b.R.layout.dialog_google_cast_landscape);
      sKeys.put("layout/dialog_google_login_0", com.b.R.layout.dialog_google_login);
      sKeys.put("layout/dialog_home_recommend_0", com.b.R.layout.dialog_home_recommend);
      sKeys.put("layout/dialog_join_vip_0", com.b.R.layout.dialog_join_vip);
      sKeys.put("layout/dialog_live_fun_0", com.b.R.layout.dialog_live_fun);
      sKeys.put("layout/dialog_pause_video_ad_0", com.b.R.layout.dialog_pause_video_ad);
      sKeys.put("layout/dialog_praise_0", com.b.R.layout.dialog_praise);
      sKeys.put("layout/dialog_select_cast_0", com.b.R.layout.dialog_select_cast);
      sKeys.put("layout/dialog_send_email_code_0", com.b.R.layout.dialog_send_email_code);
      sKeys.put("layout/dialog_set_reminder_0", com.b.R.layout.dialog_set_reminder);
      sKeys.put("layout/dialog_share_tips_0", com.b.R.layout.dialog_share_tips);
      sKeys.put("layout/dialog_share_unlock_0", com.b.R.layout.dialog_share_unlock);
      sKeys.put("layout/dialog_transform_vip_0", com.b.R.layout.dialog_transform_vip);
      sKeys.put("layout/dialog_version_0", com.b.R.layout.dialog_version);
      sKeys.put("layout/dialog_video_cc_0", com.b.R.layout.dialog_video_cc);
      sKeys.put("layout/dialog_video_fun_0", com.b.R.layout.dialog_video_fun);
      sKeys.put("layout/dialog_video_server_0", com.b.R.layout.dialog_video_server);
      sKeys.put("layout/fragment_category_0", com.b.R.layout.fragment_category);
      sKeys.put("layout/fragment_download_finish_0", com.b.R.layout.fragment_download_finish);
      sKeys.put("layout/fragment_download_list_0", com.b.R.layout.fragment_download_list);
      sKeys.put("layout/fragment_home_0", com.b.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_list_0", com.b.R.layout.fragment_home_list);
      sKeys.put("layout/fragment_item_live_0", com.b.R.layout.fragment_item_live);
      sKeys.put("layout/fragment_live_0", com.b.R.layout.fragment_live);
      sKeys.put("layout/fragment_mine_0", com.b.R.layout.fragment_mine);
      sKeys.put("layout/fragment_search_result_0", com.b.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_short_video_0", com.b.R.layout.fragment_short_video);
      sKeys.put("layout/fragment_video_reminder_0", com.b.R.layout.fragment_video_reminder);
      sKeys.put("layout/fragment_vip_family_0", com.b.R.layout.fragment_vip_family);
      sKeys.put("layout/fragment_vip_individual_0", com.b.R.layout.fragment_vip_individual);
      sKeys.put("layout/include_actor_data_0", com.b.R.layout.include_actor_data);
      sKeys.put("layout/include_detail_introduction_0", com.b.R.layout.include_detail_introduction);
      sKeys.put("layout/include_home_topic_item_0", com.b.R.layout.include_home_topic_item);
      sKeys.put("layout/include_search_hot_0", com.b.R.layout.include_search_hot);
      sKeys.put("layout/include_search_result_0", com.b.R.layout.include_search_result);
      sKeys.put("layout/include_show_ad_count_down_0", com.b.R.layout.include_show_ad_count_down);
      sKeys.put("layout/item_actor_0", com.b.R.layout.item_actor);
      sKeys.put("layout/item_banner_0", com.b.R.layout.item_banner);
      sKeys.put("layout/item_banner_ad_0", com.b.R.layout.item_banner_ad);
      sKeys.put("layout/item_cast_device_0", com.b.R.layout.item_cast_device);
      sKeys.put("layout/item_category_0", com.b.R.layout.item_category);
      sKeys.put("layout/item_category_group_0", com.b.R.layout.item_category_group);
      sKeys.put("layout/item_channel_0", com.b.R.layout.item_channel);
      sKeys.put("layout/item_channel_data_0", com.b.R.layout.item_channel_data);
      sKeys.put("layout/item_check_in_0", com.b.R.layout.item_check_in);
      sKeys.put("layout/item_check_in_rewards_0", com.b.R.layout.item_check_in_rewards);
      sKeys.put("layout/item_dlg_video_0", com.b.R.layout.item_dlg_video);
      sKeys.put("layout/item_download_0", com.b.R.layout.item_download);
      sKeys.put("layout/item_download_finish_tv_0", com.b.R.layout.item_download_finish_tv);
      sKeys.put("layout/item_download_ing_0", com.b.R.layout.item_download_ing);
      sKeys.put("layout/item_family_member_0", com.b.R.layout.item_family_member);
      sKeys.put("layout/item_feedback_0", com.b.R.layout.item_feedback);
      sKeys.put("layout/item_feedback_msg_content_0", com.b.R.layout.item_feedback_msg_content);
      sKeys.put("layout/item_feedback_msg_media_0", com.b.R.layout.item_feedback_msg_media);
      sKeys.put("layout/item_feedback_msg_text_0", com.b.R.layout.item_feedback_msg_text);
      sKeys.put("layout/item_filter_tab_0", com.b.R.layout.item_filter_tab);
      sKeys.put("layout/item_fun_live_0", com.b.R.layout.item_fun_live);
      sKeys.put("layout/item_home_banner_0", com.b.R.layout.item_home_banner);
      sKeys.put("layout/item_home_category_0", com.b.R.layout.item_home_category);
      sKeys.put("layout/item_home_group_0", com.b.R.layout.item_home_group);
      sKeys.put("layout/item_home_guidance_0", com.b.R.layout.item_home_guidance);
      sKeys.put("layout/item_home_horizontal_0", com.b.R.layout.item_home_horizontal);
      sKeys.put("layout/item_home_horizontal_parent_0", com.b.R.layout.item_home_horizontal_parent);
      sKeys.put("layout/item_home_hot_text_0", com.b.R.layout.item_home_hot_text);
      sKeys.put("layout/item_home_hot_text_parent_0", com.b.R.layout.item_home_hot_text_parent);
      sKeys.put("layout/item_home_play_record_0", com.b.R.layout.item_home_play_record);
      sKeys.put("layout/item_home_preview_0", com.b.R.layout.item_home_preview);
      sKeys.put("layout/item_home_preview_parent_0", com.b.R.layout.item_home_preview_parent);
      sKeys.put("layout/item_home_topic_0", com.b.R.layout.item_home_topic);
      sKeys.put("layout/item_home_topic_parent_0", com.b.R.layout.item_home_topic_parent);
      sKeys.put("layout/item_language_0", com.b.R.layout.item_language);
      sKeys.put("layout/item_live_type_0", com.b.R.layout.item_live_type);
      sKeys.put("layout/item_loading_status_0", com.b.R.layout.item_loading_status);
      sKeys.put("layout/item_movie_0", com.b.R.layout.item_movie);
      sKeys.put("layout/item_movie_banner_ad_0", com.b.R.layout.item_movie_banner_ad);
      sKeys.put("layout/item_movie_horizontal_ad_0", com.b.R.layout.item_movie_horizontal_ad);
      sKeys.put("layout/item_movie_list_0", com.b.R.layout.item_movie_list);
      sKeys.put("layout/item_movie_vertical_ad_0", com.b.R.layout.item_movie_vertical_ad);
      sKeys.put("layout/item_preview_actor_0", com.b.R.layout.item_preview_actor);
      sKeys.put("layout/item_preview_trailer_0", com.b.R.layout.item_preview_trailer);
      sKeys.put("layout/item_search_animation_guide_0", com.b.R.layout.item_search_animation_guide);
      sKeys.put("layout/item_search_history_0", com.b.R.layout.item_search_history);
      sKeys.put("layout/item_search_hot_0", com.b.R.layout.item_search_hot);
      sKeys.put("layout/item_search_hot_parent_0", com.b.R.layout.item_search_hot_parent);
      sKeys.put("layout/item_search_preview_0", com.b.R.layout.item_search_preview);
      sKeys.put("layout/item_set_reminder_time_0", com.b.R.layout.item_set_reminder_time);
      sKeys.put("layout/item_short_video_ad_0", com.b.R.layout.item_short_video_ad);
      sKeys.put("layout/item_topic_0", com.b.R.layout.item_topic);
      sKeys.put("layout/item_video_episode_0", com.b.R.layout.item_video_episode);
      sKeys.put("layout/item_video_episode_down_0", com.b.R.layout.item_video_episode_down);
      sKeys.put("layout/item_video_fun_0", com.b.R.layout.item_video_fun);
      sKeys.put("layout/item_video_mapobj_0", com.b.R.layout.item_video_mapobj);
      sKeys.put("layout/item_video_reminder_0", com.b.R.layout.item_video_reminder);
      sKeys.put("layout/item_vip_scheme_0", com.b.R.layout.item_vip_scheme);
      sKeys.put("layout/layout_pager_item_0", com.b.R.layout.layout_pager_item);
      // tab_filter is the last of the entries, one per local id, matching the last case of
      // bindTagged.
      sKeys.put("layout/tab_filter_0", com.b.R.layout.tab_filter);
    }
  }
}
