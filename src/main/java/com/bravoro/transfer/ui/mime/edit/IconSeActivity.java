/*
 * Lets the user pick an icon from bundled assets. initView lists each category folder's files once
 * into mapPath, keyed by folder path, and shows the categories in a horizontal strip and the first
 * category's icons in a four-column grid. Tapping a category marks it and swaps the grid's items
 * from mapPath. Tapping an icon finishes with RESULT_OK and that icon's assets path in the "icon"
 * extra, while the back arrow finishes with no result set.
 */
package com.bravoro.transfer.ui.mime.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoro.transfer.R;
import com.bravoro.transfer.common.VtbConstants;
import com.bravoro.transfer.databinding.ActivityIconSeBinding;
import com.bravoro.transfer.entitys.IconTitleEntity;
import com.bravoro.transfer.ui.adapter.IconSeAdapter;
import com.bravoro.transfer.ui.adapter.IconTitleAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>选择图标<p>
 * Lists the icons of each category's assets folder; a tap returns its assets path as "icon".
 */
public class IconSeActivity extends BaseActivity<ActivityIconSeBinding, BasePresenter> {

    private List<IconTitleEntity> listTitle;
    private IconTitleAdapter adapterTitle;
    private IconSeAdapter adapterIcon;
    /**
     * Filled once in initView and read on every category tap. A folder that failed to list still
     * maps to its list, which may be partial or empty, so a listed category is always found.
     */
    private final Map<String, List<String>> mapPath = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_icon_se);
    }

    @Override
    public void initView() {
        listTitle = VtbConstants.getIconTitleList();
        for (IconTitleEntity title : listTitle) {
            List<String> list = new ArrayList<>();
            try {
                // Paths are relative to the assets root: folder "icon/a" and entry "1.png" give
                // "icon/a/1.png", which is the string the picker returns.
                for (String s : mContext.getAssets().list(title.getAssetsPath())) {
                    list.add(title.getAssetsPath() + File.separator + s);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mapPath.put(title.getAssetsPath(), list);
        }
        binding.recyclerTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerTitle.addItemDecoration(new ItemDecorationPading(10));
        adapterTitle = new IconTitleAdapter(mContext, listTitle, R.layout.item_icon_bg);
        binding.recyclerTitle.setAdapter(adapterTitle);

        binding.recyclerIcon.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Reads get(0), so getIconTitleList must return at least one category. The adapter gets a
        // copy of the first category's list rather than mapPath's own instance.
        adapterIcon = new IconSeAdapter(mContext, new ArrayList<>(mapPath.get(listTitle.get(0).getAssetsPath())), R.layout.item_icon_se);
        binding.recyclerIcon.setAdapter(adapterIcon);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        adapterTitle.setOnItemClickLitener((view, position, bean) -> {
            adapterTitle.setSe(position);
            // Replaces the grid's items with the paths cached for that category, so no assets are
            // read again.
            adapterIcon.addAllAndClear(mapPath.get(listTitle.get(position).getAssetsPath()));
        });
        adapterIcon.setOnItemClickLitener((view, position, bean) -> {
            Intent intent = new Intent();
            // bean is the tapped grid item; the grid holds path strings, hence the cast.
            intent.putExtra("icon", (String) bean);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
