/*
 * Exposes three TextViews from one inflated layout as final public fields. The constructor only
 * stores what the subclass passes, so the subclass decides which view fills which field, and the
 * fields never change afterwards.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv01;
  @NonNull
  public final TextView tv02;
  @NonNull
  public final TextView tvCancel;

  protected PopupEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv01, TextView tv02, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvCancel = tvCancel;
  }
}
