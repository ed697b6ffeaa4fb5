/*
 * Holds final references to five views of one layout: TextViews calculate, txtResultDate and
 * txtStartDate, a LinearLayout datePick and an EditText editDays. It has no bindable variables.
 */
package com.bravoro.transfer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FraCalenderBinding extends ViewDataBinding {
  @NonNull
  public final TextView calculate;

  @NonNull
  public final LinearLayout datePick;

  @NonNull
  public final EditText editDays;

  @NonNull
  public final TextView txtResultDate;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Parameters are positional, so a subclass must pass the views in this order.
   */
  protected FraCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calculate, LinearLayout datePick, EditText editDays, TextView txtResultDate,
      TextView txtStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculate = calculate;
    this.datePick = datePick;
    this.editDays = editDays;
    this.txtResultDate = txtResultDate;
    this.txtStartDate = txtStartDate;
  }
}
