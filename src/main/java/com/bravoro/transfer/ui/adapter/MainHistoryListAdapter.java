/*
 * Lists history rows, each with an optional time label and up to two images, left and right, and
 * lets taps move a single selection between image cells across all rows. The last tapped cell is
 * tracked by thisSelect (row) and thisSelectLr (side). A tap on a selectable image first sets the
 * previously tracked cell to -1, then flips the sign of the tapped side's state and redraws every
 * row. States follow HistoryListInfo's codes: 0 shows no icon and ignores taps, a positive value
 * shows aa_rc_wc, a negative one shows aa_rc_wwc.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.HistoryListInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MainHistoryListAdapter extends BaseRecylerAdapter<HistoryListInfo> {

    /**
     * Static, so the tracked row is shared by every instance of this adapter and outlives any one
     * of them, while thisSelectLr belongs to each instance.
     */
    private static int thisSelect = -1;
    // 1 = left image of thisSelect is selected, 2 = right image
    private int thisSelectLr = 0;
    private Context context;

    public MainHistoryListAdapter(Context context, List<HistoryListInfo> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, final int position) {
        // An empty time string hides the time label entirely instead of showing a blank one.
        if (mDatas.get(position).getTimeData().isEmpty()) {
            myRecylerViewHolder.itemView.findViewById(R.id.tv_compress_time).setVisibility(View.GONE);
        } else {
            myRecylerViewHolder.itemView.findViewById(R.id.tv_compress_time).setVisibility(View.VISIBLE);
            myRecylerViewHolder.setText(R.id.tv_compress_time, mDatas.get(position).getTimeData());
        }

        // An empty pathLeft hides the left card, with its image, click handler and selection icon.
        if (mDatas.get(position).getPathLeft().isEmpty()) {
            myRecylerViewHolder.itemView.findViewById(R.id.cv_left).setVisibility(View.GONE);
        } else {
            myRecylerViewHolder.itemView.findViewById(R.id.cv_left).setVisibility(View.VISIBLE);

            myRecylerViewHolder.setImageByUrl(context, R.id.iv_history_left, mDatas.get(position).getPathLeft());
            myRecylerViewHolder.itemView.findViewById(R.id.cv_left).setOnClickListener(v -> {

                // A side in state 0 is not selectable, so the tap changes nothing and triggers no
                // redraw.
                if (mDatas.get(position).getSelectLeft() == 0) {
                    return;
                }
                // The previous cell is reset when it is on another row or is the right side of
                // this row. Example: row 2 right is selected (thisSelect 2, thisSelectLr 2);
                // tapping row 2 left sets its right state to -1, then its left state from -1 to 1.
                if ((thisSelect >= 0 && thisSelect != position) || thisSelectLr == 2) {
                    if (thisSelectLr == 1) {
                        mDatas.get(thisSelect).setSelectLeft(-1);
                    } else if (thisSelectLr == 2) {
                        mDatas.get(thisSelect).setSelectRight(-1);
                    }
                }
                thisSelectLr = 1;
                thisSelect = position;
                // Negating toggles: tapping the selected left image again turns 1 into -1, while
                // thisSelect and thisSelectLr keep pointing at it, so the next tap elsewhere
                // writes -1 to it again.
                mDatas.get(position).setSelectLeft(-mDatas.get(position).getSelectLeft());
                notifyDataSetChanged();
            });

            ImageView iv = myRecylerViewHolder.itemView.findViewById(R.id.iv_select_left);
            if (mDatas.get(position).getSelectLeft() == 0) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                if (mDatas.get(position).getSelectLeft() > 0) {
                    iv.setImageResource(R.mipmap.aa_rc_wc);
                } else {
                    iv.setImageResource(R.mipmap.aa_rc_wwc);
                }
            }
        }


        // Unlike the left side, the right image view is hidden as well as its card.
        if (mDatas.get(position).getPathRight().isEmpty()) {
            myRecylerViewHolder.itemView.findViewById(R.id.cv_right).setVisibility(View.GONE);
            myRecylerViewHolder.itemView.findViewById(R.id.iv_history_right).setVisibility(View.GONE);
        } else {
            myRecylerViewHolder.setImageByUrl(context, R.id.iv_history_right, mDatas.get(position).getPathRight());
            myRecylerViewHolder.itemView.findViewById(R.id.iv_history_right).setVisibility(View.VISIBLE);
            myRecylerViewHolder.itemView.findViewById(R.id.cv_right).setVisibility(View.VISIBLE);
            myRecylerViewHolder.itemView.findViewById(R.id.cv_right).setOnClickListener(v -> {

                if (mDatas.get(position).getSelectRight() == 0) {
                    return;
                }
                // Mirror of the left-side rule: reset when the tracked cell is on another row or
                // is this row's left image.
                if ((thisSelect >= 0 && thisSelect != position) || thisSelectLr == 1) {
                    if (thisSelectLr == 1) {
                        mDatas.get(thisSelect).setSelectLeft(-1);
                    } else if (thisSelectLr == 2) {
                        mDatas.get(thisSelect).setSelectRight(-1);
                    }
                }
                thisSelectLr = 2;
                thisSelect = position;
                mDatas.get(position).setSelectRight(-mDatas.get(position).getSelectRight());
                notifyDataSetChanged();
            });

            ImageView iv = myRecylerViewHolder.itemView.findViewById(R.id.iv_select_right);
            // Made visible first so that a recycled row that hid it earlier shows it again; state
            // 0 hides it straight after.
            iv.setVisibility(View.VISIBLE);
            if (mDatas.get(position).getSelectRight() == 0) {
                iv.setVisibility(View.GONE);
            } else if (mDatas.get(position).getSelectRight() > 0) {
                iv.setImageResource(R.mipmap.aa_rc_wc);
            } else {
                iv.setImageResource(R.mipmap.aa_rc_wwc);
            }
        }
        // The row index modulo 3 picks which of view_left and view_right are shown: rows 0, 3, 6
        // show only view_left, rows 1, 4, 7 only view_right, and rows 2, 5, 8 both.
        int last = position % 3;

        if (last == 0) {
            myRecylerViewHolder.itemView.findViewById(R.id.view_left).setVisibility(View.VISIBLE);
            myRecylerViewHolder.itemView.findViewById(R.id.view_right).setVisibility(View.GONE);
        } else if (last == 1) {
            myRecylerViewHolder.itemView.findViewById(R.id.view_left).setVisibility(View.GONE);
            myRecylerViewHolder.itemView.findViewById(R.id.view_right).setVisibility(View.VISIBLE);
        } else {
            myRecylerViewHolder.itemView.findViewById(R.id.view_left).setVisibility(View.VISIBLE);
            myRecylerViewHolder.itemView.findViewById(R.id.view_right).setVisibility(View.VISIBLE);

        }
    }
}
