/*
 * Declares typed handles for one list-row layout: a root ConstraintLayout, a color swatch View and
 * text views for name, code and progress, plus the add and reduce controls. It has no bindable
 * variables, so callers set text, colors and listeners on these fields directly.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FraMain04ItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final TextView tvAdd;
  @NonNull
  public final TextView tvColorCode;
  @NonNull
  public final TextView tvColorName;
  @NonNull
  public final TextView tvProgress;
  @NonNull
  public final TextView tvReduce;
  @NonNull
  public final View viewColor;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass its casts in exactly
   * this order.
   */
  protected FraMain04ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView tvAdd, TextView tvColorCode, TextView tvColorName,
      TextView tvProgress, TextView tvReduce, View viewColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvAdd = tvAdd;
    this.tvColorCode = tvColorCode;
    this.tvColorName = tvColorName;
    this.tvProgress = tvProgress;
    this.tvReduce = tvReduce;
    this.viewColor = viewColor;
  }
}
