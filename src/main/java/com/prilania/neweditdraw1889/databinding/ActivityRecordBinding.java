/*
 * Base binding for the record screen. It exposes a toolbar include from the common library, a
 * RecyclerView and an empty-state TextView as public final fields, set once by the subclass. It
 * also holds a bindable click listener whose setter the subclass provides.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Binding for activity_record: the toolbar include, the record list and its empty text.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding include;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvEmpty;
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, RecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
