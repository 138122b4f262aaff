/*
 * Concrete binding for item_pixel_image. The constructor maps the hierarchy into a three-slot
 * array, passes slots 1 and 2 to the parent and keeps slot 0 as the root ConstraintLayout. A
 * dirty-flag word records a pending rebind: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings resets it.
 */
package com.prilania.neweditdraw1889.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kwad.sdk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemPixelImageBindingImpl extends ItemPixelImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot map. Slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.xlxbs.knmf.R.id.iv_go, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPixelImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 is the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPixelImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (image) becomes image and slot 2 (iv_go) becomes ivGo. A field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; reads and writes share this lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag and sets no view values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
