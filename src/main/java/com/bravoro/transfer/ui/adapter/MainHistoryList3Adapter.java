/*
 * Lists PhoneNameInfo entries with a name, phone number, optional header text and a status icon,
 * and taps move the selection from one entry to another. The select value encodes state by sign: 0
 * cannot be tapped and hides the icon, a positive value shows aa_rc_wc, a negative one shows
 * aa_rc_wwc, and a tap flips the sign.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MainHistoryList3Adapter extends BaseRecylerAdapter<PhoneNameInfo> {

    /**
     * The last-selected index of this adapter's own list.
     */
    private int thisSelect = -1;

    public MainHistoryList3Adapter(Context context, List<PhoneNameInfo> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, final int position) {
        myRecylerViewHolder.setText(R.id.tv_compress_time, mDatas.get(position).getName());
        myRecylerViewHolder.setText(R.id.tv_compress_size, mDatas.get(position).getPhoneNumber());
        ImageView iv = myRecylerViewHolder.itemView.findViewById(R.id.iv_compress_head);
        if (mDatas.get(position).getNameHead().isEmpty()) {
            myRecylerViewHolder.itemView.findViewById(R.id.tv_compress_name).setVisibility(View.GONE);
        } else {
            myRecylerViewHolder.itemView.findViewById(R.id.tv_compress_name).setVisibility(View.VISIBLE);
            myRecylerViewHolder.setText(R.id.tv_compress_name, mDatas.get(position).getNameHead());
        }
        if (mDatas.get(position).getSelect() == 0) {
            // Clearing the listener matters because rows are recycled; a row bound earlier to a
            // selectable item would otherwise keep its old click handler.
            myRecylerViewHolder.itemView.setOnClickListener(null);
        } else {
            myRecylerViewHolder.itemView.setOnClickListener(v -> {
                // deselect the previously selected item before toggling this one
                if (thisSelect >= 0 && thisSelect != position) {
                    // Only a positive (selected) previous item is flipped, so one already
                    // deselected stays negative. Example: item 1 holds 1 and item 3 holds -1;
                    // tapping item 3 sets item 1 to -1 and item 3 to 1.
                    if (mDatas.get(thisSelect).getSelect() > 0) {
                        mDatas.get(thisSelect).setSelect(-mDatas.get(thisSelect).getSelect());
                    }
                }
                // Tapping the same item again negates it back, so a selection can be cleared.
                mDatas.get(position).setSelect(-mDatas.get(position).getSelect());
                thisSelect = position;
                notifyDataSetChanged();
            });
        }
        if (mDatas.get(position).getSelect() == 0) {
            iv.setVisibility(View.INVISIBLE);
        } else if (mDatas.get(position).getSelect() > 0) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.aa_rc_wc);
        } else {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.aa_rc_wwc);
        }

    }
}
