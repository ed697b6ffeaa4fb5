/*
 * Counts the days between two picked dates. Each picker writes its own label and Calendar, and
 * picking a start date also moves the end picker's lower bound to that date. Pressing calculate
 * divides the millisecond difference by the length of a day. Both calendars begin at the current
 * moment, so calculating before picking anything shows 0.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.view.View;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.FraIntervalBinding;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import java.util.Calendar;

public class IntervalFragment extends BaseFragment<FraIntervalBinding, BasePresenter> {
    private DatePicker startDatePicker;
    private DatePicker endDatePicker;
    /**
     * set in the picker callbacks replaces only year, month and day, so each calendar keeps the
     * time of day from when it was created; the two differ by a few milliseconds, which the
     * rounding in the calculation absorbs.
     */
    private Calendar startCalender;
    private Calendar endCalender;
    @Override
    public void initView() {
        startDatePicker = new DatePicker(mContext);
        endDatePicker = new DatePicker(mContext);
        // 获取开始日历和结束日历的实例
        startCalender = Calendar.getInstance();
        endCalender = Calendar.getInstance();
        setWheelLayout(startDatePicker.getWheelLayout());
        setWheelLayout(endDatePicker.getWheelLayout());
    }

    @Override
    public void bindEvent() {
        binding.startDatePick.setOnClickListener(this);
        binding.endDatePick.setOnClickListener(this);
        binding.calculate.setOnClickListener(this);
        startDatePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                binding.txtStartDate.setText(String.format(getString(R.string.str_year_month_day_sprit),year,month,day));
                // Converts the picker's 1-based month to Calendar's 0-based month.
                startCalender.set(year, month - 1, day);
                // Only the lower bound changes; an end date picked earlier is not reset, so moving
                // the start later can still give a negative count.
                endDatePicker.getWheelLayout().setRange(DateEntity.target(year, month, day), DateEntity.yearOnFuture(50));
            }
        });
        endDatePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                binding.txtEndDate.setText(String.format(getString(R.string.str_year_month_day_sprit),year,month,day));
                endCalender.set(year, month - 1, day);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
       int id = view.getId();
       if (id == R.id.start_date_pick) {
            startDatePicker.show();
        } else if (id == R.id.end_date_pick) {
            endDatePicker.show();
        } else if (id == R.id.calculate) {
            // A day is 86,400,000 ms; a difference of 172,800,000 ms gives 2.0, which rounds to 2.
            long startMillis = startCalender.getTimeInMillis();
            long endMillis = endCalender.getTimeInMillis();
            // Rounds to whole days, so a daylight-saving shift of an hour neither loses nor adds
            // a day.
            long intervalInDays = Math.round((endMillis - startMillis) / (24 * 60 * 60 * 1000.0));
            binding.txtResultDate.setText(getString(R.string.str_number_day,intervalInDays));
        }

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_interval;
    }
    /**
     * Applies the same setup to both pickers: year-month-day mode and a range of fifty years on
     * either side of now.
     */
    private void setWheelLayout(DateWheelLayout wheelLayout) {
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setRange(DateEntity.yearOnFuture(-50), DateEntity.yearOnFuture(50));
    }
}
