/*
 * Holds final references to the views of one layout, among them a StickerView and a RecyclerView,
 * together with a single bindable View.OnClickListener property. A subclass finds the views,
 * passes them to the protected constructor and implements setOnClickListener. The listener stored
 * in mOnClickListener is what the subclass's binding pass later attaches to the clickable views.
 * Callers read the public fields directly instead of looking views up by id.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;

public abstract class ActivityTrademarkEditBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsMenu02;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llMenu01;

  @NonNull
  public final LinearLayout llMenu03;

  @NonNull
  public final RecyclerView recyclerBg;

  @NonNull
  public final StickerView sticker;

  @NonNull
  public final TextView tvBitmap01;

  @NonNull
  public final TextView tvBitmap02;

  @NonNull
  public final TextView tvBitmap04;

  @NonNull
  public final TextView tvBitmap05;

  @NonNull
  public final TextView tvMenu01;

  @NonNull
  public final TextView tvMenu02;

  @NonNull
  public final TextView tvMenu03;

  @NonNull
  public final TextView tvText01;

  @NonNull
  public final TextView tvText03;

  @NonNull
  public final TextView tvText04;

  @NonNull
  public final TextView tvText05;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments are matched by position, not by name, so a subclass must pass the views in exactly
   * this order. Swapping two same-typed TextViews would still compile but would bind the wrong
   * views. _localFieldCount goes to ViewDataBinding as the number of observed fields, and the
   * subclass passes 0.
   */
  protected ActivityTrademarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontalScrollView hsMenu02, ImageView ivBack, ImageView ivBg, ImageView ivSave, LinearLayout llMenu01, LinearLayout llMenu03, RecyclerView recyclerBg, StickerView sticker, TextView tvBitmap01, TextView tvBitmap02, TextView tvBitmap04, TextView tvBitmap05, TextView tvMenu01, TextView tvMenu02, TextView tvMenu03, TextView tvText01, TextView tvText03, TextView tvText04, TextView tvText05) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsMenu02 = hsMenu02;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivSave = ivSave;
    this.llMenu01 = llMenu01;
    this.llMenu03 = llMenu03;
    this.recyclerBg = recyclerBg;
    this.sticker = sticker;
    this.tvBitmap01 = tvBitmap01;
    this.tvBitmap02 = tvBitmap02;
    this.tvBitmap04 = tvBitmap04;
    this.tvBitmap05 = tvBitmap05;
    this.tvMenu01 = tvMenu01;
    this.tvMenu02 = tvMenu02;
    this.tvMenu03 = tvMenu03;
    this.tvText01 = tvText01;
    this.tvText03 = tvText03;
    this.tvText04 = tvText04;
    this.tvText05 = tvText05;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind. Passing null removes
   * the listener from the bound views at the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
