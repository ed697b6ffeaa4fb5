/*
 * Binds each CompressInfo in the list to one RecyclerView row: an image loaded from its show path,
 * its path name, an update-time label built by prefixing its up time, and a size line whose unit
 * suffix depends on the value.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.CompressInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MainTwoPagerAdapter extends BaseRecylerAdapter<CompressInfo> {

    private Context context;
    public MainTwoPagerAdapter(Context context, List<CompressInfo> data, int itemLayoutID) {
        super(context, data, itemLayoutID);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageByUrl(context, R.id.iv_compress_head, mDatas.get(position).getShowPath());
        holder.setText(R.id.tv_compress_name, mDatas.get(position).getPathName());
        holder.setText(R.id.tv_compress_time,"更新于:"+mDatas.get(position).getUpTime());
        // The size is read once into a local so that both branches of the unit choice below work
        // on the same value.
        long size=mDatas.get(position).getSize();
        // Sizes of 1024 and above are shown divided by 1024 with integer division, so 2048 becomes
        // "2 MB" and 1500 becomes "1 MB"; below 1024 stays as is, so 1000 shows "1000 KB".
        if(size>=1024){
            holder.setText(R.id.tv_compress_size,(size/1024)+" MB");
        }else {
            holder.setText(R.id.tv_compress_size,size+" KB");
        }
    }

}
