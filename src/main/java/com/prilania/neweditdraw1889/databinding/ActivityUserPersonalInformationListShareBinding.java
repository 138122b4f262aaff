/*
 * Base binding for the shareable personal information list screen. It exposes an included title
 * bar and a RecyclerView as public final fields, assigned once by the subclass constructor. It
 * also holds a bindable click listener that the concrete class stores and passes to the title bar.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_user_personal_information_list_share: the title bar include and the list. The click listener is passed to
 * the title bar.
 */
public abstract class ActivityUserPersonalInformationListShareBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding include;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Written only by the concrete setter, which also flags it for the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityUserPersonalInformationListShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding include, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented so that setting the listener schedules a rebind that hands it to the title bar.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
