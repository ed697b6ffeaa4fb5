/*
 * Holds typed handles to one layout's ConstraintLayout and RecyclerView, plus a click listener
 * field that FraMainOneFile1BindingImpl sets through setOnClickListener.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMainOneFile1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBackground1;

  @NonNull
  public final RecyclerView rvHistoryList1;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount arrives as 0 from the subclass, so no observable fields are tracked for this
   * layout.
   */
  protected FraMainOneFile1Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBackground1, RecyclerView rvHistoryList1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground1 = clBackground1;
    this.rvHistoryList1 = rvHistoryList1;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
