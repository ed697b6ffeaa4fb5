/*
 * Abstract data-binding holder for the converter child layout. It exposes two MaterialSpinners, an
 * included toolbar binding, ten text views named txt0 to txt9, and the point, fork, origin and
 * target text views. The protected constructor only stores the views a subclass passes in. The
 * static inflate and bind factories go through ViewDataBinding with
 * R.layout.activity_unit_converter_child, which returns the concrete subclass for that layout.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoro.transfer.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Subclasses supply every view through the constructor, so all fields are final and set once.
 */
public abstract class ActivityUnitConverterChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final MaterialSpinner sp1;

  @NonNull
  public final MaterialSpinner sp2;

  /**
   * This field is a nested binding rather than a View; its views sit inside this layout, and the
   * subclass has to forward rebinding work to it.
   */
  @NonNull
  public final ViewToolbarBinding toolbar1;

  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtFork;

  @NonNull
  public final TextView txtOrigin;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTarget;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are
   * positional, so a subclass must pass them in exactly this order.
   */
  protected ActivityUnitConverterChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3, LinearLayout linearLayout7,
      LinearLayout linearLayout8, MaterialSpinner sp1, MaterialSpinner sp2,
      ViewToolbarBinding toolbar1, TextView txt0, TextView txt1, TextView txt2, TextView txt3,
      TextView txt4, TextView txt5, TextView txt6, TextView txt7, TextView txt8, TextView txt9,
      TextView txtFork, TextView txtOrigin, TextView txtPoint, TextView txtTarget) {
    // The base state has to be set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.toolbar1 = toolbar1;
    this.txt0 = txt0;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtFork = txtFork;
    this.txtOrigin = txtOrigin;
    this.txtPoint = txtPoint;
    this.txtTarget = txtTarget;
  }

  @NonNull
  public static ActivityUnitConverterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitConverterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding created for that
    // layout id; root receives the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityUnitConverterChildBinding>inflateInternal(inflater, R.layout.activity_unit_converter_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitConverterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitConverterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view is inflated detached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityUnitConverterChildBinding>inflateInternal(inflater, R.layout.activity_unit_converter_child, null, false, component);
  }

  public static ActivityUnitConverterChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitConverterChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the binding match the view. The cast holds only if the view was inflated
    // from activity_unit_converter_child.
    return (ActivityUnitConverterChildBinding)bind(component, view, R.layout.activity_unit_converter_child);
  }
}
