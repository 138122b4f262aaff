package com.prilania.neweditdraw1889.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for rec_item_grid_size; the adapter reads its views through the holder.
 */
public abstract class RecItemGridSizeBinding extends ViewDataBinding {

  protected RecItemGridSizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
