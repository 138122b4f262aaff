/*
 * Declares the back ImageView handle and two bindable variables, a click listener and a title
 * string, that a subclass pushes to the back control and to a title text view it holds itself.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_title_bar: a back control that gets the click listener and a title text.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBack;
  @Bindable
  protected View.OnClickListener mOnClickListener;
  /**
   * Stored by setTitleStr and read when bindings execute; it may be null.
   */
  @Bindable
  protected String mTitleStr;

  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Implementations mark only the title as dirty, so a title change need not reassign the
   * listener.
   */
  public abstract void setTitleStr(@Nullable String titleStr);
}
