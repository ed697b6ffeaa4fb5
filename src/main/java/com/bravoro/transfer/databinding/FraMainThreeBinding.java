/*
 * Exposes typed handles for a layout holding a CircleProgressView, a frame container, an image
 * view, a RecyclerView and two text views. It also holds a click listener that
 * FraMainThreeBindingImpl applies to the image view only. Callers use the public fields directly
 * and change the listener only through setOnClickListener.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.widget.view.CircleProgressView;

public abstract class FraMainThreeBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final RecyclerView rvHelpShow;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvProgressShow;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Assigns each view as given; the subclass maps looked-up views to these parameters and passes 0
   * observable fields.
   */
  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleProgressView, FrameLayout container, ImageView ivMine,
      RecyclerView rvHelpShow, TextView tvPhoneName, TextView tvProgressShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.container = container;
    this.ivMine = ivMine;
    this.rvHelpShow = rvHelpShow;
    this.tvPhoneName = tvPhoneName;
    this.tvProgressShow = tvProgressShow;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
