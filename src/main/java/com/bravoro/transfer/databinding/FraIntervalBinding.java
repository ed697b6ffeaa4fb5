/*
 * Holds final references to six views of one layout: the calculate TextView, LinearLayouts
 * startDatePick and endDatePick, and TextViews txtStartDate, txtEndDate and txtResultDate. It has
 * no bindable variables.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FraIntervalBinding extends ViewDataBinding {
  @NonNull
  public final TextView calculate;

  @NonNull
  public final LinearLayout endDatePick;

  @NonNull
  public final LinearLayout startDatePick;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtResultDate;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Parameters are positional, and endDatePick comes before startDatePick. A subclass must keep
   * that order even though both are LinearLayouts, or the two fields would hold each other's
   * views.
   */
  protected FraIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calculate, LinearLayout endDatePick, LinearLayout startDatePick, TextView txtEndDate,
      TextView txtResultDate, TextView txtStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculate = calculate;
    this.endDatePick = endDatePick;
    this.startDatePick = startDatePick;
    this.txtEndDate = txtEndDate;
    this.txtResultDate = txtResultDate;
    this.txtStartDate = txtStartDate;
  }
}
