/*
 * Shows one asset image per string in mDatas, loading each through Glide into iv_icon.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoro.transfer.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class IconSeAdapter extends BaseRecylerAdapter<String> {

    private Context context;

    public IconSeAdapter(Context context, List<String> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Center-cropped, high-priority load that shows ic_base_error both while loading and when
        // the load fails, and caches every stage on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load("file:///android_asset/" + mDatas.get(position))
                .apply(options).into(holder.getImageView(R.id.iv_icon));
    }
}
