/*
 * Image picker. initView sets up a four-column grid of device images and a horizontal strip of the
 * chosen ones. It then queries MediaStore on an I/O thread and fills the grid on the main thread.
 * Taps in either adapter end in showSe, which copies the grid adapter's selection into the strip
 * and updates the counter on the 完成 button. 完成 returns the selection only when it is non-empty;
 * the back arrow finishes without a result.
 */
package com.bravoro.transfer.ui.mime.image;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.ActivityImageListBinding;
import com.bravoro.transfer.entitys.ImageEntity;
import com.bravoro.transfer.ui.adapter.ImageAdapter;
import com.bravoro.transfer.ui.adapter.ImageSeAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>选择图片<p>
 * Shows the device's images; up to the extra "max" can be chosen, and 完成 returns their paths
 * as the ArrayList extra "image".
 */
public class ImageListActivity extends BaseActivity<ActivityImageListBinding, BasePresenter> {

    private int max;
    private ImageAdapter adapter;
    private ImageSeAdapter adapterSe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_list);
    }

    @Override
    public void initView() {
        // Defaults to 1 when the caller passes no "max". The value is handed to the grid adapter
        // and shown as the counter's denominator.
        max = getIntent().getIntExtra("max", 1);
        binding.recyclerImage.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new ImageAdapter(mContext, new ArrayList<>(), R.layout.item_image, max, (view, position, bean) -> showSe());
        binding.recyclerImage.setAdapter(adapter);
        binding.recyclerSe.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A tap in the strip removes by the strip's position through the grid adapter, which holds
        // the selection; showSe then rebuilds the strip from it.
        adapterSe = new ImageSeAdapter(mContext, new ArrayList<>(), R.layout.item_image_se, (view, position, bean) -> {
            adapter.remove(position);
            showSe();
        });
        binding.recyclerSe.setAdapter(adapterSe);
        // Shows an empty strip and "完成(0/max)" before any image has loaded.
        showSe();
        Observable.create((ObservableOnSubscribe<List<ImageEntity>>) emitter -> {
            List<ImageEntity> list = new ArrayList<>();
            // Asks only for the file path column, newest first by DATE_ADDED. A null cursor yields
            // an empty list rather than an error.
            Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no path are skipped, so every grid entry has a file path.
                    if (path != null) {
                        list.add(new ImageEntity(path));
                    }
                }
                cursor.close();
            }
            // Emits a single list; the subscriber replaces the grid's contents on the main thread.
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> adapter.addAllAndClear(list));
    }

    private void showSe() {
        adapterSe.addAllAndClear(adapter.getListSe());
        // For example, two chosen with max 9 reads "完成(2/9)".
        binding.tvSure.setText("完成(" + adapter.getListSe().size() + "/" + max + ")");
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                if (adapter.getListSe().isEmpty()) {
                    ToastUtils.showShort("请选择图片");
                    return;
                }
                Intent intent = new Intent();
                // Copied into an ArrayList because the extra requires one; it is returned under
                // "image".
                intent.putStringArrayListExtra("image", new ArrayList<>(adapter.getListSe()));
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
