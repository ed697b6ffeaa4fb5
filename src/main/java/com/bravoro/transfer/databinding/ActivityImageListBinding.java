/*
 * An abstract binding for a screen with a back image, a confirm text view and two lists. The four
 * views are kept as final public fields for the owning screen to wire up, and no bindable variable
 * is declared.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RecyclerView recyclerSe;

  @NonNull
  public final TextView tvSure;

  protected ActivityImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView recyclerImage, RecyclerView recyclerSe, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerImage = recyclerImage;
    this.recyclerSe = recyclerSe;
    this.tvSure = tvSure;
  }
}
