/*
 * View-binding holder for cell_vip_info that finds ten TextViews under a ConstraintLayout root and
 * keeps them as final fields. The inflater is never asked to attach; inflate adds the view to the
 * parent itself when asked. Both inflate paths end in bind, which looks up each view by id in a
 * fixed order. The first id that is not found stops the lookup and is reported by resource name in
 * a NullPointerException, so a binding exists only when all ten views are present.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravoro.transfer.R;

public final class CellVipInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvName;

  @NonNull
  public final TextView TvNameValue;

  @NonNull
  public final TextView TvOriginalPricee;

  @NonNull
  public final TextView TvOriginalPriceeValue;

  @NonNull
  public final TextView TvPricee;

  @NonNull
  public final TextView TvPriceeValue;

  @NonNull
  public final TextView TvVipType;

  @NonNull
  public final TextView TvVipTypeValue;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdValue;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CellVipInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TvName,
      @NonNull TextView TvNameValue, @NonNull TextView TvOriginalPricee,
      @NonNull TextView TvOriginalPriceeValue, @NonNull TextView TvPricee,
      @NonNull TextView TvPriceeValue, @NonNull TextView TvVipType,
      @NonNull TextView TvVipTypeValue, @NonNull TextView tvId, @NonNull TextView tvIdValue) {
    this.rootView = rootView;
    this.TvName = TvName;
    this.TvNameValue = TvNameValue;
    this.TvOriginalPricee = TvOriginalPricee;
    this.TvOriginalPriceeValue = TvOriginalPriceeValue;
    this.TvPricee = TvPricee;
    this.TvPriceeValue = TvPriceeValue;
    this.TvVipType = TvVipType;
    this.TvVipTypeValue = TvVipTypeValue;
    this.tvId = tvId;
    this.tvIdValue = tvIdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still applying the parent's layout
    // params when a parent is given; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.cell_vip_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVipInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the error code
    // with id still holding the id that failed.
    missingId: {
      // id is updated before each lookup, so it always names the view currently being searched
      // for.
      id = R.id.TvName;
      TextView TvName = rootView.findViewById(R.id.TvName);
      if (TvName == null) {
        break missingId;
      }

      id = R.id.TvNameValue;
      TextView TvNameValue = rootView.findViewById(R.id.TvNameValue);
      if (TvNameValue == null) {
        break missingId;
      }

      id = R.id.TvOriginalPricee;
      TextView TvOriginalPricee = rootView.findViewById(R.id.TvOriginalPricee);
      if (TvOriginalPricee == null) {
        break missingId;
      }

      id = R.id.TvOriginalPriceeValue;
      TextView TvOriginalPriceeValue = rootView.findViewById(R.id.TvOriginalPriceeValue);
      if (TvOriginalPriceeValue == null) {
        break missingId;
      }

      id = R.id.TvPricee;
      TextView TvPricee = rootView.findViewById(R.id.TvPricee);
      if (TvPricee == null) {
        break missingId;
      }

      id = R.id.TvPriceeValue;
      TextView TvPriceeValue = rootView.findViewById(R.id.TvPriceeValue);
      if (TvPriceeValue == null) {
        break missingId;
      }

      id = R.id.TvVipType;
      TextView TvVipType = rootView.findViewById(R.id.TvVipType);
      if (TvVipType == null) {
        break missingId;
      }

      id = R.id.TvVipTypeValue;
      TextView TvVipTypeValue = rootView.findViewById(R.id.TvVipTypeValue);
      if (TvVipTypeValue == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(R.id.tvId);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIdValue;
      TextView tvIdValue = rootView.findViewById(R.id.tvIdValue);
      if (tvIdValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CellVipInfoBinding((ConstraintLayout) rootView, TvName, TvNameValue,
          TvOriginalPricee, TvOriginalPriceeValue, TvPricee, TvPriceeValue, TvVipType,
          TvVipTypeValue, tvId, tvIdValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first eight views are found but tvId is missing, id is R.id.tvId, tvIdValue
    // is never searched for, and the message names tvId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
