/*
 * Loads the second stored history list on an IO thread on every resume, pairs the paths by
 * timestamp into rows of at most two, and shows the rows on the main thread. The empty-state
 * background is hidden when rows exist. allPath is still null when the adapter is built in
 * initView and is assigned only after the first emitted result. If storage holds nothing, no
 * result is emitted and the screen keeps its earlier state.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.FraMainOneFile2Binding;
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
 * Same as OneFile1MainFragment but reads HISTORY_KEY_2 and shows its rows in
 * rvHistoryList2.
 */
public class OneFile2MainFragment extends BaseFragment<FraMainOneFile2Binding, BasePresenter> {
    private List<HistoryListInfo> allPath;
    private List<Bitmap> videoPathBitmap;
    private MainHistoryListAdapter mainHistoryListAdapter;
    private List<String> saveTime;

    public static OneFile2MainFragment newInstance() {
        return new OneFile2MainFragment();
    }

    @Override
    public void initView() {
        mainHistoryListAdapter = new MainHistoryListAdapter(mContext, allPath, R.layout.select_hitory_info);
        binding.rvHistoryList2.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHistoryList2.setAdapter(mainHistoryListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so the list reflects entries saved since the page was last shown.
        readVideo();
    }

    public void readVideo() {
        Observable.create((ObservableEmitter<List<HistoryListInfo>> emitter) -> {
            // A missing key falls back to an empty list, which skips grouping and emission.
            List<HistoryListInfo> list = Paper.book().read(TjqUtil.HISTORY_KEY_2, new ArrayList<HistoryListInfo>());
            if (list.size() > 0) {
                // 按时间分组，每行最多放两条路径
                List<HistoryListInfo> paths = new ArrayList<>();
                HistoryListInfo path = new HistoryListInfo();
                // Counts the paths in the row being built: 0 means no pending row, 1 means a left
                // path waiting for a partner.
                int count = 0;
                String timeData = "";
                for (HistoryListInfo item : list) {
                    // A timestamp that differs from the current one, and is non-empty, opens a new
                    // row; an empty timestamp joins the current group.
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
                // For example, A at one time followed by B and C at another give [A] and then
                // [B,C]; the final pending row is kept only if it has a left path.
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
                .subscribe((result) -> {
                    if (result.size() > 0) {
                        binding.clBackground2.setVisibility(View.GONE);
                    } else {
                        binding.clBackground2.setVisibility(View.VISIBLE);
                    }
                    // The adapter receives the emitted rows before the field is updated; the loop
                    // below only logs them.
                    mainHistoryListAdapter.addAllAndClear(result);
                    allPath = result;
                    for (int i = 0; i < allPath.size(); i++) {
                        Log.i("allPath", "" + allPath.get(i).toString());
                    }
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
        return R.layout.fra_main_one_file2;
    }
}
