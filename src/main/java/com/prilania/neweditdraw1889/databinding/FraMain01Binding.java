/*
 * Declares typed handles for the views of one layout that has a search field, a list, tabs and an
 * empty-state text, plus one bindable click listener. A subclass supplies the views already cast
 * from the inflated tree and decides when the listener reaches them. Callers read the public final
 * view fields directly and change click handling only through setOnClickListener.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fra_main_01 (pattern library). One click listener serves the search, clear,
 * like and collect controls.
 */
public abstract class FraMain01Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final ImageView ivClear;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView tvCollect;
  @NonNull
  public final TextView tvEmpty;
  @NonNull
  public final TextView tvSearch;
  @NonNull
  public final TextView tvXin;
  /**
   * Stored by the subclass setter and read back each time bindings execute; null is allowed and
   * clears the listeners of the views it was applied to.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views arrive already cast, in this parameter order; _localFieldCount is the number of
   * observable fields the base binding tracks, and the subclass passes 0.
   */
  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, EditText etSearch, ImageView ivClear, RecyclerView rvList,
      TabLayout tabLayout, TextView tvCollect, TextView tvEmpty, TextView tvSearch,
      TextView tvXin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.tvCollect = tvCollect;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvXin = tvXin;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind that attaches it to the
   * clickable views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
