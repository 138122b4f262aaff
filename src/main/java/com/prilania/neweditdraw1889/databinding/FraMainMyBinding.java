/*
 * Declares handles for three views of this layout, a LinearLayout row, a Switch and a TextView,
 * plus a bindable click listener that the subclass attaches to the rows when bindings execute.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fra_main_my. The rows share one click listener; the fragment tells them apart
 * by id.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llYinsiSetting;
  @NonNull
  public final Switch stGxh;
  @NonNull
  public final TextView txIcp;
  /**
   * Stored by the subclass setter and read on each executeBindings; null clears the rows'
   * listeners.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes llYinsiSetting from a binding-tag slot and stGxh and txIcp from id slots,
   * cast in this parameter order.
   */
  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llYinsiSetting, Switch stGxh, TextView txIcp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llYinsiSetting = llYinsiSetting;
    this.stGxh = stGxh;
    this.txIcp = txIcp;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
