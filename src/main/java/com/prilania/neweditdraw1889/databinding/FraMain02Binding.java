/*
 * Declares typed handles for the sixteen id-bearing views of one layout: containers, two
 * RecyclerViews, a status bar view, title texts, divider Views, an album preview and the delete
 * and generate images. It also holds a bindable click listener. The constructor only assigns what
 * it receives, so which view lands in which field is decided by the subclass that casts the
 * inflated tree. Callers use the public final fields directly and change click handling through
 * setOnClickListener.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.prilania.neweditdraw1889.widget.fontview.FangYuanTiFontView;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Base binding for fra_main_02 (generate). It exposes each view with an id and holds the click
 * listener that the subclass applies to the history, album, delete and generate controls.
 */
public abstract class FraMain02Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final RoundedImageView ivAlbumPic;
  @NonNull
  public final ImageView ivDelPic;
  @NonNull
  public final ImageView ivStartGenerate;
  @NonNull
  public final LinearLayout llAlbum;
  @NonNull
  public final RecyclerView rvBrand;
  @NonNull
  public final RecyclerView rvGridSize;
  @NonNull
  public final StatusBarView statusBarView2;
  @NonNull
  public final FangYuanTiFontView tvBarTitle;
  @NonNull
  public final TextView tvHistory;
  @NonNull
  public final TextView tvTitle02;
  @NonNull
  public final FangYuanTiFontView tvTitle03;
  @NonNull
  public final View viewLine02;
  @NonNull
  public final View viewLine03;
  /**
   * Null until a listener is set; implementations read it when bindings execute, and storing it
   * here attaches nothing by itself.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameter order is the contract with the subclass: swapping two arguments of the same type,
   * such as rvBrand and rvGridSize or viewLine02 and viewLine03, would compile and quietly bind
   * the wrong view.
   */
  protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout container, FrameLayout frameLayout,
      RoundedImageView ivAlbumPic, ImageView ivDelPic, ImageView ivStartGenerate,
      LinearLayout llAlbum, RecyclerView rvBrand, RecyclerView rvGridSize,
      StatusBarView statusBarView2, FangYuanTiFontView tvBarTitle, TextView tvHistory,
      TextView tvTitle02, FangYuanTiFontView tvTitle03, View viewLine02, View viewLine03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.frameLayout = frameLayout;
    this.ivAlbumPic = ivAlbumPic;
    this.ivDelPic = ivDelPic;
    this.ivStartGenerate = ivStartGenerate;
    this.llAlbum = llAlbum;
    this.rvBrand = rvBrand;
    this.rvGridSize = rvGridSize;
    this.statusBarView2 = statusBarView2;
    this.tvBarTitle = tvBarTitle;
    this.tvHistory = tvHistory;
    this.tvTitle02 = tvTitle02;
    this.tvTitle03 = tvTitle03;
    this.viewLine02 = viewLine02;
    this.viewLine03 = viewLine03;
  }

  /**
   * Implementations decide when and to which views the stored listener is applied.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
