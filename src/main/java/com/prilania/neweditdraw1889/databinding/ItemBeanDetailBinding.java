/*
 * Declares the typed views of the item_bean_detail layout: count, name and percent TextViews and a
 * RoundedImageView swatch. It also provides the static factories that produce instances. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both keyed by the same layout id. The short overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xlxbs.knmf.R;

public abstract class ItemBeanDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPercent;
  @NonNull
  public final RoundedImageView vColor;

  /**
   * Subclasses pass views they have already found. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected ItemBeanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount, TextView tvName, TextView tvPercent, RoundedImageView vColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.vColor = vColor;
  }

  @NonNull
  public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root gets no container layout params.
    return ViewDataBinding.<ItemBeanDetailBinding>inflateInternal(inflater, R.layout.item_bean_detail, null, false, component);
  }

  @NonNull
  public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. With attachToRoot true, the inflated view is also added to
    // root.
    return ViewDataBinding.<ItemBeanDetailBinding>inflateInternal(inflater, R.layout.item_bean_detail, root, attachToRoot, component);
  }

  public static ItemBeanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type and is not annotated non-null.
    return (ItemBeanDetailBinding)bind(component, view, R.layout.item_bean_detail);
  }
}
