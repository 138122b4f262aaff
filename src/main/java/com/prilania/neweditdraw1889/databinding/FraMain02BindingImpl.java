/*
 * Connects the views of a layout to FraMain02Binding and applies one click listener to four of
 * them. The public constructor has mapBindings walk the root view into a 17-slot array, and the
 * private constructor casts those slots and hands them to the superclass in its parameter order.
 * setOnClickListener and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock, then pushes the stored
 * listener onto the tagged views.
 */
package com.prilania.neweditdraw1889.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xlxbs.knmf.R;

public class FraMain02BindingImpl extends FraMain02Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.rv_brand lands in
        // slot 16, which the private constructor casts to RecyclerView and passes as the first
        // RecyclerView argument. Slots 0 to 4 are not in this table; they hold the root and the
        // four views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 5);
        sViewsWithIds.put(R.id.tv_bar_title, 6);
        sViewsWithIds.put(R.id.frameLayout, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.iv_album_pic, 9);
        sViewsWithIds.put(R.id.view_line02, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.tv_title02, 12);
        sViewsWithIds.put(R.id.rv_grid_size, 13);
        sViewsWithIds.put(R.id.tv_title03, 14);
        sViewsWithIds.put(R.id.view_line03, 15);
        sViewsWithIds.put(R.id.rv_brand, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FraMain02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one more than the highest slot (16) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FraMain02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says there are no observable local fields, which matches onFieldChange always
        // returning false. The casts must follow the superclass constructor's parameter order.
        // Swapping two of them puts a view into the wrong field or fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[5]
            , (com.prilania.neweditdraw1889.widget.fontview.FangYuanTiFontView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.prilania.neweditdraw1889.widget.fontview.FangYuanTiFontView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            );
        // Clears the tags on the bound views once mapBindings has used them to locate the views.
        this.ivDelPic.setTag(null);
        this.ivStartGenerate.setTag(null);
        this.llAlbum.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHistory.setTag(null);
        // Associates this binding with the root view, so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones value becomes 0x2 and the first
        // executeBindings still applies the listener, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings tests
                // both bits with the same mask, so the listener is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setOnClickListener passes to notifyPropertyChanged. A value of
        // another type under id 1 throws ClassCastException. Any other id leaves state untouched
        // and returns false.
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written outside the lock. executeBindings reads it only after taking the
        // flags, so a rebind sees the newest listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 before scheduling the rebind that copies the listener
        // onto the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. A setter call made during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 accepts either bit. After construction the flags are 0x2 and after a setter
        // call they include 0x1; both pass, while 0 skips the view updates.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDelPic.setOnClickListener(onClickListener);
            this.ivStartGenerate.setOnClickListener(onClickListener);
            this.llAlbum.setOnClickListener(onClickListener);
            this.tvHistory.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
