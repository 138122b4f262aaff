/*
 * Holds typed references to the media list screen's views and is the entry point for creating that
 * binding. The static inflate and bind methods pass the layout id to the data binding library. The
 * library builds a concrete subclass that fills the four final view fields and implements the
 * click listener setter. The overloads without a component use the default component from
 * DataBindingUtil. Callers then read the views directly and hand a listener to setOnClickListener.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.xlxbs.knmf.R;

public abstract class VbvActivityMediaListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Backing field for the bindable listener; only the concrete subclass writes it, through
   * setOnClickListener, and getOnClickListener reads it back.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The super call receives _localFieldCount, the number of observable slots the subclass tracks;
   * the view arguments are stored once and never reassigned.
   */
  protected VbvActivityMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ViewToolbarBinding include, RecyclerView recyclerView,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.include = include;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Abstract because the generated subclass decides how setting the variable interacts with its
   * dirty flags.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbvActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, filling in the default component so all inflation
    // paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbvActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the vbv_activity_media_list layout and returns its binding;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<VbvActivityMediaListBinding>inflateInternal(inflater, R.layout.vbv_activity_media_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbvActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is inflated without layout params from a
    // parent and is not attached anywhere.
    return ViewDataBinding.<VbvActivityMediaListBinding>inflateInternal(inflater, R.layout.vbv_activity_media_list, null, false, component);
  }

  public static VbvActivityMediaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityMediaListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving this layout id to a subclass of this type for the
    // given view.
    return (VbvActivityMediaListBinding)bind(component, view, R.layout.vbv_activity_media_list);
  }
}
