/*
 * Maps this module's layout resource ids to their generated binding classes, checking the root
 * view's tag before building one. getDataBinder turns the R.layout id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP and switches on that index, while getLayoutId runs the other way, from
 * tag string back to R.layout id, through InnerLayoutIdLookup. The two tables and the switch must
 * list the same eleven layouts, and each tag string appears in both the switch and
 * InnerLayoutIdLookup. Variable ids are turned into names through InnerBrLookup, and
 * collectDependencies hands the androidx base-adapters mapper to the caller as a dependency.
 */
package com.pelvilin.app.uiframework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.databinding.ActivityWebBindingImpl;
import com.pelvilin.app.uiframework.databinding.DialogBottomChoiceHorizontalBindingImpl;
import com.pelvilin.app.uiframework.databinding.DialogBottomChoiceNewBindingImpl;
import com.pelvilin.app.uiframework.databinding.DialogConfirmBindingImpl;
import com.pelvilin.app.uiframework.databinding.DialogInputBindingImpl;
import com.pelvilin.app.uiframework.databinding.LayoutCommonEditBindingImpl;
import com.pelvilin.app.uiframework.databinding.LayoutCommonLableBindingImpl;
import com.pelvilin.app.uiframework.databinding.LayoutIconTestBindingImpl;
import com.pelvilin.app.uiframework.databinding.LayoutIconToastBindingImpl;
import com.pelvilin.app.uiframework.databinding.LayoutSearchFullTitleBarBindingImpl;
import com.pelvilin.app.uiframework.databinding.LayoutSharePlatformBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local indices run from 1 to 11 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key; 0 therefore means the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_DIALOGBOTTOMCHOICEHORIZONTAL = 2;

  private static final int LAYOUT_DIALOGBOTTOMCHOICENEW = 3;

  private static final int LAYOUT_DIALOGCONFIRM = 4;

  private static final int LAYOUT_DIALOGINPUT = 5;

  private static final int LAYOUT_LAYOUTCOMMONEDIT = 6;

  private static final int LAYOUT_LAYOUTCOMMONLABLE = 7;

  private static final int LAYOUT_LAYOUTICONTEST = 8;

  private static final int LAYOUT_LAYOUTICONTOAST = 9;

  private static final int LAYOUT_LAYOUTSEARCHFULLTITLEBAR = 10;

  private static final int LAYOUT_LAYOUTSHAREPLATFORM = 11;

  /**
   * Keyed by R.layout resource id, with this module's local index as the value; the capacity of 11
   * matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_choice_horizontal, LAYOUT_DIALOGBOTTOMCHOICEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_choice_new, LAYOUT_DIALOGBOTTOMCHOICENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_edit, LAYOUT_LAYOUTCOMMONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_lable, LAYOUT_LAYOUTCOMMONLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_icon_test, LAYOUT_LAYOUTICONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_icon_toast, LAYOUT_LAYOUTICONTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_full_title_bar, LAYOUT_LAYOUTSEARCHFULLTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_platform, LAYOUT_LAYOUTSHAREPLATFORM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // For a layout id outside this table the lookup yields 0, the > 0 check fails, and the method
    // returns null, meaning this mapper has no binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant that was inflated, for example
      // "layout/dialog_confirm_0". A view with no tag at all is rejected with a RuntimeException
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the "_0" variant of its layout. Any other non-null tag
      // throws IllegalArgumentException naming the layout and the tag received, rather than
      // returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMCHOICEHORIZONTAL: {
          if ("layout/dialog_bottom_choice_horizontal_0".equals(tag)) {
            return new DialogBottomChoiceHorizontalBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_choice_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMCHOICENEW: {
          if ("layout/dialog_bottom_choice_new_0".equals(tag)) {
            return new DialogBottomChoiceNewBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_choice_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONEDIT: {
          if ("layout/layout_common_edit_0".equals(tag)) {
            return new LayoutCommonEditBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONLABLE: {
          if ("layout/layout_common_lable_0".equals(tag)) {
            return new LayoutCommonLableBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_lable is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTICONTEST: {
          if ("layout/layout_icon_test_0".equals(tag)) {
            return new LayoutIconTestBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_icon_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTICONTOAST: {
          if ("layout/layout_icon_toast_0".equals(tag)) {
            return new LayoutIconToastBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_icon_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHFULLTITLEBAR: {
          if ("layout/layout_search_full_title_bar_0".equals(tag)) {
            return new LayoutSearchFullTitleBarBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_full_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREPLATFORM: {
          if ("layout/layout_share_platform_0".equals(tag)) {
            return new LayoutSharePlatformBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_platform is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the lookup. Every index from 1 to 11 has a case that
    // either returns a binding or throws, so the switch never falls through.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag throws, but a non-null tag still falls
      // through to return null, because no binding is built here from an array of views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A tag such as "layout/dialog_input_0" gives R.layout.dialog_input. An unknown tag gives a
    // null Integer, which the ternary turns into 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only _all and BR.viewModel are in InnerBrLookup; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new one-element list on every call, sized 1 for the single androidx base-adapters
    // mapper it contains.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class, so the table is filled when sKeys is first read
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is written as a literal; it is the same value as BR._all.
      sKeys.put(0, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * This table is the inverse of the tag checks in getDataBinder: each key is the exact tag string
   * accepted there, and each value is the matching R.layout id. Adding a layout needs a LAYOUT_
   * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an entry here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_web_0", com.pelvilin.app.uiframework.R.layout.activity_web);
      sKeys.put("layout/dialog_bottom_choice_horizontal_0", com.pelvilin.app.uiframework.R.layout.dialog_bottom_choice_horizontal);
      sKeys.put("layout/dialog_bottom_choice_new_0", com.pelvilin.app.uiframework.R.layout.dialog_bottom_choice_new);
      sKeys.put("layout/dialog_confirm_0", com.pelvilin.app.uiframework.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_input_0", com.pelvilin.app.uiframework.R.layout.dialog_input);
      sKeys.put("layout/layout_common_edit_0", com.pelvilin.app.uiframework.R.layout.layout_common_edit);
      sKeys.put("layout/layout_common_lable_0", com.pelvilin.app.uiframework.R.layout.layout_common_lable);
      sKeys.put("layout/layout_icon_test_0", com.pelvilin.app.uiframework.R.layout.layout_icon_test);
      sKeys.put("layout/layout_icon_toast_0", com.pelvilin.app.uiframework.R.layout.layout_icon_toast);
      sKeys.put("layout/layout_search_full_title_bar_0", com.pelvilin.app.uiframework.R.layout.layout_search_full_title_bar);
      sKeys.put("layout/layout_share_platform_0", com.pelvilin.app.uiframework.R.layout.layout_share_platform);
    }
  }
}
