/*
 * Hosts the four main tabs as pages of a ViewPager2 and keeps four radio buttons in step with the
 * page that is showing. initView builds the fragment list and the button list in the same order,
 * so one index is both a page position and a button position. Checking a button moves the pager to
 * its page. Swiping the pager checks the matching button while its listener is detached, so the
 * change does not loop back into the pager. toMine jumps straight to the last page.
 */
package com.bravoro.transfer.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.ActivityMainBinding;
import com.bravoro.transfer.ui.adapter.MainPager2Adapter;
import com.bravoro.transfer.ui.mime.main.fra.MyMainFragment;
import com.bravoro.transfer.ui.mime.main.fra.OneMainFragment;
import com.bravoro.transfer.ui.mime.main.fra.ThreeMainFragment;
import com.bravoro.transfer.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {

    /**
     * Indexed by pager position in onPageSelected, so its order must match mFragmentList: entry 0
     * is the button for page 0, and so on up to entry 3.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter adapter = new MainPager2Adapter(mContext,mFragmentList);
        // With exactly four pages, a limit of 4 lets every page stay attached once it has been
        // created, so switching tabs does not rebuild the fragments.
        binding.mainPage.setOffscreenPageLimit(4);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radiobutton = radiobuttons.get(position);
                // Without detaching first, setChecked would fire onCheckedChangeListener and call
                // setCurrentItem for the page the pager has just selected.
                radiobutton.setOnCheckedChangeListener(null);
                radiobutton.setChecked(true);
                // Restores the shared listener so that later taps on this button drive the pager
                // again.
                radiobutton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        VTBEventMgr.getInstance().statEventFirst(this);
    }

    /**
     * Acts only on the button that becomes checked, so the unchecked event of the previous button
     * does not move the pager a second time; ids map to pages 0 to 3 in the same order as
     * mFragmentList.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);

                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    /**
     * Index 3 is myFra, the last fragment added in initView.
     */
    public void toMine() {
        binding.mainPage.setCurrentItem(3);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void networkstateChange(boolean isConnect) {

    }

    @Override
    public void hideLoading() {
        // Delegates to the base class's dialog handling.
        hideLoadingDialog();
    }

}
