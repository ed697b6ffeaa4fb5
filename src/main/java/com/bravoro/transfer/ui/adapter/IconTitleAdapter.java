/*
 * Shows icon-and-name rows where the row at position se is outlined yellow and all others grey;
 * setSe moves the outline and redraws the list.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.IconTitleEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class IconTitleAdapter extends BaseRecylerAdapter<IconTitleEntity> {

    /**
     * Starts at 0, so the first item is highlighted until setSe is called; a value outside the
     * list highlights nothing.
     */
    private int se = 0;

    public IconTitleAdapter(Context context, List<IconTitleEntity> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_icon, mDatas.get(position).getResId());
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        if (se == position) {
            holder.getView(R.id.con_layout).setBackgroundResource(R.drawable.shape_bg_line_yellow);
        } else {
            holder.getView(R.id.con_layout).setBackgroundResource(R.drawable.shape_bg_line_grey);
        }
    }

    public void setSe(int se){
        this.se = se;
        // A full refresh rebinds every row, so the previously highlighted row turns grey again.
        notifyDataSetChanged();
    }

    public int getSe(){
        return se;
    }
}
