/*
 * An abstract binding for a layout with no views looked up by id and no variables. It only passes
 * the root to ViewDataBinding.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
