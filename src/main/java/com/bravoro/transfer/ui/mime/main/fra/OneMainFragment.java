/*
 * Home tab with two entry points, one for receiving files and one for sending them. On Android 10
 * or later, tapping receive first checks that GPS or network location is on. If both are off, it
 * shows a toast, opens the system location settings and stops. Otherwise it requests storage and
 * fine-location permissions and opens ReceiverActivity when the request reports back. Tapping send
 * opens SelectFileActivity directly, and the view setup and onResume report banner, express and
 * tab events through VTBEventMgr.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.FraMainOneBinding;
import com.bravoro.transfer.ui.mime.transfers.ReceiverActivity;
import com.bravoro.transfer.ui.mime.transfers.SelectFileActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                    }
                }
            });

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {

        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
        VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume rather than initView, so the tab event is reported each time the page
        // comes back to the foreground.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }
    @Override
    public void bindEvent() {

        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_file_get: {

                // The location-service check applies only from Android 10 (Q). Older versions go
                // straight to the permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isLocationEnabled(mContext)) {
                    openGPS(mContext);
                    // On this path no permission request is made, so the user has to tap receive
                    // again after turning location on.
                    return;
                }

                XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean b) {
                        skipAct(ReceiverActivity.class);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);

                break;
            }
            case R.id.iv_file_push: {
                skipAct(SelectFileActivity.class);
                break;
            }
        }
    }

    /**
     * Location counts as enabled when either provider is on. For example, GPS off with network on
     * returns true, and only both off returns false.
     */
    public static final boolean isLocationEnabled(final Context context) {
        LocationManager locationManager
        = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

    public void openGPS(Context mContext) {
        Toast.makeText(mContext, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Launches the settings screen through the fragment's own startActivityForResult with
        // request code 3000, not through the registered launcher.
        startActivityForResult(intent, 3000);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
