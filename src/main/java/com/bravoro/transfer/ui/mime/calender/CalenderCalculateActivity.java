/*
 * Shows a three-tab screen in which a ViewPager2 hosts two CalenderFragment pages, built with the
 * arguments "pre" and "next", followed by one IntervalFragment, with a TabLayout linked to the
 * pager. initView builds the fragment list, hands it to MainPager2Adapter, then attaches a
 * TabLayoutMediator that picks each tab title by page index, so the list order and the switch
 * cases must stay matched. The back image closes the screen through onBackPressed.
 */
package com.bravoro.transfer.ui.mime.calender;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.ActivityCalenderCalculateBinding;
import com.bravoro.transfer.ui.adapter.MainPager2Adapter;
import com.bravoro.transfer.ui.mime.main.fra.CalenderFragment;
import com.bravoro.transfer.ui.mime.main.fra.IntervalFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;

public class CalenderCalculateActivity extends BaseActivity<ActivityCalenderCalculateBinding, BasePresenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_calender_calculate);
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    @Override
    public void initView() {
        ArrayList<Fragment> fragments=new ArrayList<>();
       fragments.add(new CalenderFragment("pre"));
        fragments.add(new CalenderFragment("next"));
        fragments.add(new IntervalFragment());

        MainPager2Adapter adapter=new MainPager2Adapter(this,fragments);
        //加载正在使用中的Fragment数量
        binding.calenderViewpager2.setAdapter(adapter);
        // With three pages, a limit of one keeps the neighbours of the current page alive, so from
        // the middle tab all three fragments stay created.
        binding.calenderViewpager2.setOffscreenPageLimit(1);
        // False turns off auto-refresh, so tabs are not rebuilt if the adapter's content changes
        // later; true makes a tab click scroll the pager smoothly.
        new TabLayoutMediator(binding.calenderTabLayout, binding.calenderViewpager2, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int i) {
                switch (i){
                    case 0:
                        tab.setText("向前");
                        break;
                    case 1:
                        tab.setText("向后");
                        break;
                    case 2:
                        tab.setText("间隔");
                        break;
                }
            }
        }).attach();
    }

    @Override
    public void bindEvent() {
        binding.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if(v.getId()==R.id.img_back){
            onBackPressed();
        }
    }
}
