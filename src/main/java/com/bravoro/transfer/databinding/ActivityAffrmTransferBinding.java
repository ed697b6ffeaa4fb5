/*
 * An abstract binding for a screen made of a back image, a list and a send text view. The
 * constructor fixes the views and exposes them as final public fields. The only bindable variable
 * is a click listener, which the subclass's setter stores in mOnClickListener.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAffrmTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvListBody;

  @NonNull
  public final TextView tvSend;

  /**
   * Set only through setOnClickListener. The binding pass in the subclass copies this value onto
   * the back image and the send text.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityAffrmTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, RecyclerView rvListBody, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvListBody = rvListBody;
    this.tvSend = tvSend;
  }

  /**
   * ActivityAffrmTransferBindingImpl implements this. It stores the value, sets dirty bit 0x1 and
   * requests a rebind, so the views change on the next binding pass rather than at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
