/*
 * An abstract binding for a screen with a circular progress view, two text views, three tappable
 * constraint panels, three radio buttons, a pager and a container frame. It holds the twelve views
 * as final public fields. The one bindable variable is a click listener; the subclass supplies its
 * setter and attaches the listener during binding.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bravoro.transfer.widget.view.CircleProgressView;

public abstract class ActivitySelectFileBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ConstraintLayout constrainFiles;

  @NonNull
  public final ConstraintLayout constrainPicture;

  @NonNull
  public final ConstraintLayout constrainVideo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioButton rbCenter;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final TextView tvProgressShow;

  @NonNull
  public final TextView tvSaveSize;

  @NonNull
  public final ViewPager2 vpSpread;

  /**
   * In the subclass's binding pass this goes to four views: the three panels and the back image. A
   * null value clears their listeners.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes twelve view arguments in alphabetical field order. The subclass must cast each bindings
   * slot to match this order, not the order of the id table.
   */
  protected ActivitySelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressView circleProgressView, ConstraintLayout constrainFiles, ConstraintLayout constrainPicture, ConstraintLayout constrainVideo, FrameLayout container, ImageView imgBack, RadioButton rbCenter, RadioButton rbLeft, RadioButton rbRight, TextView tvProgressShow, TextView tvSaveSize, ViewPager2 vpSpread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.constrainFiles = constrainFiles;
    this.constrainPicture = constrainPicture;
    this.constrainVideo = constrainVideo;
    this.container = container;
    this.imgBack = imgBack;
    this.rbCenter = rbCenter;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.tvProgressShow = tvProgressShow;
    this.tvSaveSize = tvSaveSize;
    this.vpSpread = vpSpread;
  }

  /**
   * ActivitySelectFileBindingImpl implements this. It stores the value, sets dirty bit 0x1 and
   * requests a rebind, so the views change on the next pass rather than at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
