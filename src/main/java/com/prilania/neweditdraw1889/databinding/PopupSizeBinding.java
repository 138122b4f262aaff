/*
 * Holds four TextViews from one inflated layout as final public fields, assigned once from the
 * constructor arguments in the order tv16, tv32, tv48, tv64. The subclass chooses which view goes
 * into each field.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv16;
  @NonNull
  public final TextView tv32;
  @NonNull
  public final TextView tv48;
  @NonNull
  public final TextView tv64;

  protected PopupSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv16, TextView tv32, TextView tv48, TextView tv64) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv16 = tv16;
    this.tv32 = tv32;
    this.tv48 = tv48;
    this.tv64 = tv64;
  }
}
