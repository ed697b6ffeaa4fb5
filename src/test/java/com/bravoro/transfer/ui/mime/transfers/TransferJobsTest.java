package com.bravoro.transfer.ui.mime.transfers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bravoro.transfer.R;
import com.bravoro.transfer.common.App;
import com.bravoro.transfer.testing.FakeProvider;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.bravoro.transfer.ui.mime.transfers.service.FileReceiverService;
import com.bravoro.transfer.ui.mime.transfers.service.FileSenderTask;
import com.bravoro.transfer.ui.mime.transfers.service.FileTransfer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.king.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;
/**
 * The four jobs of tab 1, one phone playing both sides: the receiver's hotspot comes up through
 * {@link HotspotShadow}, the sender scans the receiver's QR code (decoded from the screen), joins
 * through ConnectivityManager's callback with DNS 127.0.0.1, and the bytes go over a real socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransferJobsTest.HotspotShadow.class)
public class TransferJobsTest {

    /** The device part: a local-only hotspot is started by handing its callback to the test. */
    @Implements(WifiManager.class)
    public static class HotspotShadow extends ShadowWifiManager {
        /**
         * Static because Robolectric creates the shadow instance itself; the test reads the
         * captured callback after the receiver has started the hotspot, and setUp clears it.
         */
        static WifiManager.LocalOnlyHotspotCallback callback;
        /**
         * Counts stop calls; the receive test expects exactly one after back is pressed.
         */
        static int stopped;

        @Implementation
        protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback cb, Handler handler) {
            // Only records the callback; nothing reaches the receiver until the test calls
            // onStarted, so work waiting on the reservation waits for the test.
            callback = cb;
        }

        @Implementation
        protected void stopLocalOnlyHotspot() {
            stopped++;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built in setUp for every test; receiver is set only by openReceiver, stays null otherwise,
     * and is the one controller tearDown ends.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<ReceiverActivity> receiver;

    @Before
    public void setUp() {
        // Location, storage, contacts, Wi-Fi and network permissions are granted up front so no
        // screen stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_NETWORK_STATE);
        // Location with GPS, and Wi-Fi, are switched on before any screen is built, so checks the
        // screens make on these services see them enabled.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Wiping all Paper data makes every history list start empty, which the exactly-one
        // history counts below depend on.
        Paper.book().destroy();
        HotspotShadow.callback = null;
        HotspotShadow.stopped = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() {
        if (receiver != null) {
            // Takes the receiver through pause, stop and destroy after each test that opened it,
            // so its service and hotspot do not leak into the next test.
            receiver.pause().stop().destroy();
        }
    }

    @Test
    public void receiveShowsHotspotAndSavesTheSentFile() throws Exception {
        String qr = openReceiver();
        // The QR code must hold the standard Wi-Fi network string built from the SSID and
        // passphrase handed to onStarted.
        assertEquals("WIFI:T:WPA;S:Net1;P:pw123456;;", qr);
        assertEquals("热点名称: Net1", text(receiver.get().getWindow().getDecorView(), R.id.txt_hot_spot_name));
        assertEquals("热点密码: pw123456", text(receiver.get().getWindow().getDecorView(), R.id.txt_hot_spot_ps));

        File sent = file("report.pdf", 200_000);
        FileTransfer transfer = new FileTransfer(sent);
        // The sender task goes straight to the app's thread pool with the loopback address,
        // bypassing the send screens, so only the receiving side is driven here.
        App.threadPool.submit(new FileSenderTask(transfer, "127.0.0.1", new TransferRulesTest.Listener()));
        await("接收成功", () -> dialogSays("接收成功"));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("文件路径-->"));
        // The saved path is read from the toast after its fixed prefix; the file must land in
        // transfer under the app's external files directory and keep the sent name.
        File saved = new File(toast.substring("文件路径-->".length()));
        assertEquals(new File(app.getExternalFilesDir(null), "transfer/report.pdf"), saved);
        assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(saved.toPath()));

        // Back stops the service and releases the hotspot.
        receiver.get().onBackPressed();
        assertEquals(1, HotspotShadow.stopped);
        // The accept loop closes its socket on the interrupt, which need not be done by the time
        // onBackPressed returns.
        await("the receiver's port to close", () -> {
            try (Socket probe = new Socket("127.0.0.1", FileReceiverService.PORT)) {
                return false;
            } catch (java.io.IOException e) {
                return e instanceof java.net.ConnectException;
            }
        });
        // So does the thread that held the hotspot's reservation.
        await("the reservation's thread to end", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().equals(ReceiverActivity.class.getName() + "$HandlerThread")));
    }

    @Test
    public void sendPicture() throws Exception {
        String qr = openReceiver();
        File picture = file("p1.jpg", 150_000);
        // The picture row has only path, display name and modification time columns, with no size.
        FakeProvider.register("media").add(Map.of(MediaStore.Images.Media.DATA, picture.getPath(),
                MediaStore.Images.Media.DISPLAY_NAME, "p1.jpg",
                MediaStore.Images.Media.DATE_MODIFIED, "1700000000"));
        ActivityController<SelectFileActivity> select = openSend();
        click(select.get(), R.id.constrain_picture);
        // start asserts that the picture tile opened AffirmTransferActivity before building it.
        Activity affirm = start(select.get(), AffirmTransferActivity.class).get();
        RecyclerView list = affirm.findViewById(R.id.rv_list_body);
        await("the picture rows", () -> list.getChildCount() == 1);
        // The cv_left view of the first row selects the picture; tv_send then starts the activity
        // for result that scan reads.
        list.getChildAt(0).findViewById(R.id.cv_left).performClick();
        click(affirm, R.id.tv_send);

        File received = scanJoinAndSend(affirm, qr);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(received.toPath()));
        click(affirm, R.id.img_back);
        // Pausing and resuming the select screen after backing out gives it the chance to reload,
        // and the first history tab must then hold one entry.
        select.pause().resume();
        RecyclerView history = select.get().findViewById(R.id.rv_history_list1);
        await("the first history tab", () -> history.getAdapter().getItemCount() == 1);
    }

    @Test
    public void sendVideo() throws Exception {
        String qr = openReceiver();
        File video = file("v1.mp4", 300_000);
        ActivityController<SelectFileActivity> select = sendScreenWithVideo(video);

        File received = scanJoinAndSend(select.get(), qr);
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(received.toPath()));
        // rb_center switches to the second history list, which must count the sent video once.
        click(select.get(), R.id.rb_center);
        RecyclerView history = select.get().findViewById(R.id.rv_history_list2);
        await("the second history tab", () -> history.getAdapter().getItemCount() == 1);
    }

    @Test
    public void leavingTheSendScreenShowsNoDialogAndReleasesTheNetwork() throws Exception {
        String qr = openReceiver();
        ActivityController<SelectFileActivity> select = sendScreenWithVideo(file("v2.mp4", 100_000));
        // The scan is delivered before finish, so the network is joined only while the screen is
        // finishing; the receiver must still get the file.
        scan(select.get(), qr);
        select.get().finish();
        join(select.get());
        await("接收成功", () -> dialogSays("接收成功"));
        // The sender's sending dialog must not remain showing after the screen was finished.
        assertFalse(dialogSays("正在发送"));
        select.pause().stop().destroy();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // After destroy, no callback whose class name starts with SelectFileActivity's may remain
        // registered, and the process must not be bound to any network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            assertFalse(callback.getClass().getName().startsWith(SelectFileActivity.class.getName()));
        }
        assertNull(cm.getBoundNetworkForProcess());
    }

    @Test
    public void sendContact() throws Exception {
        String qr = openReceiver();
        FakeProvider.register(ContactsContract.AUTHORITY).add(Map.of(ContactsContract.Contacts._ID, "1",
                ContactsContract.Contacts.DISPLAY_NAME, "张三", ContactsContract.Contacts.HAS_PHONE_NUMBER, 1,
                ContactsContract.CommonDataKinds.Phone.NUMBER, "13800138000",
                ContactsContract.CommonDataKinds.Phone.TYPE, 2));
        ActivityController<SelectFileActivity> select = openSend();
        click(select.get(), R.id.constrain_files);
        Activity affirm = start(select.get(), AffirmTransferActivity.class).get();
        RecyclerView list = affirm.findViewById(R.id.rv_list_body);
        await("the contacts", () -> list.getChildCount() == 1);
        // The row's name field must show Z for this contact, not the full name.
        assertEquals("Z", text(list.getChildAt(0), R.id.tv_compress_name));
        list.getChildAt(0).performClick();
        click(affirm, R.id.tv_send);

        File received = scanJoinAndSend(affirm, qr);
        // The received file must decode as GBK to exactly two lines, each with a fixed label
        // followed by the name or the number.
        assertEquals("姓名:张三\n电话:13800138000", new String(Files.readAllBytes(received.toPath()), "GBK"));
        affirm.finish();
        // Finishing the confirm screen and opening send again gives a fresh select screen; its
        // third history list, reached with rb_right, must hold the contact.
        ActivityController<SelectFileActivity> again = openSend();
        click(again.get(), R.id.rb_right);
        RecyclerView history = again.get().findViewById(R.id.rv_history_list3);
        await("the third history tab", () -> history.getAdapter().getItemCount() == 1);
        // row binds the entry through the adapter, so the check works even if the row is not laid
        // out on screen.
        assertEquals("张三", text(row(history, 0), R.id.tv_compress_time));
    }

    /** Tab 1, receive: starts the hotspot and returns the text its QR code holds. */
    private String openReceiver() throws Exception {
        click(main.get(), R.id.iv_file_get);
        receiver = start(main.get(), ReceiverActivity.class);
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        SoftApConfiguration ap = new SoftApConfiguration.Builder().setSsid("Net1")
                .setPassphrase("pw123456", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
        // Calling onStarted with a reservation built on this configuration is what makes the
        // receiver show the hotspot name, the password and the QR code.
        HotspotShadow.callback.onStarted(wm.new LocalOnlyHotspotReservation(ap));
        // The QR text is decoded from the bitmap's pixels, so the check covers what is drawn and
        // not only the string given to the encoder.
        Bitmap qr = ((BitmapDrawable) ((ImageView) receiver.get().findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** Tab 1, send. */
    private ActivityController<SelectFileActivity> openSend() {
        click(main.get(), R.id.iv_file_push);
        return start(main.get(), SelectFileActivity.class);
    }

    /** Tab 1, send, 视频: picks the album's only video. */
    private ActivityController<SelectFileActivity> sendScreenWithVideo(File video) {
        // Path, name and size columns must be enough for the album to list the video.
        FakeProvider.register("media").add(Map.of(MediaStore.MediaColumns.DATA, video.getPath(),
                MediaStore.MediaColumns.DISPLAY_NAME, video.getName(), MediaStore.MediaColumns.SIZE, video.length()));
        ActivityController<SelectFileActivity> select = openSend();
        click(select.get(), R.id.constrain_video);
        // The album's ListView is taken as the first child of the content frame, and its row 0 is
        // the only video.
        ViewGroup content = start(select.get(), EasyPhotosActivity.class).get().findViewById(android.R.id.content);
        ListView album = (ListView) content.getChildAt(0);
        album.performItemClick(album.getAdapter().getView(0, null, album), 0, 0);
        // Idling lets the picked video reach the select screen, which is expected to start the
        // scanner for a result next.
        idle();
        return select;
    }

    /**
     * The scanner returns the receiver's QR text, the Wi-Fi request becomes available with DNS
     * 127.0.0.1; waits for both ends to finish and returns the file the receiver saved.
     */
    private File scanJoinAndSend(Activity sender, String qr) throws Exception {
        scan(sender, qr);
        join(sender);
        // The sender's finished dialog is awaited before the receiver's success dialog, so the
        // latest toast is the receiver's saved path.
        await("发送完成", () -> dialogSays("发送完成"));
        await("接收成功", () -> dialogSays("接收成功"));
        String toast = ShadowToast.getTextOfLatestToast();
        return new File(toast.substring("文件路径-->".length()));
    }

    private void scan(Activity sender, String qr) {
        // The scanner intent is the sender's next activity started for a result; CaptureActivity,
        // created with SCAN_RESULT added, sets the result code and data that are delivered back to
        // the sender.
        Intent scan = shadowOf(sender).getNextStartedActivityForResult().intent;
        Activity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(scan).putExtra("SCAN_RESULT", qr)).create().get();
        shadowOf(sender).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private void join(Activity sender) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(7);
        LinkProperties link = new LinkProperties();
        link.addDnsServer(InetAddress.getByName("127.0.0.1"));
        shadowOf(cm).setLinkProperties(network, link);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // Only callbacks whose class name starts with the sender's class name, its nested and
            // anonymous classes, get onAvailable, so callbacks from other screens are left
            // untouched.
            if (callback.getClass().getName().startsWith(sender.getClass().getName())) {
                callback.onAvailable(network);
            }
        }
    }

    /**
     * Idles first so the click's posted start is recorded, then checks that the next started
     * intent targets the expected class, and builds and sets up that activity from the same
     * intent.
     */
    private <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    private File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the content repeatable for each size; the file goes to the
        // cache directory under the given name and replaces any earlier one.
        new Random(size).nextBytes(bytes);
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A dialog counts only while it is still showing and its tv_title matches exactly; dialogs
     * without that view are skipped.
     */
    private static boolean dialogSays(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.tv_title);
            if (view != null && dialog.isShowing() && title.contentEquals(view.getText())) {
                return true;
            }
        }
        return false;
    }

    /** Row i of the list as its adapter draws it, on screen or not. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder straight from the adapter, so rows outside the visible area
        // can be read; the returned view is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static void idle() {
        // Runs main-looper tasks due within the next 20 ms of looper time, so short delayed posts
        // also fire on each call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // The limit is 30 seconds of wall-clock time rather than a round count, because socket
        // transfers run on real threads; each round idles the looper and sleeps 10 ms, and a
        // timeout fails with the description.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
            Thread.sleep(10);
        }
    }
}
