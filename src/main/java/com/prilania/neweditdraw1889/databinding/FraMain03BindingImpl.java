/*
 * Connects the views of fra_main_03 to FraMain03Binding and applies one click listener to eight of
 * them. The public constructor has mapBindings fill a 40-slot array from the root view, and the
 * private constructor casts each slot to the type the superclass expects, in its parameter order.
 * setOnClickListener and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the same lock and, if either bit was set,
 * applies the stored listener to all eight views.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xlxbs.knmf.R;

public class FraMain03BindingImpl extends FraMain03Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives every view with an id its slot, 9 through 39. Slots 0 to 8 hold the root and the
        // eight views whose tags are cleared in the constructor: tvSee 1, tvExport 2, llSize 3,
        // ivPrevious 4, ivNext 5, ivClear 6, ivSave 7, ivPaintColor 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 9);
        sViewsWithIds.put(R.id.tv_bar_title, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.tv_size, 12);
        sViewsWithIds.put(R.id.ll_content, 13);
        sViewsWithIds.put(R.id.pixelEditView, 14);
        sViewsWithIds.put(R.id.cl_tool, 15);
        sViewsWithIds.put(R.id.rg_paint, 16);
        sViewsWithIds.put(R.id.rb_draw, 17);
        sViewsWithIds.put(R.id.rb_clear, 18);
        sViewsWithIds.put(R.id.rb_fill, 19);
        sViewsWithIds.put(R.id.rb_color_picker, 20);
        sViewsWithIds.put(R.id.rb_layer, 21);
        sViewsWithIds.put(R.id.rb_paint_style, 22);
        sViewsWithIds.put(R.id.rb_paint_direction, 23);
        sViewsWithIds.put(R.id.rb_grid, 24);
        sViewsWithIds.put(R.id.cl_color, 25);
        sViewsWithIds.put(R.id.iv_color, 26);
        sViewsWithIds.put(R.id.v_line, 27);
        sViewsWithIds.put(R.id.rv_color, 28);
        sViewsWithIds.put(R.id.rg_brush, 29);
        sViewsWithIds.put(R.id.rb_brush_1, 30);
        sViewsWithIds.put(R.id.rb_brush_2, 31);
        sViewsWithIds.put(R.id.rb_brush_3, 32);
        sViewsWithIds.put(R.id.ll_grid, 33);
        sViewsWithIds.put(R.id.st_gxh, 34);
        sViewsWithIds.put(R.id.rg_draw_direction, 35);
        sViewsWithIds.put(R.id.rb_direction_none, 36);
        sViewsWithIds.put(R.id.rb_direction_vertical, 37);
        sViewsWithIds.put(R.id.rb_direction_horizontal, 38);
        sViewsWithIds.put(R.id.rb_direction_quad, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FraMain03BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array size, one more than the highest slot (39) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FraMain03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, slot 25 (R.id.cl_color) comes first as clColor, and slot 15 (R.id.cl_tool)
        // comes second as clTool. A mismatch puts a view in the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[3]
            , (com.prilania.neweditdraw1889.widget.view.pixeledit.PixelEditView) bindings[14]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[29]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.RadioGroup) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.Switch) bindings[34]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[9]
            , (com.prilania.neweditdraw1889.widget.fontview.FangYuanTiFontView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[27]
            );
        // Clears the tags on the tagged views once mapBindings has used them to place those views
        // in slots 1 to 8.
        this.ivClear.setTag(null);
        this.ivNext.setTag(null);
        this.ivPaintColor.setTag(null);
        this.ivPrevious.setTag(null);
        this.ivSave.setTag(null);
        this.llSize.setTag(null);
        // The root is held here because the superclass has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExport.setTag(null);
        this.tvSee.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // Runs after the field initializer, turning all-ones into 0x2 so the first pass still sets
        // the listener, even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 bit. executeBindings tests both bits together,
                // so the listener is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, and after each setter call, until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id notified by setOnClickListener. A value of another type throws
        // ClassCastException, and other ids return false without changing anything.
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Written before the lock is taken. executeBindings reads it only after taking the flags,
        // so the latest value is used.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear about the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock. A setter call during the pass sets a new
            // bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // With flags 0x2 after construction or 0x1 after a setter call, the mask 0x3 matches and
        // all eight views get the same listener. With flags 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivClear.setOnClickListener(onClickListener);
            this.ivNext.setOnClickListener(onClickListener);
            this.ivPaintColor.setOnClickListener(onClickListener);
            this.ivPrevious.setOnClickListener(onClickListener);
            this.ivSave.setOnClickListener(onClickListener);
            this.llSize.setOnClickListener(onClickListener);
            this.tvExport.setOnClickListener(onClickListener);
            this.tvSee.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
