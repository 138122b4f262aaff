package com.prilania.neweditdraw1889.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for rec_item_brand; the adapter reads its views through the holder.
 */
public abstract class RecItemBrandBinding extends ViewDataBinding {

  protected RecItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
