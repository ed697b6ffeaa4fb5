/*
 * An abstract binding for a layout with no views looked up by id and no variables. It only hands
 * the root to ViewDataBinding.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCroppingBinding extends ViewDataBinding {
  protected ActivityCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
