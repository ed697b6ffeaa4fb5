/*
 * View-binding holder for compress_info that holds two ImageViews and three TextViews under a
 * ConstraintLayout root. inflate inflates the layout detached, adds the view to the parent only
 * when asked, and then calls bind. bind looks up each view in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravoro.transfer.R;

public final class CompressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompressHead;

  @NonNull
  public final ImageView ivCompressMore;

  @NonNull
  public final TextView tvCompressName;

  @NonNull
  public final TextView tvCompressSize;

  @NonNull
  public final TextView tvCompressTime;

  private CompressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompressHead, @NonNull ImageView ivCompressMore,
      @NonNull TextView tvCompressName, @NonNull TextView tvCompressSize,
      @NonNull TextView tvCompressTime) {
    this.rootView = rootView;
    this.ivCompressHead = ivCompressHead;
    this.ivCompressMore = ivCompressMore;
    this.tvCompressName = tvCompressName;
    this.tvCompressSize = tvCompressSize;
    this.tvCompressTime = tvCompressTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines, so the inflater only uses the parent for layout
    // params.
    View root = inflater.inflate(R.layout.compress_info, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompressInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // A break leaves this block with id set to the missing view's id and goes straight to the
    // error code.
    missingId: {
      id = R.id.iv_compress_head;
      ImageView ivCompressHead = rootView.findViewById(R.id.iv_compress_head);
      if (ivCompressHead == null) {
        break missingId;
      }

      id = R.id.iv_compress_more;
      ImageView ivCompressMore = rootView.findViewById(R.id.iv_compress_more);
      if (ivCompressMore == null) {
        break missingId;
      }

      id = R.id.tv_compress_name;
      TextView tvCompressName = rootView.findViewById(R.id.tv_compress_name);
      if (tvCompressName == null) {
        break missingId;
      }

      id = R.id.tv_compress_size;
      TextView tvCompressSize = rootView.findViewById(R.id.tv_compress_size);
      if (tvCompressSize == null) {
        break missingId;
      }

      id = R.id.tv_compress_time;
      TextView tvCompressTime = rootView.findViewById(R.id.tv_compress_time);
      if (tvCompressTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a ConstraintLayout root.
      return new CompressInfoBinding((ConstraintLayout) rootView, ivCompressHead, ivCompressMore,
          tvCompressName, tvCompressSize, tvCompressTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_compress_size stops the lookup there, so tv_compress_time is never
    // searched for and the message names tv_compress_size.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
