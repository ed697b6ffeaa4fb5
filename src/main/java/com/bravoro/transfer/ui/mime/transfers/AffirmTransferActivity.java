/*
 * Lets the user pick one image or one contact and send it to another device over that device's
 * Wi-Fi hotspot. The intent extra type_select chooses the source. Images are read from MediaStore
 * and grouped into date rows of up to two, and contacts come from ContactType; each list is built
 * on an io thread and handed to its adapter on the main thread. Pressing send turns the selection
 * into a file path, requests permissions and opens a QR scanner, whose text supplies the hotspot
 * SSID and passphrase. Once the hotspot network is available, a peer address is taken from it and
 * a FileSenderTask runs on App.threadPool, reporting to a progress dialog. The path, network
 * callback and task future are shared fields that later callbacks read and onDestroy releases.
 */
package com.bravoro.transfer.ui.mime.transfers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.bravoro.transfer.R;
import com.bravoro.transfer.common.App;
import com.bravoro.transfer.databinding.ActivityAffrmTransferBinding;
import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.bravoro.transfer.ui.adapter.MainHistoryList3Adapter;
import com.bravoro.transfer.ui.adapter.MainHistoryListAdapter;
import com.bravoro.transfer.ui.mime.transfers.common.OnTransferChangeListener;
import com.bravoro.transfer.ui.mime.transfers.service.FileSenderTask;
import com.bravoro.transfer.ui.mime.transfers.service.FileTransfer;
import com.bravoro.transfer.utils.ContactType;
import com.bravoro.transfer.utils.TjqUtil;
import com.bravoro.transfer.utils.WifiLManager;
import com.bravoro.transfer.widget.dialog.ProgressDialog;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONException;

/**
 * Holds the send flow's state across callbacks: type and the two lists decide what is sent, path
 * carries the chosen file from the send press to connectServer, and cm, callback and taskFuture
 * are kept so onDestroy can release them.
 */
public class AffirmTransferActivity extends BaseActivity<ActivityAffrmTransferBinding, BasePresenter> {
    private final String TAG = AffirmTransferActivity.class.getSimpleName();
    /**
     * Read once in initView. Later branches in onClickCallback and onTransferSucceed compare only
     * against 0, so any other value means contacts.
     */
    private int type;//来源类型 0图片 1联系人
    /**
     * Rebuilt by initRecycler on each load; each entry is one display row holding up to two image
     * paths.
     */
    private List<HistoryListInfo> allPath;
    /**
     * Replaced on the main thread when the contact load finishes, so a send pressed before then
     * scans this empty starting list.
     */
    private List<PhoneNameInfo> allPhonePath = new ArrayList<>();
    /**
     * File chosen on the last send press; connectServer opens it once the hotspot connects.
     */
    private String path;
    private WifiManager wifiManager;
    private FileSenderTask task;
    private Future taskFuture;
    private ConnectivityManager cm;
    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;
    /**
     * Contact picked on the send press, stored into history after a successful transfer.
     */
    private PhoneNameInfo phonePath;
    private MainHistoryListAdapter historyListAdapter;
    private MainHistoryList3Adapter historyList3Adapter;
    /**
     * Last registered network callback, unregistered in onDestroy.
     */
    private ConnectivityManager.NetworkCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_affrm_transfer);
    }


    @Override
    public void initView() {
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(WIFI_SERVICE);
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);
        historyListAdapter = new MainHistoryListAdapter(mContext, allPath, R.layout.select_hitory_info);
        binding.rvListBody.setLayoutManager(new LinearLayoutManager(mContext));
        historyList3Adapter = new MainHistoryList3Adapter(mContext, allPhonePath, R.layout.select_hitory_info3);
        // type_select defaults to 0, so an intent without it loads images.
        type = mContext.getIntent().getIntExtra("type_select", 0);
        if (type == 0) {
            initRecycler();
        } else {
            initObs();
        }
    }

    //加载图片
    public void initRecycler() {
        // The adapter is attached before loading starts; rows arrive later through addAllAndClear
        // on the main thread.
        binding.rvListBody.setAdapter(historyListAdapter);
        // A fresh list for each call, filled on the io thread and then handed whole to the
        // adapter.
        allPath = new ArrayList<>();
        Observable.create((ObservableOnSubscribe<List<HistoryListInfo>>) emitter -> {
            // Queries every external image with all columns and no sort order given, so row order
            // follows what the provider returns.
            Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
            //图片路径
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            // With a null cursor nothing is emitted and the adapter keeps its earlier contents.
            if (cursor != null) {
                // filledSlots tracks how full the pending row is. 0 means no row is pending, and 1
                // means the left slot is filled and the right slot is free. rowDate holds the
                // date heading of the pending row.
                int filledSlots = 0;
                String rowDate = "";
                HistoryListInfo info = new HistoryListInfo("", "", "");
                while (cursor.moveToNext()) {
                    String imgData = "";
                    if (!(cursor.getColumnIndex(MediaStore.Images.Media.DATA) == -1)) {
                        imgData = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                    String dateModified = "";
                    if (!(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME) == -1)) {
                        dateModified = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    }
                    if (dateModified == null) {
                        dateModified = "0";
                    }
                    //通过时间戳获取日期
                    Date date = new Date(Integer.valueOf(dateModified) * 1000L);
                    //时间戳转成时间
                    if (!rowDate.isEmpty() && rowDate.equals(simpleDateFormat.format(date))) {
                        if (filledSlots == 1) {
                            info.setPathRight(imgData);
                            allPath.add(info);
                            // Further rows for the same date are made with this constructor, not
                            // the one taking the date heading.
                            info = new HistoryListInfo(-1);
                            filledSlots = 0;
                        } else {
                            if (filledSlots == 0) {
                                info.setPathLeft(imgData);
                                filledSlots = 1;
                            }
                        }
                    } else {
                        if (filledSlots == 0) {
                            rowDate = simpleDateFormat.format(date);
                            info = new HistoryListInfo(rowDate, imgData, -1);
                            filledSlots = 1;
                        } else {
                            // When the date changes with a row half full, the half row is kept and
                            // the new image starts the next row, so filledSlots stays 1.
                            if (filledSlots == 1) {
                                allPath.add(info);
                                rowDate = simpleDateFormat.format(date);
                                info = new HistoryListInfo(rowDate, imgData, -1);
                            }
                        }
                    }
                }
                // Adds the last pending row, since the loop only adds a row when it fills or when
                // the date changes.
                if (filledSlots != 0) {
                    allPath.add(info);
                }
                cursor.close();
                Log.i("HistoryListInfo", "" + allPath.size());
                emitter.onNext(allPath);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(imgPath -> {
            // Runs on the main thread because of observeOn; the adapter's list is cleared and
            // refilled with the built rows.
            historyListAdapter.addAllAndClear(imgPath);
        });
    }

    //加载联系人
    public void initObs() {
        binding.rvListBody.setAdapter(historyList3Adapter);
        Observable.create((ObservableOnSubscribe<List<PhoneNameInfo>>) emitter -> {
            // This local list shadows the field; the field is set only in the subscriber on the
            // main thread.
            List<PhoneNameInfo> allPhonePath = new ArrayList<>();
            ContactType contactType = new ContactType(mContext);
            try {
                allPhonePath = contactType.getInformation(-1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            emitter.onNext(allPhonePath);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(allPhonePath -> {
            // Keeps the field equal to the adapter's data, which onClickCallback scans for the
            // selected contact.
            this.allPhonePath=allPhonePath;
            historyList3Adapter.addAllAndClear(allPhonePath);
        });
    }


    @Override
    public void bindEvent() {
        // One listener handles every click on the bound layout and dispatches by view id.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Back and cancel both close the screen without sending.
            case R.id.img_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.tv_send:
                //判断选择的是哪张图片
                if (type == 0) {
                    // Rows are scanned in order and the left slot is checked before the right, so
                    // the first selected slot found wins.
                    for (HistoryListInfo info : allPath) {
                        if (info.getSelectLeft() == 1) {
                            Log.i("AffirmTransferActivity", "left:" + info.getPathLeft());
                            path = info.getPathLeft();
                            break;
                        } else if (info.getSelectRight() == 1) {
                            Log.i("AffirmTransferActivity", "right:" + info.getPathRight());
                            path = info.getPathRight();
                            break;
                        }
                    }
                } else {
                    // A contact is sent as a text file named after the current time and holding
                    // its name and number. If nothing is selected, no file is made and the
                    // scanner is not opened.
                    String nameTxt = "";
                    for (PhoneNameInfo phoneNameInfo : allPhonePath) {
                        // A getSelect value above 0 counts as selected, and the first match is
                        // used.
                        if (phoneNameInfo.getSelect() > 0) {
                            nameTxt = "姓名:" + phoneNameInfo.getName() + "\n电话:" + phoneNameInfo.getPhoneNumber();
                            phonePath = phoneNameInfo;
                            break;
                        }
                    }
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日_HH:mm:ss");
                    // The file name uses the current time down to the second.
                    path = nameTxt.isEmpty() ? null : TjqUtil.createFile(mContext, simpleDateFormat.format(System.currentTimeMillis()), nameTxt);

                }
                //权限
                XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean success) {
                        //判断WiFi是否打开
                        if (wifiManager.isWifiEnabled() == false) {
                            // With Wi-Fi off the user is told and WifiLManager.openWifi is called,
                            // but the scanner is not opened, so send must be pressed again.
                            ToastUtils.showLong(getString(R.string.open_wifi));
                            WifiLManager.openWifi(mContext);
                        } else {
                            if (!StringUtils.isEmpty(path)) {
                                wifiManager.startScan();
                                //跳转扫描界面
                                launcher.launch(new Intent(mContext, CaptureActivity.class));
                            }else {
                                // Shown when no file was resolved, such as when no contact is
                                // selected.
                                ToastUtils.showShort(getString(R.string.file_picker));
                            }
                        }

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
        }
    }

    //请求跳转二维码识别
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled scan, or one with no data, returns without connecting.
                    if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                        return;
                    }
                    wifiManager.startScan();
                    // The scanned text is passed on whole; connectWifi splits it.
                    String wifiInfo = CameraScan.parseScanResult(result.getData());
                    //获取了连接的信息，连接wifi
                    connectWifi(wifiInfo);
                }
            }
    );


    private void connectWifi(String wifiInfo) {
        wifiManager.startScan();
        Log.e("-------------------", "wifiInfo: -->" + wifiInfo);
        // values[0] is used as the SSID and values[1] as the passphrase in both branches below.
        String[] values = WifiLManager.getSSidAndShareKey(wifiInfo);

        boolean isSuccess = false;
        // The configuration is built on every version, but only the pre-Q branch adds it.
        WifiConfiguration config = WifiLManager.createWifiConfig(values[0], values[1]);
        Log.e("-------------------", "addNetworkwifi: -->" + values[0] + "  " + values[1]);
        // From Android 10 apps cannot add saved networks, so the hotspot is requested through a
        // WifiNetworkSpecifier, which the system shows to the user for approval.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder b = new WifiNetworkSpecifier.Builder();
            b.setSsid(values[0]);
            // The passphrase is applied as WPA2, so only a WPA2-Personal hotspot can match.
            b.setWpa2Passphrase(values[1]);
            WifiNetworkSpecifier specifier = b.build();

            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // The request lists no internet capability, so a hotspot without internet access can
            // still satisfy it.
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
            builder.setNetworkSpecifier(specifier);
            NetworkRequest request = builder.build();
            cm = (ConnectivityManager) App.getInstance().getBaseContext().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // Binding the process routes this app's sockets over the hotspot even when
                        // another network stays the default; onDestroy resets it.
                        cm.bindProcessToNetwork(network);
                        // The first DNS server on the hotspot link is taken as the peer address
                        // passed to connectServer.
                        List<InetAddress> dnsServers = cm.getLinkProperties(network).getDnsServers();
                        InetAddress address = dnsServers.get(0);
                        connectServer(address.getHostAddress());
                        super.onAvailable(network);
                    }
                };
                // requestNetwork keeps the request active until the callback is unregistered in
                // onDestroy.
                cm.requestNetwork(request, callback);
            }
        } else {
            int networkId = wifiManager.addNetwork(config);

            Log.e("-------------------", "addNetwork: -->" + networkId);
            // addNetwork returns -1 on failure. Any other id is enabled, with true asking the
            // system to prefer it over other networks.
            if (networkId != -1) {
                // enableNetwork's result decides whether a callback is registered at all.
                isSuccess = wifiManager.enableNetwork( networkId, true);
            }
            Log.e("-------------------", "isSuccess--" + isSuccess);
            if (isSuccess) {
                // The gateway is read once the hotspot is joined, not from the network before it.
                cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // The callback fires for any Wi-Fi network, so only the one whose id
                        // matches the added hotspot starts a transfer.
                        if (wifiManager.getConnectionInfo().getNetworkId() == networkId) {
                            //取出网关地址
                            DhcpInfo d = wifiManager.getDhcpInfo();
                            // The gateway int is turned into dotted IPv4 text; the gateway of a
                            // hotspot is normally the device sharing it, which is where the file
                            // is sent.
                            String s_gateway = Formatter.formatIpAddress(d.gateway);
                            connectServer(s_gateway);
                        }
                    }
                };
                // The callback stays registered until onDestroy, so each later onAvailable for the
                // same network id calls connectServer again.
                cm.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), callback);
            } else {
                // Shown when the network could not be added or enabled; nothing else is attempted.
                ToastUtils.showShort("无法连接到热点请手动连接");
            }
        }
    }


    /**
     * 连接热点，发送请求
     *
     * @param ipAddress 地址
     */
    private void connectServer(String ipAddress) {
        // path holds the value set on the last send press; if no file exists there, nothing is
        // sent and no message is shown.
        File file = new File(path);
        if (file.exists()) {
            SharedPreferences settingPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            FileTransfer fileToSend = new FileTransfer(file);
            // The sender name comes from the default preferences key username, falling back to
            // Unknown.
            fileToSend.setSenderName(settingPrefs.getString("username", "Unknown"));
            Log.i(TAG, "File to be sent：" + fileToSend);
            task = new FileSenderTask(fileToSend, ipAddress, onTransferChangeListener);
            // The task runs on the shared pool, and its Future is kept so onDestroy can cancel it.
            taskFuture = App.threadPool.submit(task);
        }
    }

    /**
     * Transfer callbacks arrive off the UI thread, so each one posts to the UI thread. Each UI
     * update is skipped once the activity is finishing or destroyed, so the dialog is not touched
     * after teardown.
     */
    private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {
        @Override
        public void onStartComputeMD5(FileTransfer f) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {

                }
            });
        }

        @Override
        public void onReceiveFileTransfer(FileTransfer f) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    // Only logged, with no UI change.
                    Log.e("fileReceive--->", f.toString());
                }
            });
        }

        @Override
        public void onStartTransfer(FileTransfer f) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    // The dialog starts at 0 and is shown only once the transfer begins, after the
                    // hotspot is joined.
                    builder.setTitle("正在发送");
                    builder.setProgress(0);
                    dialog.show();
                }
            });
        }

        @Override
        public void onProgressChanged(FileTransfer fileTransfer,
                                      final long totalTime, final int progress, final double instantSpeed,
                                      final long instantTime, final double averageSpeed, final long averageTime) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    // Only the percentage reaches the dialog; the timing and speed values are not
                    // used.
                    builder.setProgress(progress);
                }
            });
        }

        @Override
        public void onTransferSucceed(FileTransfer f) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    // Progress is set to 100 so the bar is full even if the last progress event
                    // was lower.
                    builder.setProgress(100);
                    builder.setTitle("发送完成");
                    if (type == 0) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        // A sent image is recorded under HISTORY_KEY_1 with today's date, and a
                        // sent contact under HISTORY_KEY_3. These keys are shared with the stored
                        // history read back through Paper.
                        HistoryListInfo info = new HistoryListInfo(simpleDateFormat.format(System.currentTimeMillis()), f.getFilePath());
                        TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_1, info);//最近发送
                        Log.i("AffirmTransferActivity", "保存图片数据 time:" + info.getTimeData() + "\tpath:" + info.getPathLeft());
                        // The history is read back right after adding, only to log it.
                        List<HistoryListInfo> all = Paper.book().read(TjqUtil.HISTORY_KEY_1, new ArrayList<HistoryListInfo>());
                        for (HistoryListInfo historyListInfo : all) {
                            Log.i("AffirmTransferActivity", "图片list:" + historyListInfo.toString());
                        }
                    } else {
                        // phonePath is the contact picked on the send press that made this file.
                        TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_3, phonePath);//最近发送
                        List<PhoneNameInfo> all = Paper.book().read(TjqUtil.HISTORY_KEY_3, new ArrayList<PhoneNameInfo>());
                        for (PhoneNameInfo phoneNameInfo : all) {
                            Log.i("AffirmTransferActivity", "联系人list:" + phoneNameInfo.toString());
                        }
                    }
                }
            });
        }

        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception e) {
            runOnUiThread(() -> {
                // The error is logged even when the activity is finishing.
                Log.e("fileTransfer--->", e.toString());
                if (!isFinishing() && !isDestroyed()) {
                    // Progress is set to 100 on failure as well, and the title tells the outcome.
                    builder.setTitle("发送失败");
                    builder.setProgress(100);
                }
            });
        }

    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("AffirmTransferActivity", "onDestroy");
        if (task != null && taskFuture != null) {
            // cancel(true) interrupts the sending thread if it is running, and both fields are
            // then cleared.
            taskFuture.cancel(true);
            taskFuture = null;
            task = null;
        }
        // The network callback is released, and the process binding is reset to the default
        // network, whether or not a transfer was started.
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback);
            cm.bindProcessToNetwork(null);
        }
    }
}
