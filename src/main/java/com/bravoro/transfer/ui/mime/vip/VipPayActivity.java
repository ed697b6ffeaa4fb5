/*
 * Reads the chosen product's VIP type, id and price from the launching Intent and shows the price.
 * A tap on the pay button only shows a loading dialog.
 */
package com.bravoro.transfer.ui.mime.vip;

import android.os.Bundle;
import android.view.View;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.ActivityVipPayBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * VIP支付页面
 */
public class VipPayActivity extends BaseActivity<ActivityVipPayBinding, BasePresenter> {

    /**
     * These keys are shared with VipActivity, which writes the extras under them.
     */
    public static String VIP_TYPE = "vip_type"; //会员类型
    public static String PRODUCT_ID = "product_id"; //产品ID
    public static String PRODUCT_PRICE = "product_price"; //产品价格

    private int vip_type = 1; //会员类型
    private int product_id = 0;//产品ID
    private float price = 0.00f; //产品价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip_pay);
    }

    @Override
    public void initView() {

        // Missing extras fall back to type 1, id 0 and price 0.00.
        vip_type = getIntent().getIntExtra(VIP_TYPE,1);
        product_id = getIntent().getIntExtra(PRODUCT_ID,0);
        price = getIntent().getFloatExtra(PRODUCT_PRICE,0.00f);

        // Float-to-string concatenation, so a price of 18.00f is shown as "18.0".
        binding.tvPrice.setText(price+"");
    }

    @Override
    public void bindEvent() {
        binding.tvPay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {

        // Only the pay button is handled; other views passed here do nothing.
        if(view.getId() == R.id.tvPay){

            showLoadingDialog();

        }
    }


}
