/*
 * Declares the views of the item_record row: a rounded cover image, a delete ImageView and date
 * and name TextViews. It also provides the static factories. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_record, and the bind overloads end in
 * ViewDataBinding.bind. The short forms of both use DataBindingUtil's default component.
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

public abstract class ItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCover;
  @NonNull
  public final ImageView ivDelete;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvName;

  /**
   * A subclass passes these four views after locating them. _localFieldCount goes to
   * ViewDataBinding as its count of observed fields.
   */
  protected ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivCover, ImageView ivDelete, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the row is not attached and has no container layout params.
    return ViewDataBinding.<ItemRecordBinding>inflateInternal(inflater, R.layout.item_record, null, false, component);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root sets the layout params. attachToRoot true also adds the row to root, which then must be
    // non-null.
    return ViewDataBinding.<ItemRecordBinding>inflateInternal(inflater, R.layout.item_record, root, attachToRoot, component);
  }

  public static ItemRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout. That binding is not marked non-null.
    return (ItemRecordBinding)bind(component, view, R.layout.item_record);
  }
}
