/*
 * Holds typed references to the two album rows of the activity_person_album layout, llPublicAlbum
 * and llPrivateAlbum. Static factories inflate that layout or bind a view already inflated from
 * it. Overloads without a component fetch DataBindingUtil's default one and delegate, so every
 * path ends at inflateInternal or bind with R.layout.activity_person_album. No bindable variables
 * are declared.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_im.R;

public abstract class ActivityPersonAlbumBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout llPrivateAlbum;

  @NonNull
  public final CommonLableLayout llPublicAlbum;

  /**
   * ActivityPersonAlbumBindingImpl calls this with the two rows it resolved by id. Both references
   * are final.
   */
  protected ActivityPersonAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLableLayout llPrivateAlbum, CommonLableLayout llPublicAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrivateAlbum = llPrivateAlbum;
    this.llPublicAlbum = llPublicAlbum;
  }

  @NonNull
  public static ActivityPersonAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters and the returned root is
    // not added to it.
    return ViewDataBinding.<ActivityPersonAlbumBinding>inflateInternal(inflater, R.layout.activity_person_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view stays detached.
    return ViewDataBinding.<ActivityPersonAlbumBinding>inflateInternal(inflater, R.layout.activity_person_album, null, false, component);
  }

  public static ActivityPersonAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_person_album.
    return (ActivityPersonAlbumBinding)bind(component, view, R.layout.activity_person_album);
  }
}
