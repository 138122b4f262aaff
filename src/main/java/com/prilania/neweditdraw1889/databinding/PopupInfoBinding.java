/*
 * Exposes nine views of one inflated layout as final public fields: seven TextViews, an ImageView
 * and a RecyclerView, each set once by the subclass constructor. The parameters follow the
 * alphabetical order of the field names, not the order of the views in the layout, so each
 * argument must be matched to its field by name.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupInfoBinding extends ViewDataBinding {
  /**
   * ivClose is typed TextView, so the view passed for it must be a TextView.
   */
  @NonNull
  public final TextView ivClose;
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final RecyclerView rvColor;
  @NonNull
  public final TextView tvCollect;
  @NonNull
  public final TextView tvColorSize;
  @NonNull
  public final TextView tvDouSize;
  @NonNull
  public final TextView tvEdit;
  @NonNull
  public final TextView tvLike;
  @NonNull
  public final TextView tvSize;

  protected PopupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, ImageView ivCover, RecyclerView rvColor, TextView tvCollect,
      TextView tvColorSize, TextView tvDouSize, TextView tvEdit, TextView tvLike, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.rvColor = rvColor;
    this.tvCollect = tvCollect;
    this.tvColorSize = tvColorSize;
    this.tvDouSize = tvDouSize;
    this.tvEdit = tvEdit;
    this.tvLike = tvLike;
    this.tvSize = tvSize;
  }
}
