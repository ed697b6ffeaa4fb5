/*
 * Exposes typed handles for a layout with a ConstraintLayout, an image view, two radio buttons, a
 * RecyclerView and a text view. It also holds one click listener that FraMainTwoBindingImpl puts
 * on the image view and the text view. Callers set the listener only through setOnClickListener.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMainTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final RadioButton rbTwoLeft;

  @NonNull
  public final RadioButton rbTwoRight;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final TextView tvTwoAdd;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Only stores the views; the subclass supplies them from its slot table and passes 0 observable
   * fields.
   */
  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoData, ImageView ivMine, RadioButton rbTwoLeft, RadioButton rbTwoRight,
      RecyclerView rvTwo, TextView tvTwoAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoData = clNoData;
    this.ivMine = ivMine;
    this.rbTwoLeft = rbTwoLeft;
    this.rbTwoRight = rbTwoRight;
    this.rvTwo = rvTwo;
    this.tvTwoAdd = tvTwoAdd;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
