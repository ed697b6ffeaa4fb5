/*
 * Declares typed handles to a layout's two frame containers and two text views, plus one click
 * listener. FraMainOneBindingImpl fills the handles and puts the listener on both text views.
 * Callers read the handles directly and change the listener only through setOnClickListener.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainOneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final TextView ivFileGet;

  @NonNull
  public final TextView ivFilePush;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Only stores the views it is handed; the subclass decides which looked-up view goes to each
   * parameter.
   */
  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, FrameLayout container5, TextView ivFileGet, TextView ivFilePush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.ivFileGet = ivFileGet;
    this.ivFilePush = ivFilePush;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
