/*
 * Shows the chosen image paths, each row with a delete icon whose tap is passed to the
 * BaseAdapterOnClick callback along with the row position and path. The adapter itself removes
 * nothing; the owner of the callback decides what a tap does.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoro.transfer.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class ImageSeAdapter extends BaseRecylerAdapter<String> {

    private Context context;
    private BaseAdapterOnClick onClick;

    public ImageSeAdapter(Context context, List<String> mDatas, int layoutResId, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutResId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Each string is used directly as the load source, with center crop, an error placeholder
        // and full disk caching.
        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position), options);

        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is accepted, and taps are then ignored; the position passed on
                // is the one captured when the row was last bound.
                if (onClick != null) {
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
    }
}
