/*
 * Lists images with tap-to-pick: a tap records the image's path in listSe, shows the iv_se marker
 * and reports the tap to the BaseAdapterOnClick callback, until max paths are held. Callers read
 * the picks with getListSe and reset them with clearList or remove, both of which redraw the list.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.ImageEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseRecylerAdapter<ImageEntity> {

    private Context context;

    /**
     * Picked paths in tap order; a row shows its marker whenever its path is in this list, so
     * equal paths on two rows appear picked together.
     */
    private List<String> listSe = new ArrayList<>();

    private BaseAdapterOnClick onClick;

    private int max;

    public ImageAdapter(Context context, List<ImageEntity> mDatas, int layoutResId, int max, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutResId);
        this.context = context;
        this.onClick = onClick;
        this.max = max;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position).getPath(), options);

        if (listSe.contains(mDatas.get(position).getPath())) {
            holder.getImageView(R.id.iv_se).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.iv_se).setVisibility(View.GONE);
        }

        holder.getImageView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once max paths are held, further taps do nothing and the callback is not called;
                // for example, with max = 3 the fourth tap is ignored. A tap on an already picked
                // image adds its path again and counts toward max.
                if (listSe.size() >= max) {
                    return;
                }
                listSe.add(mDatas.get(position).getPath());
                holder.getImageView(R.id.iv_se).setVisibility(View.VISIBLE);
                onClick.baseOnClick(view, position, mDatas.get(position).getPath());
            }
        });
    }

    /**
     * Returns the live list, so changes made through it skip the redraw that clearList and remove
     * trigger.
     */
    public List<String> getListSe() {
        return listSe;
    }

    public void clearList() {
        listSe.clear();
        notifyDataSetChanged();
    }


    public void remove(int position){
        // The index refers to listSe in tap order, not to an adapter position.
        listSe.remove(position);
        notifyDataSetChanged();
    }
}
