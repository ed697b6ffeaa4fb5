/*
 * Holds final references to the views of one layout: a FrameLayout named container, three
 * LinearLayouts (imgBack, linearLayout4, linearLayout6) and thirteen TextViews, most named after
 * measurement kinds such as length, weight and temperature. There are no bindable variables, so it
 * only carries views. A subclass locates them and passes them to the protected constructor.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnitConversionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtCapacity;

  @NonNull
  public final TextView txtDensity;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtN;

  @NonNull
  public final TextView txtPower;

  @NonNull
  public final TextView txtPressure;

  @NonNull
  public final TextView txtSpace;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtWeight;

  /**
   * Views reach fields by argument position, so a subclass must pass them in this exact order.
   * Swapping two TextViews would compile but bind each field to the wrong view.
   */
  protected ActivityUnitConversionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LinearLayout imgBack,
      LinearLayout linearLayout4, LinearLayout linearLayout6, TextView textView20,
      TextView txtCapacity, TextView txtDensity, TextView txtLength, TextView txtN,
      TextView txtPower, TextView txtPressure, TextView txtSpace, TextView txtSpeed,
      TextView txtTemperature, TextView txtTime, TextView txtVolume, TextView txtWeight) {
    // Must run first, as Java requires. _localFieldCount tells ViewDataBinding how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBack = imgBack;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.textView20 = textView20;
    this.txtCapacity = txtCapacity;
    this.txtDensity = txtDensity;
    this.txtLength = txtLength;
    this.txtN = txtN;
    this.txtPower = txtPower;
    this.txtPressure = txtPressure;
    this.txtSpace = txtSpace;
    this.txtSpeed = txtSpeed;
    this.txtTemperature = txtTemperature;
    this.txtTime = txtTime;
    this.txtVolume = txtVolume;
    this.txtWeight = txtWeight;
  }
}
