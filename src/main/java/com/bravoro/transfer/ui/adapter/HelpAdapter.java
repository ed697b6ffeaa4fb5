/*
 * Fills each help row from a HelpInfo item: the value of getImgPath is handed to setImageResource
 * for iv_help_top, and getImgName becomes the text of tv_help_name.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.HelpInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class HelpAdapter extends BaseRecylerAdapter<HelpInfo> {

    public HelpAdapter(Context context, List<HelpInfo> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, int position) {
        // No click handling is attached, so rows only display.
        myRecylerViewHolder.setImageResource(R.id.iv_help_top,mDatas.get(position).getImgPath());
        myRecylerViewHolder.setText(R.id.tv_help_name,mDatas.get(position).getImgName());
    }
}
