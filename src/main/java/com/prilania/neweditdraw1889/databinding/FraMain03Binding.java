/*
 * Declares typed references to the views of layout fra_main_03 and one bindable variable, the
 * click listener, whose setter a subclass implements. Callers get an instance from the static
 * inflate or bind methods. Each of these ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with fra_main_03, using DataBindingUtil's default component when none is
 * given, and casts the result to this type. The constructor stores each view argument in a final
 * field, so the subclass must pass views in exactly the parameter order. After creation,
 * setOnClickListener records the listener that getOnClickListener returns.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.widget.view.StatusBarView;
import com.prilania.neweditdraw1889.widget.fontview.FangYuanTiFontView;
import com.prilania.neweditdraw1889.widget.view.pixeledit.PixelEditView;

public abstract class FraMain03Binding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clColor;
  @NonNull
  public final LinearLayout clTool;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ImageView ivClear;
  @NonNull
  public final RoundedImageView ivColor;
  @NonNull
  public final ImageView ivNext;
  @NonNull
  public final ImageView ivPaintColor;
  @NonNull
  public final ImageView ivPrevious;
  @NonNull
  public final ImageView ivSave;
  @NonNull
  public final ConstraintLayout llContent;
  @NonNull
  public final LinearLayout llGrid;
  @NonNull
  public final LinearLayout llSize;
  @NonNull
  public final PixelEditView pixelEditView;
  @NonNull
  public final RadioButton rbBrush1;
  @NonNull
  public final RadioButton rbBrush2;
  @NonNull
  public final RadioButton rbBrush3;
  @NonNull
  public final RadioButton rbClear;
  @NonNull
  public final RadioButton rbColorPicker;
  @NonNull
  public final RadioButton rbDirectionHorizontal;
  @NonNull
  public final RadioButton rbDirectionNone;
  @NonNull
  public final RadioButton rbDirectionQuad;
  @NonNull
  public final RadioButton rbDirectionVertical;
  @NonNull
  public final RadioButton rbDraw;
  @NonNull
  public final RadioButton rbFill;
  @NonNull
  public final RadioButton rbGrid;
  @NonNull
  public final RadioButton rbLayer;
  @NonNull
  public final RadioButton rbPaintDirection;
  @NonNull
  public final RadioButton rbPaintStyle;
  /**
   * The three RadioGroups are exposed alongside their RadioButtons, so callers can listen on
   * either the group or a single button.
   */
  @NonNull
  public final RadioGroup rgBrush;
  @NonNull
  public final RadioGroup rgDrawDirection;
  @NonNull
  public final RadioGroup rgPaint;
  @NonNull
  public final RecyclerView rvColor;
  @NonNull
  public final Switch stGxh;
  @NonNull
  public final StatusBarView statusBarView;
  @NonNull
  public final FangYuanTiFontView tvBarTitle;
  @NonNull
  public final TextView tvExport;
  @NonNull
  public final TextView tvSee;
  @NonNull
  public final TextView tvSize;
  @NonNull
  public final View vLine;
  // variables
  @Bindable
  protected OnClickListener mOnClickListener;
  /**
   * _localFieldCount is forwarded to ViewDataBinding. FraMain03BindingImpl passes 0 because it
   * observes no fields.
   */
  protected FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clColor, LinearLayout clTool,
      FrameLayout container, ImageView ivClear, RoundedImageView ivColor, ImageView ivNext,
      ImageView ivPaintColor, ImageView ivPrevious, ImageView ivSave, ConstraintLayout llContent,
      LinearLayout llGrid, LinearLayout llSize, PixelEditView pixelEditView, RadioButton rbBrush1,
      RadioButton rbBrush2, RadioButton rbBrush3, RadioButton rbClear, RadioButton rbColorPicker,
      RadioButton rbDirectionHorizontal, RadioButton rbDirectionNone, RadioButton rbDirectionQuad,
      RadioButton rbDirectionVertical, RadioButton rbDraw, RadioButton rbFill, RadioButton rbGrid,
      RadioButton rbLayer, RadioButton rbPaintDirection, RadioButton rbPaintStyle,
      RadioGroup rgBrush, RadioGroup rgDrawDirection, RadioGroup rgPaint, RecyclerView rvColor,
      Switch stGxh, StatusBarView statusBarView, FangYuanTiFontView tvBarTitle, TextView tvExport,
      TextView tvSee, TextView tvSize, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clColor = clColor;
    this.clTool = clTool;
    this.container = container;
    this.ivClear = ivClear;
    this.ivColor = ivColor;
    this.ivNext = ivNext;
    this.ivPaintColor = ivPaintColor;
    this.ivPrevious = ivPrevious;
    this.ivSave = ivSave;
    this.llContent = llContent;
    this.llGrid = llGrid;
    this.llSize = llSize;
    this.pixelEditView = pixelEditView;
    this.rbBrush1 = rbBrush1;
    this.rbBrush2 = rbBrush2;
    this.rbBrush3 = rbBrush3;
    this.rbClear = rbClear;
    this.rbColorPicker = rbColorPicker;
    this.rbDirectionHorizontal = rbDirectionHorizontal;
    this.rbDirectionNone = rbDirectionNone;
    this.rbDirectionQuad = rbDirectionQuad;
    this.rbDirectionVertical = rbDirectionVertical;
    this.rbDraw = rbDraw;
    this.rbFill = rbFill;
    this.rbGrid = rbGrid;
    this.rbLayer = rbLayer;
    this.rbPaintDirection = rbPaintDirection;
    this.rbPaintStyle = rbPaintStyle;
    this.rgBrush = rgBrush;
    this.rgDrawDirection = rgDrawDirection;
    this.rgPaint = rgPaint;
    this.rvColor = rvColor;
    this.stGxh = stGxh;
    this.statusBarView = statusBarView;
    this.tvBarTitle = tvBarTitle;
    this.tvExport = tvExport;
    this.tvSee = tvSee;
    this.tvSize = tvSize;
    this.vLine = vLine;
  }
  /**
   * FraMain03BindingImpl stores the listener, marks it dirty and requests a rebind. The views
   * receive it only when bindings next execute.
   */
  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMain03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FraMain03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FraMain03Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FraMain03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call, and the result is cast to this type.
    return (FraMain03Binding) ViewDataBinding.inflateInternal(inflater, com.xlxbs.knmf.R.layout.fra_main_03, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FraMain03Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return (FraMain03Binding) ViewDataBinding.inflateInternal(inflater, com.xlxbs.knmf.R.layout.fra_main_03, null, false, component);
  }
  @Deprecated
  @NonNull
  public static FraMain03Binding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result.
    return (FraMain03Binding)bind(component, view, com.xlxbs.knmf.R.layout.fra_main_03);
  }
}
