/*
 * Keeps two persisted lists of zip-archive records, one for photos and one for videos, shows the
 * selected one in a single RecyclerView, and lets the user add, unzip or delete entries.
 * `initView` builds both adapters and starts `initPhoto`, which reads the photo list from Paper on
 * an IO thread and then chains `initVideo` for the video list. The radio buttons swap the adapter
 * and set `type`, which the add flow reads to open either a photo or a video-only album. The first
 * picked item goes into `mPhoto`, and message 1145 then makes `handler` zip it in the background,
 * append a `CompressInfo` to the matching list and write that list back to Paper. Tapping a row
 * opens a full-screen popup whose actions unzip the entry or delete its archive and record.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.FraMainTwoBinding;
import com.bravoro.transfer.entitys.CompressInfo;
import com.bravoro.transfer.ui.adapter.MainTwoPagerAdapter;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.bravoro.transfer.utils.GlideEngine;
import com.bravoro.transfer.utils.TjqUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.VtbFileUtil;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * Tab selector: 0 means the photo list, 1 the video list; written only by the radio listener
     * and read by the add flow and the compression handler.
     */
    private int type = 0;
    /**
     * Holds the item picked in the album; it is set in the selection callback just before message
     * 1145 is sent, and the handler reads its path, name and size.
     */
    private Photo mPhoto;
    /**
     * Both are null until the Paper reads deliver; afterwards the same list objects are mutated by
     * add and delete and written back under their keys.
     */
    private List<CompressInfo> photoInfo, videoInfo;
    private MainTwoPagerAdapter twoPhotoAdapter, twoVideoAdapter;
    /**
     * Each row tap builds a new popup and stores it here, so the popup's click handlers dismiss
     * the one currently shown.
     */
    private PopupWindow popupWindow;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        // The lists passed here may still be null; the adapters get their real data later through
        // `addAllAndClear` once the Paper reads finish.
        twoPhotoAdapter = new MainTwoPagerAdapter(mContext, photoInfo, R.layout.compress_info);
        twoVideoAdapter = new MainTwoPagerAdapter(mContext, videoInfo, R.layout.compress_info);
        binding.rvTwo.setLayoutManager(new LinearLayoutManager(mContext));
        // The photo adapter is attached first to match the initial `type` of 0.
        binding.rvTwo.setAdapter(twoPhotoAdapter);
        binding.rbTwoLeft.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwoRight.setOnCheckedChangeListener(onCheckedChangeListener);
        // Starts the photo load, which in turn starts the video load, so the two Paper reads run
        // one after the other.
        initPhoto();

        // The row position goes to the popup with a list selector of 0 (photos) or 1 (videos), so
        // the popup indexes the right list.
        twoPhotoAdapter.setOnItemClickLitener((childView, position, itemInfo) -> {
            popinit(position, 0);
        });
        twoVideoAdapter.setOnItemClickLitener((childView, position, itemInfo) -> {
            popinit(position, 1);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the second tab as viewed each time the fragment resumes.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    /**
     * Reads the photo list on an IO thread, with a new empty list as the default when the key has
     * never been written, then on the main thread stores it, refreshes the adapter and shows the
     * empty-state view only when the list has no entries.
     */
    public void initPhoto() {
        Observable.create((ObservableOnSubscribe<List<CompressInfo>>) emitter -> {
            emitter.onNext(Paper.book().read(TjqUtil.COMPRESS_KEY_1, new ArrayList<CompressInfo>()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    this.photoInfo = list;
                    twoPhotoAdapter.addAllAndClear(list);
                    if (this.photoInfo.size() > 0) {
                        binding.clNoData.setVisibility(View.GONE);
                    } else {
                        binding.clNoData.setVisibility(View.VISIBLE);
                    }
                    // Started from inside the photo callback so that `videoInfo` is loaded only
                    // after `photoInfo`.
                    initVideo();
                });
    }

    /**
     * Loads the video list the same way but fills the adapter only when entries exist and leaves
     * the empty-state view alone, since that view is updated on tab switches and after adds.
     */
    public void initVideo() {
        Observable.create((ObservableOnSubscribe<List<CompressInfo>>) emitter -> {
            emitter.onNext(Paper.book().read(TjqUtil.COMPRESS_KEY_2, new ArrayList<CompressInfo>()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    videoInfo = list;
                    if (videoInfo.size() > 0) {
                        twoVideoAdapter.addAllAndClear(videoInfo);
                    }
                });
    }

    /**
     * `i` is the row position and `type` (which hides the field) picks the list: 0 for
     * `photoInfo`, 1 for `videoInfo`.
     */
    private void popinit(int i, int type) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.menu_popup_two, null);
        contentView.findViewById(R.id.view_back).setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        // If the original file at the show path still exists, it only reports that; otherwise,
        // when a zip path is recorded, it unzips into a target built from the show path and takes
        // the first extracted entry. With no zip path, the default "archive missing" message is
        // shown.
        contentView.findViewById(R.id.tv_pop_decompression).setOnClickListener(view -> {
            String str = "压缩文件不存在";
            try {
                if (type == 0) {
                    if (new File(photoInfo.get(i).getShowPath()).exists()) {
                        str = "文件已存在 ->" + photoInfo.get(i).getShowPath();
                    } else {
                        if (!photoInfo.get(i).getZipPath().isEmpty()) {
                            Log.i("ZipUtils", "" + photoInfo.get(i).getZipPath());
                            String path = ZipUtils.unzipFile(new File(photoInfo.get(i).getZipPath()), new File(photoInfo.get(i).getShowPath())).get(0).getPath();
                            // Cuts the extracted path at its last slash to get its folder, e.g.
                            // "/a/b/c.jpg" gives "/a/b", which becomes the copy target and is
                            // shown in the success message.
                            String parent = path.substring(0, path.lastIndexOf("/"));
                            VtbFileUtil.copyFile(path, parent);
                            Log.i("VtbFileUtil Photo", "path:" + path + "\tlogs:" + parent);
                            str = "解压成功 -> " + parent;
                        }
                    }
                } else {
                    if (new File(videoInfo.get(i).getShowPath()).exists()) {
                        str = "文件已存在 ->" + videoInfo.get(i).getShowPath();
                    } else {
                        if (!videoInfo.get(i).getZipPath().isEmpty()) {
                            Log.i("ZipUtils Video", "" + videoInfo.get(i).getZipPath());
                            String path = ZipUtils.unzipFile(new File(videoInfo.get(i).getZipPath()), new File(videoInfo.get(i).getShowPath())).get(0).getPath();
                            String parent = path.substring(0, path.lastIndexOf("/"));
                            VtbFileUtil.copyFile(path, parent);
                            Log.i("VtbFileUtil", "path:" + path + "\tlogs:" + parent);
                            str = "解压成功 -> " + parent;
                        }
                    }
                }
                ToastUtils.showShort(str);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("解压失败");
            } finally {
                // Runs on success and on failure, so the popup always closes after an unzip
                // attempt.
                popupWindow.dismiss();
            }
        });
        // `show` encodes the outcome: -1 means the archive file was not there, 1 means it was
        // deleted, and 0 means the delete call returned false.
        contentView.findViewById(R.id.tv_pop_deleter).setOnClickListener(view -> {
            int show = -1;
            if (type == 0) {
                //压缩包
                File file = new File(photoInfo.get(i).getZipPath());
                if (file.exists()) {
                    show = file.delete() ? 1 : 0;
                }
                // The record is removed by index and the list is persisted whether or not an
                // archive file existed, so the row always disappears.
                photoInfo.remove(i);
                twoPhotoAdapter.addAllAndClear(photoInfo);
                Paper.book().write(TjqUtil.COMPRESS_KEY_1, photoInfo);
            } else {
                //压缩包
                File file = new File(videoInfo.get(i).getZipPath());
                if (file.exists()) {
                    show = file.delete() ? 1 : 0;
                }
                videoInfo.remove(i);
                twoVideoAdapter.addAllAndClear(videoInfo);
                Paper.book().write(TjqUtil.COMPRESS_KEY_2, videoInfo);
            }
            if (show == 0) {
                ToastUtils.showShort("删除失败");
            } else if (show == 1) {
                ToastUtils.showShort("删除成功");
            } else {
                ToastUtils.showShort("文件不存在");
            }
            popupWindow.dismiss();
        });
        // The popup covers the whole screen and is focusable, so it takes touches and the back key
        // until one of its views dismisses it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //设置焦点为可点击
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(mContentView);
    }

    @Override
    public void bindEvent() {
        // Binds the layout's click variable to `onClickCallback`, which the add and settings views
        // use.
        binding.setOnClickListener(this::onClickCallback);
    }

    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_two_add://添加
                // Asks for storage read and write access; the album opens only when every
                // requested permission was granted.
                XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    // The album is opened from the event manager's finish
                                    // callback, so picking starts only once that callback runs.
                                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                                        @Override
                                        public void eventFinish() {
                                            // One message is built per tap with the code 1145 that
                                            // the handler checks; it is sent only if the user
                                            // picks something.
                                            Message msg = new Message();
                                            msg.what = 1145;
                                            if (type == 0) {
                                                EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                                    .start(new SelectCallback() {
                                                        @Override
                                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                            // Only the first selected photo is kept in mPhoto,
                                                            // and the handler reads it later.
                                                            mPhoto = photos.get(0);
                                                            handler.sendMessage(msg);
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                        }
                                                    });
                                            } else {
                                                // The video album applies `onlyVideo()`, and its
                                                // callback stores the pick only when the list is
                                                // non-empty and the file exists on disk; otherwise
                                                // no message is sent.
                                                EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                                        .onlyVideo()
                                                        .start(new SelectCallback() {
                                                            @Override
                                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                                if (photos.size() > 0) {
                                                                    if (new File(photos.get(0).path).exists()) {
                                                                        mPhoto = photos.get(0);
                                                                        handler.sendMessage(msg);
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onCancel() {
                                                            }
                                                        });
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                            }
                        });
                break;
            // Requires the host activity to be `MainActivity`; any other host would fail the cast.
            case R.id.iv_mine://设置
                ((MainActivity) mContext).toMine();
                break;
        }
    }

    /**
     * Created when the fragment is constructed, so it posts to that thread's looper; returning
     * false lets the Handler fall through to its own empty `handleMessage`.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1145) {
            // The tab at the time of the pick decides the archive's name and list.
            int type = this.type;
            ToastUtils.showShort("后台压缩中...");
            // Builds the record on an IO thread; the `finally` always emits `info`, even after an
            // exception, and the subscriber detects a failed run by an empty show path.
            Observable.create((ObservableOnSubscribe<CompressInfo>) emitter -> {
                        //压缩
                        CompressInfo info = new CompressInfo();
                        try {
                            //获取文件路径和名字
                            //文件路径
                            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日_HH:mm");
                            // `createTempFile` creates an empty file in the app's "transfer"
                            // folder whose name is the formatted time, an underscore, random
                            // digits, and "photo.zip" or "video.zip" depending on the tab.
                            String zipFile = File.createTempFile(format.format(System.currentTimeMillis()) + "_", (type == 0 ? "photo" : "video") + ".zip", new File(VtbFileUtil.getBaseFilePath(mContext, "transfer", false))).getPath();
                            //第一个判断权限
                            //合法性判断
                            XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                            try {
                                                //将文件压缩成ZIP，要输出的文件路径
                                                boolean compress = ZipUtils.zipFile(mPhoto.path, zipFile);
                                                Log.i("ZipUtils", "" + compress);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                throw new UncheckedIOException(e);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                            OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                        }
                                    });
                            //将文件数据写入实体类中
                            info.setShowPath(mPhoto.path);
                            info.setPathName(mPhoto.name);
                            // Size is stored in KiB by integer division, e.g. 5000 bytes gives 4.
                            info.setSize(mPhoto.size / 1024);
                            // Reuses the same formatter, so the upload time matches the timestamp
                            // used in the archive name.
                            info.setUpTime(format.format(System.currentTimeMillis()));
                            info.setZipPath(zipFile);
                            //获取压缩包下的所有文件

                            List<String> filesPath = ZipUtils.getFilesPath(new File(zipFile));
                            for (int i = 0; i < filesPath.size(); i++) {
                                Log.i("压缩包", "" + filesPath.get(i));
                            }
                        } catch (IOException | UncheckedIOException e) {
                            e.printStackTrace();
                        } finally {
                            emitter.onNext(info);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> {
                        // An empty show path means the record was never filled, so nothing is
                        // added to either list.
                        if (info.getShowPath().isEmpty()) {
                            ToastUtils.showShort("压缩失败");
                        } else {
                            ToastUtils.showShort("压缩完成 路径->" + info.getZipPath());
                            // The type of the pick decides which list gets the new entry, even if
                            // the tab is switched while compression is running.
                            if (type == 0) {
                                photoInfo.add(info);
                                Paper.book().write(TjqUtil.COMPRESS_KEY_1, photoInfo);
                                twoPhotoAdapter.addAllAndClear(photoInfo);
                                // Reattaches the adapter for the list that grew, which also
                                // switches the display to that list.
                                binding.rvTwo.setAdapter(twoPhotoAdapter);
                                if (photoInfo.size() > 0) {
                                    binding.clNoData.setVisibility(View.GONE);
                                } else {
                                    binding.clNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                videoInfo.add(info);
                                Paper.book().write(TjqUtil.COMPRESS_KEY_2, videoInfo);
                                twoVideoAdapter.addAllAndClear(videoInfo);
                                binding.rvTwo.setAdapter(twoVideoAdapter);
                                if (videoInfo.size() > 0) {
                                    binding.clNoData.setVisibility(View.GONE);
                                } else {
                                    binding.clNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
        return false;
    });

    /**
     * Shared by both radio buttons and acting only on the button that becomes checked; each case
     * swaps the adapter, updates the empty-state view and sets `type`.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, isCheck) -> {
        if (isCheck) {
            switch (compoundButton.getId()) {
                case R.id.rb_two_left://图片
                    binding.rvTwo.setAdapter(twoPhotoAdapter);
                    // photoInfo stays null until initPhoto has delivered its result.
                    if (photoInfo != null && photoInfo.size() > 0) {
                        binding.clNoData.setVisibility(View.GONE);
                    } else {
                        binding.clNoData.setVisibility(View.VISIBLE);
                    }
                    type = 0;
                    break;
                case R.id.rb_two_right://视频
                    binding.rvTwo.setAdapter(twoVideoAdapter);
                    // The null check covers a tab switch that happens before `initVideo` has
                    // delivered its list.
                    if (videoInfo != null && videoInfo.size() > 0) {
                        binding.clNoData.setVisibility(View.GONE);
                    } else {
                        binding.clNoData.setVisibility(View.VISIBLE);
                    }
                    type = 1;
                    break;
            }
        }
    };

    @Override
    public int onSetLayoutId() {
        // Layout inflated by the base fragment for this screen.
        return R.layout.fra_main_two;
    }
}
