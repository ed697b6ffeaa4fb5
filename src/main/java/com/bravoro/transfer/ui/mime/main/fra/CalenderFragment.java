/*
 * Computes the date that lies a typed number of days before or after a picked start date. The
 * direction flag comes from the fragment arguments, the start date from a wheel picker into
 * calendar, and the day count from a text field into days. Pressing calculate shifts a copy of the
 * start date and shows the result. bindEvent attaches listeners to the picker that initView
 * creates, so initView has to run first.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.FraCalenderBinding;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import java.util.Calendar;

public class CalenderFragment extends BaseFragment<FraCalenderBinding, BasePresenter> implements OnDatePickedListener, TextWatcher {
    /**
     * Expected to be "pre" or "next"; calculateDate chooses the direction from it.
     */
    private String strFlag;
    private DatePicker datePicker;
    /**
     * Start date for the calculation; it is the current moment until the user picks a date.
     */
    private Calendar calendar;
    /**
     * Starts as "0", so pressing calculate before typing shows the start date unchanged.
     */
    private String days ="0";
    /** Used when the system recreates the page; the flag comes back from the arguments. */
    public CalenderFragment() {
    }

    public CalenderFragment(String strFlag) {
        this.strFlag =strFlag;
        Bundle arguments = new Bundle();
        arguments.putString("strFlag", strFlag);
        setArguments(arguments);
    }

    @Override
    public void initView() {
        // Reads the flag back from the arguments rather than trusting the field, so a page rebuilt
        // through the no-argument constructor still gets it.
        strFlag = requireArguments().getString("strFlag");
        // 获取当前日期
        calendar = Calendar.getInstance();
        // 设置日期选择器
        datePicker = new DatePicker(mContext);
        DateWheelLayout wheelLayout =datePicker.getWheelLayout();
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // Limits the wheel to fifty years on either side of the current year.
        wheelLayout.setRange(DateEntity.yearOnFuture(-50), DateEntity.yearOnFuture(50));
    }

    @Override
    public void bindEvent() {
        binding.calculate.setOnClickListener(this);
        binding.datePick.setOnClickListener(this);
        datePicker.setOnDatePickedListener(this);
        binding.editDays.addTextChangedListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.calculate) {
            calculateDate();
        } else if (id == R.id.date_pick) {
            datePicker.show();
        }
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // The picker gives 1-based months and Calendar uses 0-based months, so a picked month of 3
        // is stored as 2.
        calendar.set(year, month - 1, day);
        String strDate = String.format(getString(R.string.str_year_month_day_sprit),year,month,day);
        binding.txtStartDate.setText(strDate);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_calender;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Holds the raw text, an empty field as "0"; it is parsed only when calculate is pressed.
        days = s.length() == 0 ? "0" : s.toString();
    }

    private void calculateDate() {
        // Works on a clone so that repeated presses always shift from the picked date and do not
        // build on the previous result.
        Calendar calendar = (Calendar) this.calendar.clone();
        // A flag other than "pre" or "next" leaves the copy unshifted, so the start date itself is
        // shown.
        switch (strFlag){
            case "pre":
                // Calendar.add rolls the month and year over as needed; for example, "10" with
                // "pre" moves back ten days across a month boundary.
                calendar.add(Calendar.DAY_OF_MONTH, -(Integer.parseInt(days)));
                break;
            case "next":
                calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
                break;
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) ;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Adds 1 back to the 0-based month for display.
        String date = String.format(getString(R.string.str_year_month_day),year, month+1, day);
        binding.txtResultDate.setText(date);
    }
}
