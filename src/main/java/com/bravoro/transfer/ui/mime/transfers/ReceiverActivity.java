/*
 * Receives files over a local-only Wi-Fi hotspot. Once the system starts the hotspot, the activity
 * shows its name, password and a Wi-Fi QR code, then submits a FileReceiverService to the shared
 * App.threadPool. Each client socket the service reports becomes a FileReceiverTask with its own
 * ProgressViewModel, and that task's listener drives the progress dialog on the UI thread.
 * onBackPressed and onDestroy run the same teardown; resetting reserva keeps the second run from
 * releasing the hotspot twice.
 */
package com.bravoro.transfer.ui.mime.transfers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bravoro.transfer.R;
import com.bravoro.transfer.common.App;
import com.bravoro.transfer.databinding.ActivityReceiverBinding;
import com.bravoro.transfer.ui.mime.transfers.common.OnNewTransferListener;
import com.bravoro.transfer.ui.mime.transfers.service.FileReceiverService;
import com.bravoro.transfer.ui.mime.transfers.service.FileReceiverTask;
import com.bravoro.transfer.ui.mime.transfers.service.FileTransfer;
import com.bravoro.transfer.ui.mime.transfers.service.FileTransferRecorder;
import com.bravoro.transfer.utils.ProgressViewModel;
import com.bravoro.transfer.utils.QRCode;
import com.bravoro.transfer.widget.dialog.ProgressDialog;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import java.net.Socket;
import java.util.concurrent.Future;

public class ReceiverActivity extends BaseActivity<ActivityReceiverBinding, BasePresenter> {

    /**
     * A non-null value means the hotspot is running; it is set together with mHandlerThread in
     * onStarted and cleared in teardown, so interrupting mHandlerThread after this null check
     * always finds a started thread.
     */
    private WifiManager.LocalOnlyHotspotReservation reserva;
    private HandlerThread mHandlerThread;
    /**
     * Future of the listening service, cancelled with interruption on exit; it stays null if the
     * hotspot never started.
     */
    private Future serviceFuture;

    private WifiManager wifiManager;
    private FileTransferRecorder recorder;
    /**
     * The dialog is only shown here; its title and progress are changed through builder.
     */
    private ProgressDialog dialog;
    private ProgressDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_receiver);
    }

    @Override
    public void initView() {
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        // The builder gets this activity as click target, so its clicks arrive in onClickCallback.
        builder.setOnClick(this);
        enableHotSpot();
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // The back image goes through onBackPressed so the teardown runs, while btn_cancel only
        // finishes the activity and leaves cleanup to onDestroy.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                finish();
                break;

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    private void enableHotSpot() {
        // Without fine location permission this returns with no message and without requesting the
        // permission, so nothing else on the screen starts.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Below Android O there is no local-only hotspot call, so the screen stays idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {
                //开启wifi热点
                wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                    @Override
                    public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                        super.onStarted(reservation);
                        //如果WIFI热点开启成功，那么这里就会执行
                        reserva = reservation;

                        // This thread holds the reservation and logs once a second until the
                        // hotspot is released. Being a daemon, it does not keep the process alive
                        // on its own.
                        mHandlerThread = new HandlerThread(reserva);
                        mHandlerThread.setDaemon(true);
                        mHandlerThread.start();

                        WifiConfiguration currentConfig =
                                reservation.getWifiConfiguration();
                        String hotSpotssid = currentConfig.SSID;
                        String preSharedKey = currentConfig.preSharedKey;
                        // Builds the standard Wi-Fi QR payload: for SSID abc and key xyz it yields
                        // WIFI:T:WPA;S:abc;P:xyz;; which lets a scanning phone join the hotspot.
                        String networkKey = "WIFI:T:WPA;S:" + hotSpotssid + ";P:" + preSharedKey + ";;";

                        Log.e("------------------", "onStarted: -->" + hotSpotssid);
                        // 500 is the size passed to QRCode.createQRCode.
                        binding.imgQr.setImageBitmap(QRCode.createQRCode(networkKey, 500));
                        binding.txtHotSpotName.setText("热点名称: " + hotSpotssid);
                        binding.txtHotSpotPs.setText("热点密码: " + preSharedKey);
                        // The receiver starts only after the hotspot is up, so senders reach it
                        // over this network.
                        createConnect();
                    }

                    @Override
                    public void onStopped() {
                        super.onStopped();
                        //当开启热点被系统关闭的时候会执行，但是手动调用close之后并不会执行
                        ToastUtils.showShort(getString(R.string.hot_stoped));
                        Log.e("------------------", "onStopped: -->");
                    }

                    @Override
                    public void onFailed(int reason) {
                        super.onFailed(reason);
                        //当创建热点失败时执行
                        ToastUtils.showShort(getString(R.string.hot_failed));
                        Log.e("------------------", "onFailed: -->开启失败:" + reason);
                    }
                }, new Handler());

            } catch (Exception e) {
                // Any exception from the hotspot request, such as one made while an earlier
                // request is still outstanding, only shows this toast; the hotspot details are
                // then never filled in.
                ToastUtils.showShort("请不要频繁进出此页面\n若开启失败请重启软件");
                e.printStackTrace();
            }
        }

    }


    // Keeps a reference to the hotspot reservation and logs once per second, until interrupted
    private class HandlerThread extends Thread {
        private WifiManager.LocalOnlyHotspotReservation mHandlerThreadHotspotReservation;

        public HandlerThread(WifiManager.LocalOnlyHotspotReservation reservation) {
            mHandlerThreadHotspotReservation = reservation;
        }

        @Override
        public void run() {
            super.run();
            // The loop ends only through InterruptedException; an interrupt that lands during
            // Log.d leaves the flag set, so the next sleep throws at once.
            while (true) {
                try {
                    Thread.sleep(1000);
                    Log.d("HandlerThread", "HandlerThread is running, thread id: " + Thread.currentThread().getId());
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }


    private void createConnect() {
        recorder = new FileTransferRecorder(this);
        // The service calls onNewTransfer once for each accepted client socket.
        FileReceiverService service = new FileReceiverService(new OnNewTransferListener() {

            @Override
            public void onNewTransfer(Socket client) {

                // Each client gets a fresh model and task, created on the UI thread and run on the
                // shared pool.
                runOnUiThread(() -> {
                    ProgressViewModel model = new ProgressViewModel(mContext);
                    // The listener is built before model.task is assigned, but reads model.task
                    // only inside its callbacks, and the task is assigned before it is submitted.
                    model.task = new FileReceiverTask(client, new OnTransferChangeListener(model), recorder, mContext);
                    model.taskFuture = App.threadPool.submit(model.task);

                });

            }
        });
        serviceFuture = App.threadPool.submit(service);
    }

    //监听变化
    private class OnTransferChangeListener implements com.bravoro.transfer.ui.mime.transfers.common.OnTransferChangeListener {
        ProgressViewModel model;

        public OnTransferChangeListener(ProgressViewModel model) {
            this.model = model;
        }

        @Override
        public void onReceiveFileTransfer(FileTransfer transfer) {
            runOnUiThread(() -> {
                // The task is resumed before the dialog is titled and shown.
                model.task.resume();
                builder.setTitle("正在接收");
                dialog.show();
            });

        }

        @Override
        public void onStartTransfer(FileTransfer transfer) {
            // Nothing changes on screen at this stage; the dialog keeps its current title.
            runOnUiThread(() -> {
            });
        }

        @Override
        public void onProgressChanged(FileTransfer transfer, long totalSize, int percent, double instantSpeed, long instantRemainingTime, double averageSpeed, long averageRemainingTime) {
            runOnUiThread(() -> {
                // Only percent is used; the speed and remaining-time figures are ignored.
                builder.setProgress(percent);

            });
        }

        @Override
        public void onStartComputeMD5(FileTransfer transfer) {
            runOnUiThread(() -> {
            });
        }

        @Override
        public void onTransferSucceed(FileTransfer transfer) {
            runOnUiThread(() -> {
                // The dialog is left open with the success title and full progress, and the saved
                // path appears in a toast.
                builder.setTitle("接收成功");
                builder.setProgress(100);
                ToastUtils.showShort("文件路径-->" + transfer.getFilePath());
            });
        }

        @Override
        public void onTransferFailed(FileTransfer transfer, Exception e) {
            // Logged on the calling thread before the title change is posted to the UI thread.
            Log.e("------", e.toString());
            runOnUiThread(() -> {
                builder.setTitle("接收失败,请重新发送");
            });

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling with interruption stops the listening service; tasks already submitted for
        // clients are not cancelled here.
        super.onDestroy();
        if (serviceFuture != null) {
            Log.i("TAG", "正在取消接收端线程");
            serviceFuture.cancel(true);
        }
        if(recorder != null){
            recorder.close();
        }
        if (reserva != null) {
            reserva.close();
            reserva = null;
            // Ends the holder thread's sleep loop once the reservation is released.
            mHandlerThread.interrupt();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the teardown then runs, and onDestroy
        // later repeats the checks and finds reserva already null.
        super.onBackPressed();

        if (serviceFuture != null) {
            Log.i("TAG", "正在取消接收端线程");
            serviceFuture.cancel(true);
        }
        if(recorder != null){
            recorder.close();
        }
        if (reserva != null) {
            reserva.close();
            reserva = null;
            mHandlerThread.interrupt();
        }

    }
}
