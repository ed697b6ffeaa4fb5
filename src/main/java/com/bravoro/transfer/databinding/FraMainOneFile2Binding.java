/*
 * Holds typed handles to one layout's ConstraintLayout and RecyclerView, plus a click listener
 * field that FraMainOneFile2BindingImpl sets through setOnClickListener.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMainOneFile2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBackground2;

  @NonNull
  public final RecyclerView rvHistoryList2;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are watched for this
   * layout.
   */
  protected FraMainOneFile2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBackground2, RecyclerView rvHistoryList2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground2 = clBackground2;
    this.rvHistoryList2 = rvHistoryList2;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
