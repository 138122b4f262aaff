/*
 * Holds one application-wide flag, ENABLED, which is always true.
 */
package com.prilania.neweditdraw1889;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.neweditdraw1889.databinding.ActivityLauncherBindingImpl;
import com.prilania.neweditdraw1889.databinding.ActivityMainBindingImpl;
import com.prilania.neweditdraw1889.databinding.ActivityPixelBgBindingImpl;
import com.prilania.neweditdraw1889.databinding.ActivityRecordBindingImpl;
import com.prilania.neweditdraw1889.databinding.ActivityUserPersonalInformationDetailBindingImpl;
import com.prilania.neweditdraw1889.databinding.ActivityUserPersonalInformationListBindingImpl;
import com.prilania.neweditdraw1889.databinding.ActivityUserPersonalInformationListShareBindingImpl;
import com.prilania.neweditdraw1889.databinding.FraMain01BindingImpl;
import com.prilania.neweditdraw1889.databinding.FraMain02BindingImpl;
import com.prilania.neweditdraw1889.databinding.FraMain03BindingImpl;
import com.prilania.neweditdraw1889.databinding.FraMain04BindingImpl;
import com.prilania.neweditdraw1889.databinding.FraMain04ItemBindingImpl;
import com.prilania.neweditdraw1889.databinding.FraMainMyBindingImpl;
import com.prilania.neweditdraw1889.databinding.ItemBeanDetailBindingImpl;
import com.prilania.neweditdraw1889.databinding.ItemPixelImageBindingImpl;
import com.prilania.neweditdraw1889.databinding.ItemRecordBindingImpl;
import com.prilania.neweditdraw1889.databinding.LayoutTitleBarBindingImpl;
import com.prilania.neweditdraw1889.databinding.PopupConfirmBindingImpl;
import com.prilania.neweditdraw1889.databinding.PopupEditBindingImpl;
import com.prilania.neweditdraw1889.databinding.PopupInfoBindingImpl;
import com.prilania.neweditdraw1889.databinding.PopupSaveBindingImpl;
import com.prilania.neweditdraw1889.databinding.PopupSizeBindingImpl;
import com.prilania.neweditdraw1889.databinding.RecItemBrandBindingImpl;
import com.prilania.neweditdraw1889.databinding.RecItemGridSizeBindingImpl;
import com.prilania.neweditdraw1889.databinding.VbvActivityMediaListBindingImpl;
import com.prilania.neweditdraw1889.databinding.VbvItemMediaListBindingImpl;
import com.xlxbs.knmf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; its only data is the static tables below, which are filled once when
 * the class loads and are only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers for the known layouts run densely from 1 to 26. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
   * ours". Each value must match exactly one case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYLAUNCHER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPIXELBG = 3;

  private static final int LAYOUT_ACTIVITYRECORD = 4;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL = 5;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST = 6;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE = 7;

  private static final int LAYOUT_FRAMAIN01 = 8;

  private static final int LAYOUT_FRAMAIN02 = 9;

  private static final int LAYOUT_FRAMAIN03 = 10;

  private static final int LAYOUT_FRAMAIN04 = 11;

  private static final int LAYOUT_FRAMAIN04ITEM = 12;

  private static final int LAYOUT_FRAMAINMY = 13;

  private static final int LAYOUT_ITEMBEANDETAIL = 14;

  private static final int LAYOUT_ITEMPIXELIMAGE = 15;

  private static final int LAYOUT_ITEMRECORD = 16;

  private static final int LAYOUT_LAYOUTTITLEBAR = 17;

  private static final int LAYOUT_POPUPCONFIRM = 18;

  private static final int LAYOUT_POPUPEDIT = 19;

  private static final int LAYOUT_POPUPINFO = 20;

  private static final int LAYOUT_POPUPSAVE = 21;

  private static final int LAYOUT_POPUPSIZE = 22;

  private static final int LAYOUT_RECITEMBRAND = 23;

  private static final int LAYOUT_RECITEMGRIDSIZE = 24;

  private static final int LAYOUT_VBVACTIVITYMEDIALIST = 25;

  /**
   * The highest local number equals the capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup, so a new layout needs a new constant, a put in both tables and a switch
   * case, all kept in step.
   */
  private static final int LAYOUT_VBVITEMMEDIALIST = 26;

  /**
   * Keyed by the app's R.layout resource id, with the local number as the value. The initial
   * capacity of 26 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs a resource id with its local constant. A layout missing here falls through
    // getDataBinder to null even if it has a case label.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pixel_bg, LAYOUT_ACTIVITYPIXELBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_detail, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list_share, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_04, LAYOUT_FRAMAIN04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_04_item, LAYOUT_FRAMAIN04ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bean_detail, LAYOUT_ITEMBEANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pixel_image, LAYOUT_ITEMPIXELIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record, LAYOUT_ITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_confirm, LAYOUT_POPUPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit, LAYOUT_POPUPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_info, LAYOUT_POPUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_save, LAYOUT_POPUPSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_size, LAYOUT_POPUPSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_brand, LAYOUT_RECITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_grid_size, LAYOUT_RECITEMGRIDSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_media_list, LAYOUT_VBVACTIVITYMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_item_media_list, LAYOUT_VBVITEMMEDIALIST);
  }

  /**
   * Lists the other mappers that resolve layouts and variables this one does not know: the
   * androidx base adapters mapper plus the mappers of the com.library.middle and
   * com.viterbi.common packages. Each call builds a fresh list with new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.popup_edit looks up
   * to 19, the view's tag must equal "layout/popup_edit_0", and a PopupEditBindingImpl is
   * returned; any other tag raises IllegalArgumentException naming the layout and the tag
   * received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put in the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered ids are handled; any other id skips straight to the null return, so a
    // dependency mapper can answer instead.
    if(localizedLayoutId > 0) {
      // The root tag records which layout variant was inflated. Without a tag the view cannot be
      // matched, so a missing tag is a hard failure rather than a null return.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLAUNCHER: {
          // The _0 suffix names the only variant accepted for each layout. Each case compares with
          // equals on the string literal, so a tag that is not a String also fails the check.
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          // A tag that is present but different means the view came from another layout or
          // variant. Throwing here stops a binding from being built over the wrong view hierarchy.
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIXELBG: {
          if ("layout/activity_pixel_bg_0".equals(tag)) {
            return new ActivityPixelBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pixel_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL: {
          if ("layout/activity_user_personal_information_detail_0".equals(tag)) {
            return new ActivityUserPersonalInformationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST: {
          if ("layout/activity_user_personal_information_list_0".equals(tag)) {
            return new ActivityUserPersonalInformationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE: {
          if ("layout/activity_user_personal_information_list_share_0".equals(tag)) {
            return new ActivityUserPersonalInformationListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN04: {
          if ("layout/fra_main_04_0".equals(tag)) {
            return new FraMain04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN04ITEM: {
          if ("layout/fra_main_04_item_0".equals(tag)) {
            return new FraMain04ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_04_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBEANDETAIL: {
          if ("layout/item_bean_detail_0".equals(tag)) {
            return new ItemBeanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bean_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIXELIMAGE: {
          if ("layout/item_pixel_image_0".equals(tag)) {
            return new ItemPixelImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pixel_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORD: {
          if ("layout/item_record_0".equals(tag)) {
            return new ItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCONFIRM: {
          if ("layout/popup_confirm_0".equals(tag)) {
            return new PopupConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEDIT: {
          if ("layout/popup_edit_0".equals(tag)) {
            return new PopupEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINFO: {
          if ("layout/popup_info_0".equals(tag)) {
            return new PopupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_info is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSAVE: {
          if ("layout/popup_save_0".equals(tag)) {
            return new PopupSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_save is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSIZE: {
          if ("layout/popup_size_0".equals(tag)) {
            return new PopupSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_size is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMBRAND: {
          if ("layout/rec_item_brand_0".equals(tag)) {
            return new RecItemBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMGRIDSIZE: {
          if ("layout/rec_item_grid_size_0".equals(tag)) {
            return new RecItemGridSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_grid_size is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYMEDIALIST: {
          if ("layout/vbv_activity_media_list_0".equals(tag)) {
            return new VbvActivityMediaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_media_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVITEMMEDIALIST: {
          if ("layout/vbv_item_media_list_0".equals(tag)) {
            return new VbvItemMediaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_item_media_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the local table, because every value the table
    // holds has a case that either returns or throws.
    return null;
  }

  /**
   * Maps a root view tag string back to its R.layout id through InnerLayoutIdLookup. A null tag or
   * an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null keeps a null key out of the HashMap lookup; that lookup would also
    // end in 0, because no entry has a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so an unregistered tag such as
    // "layout/popup_edit_1" yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for BR ids 0 to 3; for example, 2 gives "titleRight". Any other id
   * returns null, because SparseArray.get without a default yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The variant for a binding that spans several root views. No layout here has a case in this
   * method, so once its checks pass it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a registered layout, a missing tag throws just
      // as it does in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Holds binding variable names indexed by BR id. Because the table sits in a nested class, it is
   * built only when convertBrIdToString first reads sKeys, since Java initializes a class on first
   * access to its static field.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 4 matches the four entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", the data binding id that stands for every variable at once; ids 1 to 3 are
      // the named variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "titleRight");
      sKeys.put(3, "titleStr");
    }
  }

  /**
   * The reverse table from tag string to R.layout id for getLayoutId. It also sits in its own
   * holder class, so it loads only on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 26 entries, one for each layout registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key must equal the tag string tested in the matching getDataBinder case. If they
      // differ, a tag would resolve here to a layout that getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pixel_bg_0", R.layout.activity_pixel_bg);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_user_personal_information_detail_0", R.layout.activity_user_personal_information_detail);
      sKeys.put("layout/activity_user_personal_information_list_0", R.layout.activity_user_personal_information_list);
      sKeys.put("layout/activity_user_personal_information_list_share_0", R.layout.activity_user_personal_information_list_share);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_04_0", R.layout.fra_main_04);
      sKeys.put("layout/fra_main_04_item_0", R.layout.fra_main_04_item);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/item_bean_detail_0", R.layout.item_bean_detail);
      sKeys.put("layout/item_pixel_image_0", R.layout.item_pixel_image);
      sKeys.put("layout/item_record_0", R.layout.item_record);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/popup_confirm_0", R.layout.popup_confirm);
      sKeys.put("layout/popup_edit_0", R.layout.popup_edit);
      sKeys.put("layout/popup_info_0", R.layout.popup_info);
      sKeys.put("layout/popup_save_0", R.layout.popup_save);
      sKeys.put("layout/popup_size_0", R.layout.popup_size);
      sKeys.put("layout/rec_item_brand_0", R.layout.rec_item_brand);
      sKeys.put("layout/rec_item_grid_size_0", R.layout.rec_item_grid_size);
      sKeys.put("layout/vbv_activity_media_list_0", R.layout.vbv_activity_media_list);
      sKeys.put("layout/vbv_item_media_list_0", R.layout.vbv_item_media_list);
    }
  }
}
