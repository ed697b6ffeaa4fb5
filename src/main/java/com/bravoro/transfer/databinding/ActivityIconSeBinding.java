/*
 * An abstract binding for a screen with a back image and two lists, one of titles and one of
 * icons. The constructor sets the views once and exposes them as final public fields. No bindable
 * variable is declared.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityIconSeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerIcon;

  @NonNull
  public final RecyclerView recyclerTitle;

  protected ActivityIconSeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView recyclerIcon, RecyclerView recyclerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerIcon = recyclerIcon;
    this.recyclerTitle = recyclerTitle;
  }
}
