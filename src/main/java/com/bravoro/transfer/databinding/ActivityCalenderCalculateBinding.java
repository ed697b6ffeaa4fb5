/*
 * An abstract binding for a screen with a tab strip, a pager and a back image. The three views are
 * exposed as final public fields and no bindable variable is declared, so screen code must wire
 * behaviour to the views directly.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCalenderCalculateBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout calenderTabLayout;

  @NonNull
  public final ViewPager2 calenderViewpager2;

  @NonNull
  public final ImageView imgBack;

  protected ActivityCalenderCalculateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout calenderTabLayout, ViewPager2 calenderViewpager2,
      ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calenderTabLayout = calenderTabLayout;
    this.calenderViewpager2 = calenderViewpager2;
    this.imgBack = imgBack;
  }
}
