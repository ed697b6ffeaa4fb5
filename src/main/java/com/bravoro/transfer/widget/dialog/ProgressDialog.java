/*
 * Shows transfer progress in a dialog styled by R.style.MyDialog. Builder inflates the layout
 * binding once, create() makes a ProgressDialog and sets the binding's root as its content, and
 * the setters write straight into the binding's views. Anything set before create() is what the
 * dialog first shows, and setOnClick wires the cancel button.
 */
package com.bravoro.transfer.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.DialogProgressBinding;

/**
 * The transfer progress dialog: a title, a bar with its percentage and a cancel button.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /** Holds the dialog's views, so the title and progress can change after create(). */
    public static class Builder {
        private final Context context;
        private final DialogProgressBinding binding;

        public Builder(Context context) {
            this.context = context;
            binding = DialogProgressBinding.inflate(LayoutInflater.from(context));
        }

        public ProgressDialog create() {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setContentView(binding.getRoot());
            return dialog;
        }

        public Builder setOnClick(View.OnClickListener listener) {
            binding.btnCancel.setOnClickListener(listener);
            return this;
        }

        public Builder setTitle(String title) {
            binding.tvTitle.setText(title);
            return this;
        }

        public Builder setProgress(int progress) {
            binding.progressBar.setProgress(progress);
            // The label follows the bar with a percent sign: 40 shows 40%.
            binding.tvProgress.setText(progress + "%");
            return this;
        }
    }
}
