/*
 * Resolves data-binding objects for 23 layouts and names the binding-variable ids. A layout
 * resource id is first turned into a small internal number (1 to 23) through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the root view's
 * tag string and constructs the matching binding class. getLayoutId goes the other way, from a tag
 * string to a layout resource id, and convertBrIdToString turns BR ids back into names. All tables
 * are static and filled once in static initialisers, so instances hold no state, and
 * collectDependencies hands back two further mappers from other packages.
 */
package com.bravoro.transfer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravoro.transfer.databinding.ActivityAffrmTransferBindingImpl;
import com.bravoro.transfer.databinding.ActivityCalenderCalculateBindingImpl;
import com.bravoro.transfer.databinding.ActivityCroppingBindingImpl;
import com.bravoro.transfer.databinding.ActivityIconSeBindingImpl;
import com.bravoro.transfer.databinding.ActivityImageListBindingImpl;
import com.bravoro.transfer.databinding.ActivityLauncherBindingImpl;
import com.bravoro.transfer.databinding.ActivityMainBindingImpl;
import com.bravoro.transfer.databinding.ActivityReceiverBindingImpl;
import com.bravoro.transfer.databinding.ActivitySelectFileBindingImpl;
import com.bravoro.transfer.databinding.ActivityTrademarkEditBindingImpl;
import com.bravoro.transfer.databinding.ActivityUnitConversionBindingImpl;
import com.bravoro.transfer.databinding.ActivityUnitConverterChildBindingImpl;
import com.bravoro.transfer.databinding.ActivityVipBindingImpl;
import com.bravoro.transfer.databinding.ActivityVipPayBindingImpl;
import com.bravoro.transfer.databinding.FraCalenderBindingImpl;
import com.bravoro.transfer.databinding.FraIntervalBindingImpl;
import com.bravoro.transfer.databinding.FraMainMyBindingImpl;
import com.bravoro.transfer.databinding.FraMainOneBindingImpl;
import com.bravoro.transfer.databinding.FraMainOneFile1BindingImpl;
import com.bravoro.transfer.databinding.FraMainOneFile2BindingImpl;
import com.bravoro.transfer.databinding.FraMainOneFile3BindingImpl;
import com.bravoro.transfer.databinding.FraMainThreeBindingImpl;
import com.bravoro.transfer.databinding.FraMainTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's abstract mapper; each override answers one kind of query and reads only
 * the shared static tables, so any instance behaves like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids run from 1 to 23 with no gaps, and the switch in getDataBinder uses the same
     * numbers as literal case labels, so renumbering a constant here without changing its case
     * label sends that layout to the wrong binding class. Zero is left unused because
     * SparseIntArray.get reports a missing key as 0.
     */
    private static final int LAYOUT_ACTIVITYAFFRMTRANSFER = 1;
    private static final int LAYOUT_ACTIVITYCALENDERCALCULATE = 2;
    private static final int LAYOUT_ACTIVITYCROPPING = 3;
    private static final int LAYOUT_ACTIVITYICONSE = 4;
    private static final int LAYOUT_ACTIVITYIMAGELIST = 5;
    private static final int LAYOUT_ACTIVITYLAUNCHER = 6;
    private static final int LAYOUT_ACTIVITYMAIN = 7;
    private static final int LAYOUT_ACTIVITYRECEIVER = 8;
    private static final int LAYOUT_ACTIVITYSELECTFILE = 9;
    private static final int LAYOUT_ACTIVITYTRADEMARKEDIT = 10;
    private static final int LAYOUT_ACTIVITYUNITCONVERSION = 11;
    private static final int LAYOUT_ACTIVITYUNITCONVERTERCHILD = 12;
    private static final int LAYOUT_ACTIVITYVIP = 13;
    private static final int LAYOUT_ACTIVITYVIPPAY = 14;
    private static final int LAYOUT_FRACALENDER = 15;
    private static final int LAYOUT_FRAINTERVAL = 16;
    private static final int LAYOUT_FRAMAINMY = 17;
    private static final int LAYOUT_FRAMAINONE = 18;
    private static final int LAYOUT_FRAMAINONEFILE1 = 19;
    private static final int LAYOUT_FRAMAINONEFILE2 = 20;
    private static final int LAYOUT_FRAMAINONEFILE3 = 21;
    private static final int LAYOUT_FRAMAINTHREE = 22;
    private static final int LAYOUT_FRAMAINTWO = 23;

    // Maps layout resource ids to the internal ids used in getDataBinder
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // One entry per layout maps its resource id to its internal id. Adding a layout needs a
        // new constant, an entry here, a tag entry in InnerLayoutIdLookup and a case in
        // getDataBinder; without the entry here, getDataBinder returns null for that layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_affrm_transfer, LAYOUT_ACTIVITYAFFRMTRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calender_calculate, LAYOUT_ACTIVITYCALENDERCALCULATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cropping, LAYOUT_ACTIVITYCROPPING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icon_se, LAYOUT_ACTIVITYICONSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receiver, LAYOUT_ACTIVITYRECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_file, LAYOUT_ACTIVITYSELECTFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trademark_edit, LAYOUT_ACTIVITYTRADEMARKEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_conversion, LAYOUT_ACTIVITYUNITCONVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_converter_child, LAYOUT_ACTIVITYUNITCONVERTERCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_pay, LAYOUT_ACTIVITYVIPPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_calender, LAYOUT_FRACALENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_interval, LAYOUT_FRAINTERVAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one_file1, LAYOUT_FRAMAINONEFILE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one_file2, LAYOUT_FRAMAINONEFILE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one_file3, LAYOUT_FRAMAINONEFILE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    }

    /**
     * Holder class whose table is built only when convertBrIdToString first touches sKeys, by the
     * Java rule that a class is initialised on first use.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            // Keys and names mirror the BR constants (0 _all, 1 OnClickListener, 2
            // onClickListener); the two click-listener names differ only in case and are separate
            // entries. sparseArray and sKeys are the same object, so the later puts through sKeys
            // land in this same table.
            SparseArray<String> sparseArray = new SparseArray<>(3);
            sKeys = sparseArray;
            sparseArray.put(1, "OnClickListener");
            sKeys.put(0, "_all");
            sKeys.put(2, "onClickListener");
        }
    }

    /**
     * Built lazily like InnerBrLookup. With a requested capacity of 23 the HashMap rounds up to 32
     * buckets and a resize threshold of 24 at the default 0.75 load factor, so all 23 entries fit
     * without rehashing.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(23);

        private InnerLayoutIdLookup() {
        }

        static {
            // Keys take the form layout/<name>_0, the same strings getDataBinder expects on a root
            // view's tag; getLayoutId finds a layout only when a tag matches one of these exactly,
            // case and suffix included.
            sKeys.put("layout/activity_affrm_transfer_0", R.layout.activity_affrm_transfer);
            sKeys.put("layout/activity_calender_calculate_0", R.layout.activity_calender_calculate);
            sKeys.put("layout/activity_cropping_0", R.layout.activity_cropping);
            sKeys.put("layout/activity_icon_se_0", R.layout.activity_icon_se);
            sKeys.put("layout/activity_image_list_0", R.layout.activity_image_list);
            sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_receiver_0", R.layout.activity_receiver);
            sKeys.put("layout/activity_select_file_0", R.layout.activity_select_file);
            sKeys.put("layout/activity_trademark_edit_0", R.layout.activity_trademark_edit);
            sKeys.put("layout/activity_unit_conversion_0", R.layout.activity_unit_conversion);
            sKeys.put("layout/activity_unit_converter_child_0", R.layout.activity_unit_converter_child);
            sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
            sKeys.put("layout/activity_vip_pay_0", R.layout.activity_vip_pay);
            sKeys.put("layout/fra_calender_0", R.layout.fra_calender);
            sKeys.put("layout/fra_interval_0", R.layout.fra_interval);
            sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
            sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
            sKeys.put("layout/fra_main_one_file1_0", R.layout.fra_main_one_file1);
            sKeys.put("layout/fra_main_one_file2_0", R.layout.fra_main_one_file2);
            sKeys.put("layout/fra_main_one_file3_0", R.layout.fra_main_one_file3);
            sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
            sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
        }
    }

    /**
     * Returns the binding for a single root view, or null when layoutId is not one of the 23
     * layouts; a known layout whose view has no tag or a different tag fails with an exception
     * instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an absent key and every real internal id is at least 1,
        // so the <= 0 test detects an unknown layout. For example, R.layout.activity_main yields
        // 7, while any resource id not put in the static block yields 0 and returns null before
        // the tag is read.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId <= 0) {
            return null;
        }
        // The tag is read only after the layout is known, so an untagged view passed with a
        // foreign layout id still returns null instead of throwing.
        Object tag = view.getTag();
        if (tag != null) {
            // Each case accepts only the exact tag string for its own layout; String.equals is
            // false for a non-String tag, so such a tag also ends in the IllegalArgumentException,
            // whose message carries the received tag. Case 7, for instance, needs
            // "layout/activity_main_0" and then builds ActivityMainBindingImpl from the component
            // and the view.
            switch (internalId) {
                case 1:
                    if ("layout/activity_affrm_transfer_0".equals(tag)) {
                        return new ActivityAffrmTransferBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_affrm_transfer is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_calender_calculate_0".equals(tag)) {
                        return new ActivityCalenderCalculateBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_calender_calculate is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_cropping_0".equals(tag)) {
                        return new ActivityCroppingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cropping is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_icon_se_0".equals(tag)) {
                        return new ActivityIconSeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_icon_se is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_image_list_0".equals(tag)) {
                        return new ActivityImageListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_list is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_receiver_0".equals(tag)) {
                        return new ActivityReceiverBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receiver is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_select_file_0".equals(tag)) {
                        return new ActivitySelectFileBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_file is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_trademark_edit_0".equals(tag)) {
                        return new ActivityTrademarkEditBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trademark_edit is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_unit_conversion_0".equals(tag)) {
                        return new ActivityUnitConversionBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unit_conversion is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_unit_converter_child_0".equals(tag)) {
                        return new ActivityUnitConverterChildBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unit_converter_child is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_vip_pay_0".equals(tag)) {
                        return new ActivityVipPayBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip_pay is invalid. Received: " + tag);
                case 15:
                    if ("layout/fra_calender_0".equals(tag)) {
                        return new FraCalenderBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_calender is invalid. Received: " + tag);
                case 16:
                    if ("layout/fra_interval_0".equals(tag)) {
                        return new FraIntervalBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_interval is invalid. Received: " + tag);
                case 17:
                    if ("layout/fra_main_my_0".equals(tag)) {
                        return new FraMainMyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
                case 18:
                    if ("layout/fra_main_one_0".equals(tag)) {
                        return new FraMainOneBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
                case 19:
                    if ("layout/fra_main_one_file1_0".equals(tag)) {
                        return new FraMainOneFile1BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_one_file1 is invalid. Received: " + tag);
                case 20:
                    if ("layout/fra_main_one_file2_0".equals(tag)) {
                        return new FraMainOneFile2BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_one_file2 is invalid. Received: " + tag);
                case 21:
                    if ("layout/fra_main_one_file3_0".equals(tag)) {
                        return new FraMainOneFile3BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_one_file3 is invalid. Received: " + tag);
                case 22:
                    if ("layout/fra_main_three_0".equals(tag)) {
                        return new FraMainThreeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
                case 23:
                    if ("layout/fra_main_two_0".equals(tag)) {
                        return new FraMainTwoBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
                default:
                    return null;
            }
        } else {
            // A missing tag is a hard error for every known layout, as there is then nothing to
            // compare with the expected tag string.
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * Multi-root variant: no binding class is built here, so null comes back in every case that
     * does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Throws only when all four conditions hold: a non-null array, a non-empty array, a layout
        // known to this mapper, and a first view with no tag. A null or empty array, or an unknown
        // layout, skips the check; only views[0] is inspected and the other elements' tags are
        // never read.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: maps a tag string to its layout resource id, with
     * 0 meaning not found.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag returns 0 before the map is consulted, and the null check on num keeps the
        // unboxing below from failing. For example, "layout/fra_main_two_0" gives
        // R.layout.fra_main_two, while "layout/fra_main_two_1" or "fra_main_two" gives 0.
        if (tag == null || (num = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Returns the name for a BR id, or null for any id other than 0, 1 or 2, because
     * SparseArray.get yields null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Builds a fresh, modifiable list on each call holding two other mappers, the library's
     * base-adapter mapper and one from another package, each newly constructed.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.viterbi.common.DataBinderMapperImpl());
        return list;
    }
}
