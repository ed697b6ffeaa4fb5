/*
 * View-binding holder for dialog_progress that holds a Button, a ProgressBar, two TextViews and a
 * background view under a ConstraintLayout root. inflate inflates the layout detached, adds it to
 * the parent only when asked, and then calls bind. bind finds each view by id in a fixed order and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravoro.transfer.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class with the id view_bg is accepted.
   */
  @NonNull
  public final View viewBg;

  private DialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Any view type passes this check, because only a null result counts as missing.
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast needs the root to be a
      // ConstraintLayout.
      return new DialogProgressBinding((ConstraintLayout) rootView, btnCancel, progressBar,
          tvProgress, tvTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id searched for, which is the missing one, so the message names it
    // by resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
