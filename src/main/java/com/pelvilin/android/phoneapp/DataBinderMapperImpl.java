/*
 * Turns this module's three layout ids into binding objects, and back again, for the data binding
 * runtime. getDataBinder converts a resource id to a small local code, requires the root view to
 * carry the tag that names that layout, and builds the matching binding; ids this module does not
 * own give null. getLayoutId does the reverse lookup from a tag, convertBrIdToString names
 * variable ids, and collectDependencies lists the library mappers this module relies on. All
 * lookup tables are static and filled once.
 */
package com.pelvilin.android.phoneapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.phoneapp.databinding.ActivityHomeBindingImpl;
import com.pelvilin.android.phoneapp.databinding.ActivityThirdAuthBindingImpl;
import com.pelvilin.android.phoneapp.databinding.ActivityThirdStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's layout ids to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYTHIRDAUTH = 2;

  private static final int LAYOUT_ACTIVITYTHIRDSTATUS = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.android.phoneapp.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.android.phoneapp.R.layout.activity_third_auth, LAYOUT_ACTIVITYTHIRDAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.android.phoneapp.R.layout.activity_third_status, LAYOUT_ACTIVITYTHIRDSTATUS);
  }

  /**
   * Example: the id of activity_home maps to code 1, so the root's tag must equal
   * "layout/activity_home_0"; any other tag throws IllegalArgumentException. An id from another
   * module maps to 0 and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag was not inflated through data binding; this is thrown as an error and
      // is not reported as null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDAUTH: {
          if ("layout/activity_third_auth_0".equals(tag)) {
            return new ActivityThirdAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDSTATUS: {
          if ("layout/activity_third_status_0".equals(tag)) {
            return new ActivityThirdStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_status is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Null or empty input gives null. For a known layout, a tagless first view still throws.
   * Otherwise the empty switch falls through to null, because none of these layouts has several
   * roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Null or unknown tags give 0, the same value the forward lookup uses for a layout that is not
   * found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 ("_all") is registered, so any other id returns null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.common.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.uiframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes keep each table unbuilt until it is first read, because Java initialises
   * a class lazily.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_home_0", com.pelvilin.android.phoneapp.R.layout.activity_home);
      sKeys.put("layout/activity_third_auth_0", com.pelvilin.android.phoneapp.R.layout.activity_third_auth);
      sKeys.put("layout/activity_third_status_0", com.pelvilin.android.phoneapp.R.layout.activity_third_status);
    }
  }
}
