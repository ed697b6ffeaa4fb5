/*
 * Shows the saved transfer history in a vertical list. initView builds the adapter over an empty
 * list. initData then reads the list stored under TjqUtil.HISTORY_KEY_3 from Paper on an IO thread
 * and resets every entry's select flag to 0. On the main thread it swaps the field to that list,
 * refills the adapter and hides the placeholder background when at least one entry was loaded.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.FraMainOneFile3Binding;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.bravoro.transfer.ui.adapter.MainHistoryList3Adapter;
import com.bravoro.transfer.utils.TjqUtil;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneFile3MainFragment extends BaseFragment<FraMainOneFile3Binding, BasePresenter> {

    /**
     * Starts empty so the adapter can be built before loading. The long-press handler reads this
     * field at call time, so after initData replaces it the handler indexes the loaded list.
     */
    private List<PhoneNameInfo> contactInfo = new ArrayList<>();
    private MainHistoryList3Adapter mainHistoryListAdapter;

    public static OneFile3MainFragment newInstance() {
        return new OneFile3MainFragment();
    }

    @Override
    public void initView() {

        mainHistoryListAdapter = new MainHistoryList3Adapter(mContext, contactInfo, R.layout.select_hitory_info3);

        binding.rvHistoryList3.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHistoryList3.setAdapter(mainHistoryListAdapter);

        mainHistoryListAdapter.setOnLongItemClickLitener((view, position) -> ToastUtils.showShort(position + "\t" + contactInfo.get(position).getName()));

        initData();
    }

    private void initData() {
        Observable.create(emitter -> {
        // Paper returns the supplied empty list when nothing is stored under the key, so a first
        // run yields zero entries.
        List<PhoneNameInfo> book = Paper.book().read(TjqUtil.HISTORY_KEY_3, new ArrayList<PhoneNameInfo>());
        for (int i = 0; i < book.size(); i++) {
        // Whatever select value was saved, every loaded entry is shown with 0.
        book.get(i).setSelect(0);
        }
        emitter.onNext(book);
        })
        .subscribeOn(Schedulers.io())    // 处理工作着发生在 IO线程
        .observeOn(AndroidSchedulers.mainThread())  //观察者在主线程
        .subscribe(o -> {
        contactInfo = (List<PhoneNameInfo>) o;
        mainHistoryListAdapter.addAllAndClear(contactInfo);
        // Example: three stored entries hide clBackground3, while zero entries leave it visible.
        if (contactInfo.size() > 0) {
        binding.clBackground3.setVisibility(View.GONE);
        }
        });

    }

    @Override
    public void bindEvent() {

        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one_file3;
    }

}
