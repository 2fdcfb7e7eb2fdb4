/*
 * Maps layout resource ids to generated binding classes for five layouts. getDataBinder turns a
 * layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string, and builds the matching binding; getLayoutId runs
 * the reverse, from tag to layout id, through InnerLayoutIdLookup. convertBrIdToString names local
 * variable ids from InnerBrLookup, and collectDependencies lists the mappers of other modules. The
 * three tables must stay in step: every layout in INTERNAL_LAYOUT_ID_LOOKUP needs a switch case
 * and a tag entry in InnerLayoutIdLookup.
 */
package com.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.DialogIconBindingImpl;
import app.binding2.DialogScrollBindingImpl;
import app.binding2.ImageViewBindingImpl;
import app.binding2.MediaOptionsBindingImpl;
import app.binding2.PayTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPREVIEWPICTURE = 1;

  private static final int LAYOUT_ADPAUSEVIDEONATIVE = 2;

  private static final int LAYOUT_DIALOGCONFIRM = 3;

  private static final int LAYOUT_DIALOGNOTICE = 4;

  private static final int LAYOUT_DIALOGPURCHASEERROR = 5;

  /**
   * Keys are layout resource ids and values are the local codes 1 to 5; SparseIntArray.get returns
   * 0 for a missing key, so 0 is never used as a code.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_picture, LAYOUT_ACTIVITYPREVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_pause_video_native, LAYOUT_ADPAUSEVIDEONATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_error, LAYOUT_DIALOGPURCHASEERROR);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_confirm maps to 3, so a view tagged "layout/dialog_confirm_0" gets
    // a DialogIconBindingImpl; a layout that is not in the table maps to 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts can have no tag without
      // failing here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPREVIEWPICTURE: {
          if("layout/activity_preview_picture_0".equals(tag)) {
            return new ImageViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_preview_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPAUSEVIDEONATIVE: {
          if("layout/ad_pause_video_native_0".equals(tag)) {
            return new MediaOptionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for ad_pause_video_native is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if("layout/dialog_confirm_0".equals(tag)) {
            return new DialogIconBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICE: {
          if("layout/dialog_notice_0".equals(tag)) {
            return new DialogScrollBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEERROR: {
          if("layout/dialog_purchase_error_0".equals(tag)) {
            return new PayTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of the five
    // cases either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a branch for several root views, so after the tag check every call
    // returns null.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup: "layout/dialog_notice_0" gives R.layout.dialog_notice, and an unknown tag
    // gives 0, the same not-found value that INTERNAL_LAYOUT_ID_LOOKUP uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 5; for example, 4 gives
    // "showLoadingImg".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // These entries decide which other modules' layouts can be bound through this mapper. For
    // example, dialog_status is bound by the com.norvonor mapper listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base-adapters mapper is listed first and the com.norvonor mapper second, and both are
    // created fresh on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvonor.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Ids here are local to this table: imgResId is 3 here but 1 in com.norvonor's table. Ids
     * from one table must never be looked up in another.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "gvm");
      sKeys.put(2, "handler");
      sKeys.put(3, "imgResId");
      sKeys.put(4, "showLoadingImg");
      sKeys.put(5, "text");
    }
  }

  /**
   * Tags here must match the strings compared in getDataBinder character for character, or
   * getLayoutId and binding disagree.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_preview_picture_0", R.layout.activity_preview_picture);
      sKeys.put("layout/ad_pause_video_native_0", R.layout.ad_pause_video_native);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_notice_0", R.layout.dialog_notice);
      sKeys.put("layout/dialog_purchase_error_0", R.layout.dialog_purchase_error);
    }
  }
}
