package com.prilania.neweditdraw1889.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_launcher; the launcher reads no views from it.
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {

  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
