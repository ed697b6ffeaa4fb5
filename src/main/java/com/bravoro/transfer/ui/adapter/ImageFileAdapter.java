/*
 * Binds each ImageFileEntity to a row: a thumbnail loaded from its path into iv_title, its name
 * into tv_name and its size into tv_size.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.ImageFileEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ImageFileAdapter extends BaseRecylerAdapter<ImageFileEntity> {

    private Context context;

    public ImageFileAdapter(Context context, List<ImageFileEntity> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
        this.context = context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // Center crop, with ic_base_error as both placeholder and error image, high priority and
        // full disk caching.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.iv_title, mDatas.get(position).getPath(), options);

        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // The size is printed as its raw number with no unit or formatting; for example, 2048
        // shows as "2048".
        holder.setText(R.id.tv_size, mDatas.get(position).getSize() + "");
    }
}
