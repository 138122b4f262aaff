/*
 * Declares the two views of the item_pixel_image layout, a RoundedImageView and an ImageView, with
 * the static factories for the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xlxbs.knmf.R;

public abstract class ItemPixelImageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView image;
  @NonNull
  public final ImageView ivGo;

  /**
   * The views come from a subclass that has already located them. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ItemPixelImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image, ImageView ivGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivGo = ivGo;
  }

  @NonNull
  public static ItemPixelImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPixelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no container layout params.
    return ViewDataBinding.<ItemPixelImageBinding>inflateInternal(inflater, R.layout.item_pixel_image, null, false, component);
  }

  @NonNull
  public static ItemPixelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPixelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null so the view can be added to it; otherwise
    // root only shapes the layout params.
    return ViewDataBinding.<ItemPixelImageBinding>inflateInternal(inflater, R.layout.item_pixel_image, root, attachToRoot, component);
  }

  public static ItemPixelImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPixelImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for this layout id is cast to this type, and it may be null.
    return (ItemPixelImageBinding)bind(component, view, R.layout.item_pixel_image);
  }
}
