package com.bravoro.transfer.common;

import com.bravoro.transfer.entitys.IconTitleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed menu entries. The second value is the shown label, and the third is the key or the assets
 * path.
 */
public class VtbConstants {

    /**
     * The editor's background entries: "album" picks an image, "color" a colour.
     */
    public static List<IconTitleEntity> getBgTitleList() {
        // Builds a new list on every call, so callers may change it without affecting others.
        List<IconTitleEntity> list = new ArrayList<>();
        list.add(new IconTitleEntity(android.R.drawable.ic_menu_gallery, "相册", "album"));
        list.add(new IconTitleEntity(android.R.drawable.ic_menu_edit, "颜色", "color"));
        return list;
    }

    /**
     * The icon picker's categories, each an assets folder of icons.
     */
    public static List<IconTitleEntity> getIconTitleList() {
        List<IconTitleEntity> list = new ArrayList<>();
        list.add(new IconTitleEntity(android.R.drawable.ic_menu_crop, "形状", "icon/shape"));
        list.add(new IconTitleEntity(android.R.drawable.btn_star_big_on, "标志", "icon/mark"));
        return list;
    }
}
