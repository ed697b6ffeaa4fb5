/*
 * Shows a vertical list of VIP products and opens the payment screen for the one tapped. initView
 * creates the adapter with no data and wires the click handler and RecyclerView, and bindEvent
 * then fills that adapter, so initView must run first. A tap copies the product's VIP type, id and
 * price into an Intent for VipPayActivity under that class's extra keys.
 */
package com.bravoro.transfer.ui.mime.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.ActivityVipBinding;
import com.bravoro.transfer.entitys.AppProductInfo;
import com.bravoro.transfer.ui.adapter.VipInfoAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP功能页面
 */
public class VipActivity extends BaseActivity<ActivityVipBinding, BasePresenter> {

    private VipInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip);
    }

    @Override
    public void initView() {
        // The adapter starts with null data; its rows are supplied later by bindEvent.
        adapter = new VipInfoAdapter(mContext,null,R.layout.cell_vip_info);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AppProductInfo>() {
            @Override
            public void onItemClick(View view, int position, AppProductInfo data) {

                Intent intent = new Intent(VipActivity.this,VipPayActivity.class);
                // The pay screen reads these with getIntExtra and getFloatExtra, so vip type and
                // id must stay int and price float, or it falls back to its defaults.
                intent.putExtra(VipPayActivity.VIP_TYPE,data.getVip_type());
                intent.putExtra(VipPayActivity.PRODUCT_ID,data.getId());
                intent.putExtra(VipPayActivity.PRODUCT_PRICE,data.getPrice());

                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.addItemDecoration(new ItemDecorationPading(5));
        binding.rvContent.setAdapter(adapter);

    }

    @Override
    public void bindEvent() {

        // Products are built here rather than loaded, so the list always holds exactly this one
        // monthly entry.
        List<AppProductInfo> listInfo = new ArrayList<>();

        AppProductInfo product = new AppProductInfo();
        product.setId(1001);
        product.setAppid(1291);
        product.setProduct_name("月会员");
        product.setVip_type(1);
        product.setOriginal_price(18.00f);
        product.setPrice(18.00f);

        listInfo.add(product);

        adapter.addAllAndClear(listInfo);
    }

    @Override
    public void onClickCallback(View view) {

    }
}
