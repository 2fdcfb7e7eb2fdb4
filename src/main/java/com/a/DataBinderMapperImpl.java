/*
 * Maps layout resource ids and view tags to generated ViewDataBinding subclasses for this
 * package's 31 data-bound layouts, and maps binding variable ids 0 to 13 to their names.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a resource id into a local number from 1 to 31.
 * getDataBinder then switches on that number and builds the binding only if the root view's tag
 * equals the expected "layout/<name>_0" string. getLayoutId works the other way, from such a tag
 * back to the resource id, through InnerLayoutIdLookup. collectDependencies supplies three further
 * mapper instances, and this class returns null or 0 for anything outside its own tables.
 */
package com.a;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AdMovieVerticalNativeABinding;
import app.binding.AdNativeHomeBinding;
import app.binding.BottomNavBinding;
import app.binding.CardRatingBinding;
import app.binding.CardSummaryBinding;
import app.binding.CollapsingHeaderBindingImpl;
import app.binding.EmailInputBindingImpl;
import app.binding.HomeBinding;
import app.binding.HomeBinding2;
import app.binding.ItemMediaBindingImpl;
import app.binding.ItemMediaBindingImpl2;
import app.binding.ItemMovieBindingImpl;
import app.binding.ItemMovieHorizontalAdABinding;
import app.binding.ItemMovieVerticalAdABinding;
import app.binding.ItemRecommendABinding;
import app.binding.ItemTimeContentBindingImpl;
import app.binding.LinearItemBindingImpl;
import app.binding.ListScreenBinding2;
import app.binding.MovieCardBinding;
import app.binding.MovieDetailBinding;
import app.binding.MovieDetailBinding2;
import app.binding.NativeAdBindingImpl;
import app.binding.ProductItemBinding;
import app.binding.PublishBinding;
import app.binding.RefreshListBinding2;
import app.binding.RefreshListBinding3;
import app.binding.SearchPageBinding;
import app.binding.ShapeCardBindingImpl;
import app.binding.ShapedImageItemBinding;
import app.binding.TitleCoverBinding;
import app.binding.VideoPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here only reads static tables that are filled once when the class is initialized,
 * so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 31 with no gaps and no 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats only values above 0 as hits; a constant
   * of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITY1 = 1;

  private static final int LAYOUT_ACTIVITYACTORA = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACKA = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACKHISTORYA = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACKMSGA = 5;

  private static final int LAYOUT_ACTIVITYMOREA = 6;

  private static final int LAYOUT_ACTIVITYSEARCHA = 7;

  private static final int LAYOUT_ACTIVITYSEEALLA = 8;

  private static final int LAYOUT_ACTIVITYTRAILERA = 9;

  private static final int LAYOUT_ADMOVIEHORIZONTALNATIVEA = 10;

  private static final int LAYOUT_ADMOVIEVERTICALNATIVEA = 11;

  private static final int LAYOUT_ADNATIVEHOME = 12;

  private static final int LAYOUT_FRAGMENTHOMEA = 13;

  private static final int LAYOUT_FRAGMENTTRAILERA = 14;

  private static final int LAYOUT_FRAGMENTVIPA = 15;

  private static final int LAYOUT_ITEMACTORA = 16;

  private static final int LAYOUT_ITEMBANNERA = 17;

  private static final int LAYOUT_ITEMBIGMOVIEA = 18;

  private static final int LAYOUT_ITEMFEEDBACKA = 19;

  private static final int LAYOUT_ITEMFEEDBACKMSGCONTENTA = 20;

  private static final int LAYOUT_ITEMFEEDBACKMSGMEDIAA = 21;

  private static final int LAYOUT_ITEMFEEDBACKMSGTEXTA = 22;

  private static final int LAYOUT_ITEMMOVIEA = 23;

  private static final int LAYOUT_ITEMMOVIEHORIZONTALADA = 24;

  private static final int LAYOUT_ITEMMOVIEVERTICALADA = 25;

  private static final int LAYOUT_ITEMRECOMMENDA = 26;

  private static final int LAYOUT_ITEMSEARCHHORIZONTALA = 27;

  private static final int LAYOUT_ITEMSEARCHVERTICALA = 28;

  private static final int LAYOUT_ITEMTRAILERA = 29;

  private static final int LAYOUT_ITEMTRAILERDETAILA = 30;

  private static final int LAYOUT_ITEMVIPSCHEMEA = 31;

  /**
   * Keys are R.layout ids of package com.a and values are the local numbers above; the initial
   * capacity of 31 equals the number of put calls below, so the array need not grow while the
   * static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each layout is entered once, and a second put with the same resource id would overwrite the
    // earlier local number. Adding a layout therefore needs a new constant, a put here, a case in
    // getDataBinder and a tag key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_1, LAYOUT_ACTIVITY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_actor_a, LAYOUT_ACTIVITYACTORA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_a, LAYOUT_ACTIVITYFEEDBACKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_history_a, LAYOUT_ACTIVITYFEEDBACKHISTORYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_msg_a, LAYOUT_ACTIVITYFEEDBACKMSGA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_a, LAYOUT_ACTIVITYMOREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_a, LAYOUT_ACTIVITYSEARCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_all_a, LAYOUT_ACTIVITYSEEALLA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trailer_a, LAYOUT_ACTIVITYTRAILERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_movie_horizontal_native_a, LAYOUT_ADMOVIEHORIZONTALNATIVEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_movie_vertical_native_a, LAYOUT_ADMOVIEVERTICALNATIVEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_home, LAYOUT_ADNATIVEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_a, LAYOUT_FRAGMENTHOMEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trailer_a, LAYOUT_FRAGMENTTRAILERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_a, LAYOUT_FRAGMENTVIPA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_actor_a, LAYOUT_ITEMACTORA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_a, LAYOUT_ITEMBANNERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_movie_a, LAYOUT_ITEMBIGMOVIEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_a, LAYOUT_ITEMFEEDBACKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_msg_content_a, LAYOUT_ITEMFEEDBACKMSGCONTENTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_msg_media_a, LAYOUT_ITEMFEEDBACKMSGMEDIAA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_msg_text_a, LAYOUT_ITEMFEEDBACKMSGTEXTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_a, LAYOUT_ITEMMOVIEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_horizontal_ad_a, LAYOUT_ITEMMOVIEHORIZONTALADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_vertical_ad_a, LAYOUT_ITEMMOVIEVERTICALADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_a, LAYOUT_ITEMRECOMMENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_horizontal_a, LAYOUT_ITEMSEARCHHORIZONTALA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_vertical_a, LAYOUT_ITEMSEARCHVERTICALA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trailer_a, LAYOUT_ITEMTRAILERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trailer_detail_a, LAYOUT_ITEMTRAILERDETAILA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_scheme_a, LAYOUT_ITEMVIPSCHEMEA);
  }

  /**
   * Builds a fresh list on every call, holding one new instance each of three other
   * DataBinderMapper classes in the order they are added; nothing is cached, so each call returns
   * different objects.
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
   * Resolves a binding for a single root view. An unknown layout id yields null, and a known id
   * with no tag on the view throws RuntimeException. A known id with the wrong tag throws
   * IllegalArgumentException naming the layout and the tag received. Only a matching tag yields a
   * new binding built from the view and component.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_movie_a yields 23, the value of LAYOUT_ITEMMOVIEA, while any id
    // not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the tag check entirely, so views of other layouts are never inspected
    // and reach the null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a missing tag fails the same way for every known
      // layout before any case picks a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class, and the class cannot be inferred from
      // the layout name: activity_1 builds BottomNavBinding and item_vip_scheme_a builds
      // ProductItemBinding. Check the case itself before changing either side.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY1: {
          // Calling equals on the constant string keeps the comparison well defined for any tag
          // type. A tag that is not a String, or a String for another layout or with a suffix
          // other than _0, fails and reaches the throw below.
          if ("layout/activity_1_0".equals(tag)) {
            return new BottomNavBinding(view, component);
          }
          // The message concatenates the tag through its string form, so the exception text shows
          // whatever object was set as the tag.
          throw new IllegalArgumentException("The tag for activity_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTORA: {
          if ("layout/activity_actor_a_0".equals(tag)) {
            return new CollapsingHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_actor_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKA: {
          if ("layout/activity_feedback_a_0".equals(tag)) {
            return new EmailInputBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKHISTORYA: {
          if ("layout/activity_feedback_history_a_0".equals(tag)) {
            return new ListScreenBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_history_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKMSGA: {
          if ("layout/activity_feedback_msg_a_0".equals(tag)) {
            return new PublishBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_msg_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREA: {
          if ("layout/activity_more_a_0".equals(tag)) {
            return new MovieDetailBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_more_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHA: {
          if ("layout/activity_search_a_0".equals(tag)) {
            return new SearchPageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEALLA: {
          if ("layout/activity_see_all_a_0".equals(tag)) {
            return new RefreshListBinding3(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_see_all_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAILERA: {
          if ("layout/activity_trailer_a_0".equals(tag)) {
            return new VideoPlayerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_trailer_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMOVIEHORIZONTALNATIVEA: {
          if ("layout/ad_movie_horizontal_native_a_0".equals(tag)) {
            return new NativeAdBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for ad_movie_horizontal_native_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMOVIEVERTICALNATIVEA: {
          if ("layout/ad_movie_vertical_native_a_0".equals(tag)) {
            return new AdMovieVerticalNativeABinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ad_movie_vertical_native_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ADNATIVEHOME: {
          if ("layout/ad_native_home_0".equals(tag)) {
            return new AdNativeHomeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ad_native_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEA: {
          if ("layout/fragment_home_a_0".equals(tag)) {
            return new HomeBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home_a is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAILERA: {
          if ("layout/fragment_trailer_a_0".equals(tag)) {
            return new RefreshListBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_trailer_a is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPA: {
          if ("layout/fragment_vip_a_0".equals(tag)) {
            return new HomeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTORA: {
          if ("layout/item_actor_a_0".equals(tag)) {
            return new TitleCoverBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_actor_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERA: {
          if ("layout/item_banner_a_0".equals(tag)) {
            return new LinearItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_banner_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGMOVIEA: {
          if ("layout/item_big_movie_a_0".equals(tag)) {
            return new MovieCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_big_movie_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKA: {
          if ("layout/item_feedback_a_0".equals(tag)) {
            return new ShapedImageItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_feedback_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKMSGCONTENTA: {
          if ("layout/item_feedback_msg_content_a_0".equals(tag)) {
            return new ItemMediaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_feedback_msg_content_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKMSGMEDIAA: {
          if ("layout/item_feedback_msg_media_a_0".equals(tag)) {
            return new ItemMediaBindingImpl2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_feedback_msg_media_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKMSGTEXTA: {
          if ("layout/item_feedback_msg_text_a_0".equals(tag)) {
            return new ItemTimeContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_feedback_msg_text_a is invalid. Received: " + tag);
        }
        // Worked through: a view inflated from item_movie_a and tagged "layout/item_movie_a_0"
        // arrives with layoutId R.layout.item_movie_a. The lookup turns that id into 23, and this
        // case matches the tag and returns a new ItemMovieBindingImpl.
        case  LAYOUT_ITEMMOVIEA: {
          if ("layout/item_movie_a_0".equals(tag)) {
            return new ItemMovieBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_movie_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIEHORIZONTALADA: {
          if ("layout/item_movie_horizontal_ad_a_0".equals(tag)) {
            return new ItemMovieHorizontalAdABinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_movie_horizontal_ad_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIEVERTICALADA: {
          if ("layout/item_movie_vertical_ad_a_0".equals(tag)) {
            return new ItemMovieVerticalAdABinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_movie_vertical_ad_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDA: {
          if ("layout/item_recommend_a_0".equals(tag)) {
            return new ItemRecommendABinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_recommend_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHORIZONTALA: {
          if ("layout/item_search_horizontal_a_0".equals(tag)) {
            return new MovieDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_horizontal_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHVERTICALA: {
          if ("layout/item_search_vertical_a_0".equals(tag)) {
            return new CardSummaryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_vertical_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAILERA: {
          if ("layout/item_trailer_a_0".equals(tag)) {
            return new CardRatingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_trailer_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAILERDETAILA: {
          if ("layout/item_trailer_detail_a_0".equals(tag)) {
            return new ShapeCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_trailer_detail_a is invalid. Received: " + tag);
        }
        // This is the last of the 31 cases, and the switch has no default. The lookup stores only
        // the values 1 to 31, every one of which has a case that returns or throws, so control
        // reaches the return below only for layouts absent from the lookup.
        case  LAYOUT_ITEMVIPSCHEMEA: {
          if ("layout/item_vip_scheme_a_0".equals(tag)) {
            return new ProductItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_vip_scheme_a is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not in this mapper's table, as distinct from the exceptions
    // above, which mean the layout is known but the view's tag does not match.
    return null;
  }

  /**
   * Handles a binding given as an array of root views. A null or empty array returns null, and for
   * a known layout only the first view's tag is checked, with RuntimeException thrown when it is
   * absent.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other elements are never touched, so their tags or null entries
      // cause no exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all layouts,
    // known or not, and never constructs a binding.
    return null;
  }

  /**
   * Translates a tag of the form layout/<name>_0 into its R.layout id, giving 0 both for a null
   * tag and for a tag not present in InnerLayoutIdLookup.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get would accept null and, with no null key stored, return null, which also leads to
    // 0; this test reaches the same result earlier.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_banner_a_0" returns R.layout.item_banner_a. Passing that id to
    // getDataBinder with a view carrying the same tag gives a LinearItemBindingImpl.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, since unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id from InnerBrLookup, or null when the id is outside
   * 0 to 13, since SparseArray.get returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding variable ids to names; keys run from 0 to 13 with no gaps, and the capacity of 14
   * matches the number of entries.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is bound to the name _all, and the remaining 13 ids to variable names in alphabetical
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "actorAdapter");
      sKeys.put(2, "actorData");
      sKeys.put(3, "adapter");
      sKeys.put(4, "bean");
      sKeys.put(5, "gvm");
      sKeys.put(6, "handler");
      sKeys.put(7, "imgResId");
      sKeys.put(8, "isSelected");
      sKeys.put(9, "layoutManager");
      sKeys.put(10, "recommendAdapter");
      sKeys.put(11, "showLoadingImg");
      sKeys.put(12, "text");
      sKeys.put(13, "vm");
    }
  }

  /**
   * Reverses the tag check in getDataBinder. Each key is exactly the string that a case compares
   * the view tag against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to
   * that case's local number.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // The map is sized for 31 entries and gets 31 distinct keys, one per layout. A duplicate key
      // would replace the earlier id, and a key missing here makes getLayoutId return 0 for that
      // tag even though getDataBinder still accepts it.
      sKeys.put("layout/activity_1_0", com.a.R.layout.activity_1);
      sKeys.put("layout/activity_actor_a_0", com.a.R.layout.activity_actor_a);
      sKeys.put("layout/activity_feedback_a_0", com.a.R.layout.activity_feedback_a);
      sKeys.put("layout/activity_feedback_history_a_0", com.a.R.layout.activity_feedback_history_a);
      sKeys.put("layout/activity_feedback_msg_a_0", com.a.R.layout.activity_feedback_msg_a);
      sKeys.put("layout/activity_more_a_0", com.a.R.layout.activity_more_a);
      sKeys.put("layout/activity_search_a_0", com.a.R.layout.activity_search_a);
      sKeys.put("layout/activity_see_all_a_0", com.a.R.layout.activity_see_all_a);
      sKeys.put("layout/activity_trailer_a_0", com.a.R.layout.activity_trailer_a);
      sKeys.put("layout/ad_movie_horizontal_native_a_0", com.a.R.layout.ad_movie_horizontal_native_a);
      sKeys.put("layout/ad_movie_vertical_native_a_0", com.a.R.layout.ad_movie_vertical_native_a);
      sKeys.put("layout/ad_native_home_0", com.a.R.layout.ad_native_home);
      sKeys.put("layout/fragment_home_a_0", com.a.R.layout.fragment_home_a);
      sKeys.put("layout/fragment_trailer_a_0", com.a.R.layout.fragment_trailer_a);
      sKeys.put("layout/fragment_vip_a_0", com.a.R.layout.fragment_vip_a);
      sKeys.put("layout/item_actor_a_0", com.a.R.layout.item_actor_a);
      sKeys.put("layout/item_banner_a_0", com.a.R.layout.item_banner_a);
      sKeys.put("layout/item_big_movie_a_0", com.a.R.layout.item_big_movie_a);
      sKeys.put("layout/item_feedback_a_0", com.a.R.layout.item_feedback_a);
      sKeys.put("layout/item_feedback_msg_content_a_0", com.a.R.layout.item_feedback_msg_content_a);
      sKeys.put("layout/item_feedback_msg_media_a_0", com.a.R.layout.item_feedback_msg_media_a);
      sKeys.put("layout/item_feedback_msg_text_a_0", com.a.R.layout.item_feedback_msg_text_a);
      sKeys.put("layout/item_movie_a_0", com.a.R.layout.item_movie_a);
      sKeys.put("layout/item_movie_horizontal_ad_a_0", com.a.R.layout.item_movie_horizontal_ad_a);
      sKeys.put("layout/item_movie_vertical_ad_a_0", com.a.R.layout.item_movie_vertical_ad_a);
      sKeys.put("layout/item_recommend_a_0", com.a.R.layout.item_recommend_a);
      sKeys.put("layout/item_search_horizontal_a_0", com.a.R.layout.item_search_horizontal_a);
      sKeys.put("layout/item_search_vertical_a_0", com.a.R.layout.item_search_vertical_a);
      sKeys.put("layout/item_trailer_a_0", com.a.R.layout.item_trailer_a);
      sKeys.put("layout/item_trailer_detail_a_0", com.a.R.layout.item_trailer_detail_a);
      // This last entry completes the set, which must stay in step with the 31 puts in the outer
      // static block; a layout added to only one table resolves in one direction only.
      sKeys.put("layout/item_vip_scheme_a_0", com.a.R.layout.item_vip_scheme_a);
    }
  }
}
