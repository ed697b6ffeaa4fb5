/*
 * Reads the stored history list on an IO thread each time the page resumes and folds it into
 * display rows of at most two paths that share a timestamp. The rows are then handed to the
 * adapter on the main thread, and the empty-state background is shown or hidden to match. When
 * nothing is stored, nothing is emitted, so the list and the background keep whatever they showed
 * before.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.FraMainOneFile1Binding;
import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.ui.adapter.MainHistoryListAdapter;
import com.bravoro.transfer.utils.TjqUtil;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists history entries saved under HISTORY_KEY_1, paired two per row.
 */
public class OneFile1MainFragment extends BaseFragment<FraMainOneFile1Binding, BasePresenter> {


    private MainHistoryListAdapter mainHistoryListAdapter;
    /**
     * Starts empty so the adapter can be built in initView; the rows arrive only after onResume
     * triggers readPhoto.
     */
    private List<HistoryListInfo> allPaths = new ArrayList<>();

    public static OneFile1MainFragment newInstance() {
        return new OneFile1MainFragment();
    }


    @Override
    public void initView() {
        mainHistoryListAdapter = new MainHistoryListAdapter(mContext, allPaths, R.layout.select_hitory_info);
        binding.rvHistoryList1.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHistoryList1.setAdapter(mainHistoryListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads on every resume, so entries saved while the user was elsewhere appear on return.
        readPhoto();
    }

    public void readPhoto() {
        Observable.create((ObservableEmitter<List<HistoryListInfo>> emitter) -> {
            // Passes an empty list as the default, so a missing key yields size 0 and skips the
            // grouping.
            List<HistoryListInfo> list = Paper.book().read(TjqUtil.HISTORY_KEY_1, new ArrayList<HistoryListInfo>());
            Log.i("HISTORY_KEY_1", "读取数据:" + list.size());
            if (list.size() > 0) {
                for (HistoryListInfo item : list) {
                    Log.i("HISTORY_KEY_1", item.toString());
                }
                // 按时间分组，每行最多放两条路径
                List<HistoryListInfo> paths = new ArrayList<>();
                HistoryListInfo path = new HistoryListInfo();
                int count = 0;
                String timeData = "";
                for (HistoryListInfo item : list) {
                    // A new row starts when no timestamp is held yet, or when the item has a
                    // non-empty timestamp that differs; an item with an empty timestamp is treated
                    // as belonging to the current group.
                    if (timeData.isEmpty() || (!item.getTimeData().isEmpty() && !timeData.equals(item.getTimeData()))) {
                        timeData = item.getTimeData();
                        if (count == 0) {
                            path = new HistoryListInfo(timeData, item.getPathLeft());
                            count = 1;
                        } else if (count == 1) {
                            paths.add(path);
                            path = new HistoryListInfo(timeData, item.getPathLeft());
                        }
                    } else if (count == 1) {
                        path.setPathRight((item.getPathLeft()));
                        paths.add(path);
                        path = new HistoryListInfo();
                        count = 0;
                    } else if (count == 0) {
                        path.setPathLeft((item.getPathLeft()));
                        count++;
                    }
                }
                // Worked through: A, B and C at one time and then D at another give the rows
                // [A,B], [C] and [D]; the last row is added only if it holds a left path.
                if (count > 0 && !path.getPathLeft().isEmpty()) {
                    paths.add(path);
                }
                for (int i = 0; i < paths.size(); i++) {
                    Log.i("allPath111", "" + paths.get(i).toString());
                }
                emitter.onNext(paths);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((allPaths) -> {
                    // The visibility check only runs when something was emitted.
                    if (allPaths.size() > 0) {
                        binding.clBackground1.setVisibility(View.GONE);
                    } else {
                        binding.clBackground1.setVisibility(View.VISIBLE);
                    }
                    // Keeps the field pointing at the rows most recently given to the adapter.
                    this.allPaths = allPaths;
                    mainHistoryListAdapter.addAllAndClear(allPaths);
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one_file1;
    }
}
