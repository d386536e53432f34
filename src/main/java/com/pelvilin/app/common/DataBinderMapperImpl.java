/*
 * Turns a layout resource id and the tag on an inflated root view into the binding object for one
 * of this module's five layouts. INTERNAL_LAYOUT_ID_LOOKUP first narrows the resource id to a
 * local number from 1 to 5. The view's tag must then equal the one string expected for that
 * layout, or the call throws instead of binding. getLayoutId runs the other way, from tag string
 * to layout id. collectDependencies lists the mappers for layouts kept outside this module.
 */
package com.pelvilin.app.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.common.databinding.ActivityScanErrorBindingImpl;
import com.pelvilin.app.common.databinding.ActivivtyLocalWebviewBindingImpl;
import com.pelvilin.app.common.databinding.CustomLayoutGroupChatAvatarBindingImpl;
import com.pelvilin.app.common.databinding.LayoutCustomHeaderBindingImpl;
import com.pelvilin.app.common.databinding.LayoutGroupAvatarFrameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps app.common's layout ids to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for an absent key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYSCANERROR = 1;

  private static final int LAYOUT_ACTIVIVTYLOCALWEBVIEW = 2;

  private static final int LAYOUT_CUSTOMLAYOUTGROUPCHATAVATAR = 3;

  private static final int LAYOUT_LAYOUTCUSTOMHEADER = 4;

  private static final int LAYOUT_LAYOUTGROUPAVATARFRAME = 5;

  /**
   * Resource id to local number; the capacity of 5 matches the five puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.common.R.layout.activity_scan_error, LAYOUT_ACTIVITYSCANERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.common.R.layout.activivty_local_webview, LAYOUT_ACTIVIVTYLOCALWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.common.R.layout.custom_layout_group_chat_avatar, LAYOUT_CUSTOMLAYOUTGROUPCHATAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.common.R.layout.layout_custom_header, LAYOUT_LAYOUTCUSTOMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.common.R.layout.layout_group_avatar_frame, LAYOUT_LAYOUTGROUPAVATARFRAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from anywhere else reads 0 here and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. For example, a view tagged
      // "layout/activity_scan_error_0" with the scan-error layout id gives an
      // ActivityScanErrorBindingImpl, while the same layout id with any other tag throws
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view inflated without data binding carries no tag, so a known layout on such a view
        // fails loudly rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSCANERROR: {
          if ("layout/activity_scan_error_0".equals(tag)) {
            return new ActivityScanErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVIVTYLOCALWEBVIEW: {
          if ("layout/activivty_local_webview_0".equals(tag)) {
            return new ActivivtyLocalWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activivty_local_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLAYOUTGROUPCHATAVATAR: {
          if ("layout/custom_layout_group_chat_avatar_0".equals(tag)) {
            return new CustomLayoutGroupChatAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_layout_group_chat_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMHEADER: {
          if ("layout/layout_custom_header_0".equals(tag)) {
            return new LayoutCustomHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPAVATARFRAME: {
          if ("layout/layout_group_avatar_frame_0".equals(tag)) {
            return new LayoutGroupAvatarFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_avatar_frame is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids; every known id either returns a binding or throws
    // above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view whose tag could be checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the five layouts is bound from several root views, so a known id with a tagged
      // first view still ends at null. The lookup only matters for raising the missing-tag
      // exception.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The keys are the same strings getDataBinder compares against, so a tag accepted there maps
    // back to its layout id here; a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters library's mapper and uiframework's mapper are listed so the binding
    // library can also consult them for layouts these tables do not hold.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.uiframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built on the first call to convertBrIdToString, not
   * when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built on the first getLayoutId call, for the same reason as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_scan_error_0", com.pelvilin.app.common.R.layout.activity_scan_error);
      sKeys.put("layout/activivty_local_webview_0", com.pelvilin.app.common.R.layout.activivty_local_webview);
      sKeys.put("layout/custom_layout_group_chat_avatar_0", com.pelvilin.app.common.R.layout.custom_layout_group_chat_avatar);
      sKeys.put("layout/layout_custom_header_0", com.pelvilin.app.common.R.layout.layout_custom_header);
      sKeys.put("layout/layout_group_avatar_frame_0", com.pelvilin.app.common.R.layout.layout_group_avatar_frame);
    }
  }
}
