/*
 * Lets the user choose what to send and sends a chosen video to a peer whose Wi-Fi hotspot
 * credentials come from a scanned QR code. initView fills the storage gauge and links a three-page
 * ViewPager2 to three radio buttons, and bindEvent routes clicks to onClickCallback. Picking a
 * video stores its path and posts message 1 to handler, which requests network permissions and
 * opens the scanner through launcher. The scan text goes to connectWifi, which joins the hotspot
 * and passes a host address to connectServer. connectServer submits a FileSenderTask whose
 * listener updates the progress dialog, and onDestroy cancels the task and releases the network
 * callback.
 */
package com.bravoro.transfer.ui.mime.transfers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.StringUtils;
import com.bravoro.transfer.R;
import com.bravoro.transfer.common.App;
import com.bravoro.transfer.databinding.ActivitySelectFileBinding;
import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.ui.adapter.MainPager2Adapter;
import com.bravoro.transfer.ui.mime.main.fra.OneFile1MainFragment;
import com.bravoro.transfer.ui.mime.main.fra.OneFile2MainFragment;
import com.bravoro.transfer.ui.mime.main.fra.OneFile3MainFragment;
import com.bravoro.transfer.ui.mime.transfers.common.OnTransferChangeListener;
import com.bravoro.transfer.ui.mime.transfers.service.FileSenderTask;
import com.bravoro.transfer.ui.mime.transfers.service.FileTransfer;
import com.bravoro.transfer.utils.GlideEngine;
import com.bravoro.transfer.utils.TjqUtil;
import com.bravoro.transfer.utils.WifiLManager;
import com.bravoro.transfer.widget.dialog.ProgressDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;

import io.paperdb.Paper;

import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import me.rosuh.filepicker.config.FilePickerManager;

/**
 * @des 选择文件
 */
public class SelectFileActivity extends BaseActivity<ActivitySelectFileBinding, BasePresenter> {
    /**
     * Absolute path of the file to send. The video picker sets it, and so does onActivityResult
     * for CODE_CHOOSE_FILE, but only when the file exists. handler checks that it is not empty,
     * and connectServer sends it.
     */
    private String path;

    /**
     * Request code that onActivityResult must see before it reads FilePickerManager's selection.
     */
    private final int CODE_CHOOSE_FILE = 119;


    private WifiManager wifiManager;
    private String TAG = "SelectFileActivity";
    /**
     * cm and callback are kept in fields so that onDestroy can unregister the callback and unbind
     * the process from the hotspot network.
     */
    private ConnectivityManager cm;
    private FileSenderTask task;
    private ConnectivityManager.NetworkCallback callback;
    /**
     * Result of submitting task to App.threadPool, kept so that onDestroy can cancel a send that
     * is still running.
     */
    private Future taskFuture;

    /**
     * The listener changes the title and progress through builder and shows or keeps dialog, so
     * both must exist, as they do after initView, before any transfer event arrives.
     */
    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;

    /**
     * Filled in the same order as mFragmentList, so page position n maps to radio button n.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    private OneFile1MainFragment oneFile1MainFragment;
    private OneFile2MainFragment oneFile2MainFragment;
    private OneFile3MainFragment oneFile3MainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_select_file);
    }

    @Override
    public void initView() {
        // The Wi-Fi manager is used later by handler and connectWifi to check Wi-Fi state, scan,
        // add networks and read DHCP data.
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(WIFI_SERVICE);
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);

        //设置渐变圆模式
        showGradiantView();

        oneFile1MainFragment = OneFile1MainFragment.newInstance();
        oneFile2MainFragment = OneFile2MainFragment.newInstance();
        oneFile3MainFragment = OneFile3MainFragment.newInstance();
        mFragmentList.add(oneFile1MainFragment);
        mFragmentList.add(oneFile2MainFragment);
        mFragmentList.add(oneFile3MainFragment);
        MainPager2Adapter pager2Adapter = new MainPager2Adapter(mContext, mFragmentList);
        // With three pages, a limit of 3 keeps every fragment alive, so switching between tabs
        // does not recreate them.
        binding.vpSpread.setOffscreenPageLimit(3);
        binding.vpSpread.setAdapter(pager2Adapter);

        radioButtons.add(binding.rbLeft);
        radioButtons.add(binding.rbCenter);
        radioButtons.add(binding.rbRight);
        binding.vpSpread.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The shared listener is removed before setChecked and restored after it. Without
                // this, a check made because of a swipe would call setCurrentItem again for the
                // page that is already selected.
                RadioButton radioButton = radioButtons.get(position);
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        //这里对滑动后RadioBUtton的选中做下管理
        binding.rbLeft.setOnCheckedChangeListener(onCheckedChangeListener);
        // onCheckedChangeListener is a field initializer, so it is already set when initView runs,
        // even though it is declared below this method.
        binding.rbCenter.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbRight.setOnCheckedChangeListener(onCheckedChangeListener);

        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
    }

    /**
     * Calls with isChecked false are ignored, so only the newly checked button moves the pager.
     * Left, center and right map to pages 0, 1 and 2.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_left:
                        binding.vpSpread.setCurrentItem(0);
                        break;
                    case R.id.rb_center:
                        binding.vpSpread.setCurrentItem(1);
                        break;
                    case R.id.rb_right:
                        binding.vpSpread.setCurrentItem(2);
                        break;
                }
            }
        }
    };

    /**
     * Free bytes on the data partition, found as block size times available blocks. For example,
     * 4096-byte blocks with 2,000,000 free give 8,192,000,000 bytes.
     */
    private long getLeftMemory() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // 获取单个数据块的大小(Byte)
        long blockSize = stat.getBlockSizeLong();
        // 空闲的数据块的数量
        long availableBlocks = stat.getAvailableBlocksLong();
        return blockSize * availableBlocks;
    }

    /**
     * Total bytes on the same partition, found as block count times block size.
     */
    private long getMemoryTotal() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return totalBlocks * blockSize;
    }

    //设置渐变圆模式
    private void showGradiantView() {
        long leaveSize = getLeftMemory();
        long totalSize = getMemoryTotal();
        // The gauge shows the free share, not the used share. For example, 8e9 free of 64e9 gives
        // 0.125, and the int cast truncates the percentage to 12.
        double progress = (double) leaveSize / totalSize;
        int progressInt = (int) (progress * 100);

        binding.circleProgressView.setProgress(progressInt, 3500L);
        binding.circleProgressView.setBackWidth(32);
        binding.circleProgressView.setProgWidth(30);
        binding.tvProgressShow.setText(progressInt + "%");
        // Sizes are divided by 10^9 with integer division, so 8,192,000,000 bytes is shown as 8 GB
        // and any fraction is dropped.
        binding.tvSaveSize.setText("可用" + (leaveSize / 1000000000) + "GB" + " / " + (totalSize / 1000000000) + "GB");
    }


    @Override
    public void bindEvent() {
        // Makes onClickCallback the click handler that the binding dispatches to, so each click
        // goes through the id checks there.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void onClickCallback(View v) {
        // Picks the action from the id of the clicked view. An id that matches no branch does
        // nothing.
        int i = v.getId();
        if (i == R.id.constrain_picture) {
            // The picture entry opens AffirmTransferActivity only when every requested storage
            // permission is granted.
            XXPermissions.with(this)
                    // 申请存储权限
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .request((permissions, allGranted) -> {
                        if (allGranted) {
                            skipAct(AffirmTransferActivity.class);
                        }
                    });

        } else if (i == R.id.constrain_video) {
            // The video entry opens a video-only album. On a result it may store the path and post
            // message 1 to handler, which then continues toward the QR scan.
            XXPermissions.with(this)
                    // 申请存储权限
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据，图片加载引擎
                                    .onlyVideo() // 只显示视频
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {//photos：返回已选择的图片数组, isOriginal:是否選中了原图
                                            // Only the first selected item is used. An empty
                                            // selection, or a file that no longer exists, leaves
                                            // path unchanged and posts nothing.
                                            if (photos.size() > 0) {
                                                if (new File(photos.get(0).path).exists()) {
                                                    path = photos.get(0).path;
                                                    Log.i("tvFile", "" + photos.get(0).name);
                                                    Message message = new Message();
                                                    message.what = 1;
                                                    handler.sendMessage(message);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Keeps the default denial handling defined by the permission
                            // library's interface.
                            OnPermissionCallback.super.onDenied(permissions, never);
                        }
                    });

        } else if (i == R.id.constrain_files) {
            // This callback opens AffirmTransferActivity with type_select set to 1 once the
            // request returns, and it does not look at allGranted.
            XXPermissions.with(this)
                    // 申请通讯录权限
                    .permission(Permission.READ_CONTACTS, Permission.WRITE_CONTACTS)
                    .request((permissions, allGranted) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type_select", 1);
                        skipAct(AffirmTransferActivity.class, bundle);
                    });

        } else if (i == R.id.btn_cancel) {
            // Cancel closes the screen directly, while back goes through onBackPressed so that
            // normal back handling applies.
            finish();
        } else if (i == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * The Handler is built as a field during construction on the main thread, so its messages run
     * on the UI thread. Message 1 needs the network, storage and location permissions. If Wi-Fi is
     * on and path is set, it launches the scanner. If Wi-Fi is off, it only asks the user to turn
     * it on and tries to enable it, so the video has to be chosen again.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            PermissionManager.requestPermissions(SelectFileActivity.this,
                    (boolean isGranted) -> {
                        if (isGranted) {
                            if (wifiManager.isWifiEnabled()) {
                                if (!StringUtils.isEmpty(path)) {
                                    // Requests a fresh Wi-Fi scan while the user is scanning the
                                    // code.
                                    wifiManager.startScan();
                                    SelectFileActivity.this.launcher.launch(new Intent(mContext, CaptureActivity.class));
                                } else {
                                    ToastUtils.showShort(getString(R.string.file_picker));
                                }
                            } else {
                                ToastUtils.showLong(getString(R.string.open_wifi));
                                WifiLManager.openWifi(mContext);
                            }
                        }
                    },
                    new String[]{
                            Manifest.permission.CHANGE_NETWORK_STATE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.CHANGE_WIFI_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION});

        }
        // Returning false leaves the message unconsumed, so Handler also calls its own
        // handleMessage, which does nothing for a plain Handler.
        return false;
    });

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled scan leaves the connection untouched.
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    wifiManager.startScan();
                    // The raw QR text is passed on, and connectWifi splits it with
                    // WifiLManager.getSSidAndShareKey, using element 0 as the SSID and element 1
                    // as the passphrase.
                    String rst = CameraScan.parseScanResult(result.getData());
                    connectWifi(rst);
                }
            }
        }
    });

    /**
     * Chooses how to join the hotspot by API level. Both paths end in connectServer being called
     * from a ConnectivityManager callback, so the send starts off the UI thread.
     */
    private void connectWifi(String wifiInfo) {
        wifiManager.startScan();
        Log.e("-------------------", "wifiInfo received");
        String[] wifis = WifiLManager.getSSidAndShareKey(wifiInfo);
        boolean isSuccess = false;
        WifiConfiguration conf = WifiLManager.createWifiConfig(wifis[0], wifis[1]);
        Log.e("-------------------", "addNetworkwifi: -->" + wifis[0]);
        int networkId;
        // On Android 10 and later the app asks for a specific network with WifiNetworkSpecifier
        // instead of adding a saved configuration, and the system asks the user to approve it. The
        // request also requires Wi-Fi transport and the not-restricted and trusted capabilities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
            builder.setSsid(wifis[0]);
            builder.setWpa2Passphrase(wifis[1]);
            WifiNetworkSpecifier specifier = builder.build();
            NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
            networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
            networkRequestBuilder.setNetworkSpecifier(specifier);
            NetworkRequest request = networkRequestBuilder.build();

            cm = (ConnectivityManager) App.getInstance().getBaseContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // Binds the whole process to the joined network, so sockets opened by
                        // FileSenderTask go over the hotspot rather than the default network.
                        cm.bindProcessToNetwork(network);
                        LinkProperties linkProperties = cm.getLinkProperties(network);
                        // The first DNS server of the joined link is used as the peer host.
                        List<InetAddress> addresses = linkProperties.getDnsServers();
                        InetAddress address = addresses.get(0);
                        connectServer(address.getHostAddress());
                        super.onAvailable(network);
                    }
                };
                cm.requestNetwork(request, callback);
            }
        } else {
            // Before Android 10, the configuration from WifiLManager.createWifiConfig is added as
            // a saved network and enabled with priority over other networks.
            networkId = wifiManager.addNetwork(conf);
            Log.e("-------------------", "addNetwork: -->" + networkId);
            // Any id but -1 is enabled. addNetwork returns -1 on failure.
            if (networkId != -1) {
                isSuccess = wifiManager.enableNetwork(networkId, true);
            }
            Log.e("-------------------", "isSuccess--" + isSuccess);
            if (isSuccess) {
                // The gateway is read from the DHCP info once the hotspot is joined, and that
                // address is what gets used as the host.
                cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // The callback registered below fires for any Wi-Fi network. Comparing
                        // network ids makes sure the DHCP gateway is read only after the newly
                        // added hotspot is the current connection.
                        if (wifiManager.getConnectionInfo().getNetworkId() == networkId) {
                            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                            String ip = Formatter.formatIpAddress(dhcpInfo.gateway);
                            connectServer(ip);
                        }
                    }
                };
                cm.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), callback);
            } else {
                // No callback is registered in this case, so nothing is sent unless connectWifi
                // runs again.
                ToastUtils.showShort("无法连接到热点请手动连接");
            }
        }
    }

    /**
     * Sends path to host when the file still exists. Otherwise it returns silently and no dialog
     * appears. The sender name is read from default SharedPreferences under "username", with
     * "Unknown" as the fallback.
     */
    private void connectServer(String host) {
        File fileNew = new File(path);
        if (fileNew.exists()) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            FileTransfer transfer = new FileTransfer(fileNew);
            transfer.setSenderName(settings.getString("username", "Unknown"));
            Log.i(TAG, "File to be sent：" + transfer);
            task = new FileSenderTask(transfer, host, onTransferChangeListener);
            // The Future is stored so that onDestroy can cancel this send.
            taskFuture = App.threadPool.submit(task);
        }
    }


    /**
     * FileSenderTask calls these methods from the pool thread. Each one posts to the UI thread and
     * skips UI work once the activity is finishing or destroyed.
     */
    private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {
        @Override
        public void onStartComputeMD5(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                }
            });
        }

        @Override
        public void onReceiveFileTransfer(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    Log.e("fileReceive--->", fileTransfer.toString());
                }
            });
        }

        @Override
        public void onStartTransfer(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    builder.setTitle("正在发送");
                    builder.setProgress(0);
                    // The dialog appears only when the transfer starts, with its progress reset to
                    // 0.
                    dialog.show();
                }
            });
        }

        @Override
        public void onProgressChanged(FileTransfer fileTransfer, final long totalTime, final int progress, final double instantSpeed, final long instantRemainingTime, final double averageSpeed, final long averageRemainingTime) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    // Only progress drives the dialog. The speed and remaining-time arguments are
                    // not shown.
                    builder.setProgress(progress);
                }
            });
        }

        @Override
        public void onTransferSucceed(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    builder.setProgress(100);
                    builder.setTitle("发送完成");

                    // The date is formatted with a year-month-day pattern in the default locale
                    // and stored next to the sent file path.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    HistoryListInfo vedioListInfo = new HistoryListInfo(sdf.format(System.currentTimeMillis()), fileTransfer.getFilePath());
                    // Sent videos are appended to the history list under the key
                    // HISTORY_KEY_2. The same key is read back from Paper just below.
                    TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_2, vedioListInfo);
                    Log.i(TAG, "保存视频数据 time:" + vedioListInfo.getTimeData() + "\tpath:" + vedioListInfo.getPathLeft());

                    // Reads the list back, or an empty list if the key is missing, only to log its
                    // entries.
                    List<HistoryListInfo> vedioListInfoList = Paper.book().read(TjqUtil.HISTORY_KEY_2, new ArrayList<>());
                    for (HistoryListInfo info : vedioListInfoList) {
                        Log.i(TAG, "视频list:" + info.toString());
                    }
                }
            });
        }

        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception ex) {
            runOnUiThread(() -> {
                // The failure is logged even when the activity is gone. Otherwise the dialog stays
                // open, titled as failed, with a full bar.
                Log.e("fileTransfer--->", ex.toString());
                if (!isFinishing() && !isDestroyed()) {
                    builder.setTitle("发送失败");
                    builder.setProgress(100);
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving stops the transfer, releases the network request and puts the process back on
        // the default network.
        if (taskFuture != null) {
            // cancel(true) interrupts the pool thread if the task is running. How the send stops
            // is up to FileSenderTask.
            taskFuture.cancel(true);
        }
        // On the pre-Android-10 path the process was never bound, so passing null there leaves the
        // binding as it was.
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback);
            cm.bindProcessToNetwork(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked path is kept, and only if the file exists. Nothing is posted to
        // handler here, so the scanning step does not start.
        if (requestCode == CODE_CHOOSE_FILE && resultCode == RESULT_OK) {
            List<String> stringList = FilePickerManager.INSTANCE.obtainData();
            if (!stringList.isEmpty()) {
                String fileName = stringList.get(0);
                File fileNew = new File(fileName);
                if (fileNew.exists()) {
                    path = fileName;
                }
            }
        }
    }
}
