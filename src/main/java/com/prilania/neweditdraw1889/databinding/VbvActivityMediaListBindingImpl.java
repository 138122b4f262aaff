/*
 * Concrete binding for the media list screen, which wires up the view fields and tracks when a
 * rebind is needed. A static table maps view ids and one included toolbar layout to slots in a
 * bindings array, and mapBindings fills those slots from the inflated tree. A long of dirty bits
 * is guarded by synchronized(this): 0x4 marks a full invalidation, and 0x1 marks a change reported
 * by the included toolbar binding. executeBindings clears the bits and forwards work to the
 * toolbar binding.
 */
package com.prilania.neweditdraw1889.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.xlxbs.knmf.R;

public class VbvActivityMediaListBindingImpl extends VbvActivityMediaListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in all: 0 root, 1 included toolbar, 2 to 4 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The root view in slot 0 contains the view_toolbar layout, and its binding goes into slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"view_toolbar"},
        new int[] {1},
        new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.tv_empty, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public VbvActivityMediaListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Scans the tree from root and returns an array of five slots, indexed as the static tables
    // give, for the private constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VbvActivityMediaListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count because the included toolbar binding is watched as local
    // field 0, the id onFieldChange switches on.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Registers the toolbar binding as a child, so its changes are reported back through
    // onFieldChange.
    setContainedBinding(include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so the library can apply its own binding tag with setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x4 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: a full invalidation makes any earlier bits irrelevant.
        mDirtyFlags = 0x4L;
    }
    // Cascades the invalidation so the included toolbar also rebinds.
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, because executeBindings drives the child's
    // pass.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the onClickListener variable
    if (1 == variableId) {
      // A value of another type here fails with a ClassCastException.
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    // Only stores the listener; no dirty bit is set and no rebind is requested, since
    // executeBindings reads nothing from it.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included toolbar observing the same lifecycle as this binding.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the toolbar registered by setContainedBinding.
      case 0 :
        return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding Include, int fieldId) {
    // 0 means all fields of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          // For example, if the flags are 0 and the toolbar reports fieldId 0, the flags become
          // 0x1, so hasPendingBindings returns true until the next pass.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the work runs, so a change that arrives during the
      // pass sets new bits and is not lost.
      mDirtyFlags = 0;
    }
    // Runs any pending bindings of the included toolbar in the same pass.
    executeBindingsOn(include);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
