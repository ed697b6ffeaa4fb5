/*
 * Third tab, showing the device's battery level in a circular progress view, its brand and model,
 * and a three-column grid of tool shortcuts. The shortcuts are built from two parallel arrays, and
 * the tapped position picks which activity opens. Battery level is read in initView and again on
 * every onResume, so the figure refreshes when the user returns to the tab.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.FraMainThreeBinding;
import com.bravoro.transfer.entitys.HelpInfo;
import com.bravoro.transfer.ui.adapter.HelpAdapter;
import com.bravoro.transfer.ui.mime.automatic.TrademarkEditActivity;
import com.bravoro.transfer.ui.mime.calender.CalenderCalculateActivity;
import com.bravoro.transfer.ui.mime.conversion.UnitConversionActivity;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    /**
     * Parallel to helpImgName: index i of both arrays forms one grid item. Positions 0, 1 and 2
     * match the three activities in the click handler in initView.
     */
    private int[] helpImg = new int[]{R.mipmap.aa_wdzs_tmh, R.mipmap.aa_wdzs_rqts, R.mipmap.aa_wdzs_dwhs};
    private String[] helpImgName = new String[]{"图片美化", "日期推算", "单位换算"};

    private BatteryManager batteryManager;
    private int batteryLevel;
    private HelpAdapter helpAdapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    public void initBatteryLevel() {
        batteryManager = (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percentage. For example, 76
        // sets the progress to 76 and the label to 76%.
        batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        binding.circleProgressView.setProgress(batteryLevel);
        binding.circleProgressView.setBackWidth(32);
        binding.circleProgressView.setProgWidth(30);
        binding.tvProgressShow.setText(batteryLevel + "%");
    }

    @Override
    public void initView() {
        initBatteryLevel();

        binding.tvPhoneName.setText(String.format(getResources().getString(R.string.phone_info), Build.BRAND, Build.MODEL));

        List<HelpInfo> helpInfo = new ArrayList<>();
        // The loop runs over helpImg's length, so helpImgName must have at least as many entries
        // or the index goes out of range.
        for (int i = 0; i < helpImg.length; i++) {
            helpInfo.add(new HelpInfo(helpImg[i], helpImgName[i]));
        }

        helpAdapter = new HelpAdapter(mContext, helpInfo, R.layout.help_info);

        helpAdapter.setOnItemClickLitener((view, position, data) -> {
            switch (position) {
                case 0: {
                    skipAct(TrademarkEditActivity.class);
                    break;
                }
                case 1:
                    skipAct(CalenderCalculateActivity.class);
                    break;
                case 2:
                    skipAct(UnitConversionActivity.class);
                    break;

                // Any position beyond 2 shows a toast instead of opening a screen.
                default:
                    ToastUtils.showShort("开发中");
                    break;
            }

        });

        // With three columns, the three shortcuts fill a single row.
        binding.rvHelpShow.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvHelpShow.setAdapter(helpAdapter);
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again so the ring and percentage reflect charge changes made while the fragment was
        // in the background.
        initBatteryLevel();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    @Override
    public void bindEvent() {

        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // The context is cast to MainActivity, so this click works only when the fragment is
            // hosted there; any other host throws ClassCastException.
            case R.id.iv_mine: {
                ((MainActivity) mContext).toMine();
                break;
            }

        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }
}
