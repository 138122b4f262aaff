/*
 * Declares typed references to the views of layout fra_main_04 and one bindable click-listener
 * variable whose setter a subclass supplies. Instances come from the static inflate or bind
 * methods. These end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with fra_main_04,
 * using DataBindingUtil's default component unless one is passed, and cast the result to this
 * type. The constructor copies its view arguments into final fields in parameter order, which a
 * subclass must follow.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.widget.view.StatusBarView;
import com.prilania.neweditdraw1889.widget.fontview.FangYuanTiFontView;

public abstract class FraMain04Binding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final LinearLayout linearLayout2;
  @NonNull
  public final LinearLayout llDraw;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final StatusBarView statusBarView;
  @NonNull
  public final FangYuanTiFontView tvBarTitle;
  @NonNull
  public final TextView tvTitle02;
  @NonNull
  public final TextView tvTitle03;
  @NonNull
  public final View viewLine02;
  // variables
  @Bindable
  protected OnClickListener mOnClickListener;
  protected FraMain04Binding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout container, LinearLayout linearLayout2, LinearLayout llDraw, RecyclerView rv,
      StatusBarView statusBarView, FangYuanTiFontView tvBarTitle, TextView tvTitle02,
      TextView tvTitle03, View viewLine02) {
    // _localFieldCount is forwarded to ViewDataBinding as the number of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.linearLayout2 = linearLayout2;
    this.llDraw = llDraw;
    this.rv = rv;
    this.statusBarView = statusBarView;
    this.tvBarTitle = tvBarTitle;
    this.tvTitle02 = tvTitle02;
    this.tvTitle03 = tvTitle03;
    this.viewLine02 = viewLine02;
  }
  /**
   * Subclasses decide how the listener reaches the views. Only the stored value is visible through
   * getOnClickListener.
   */
  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    // Null until a subclass setter stores a listener.
    return mOnClickListener;
  }

  @NonNull
  public static FraMain04Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. If attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FraMain04Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent-dependent layout params are not
    // applied.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FraMain04Binding bind(@NonNull View view) {
    // The view passed in must be the root of an already inflated fra_main_04.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FraMain04Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fra_main_04 and casts the resulting binding to this type in one call.
    return (FraMain04Binding) ViewDataBinding.inflateInternal(inflater, com.xlxbs.knmf.R.layout.fra_main_04, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FraMain04Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return (FraMain04Binding) ViewDataBinding.inflateInternal(inflater, com.xlxbs.knmf.R.layout.fra_main_04, null, false, component);
  }
  @Deprecated
  @NonNull
  public static FraMain04Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result.
    return (FraMain04Binding)bind(component, view, com.xlxbs.knmf.R.layout.fra_main_04);
  }
}
