/*
 * Fills each RecyclerView row with one AppProductInfo's id, product name, VIP type, original price
 * and price, each shown as text.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.AppProductInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {

    private Context context;
    public VipInfoAdapter(Context context, List<AppProductInfo> data, int itemLayoutID) {
        super(context, data, itemLayoutID);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        // Each field is concatenated with an empty string so numeric values become text and a null
        // becomes the word "null" instead of reaching setText as null.
        AppProductInfo appInfo=mDatas.get(i);
        holder.setText(R.id.tvIdValue,appInfo.getId()+"");
        holder.setText(R.id.TvNameValue,appInfo.getProduct_name()+"");
        holder.setText(R.id.TvVipTypeValue,appInfo.getVip_type()+"");
        holder.setText(R.id.TvOriginalPriceeValue,appInfo.getOriginal_price()+"");
        holder.setText(R.id.TvPriceeValue,appInfo.getPrice()+"");
    }

}
