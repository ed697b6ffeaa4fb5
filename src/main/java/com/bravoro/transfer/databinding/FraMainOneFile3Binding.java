/*
 * Holds typed handles to one layout's ConstraintLayout and RecyclerView, plus a click listener
 * field that FraMainOneFile3BindingImpl sets through setOnClickListener.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMainOneFile3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBackground3;

  @NonNull
  public final RecyclerView rvHistoryList3;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is 0 from the subclass, so the base class tracks no observable fields here.
   */
  protected FraMainOneFile3Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBackground3, RecyclerView rvHistoryList3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground3 = clBackground3;
    this.rvHistoryList3 = rvHistoryList3;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
