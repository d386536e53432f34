/*
 * Turns a view inflated from one of three login layouts into its typed binding object, and maps
 * layout tags and property ids back to names. A layout resource id is first reduced through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small internal code. The root view's tag must then match that
 * layout's tag string before the matching binding class is built. getLayoutId and
 * convertBrIdToString read the two nested static tables, and collectDependencies returns three
 * further mappers covering layouts outside this module.
 */
package com.pelvilin.appandroid.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.appandroid.login.databinding.ActivityLoginCodeBindingImpl;
import com.pelvilin.appandroid.login.databinding.ActivityLoginPasswordBindingImpl;
import com.pelvilin.appandroid.login.databinding.ActivityPagePasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLOGINCODE = 1;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYPAGEPASSWORD = 3;

  /**
   * Maps each layout resource id to a code from 1 to 3. SparseIntArray.get returns 0 for an
   * unknown id, so no real code may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.appandroid.login.R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.appandroid.login.R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.appandroid.login.R.layout.activity_page_password, LAYOUT_ACTIVITYPAGEPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero code means the layout is not one of these three, so the method returns null instead
    // of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant the view was inflated from. Without a tag, no variant can
      // be chosen, so the method fails loudly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGINCODE: {
          // Only the _0 variant tag is accepted. A view from this layout carrying any other tag is
          // rejected with the received tag in the message.
          if ("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORD: {
          if ("layout/activity_login_password_0".equals(tag)) {
            return new ActivityLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAGEPASSWORD: {
          if ("layout/activity_page_password_0".equals(tag)) {
            return new ActivityPagePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_page_password is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout code falls through to null once the tag check
      // passes.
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
    // Maps a tag to a layout id. For example, "layout/activity_login_password_0" gives
    // R.layout.activity_login_password, and an unknown tag gives 0, as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the module's BR ids are registered. Anything else gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.common.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.uiframework.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds four of BR's twenty ids: 0, listener (10), loginViewModel (11) and viewModel (18). Any
     * other id, such as activity (1), finds no entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(com.pelvilin.appandroid.login.BR.listener, "listener");
      sKeys.put(com.pelvilin.appandroid.login.BR.loginViewModel, "loginViewModel");
      sKeys.put(com.pelvilin.appandroid.login.BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
     * compares against. A layout added to one table needs a matching entry in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_login_code_0", com.pelvilin.appandroid.login.R.layout.activity_login_code);
      sKeys.put("layout/activity_login_password_0", com.pelvilin.appandroid.login.R.layout.activity_login_password);
      sKeys.put("layout/activity_page_password_0", com.pelvilin.appandroid.login.R.layout.activity_page_password);
    }
  }
}
