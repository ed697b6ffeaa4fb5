/*
 * Shows a menu of conversion categories plus a banner area handed to VTBEventMgr in initView. Each
 * category view, registered in bindEvent, opens ConverterActivity with a category index and a
 * toolbar title; the back image finishes the screen. Only the index picks the units and Strategy
 * in ConverterActivity, so the title and the index can disagree if either is edited alone.
 */
package com.bravoro.transfer.ui.mime.conversion;

import android.os.Bundle;
import android.view.View;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.ActivityUnitConversionBinding;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class UnitConversionActivity extends BaseActivity<ActivityUnitConversionBinding, BasePresenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_unit_conversion);
    }

    @Override
    public void initView() {
        // The banner is attached to binding.container; the category views need nothing here beyond
        // the click listeners set in bindEvent.
        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    @Override
    public void bindEvent() {
        binding.imgBack.setOnClickListener(this);
        binding.txtCapacity.setOnClickListener(this);
        binding.txtDensity.setOnClickListener(this);
        binding.txtLength.setOnClickListener(this);
        binding.txtN.setOnClickListener(this);
        binding.txtPower.setOnClickListener(this);
        binding.txtSpeed.setOnClickListener(this);
        binding.txtSpace.setOnClickListener(this);
        binding.txtTemperature.setOnClickListener(this);
        binding.txtWeight.setOnClickListener(this);
        binding.txtVolume.setOnClickListener(this);
        binding.txtPressure.setOnClickListener(this);
        binding.txtTime.setOnClickListener(this);

    }

    @Override
    public void onClickCallback(View v) {
        // The numbers passed here must stay in step with the case numbers in
        // ConverterActivity.setUpSpinnerAndStratery.
        switch (v.getId()) {
            case R.id.txt_temperature:
                ConverterActivity.startActivity(mContext,0,"温度换算");
                break;
            case R.id.txt_weight:
                ConverterActivity.startActivity(mContext,1,"重量换算");
                break;
            case R.id.txt_length:
                ConverterActivity.startActivity(mContext,2,"长度换算");
                break;
            case R.id.txt_power:
                ConverterActivity.startActivity(mContext,3,"功率换算");
                break;
            case R.id.txt_pressure:
                // txt_pressure opens index 4, the energy case in ConverterActivity, with an energy
                // title.
                ConverterActivity.startActivity(mContext,4,"能量换算");
                break;
            case R.id.txt_speed:
                ConverterActivity.startActivity(mContext,5,"速度换算");
                break;

            case R.id.txt_space:
                ConverterActivity.startActivity(mContext,6,"面积换算");
                break;
            case R.id.txt_capacity:
                // txt_capacity opens index 8, the case that loads R.array.bitrate and
                // BitrateStrategy.
                ConverterActivity.startActivity(mContext,8,"容量换算");
                break;
            case R.id.txt_volume:
                ConverterActivity.startActivity(mContext,7,"体积换算");
                break;
            case R.id.txt_n:
                // txt_n opens index 10, the case that loads R.array.force and ForceStrategy.
                ConverterActivity.startActivity(mContext,10,"压力换算");
                break;
            case R.id.txt_time:
                ConverterActivity.startActivity(mContext,9,"时间换算");
                break;
            case R.id.txt_density:
                ConverterActivity.startActivity(mContext,11,"密度换算");
                break;
            case R.id.img_back:
                // Back finishes directly instead of going through onBackPressed as the calendar
                // screen does.
                finish();
                break;
        }
    }

}
