/*
 * Holds typed references to one media list row's views: a selection icon, a rounded thumbnail and
 * a duration text. The static inflate and bind methods pass the row layout id to the data binding
 * library, which returns the concrete subclass. Overloads without a component fall back to
 * DataBindingUtil's default component. The binding declares no variables, so callers set the row's
 * content directly through the public view fields.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xlxbs.knmf.R;

public abstract class VbvItemMediaListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvDuration;

  /**
   * The views are assigned once here and are final; the subclass supplies them from its mapped
   * bindings array.
   */
  protected VbvItemMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, RoundedImageView ivThumbnail, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ivThumbnail = ivThumbnail;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static VbvItemMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Funnels into the four-argument overload with the default component, so each path reaches one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvItemMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbvItemMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates vbv_item_media_list; in a RecyclerView adapter, root is usually the parent with
    // attachToRoot false.
    return ViewDataBinding.<VbvItemMediaListBinding>inflateInternal(inflater, R.layout.vbv_item_media_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbvItemMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row view gets no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<VbvItemMediaListBinding>inflateInternal(inflater, R.layout.vbv_item_media_list, null, false, component);
  }

  public static VbvItemMediaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvItemMediaListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from vbv_item_media_list; the cast depends on the library
    // mapping that layout to this type.
    return (VbvItemMediaListBinding)bind(component, view, R.layout.vbv_item_media_list);
  }
}
