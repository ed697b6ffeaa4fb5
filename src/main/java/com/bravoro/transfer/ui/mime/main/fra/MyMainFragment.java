/*
 * Backs the "my" tab. A switch is loaded from and saved to shared preferences under gxhAd, and its
 * value is reported to VTBEventMgr both on load and on each change. Rows open the about, feedback,
 * agreement, privacy and VIP screens. Each resume reports a tab view.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.bravoro.transfer.R;
import com.bravoro.transfer.common.App;
import com.bravoro.transfer.databinding.FraMainMyBinding;
import com.bravoro.transfer.ui.mime.vip.VipActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    /**
     * Shared-preferences key that holds the switch state.
     */
    private String gxhAd = "gxhAd";

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }


    @Override
    public void initView() {
        // Hides the switch row entirely when the app channel equals one particular value.
        if (App.viterbi_app_channel.equals("huawei")) {
            binding.llGxh.setVisibility(View.GONE);
        }
        boolean ad = SharedPreferencesUtil.getBoolean(getActivity(), gxhAd);
        // The switch is set before its listener is attached, so restoring it neither writes the
        // preference back nor reports a second event.
        binding.stGxh.setChecked(ad);
        VTBEventMgr.getInstance().statEventPersonalType(getActivity(),ad);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean(getActivity(), gxhAd, isChecked);
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(),isChecked);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, so each return to this tab counts as a view.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB4);
    }

    @Override
    public void bindEvent() {
        // Passes onClickCallback to the binding as its click handler; the row ids handled there
        // come from the fra_main_my layout.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_about_us:
                //关于我们
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                //帮助与反馈
                skipAct(FeedbackActivity.class);
                break;
            // The agreement and privacy rows open the same activity and differ only in the type
            // extra; privacy also passes the app channel.
            case R.id.ll_mine_tiaokuan://用户协议
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName","Example Co.");
                intent.putExtra("replayAppName","\u4e92\u4f20\u6362\u673a\u514b\u9686");
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi://隐私政策
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent1.putExtra("replayCompanyName","Example Co.");
                intent1.putExtra("replayAppName","\u4e92\u4f20\u6362\u673a\u514b\u9686");
                intent1.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent1);
                break;
            case R.id.ll_vip:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
