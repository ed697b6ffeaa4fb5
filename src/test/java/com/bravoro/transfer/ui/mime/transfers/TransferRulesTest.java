/*
 * Robolectric tests of the file transfer screens and their helpers, each test setting up its own
 * data and asserting what the app produces. The MD5 test drives a real FileReceiverTask: receive()
 * wires it to one end of a loopback socket pair and plays the sender on the other end. The test
 * then checks the receiver's one-boolean answer, the saved file and the recorder's table. The
 * other tests seed Paper storage, FakeProvider tables or adapter lists, and then read back rows,
 * toasts or item state. Tests that change process-wide state (the Paper book, the RxJava io
 * scheduler) clear or reset it themselves.
 */
package com.bravoro.transfer.ui.mime.transfers;

import static com.bravoro.transfer.ui.mime.transfers.TransferJobsTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.bravoro.transfer.testing.FakeProvider;
import com.bravoro.transfer.ui.adapter.MainHistoryList3Adapter;
import com.bravoro.transfer.ui.adapter.MainHistoryListAdapter;
import com.bravoro.transfer.ui.mime.transfers.common.OnTransferChangeListener;
import com.bravoro.transfer.ui.mime.transfers.service.FileReceiverTask;
import com.bravoro.transfer.ui.mime.transfers.service.FileTransfer;
import com.bravoro.transfer.ui.mime.transfers.service.FileTransferRecorder;
import com.bravoro.transfer.utils.ContactType;
import com.bravoro.transfer.utils.TjqUtil;
import com.bravoro.transfer.utils.WifiLManager;
import com.viterbi.common.base.MyRecylerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class TransferRulesTest {

    /** Resumes the receiving task as soon as the header is in, and keeps the outcome. */
    public static class Listener implements OnTransferChangeListener {
        /**
         * Set by receive() before the thread starts, so it is already assigned when the receiver
         * thread calls back.
         */
        FileReceiverTask task;
        /**
         * Written on the receiver thread and read by the test thread, which may read them after
         * join gives up at its 10 s limit.
         */
        volatile Exception failure;
        volatile FileTransfer succeeded;

        public void onStartComputeMD5(FileTransfer t) {
        }

        public void onReceiveFileTransfer(FileTransfer t) {
            // Runs on the receiver thread; the task does not read on past the header until this
            // call is made.
            task.resume();
        }

        public void onStartTransfer(FileTransfer t) {
        }

        public void onProgressChanged(FileTransfer t, long a, int b, double c, long d, double e, long f) {
        }

        public void onTransferSucceed(FileTransfer t) {
            succeeded = t;
        }

        public void onTransferFailed(FileTransfer t, Exception e) {
            failure = e;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void md5DecidesWhetherTheReceivedFileIsKept() throws Exception {
        byte[] bytes = "a file of some length".getBytes("UTF-8");
        File sent = new File(app.getCacheDir(), "note.txt");
        Files.write(sent.toPath(), bytes);
        FileTransferRecorder recorder = new FileTransferRecorder(app);

        // A well-formed 32-hex-digit MD5 that does not match the bytes: the receiver must answer
        // false and report an IOException.
        Listener wrong = receive(sent, "0123456789abcdef0123456789abcdef", false, recorder);
        assertTrue(wrong.failure instanceof IOException);
        assertNull(wrong.succeeded);
        File folder = new File(app.getExternalFilesDir(null), "transfer");
        // list() gives null for a missing folder, so this also requires the transfer folder to
        // exist, and to be empty, after a rejected file.
        assertEquals(0, folder.list().length);
        assertEquals(0, DatabaseUtils.queryNumEntries(recorder.getReadableDatabase(), FileTransferRecorder.TABLE));

        // The true digest from md5() below; the file must be saved under its sent name and get
        // exactly one recorder row for its path.
        Listener right = receive(sent, md5(bytes), true, recorder);
        assertNull(right.failure);
        assertArrayEquals(bytes, Files.readAllBytes(new File(folder, "note.txt").toPath()));
        assertEquals(new File(folder, "note.txt").getPath(), right.succeeded.getFilePath());
        assertEquals(1, DatabaseUtils.queryNumEntries(recorder.getReadableDatabase(), FileTransferRecorder.TABLE,
                "path = ?", new String[]{right.succeeded.getFilePath()}));
        // The recorder is shared by both receive() calls, so it is closed only after the second
        // one.
        recorder.close();
    }

    /** Sends the header with the given MD5, then the bytes, and checks the receiver's answer. */
    private Listener receive(File file, String md5, boolean expected, FileTransferRecorder recorder) throws Exception {
        Listener listener = new Listener();
        // Port 0 takes any free port; the backlog of 1 lets the client's connection queue before
        // accept() is called, all on the loopback address.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
            // accept() returns the server-side socket of the client just opened, which the task
            // reads from.
            listener.task = new FileReceiverTask(server.accept(), listener, recorder, app);
            Thread thread = new Thread(listener.task);
            thread.start();
            FileTransfer header = new FileTransfer(file);
            // The MD5 is overridden after construction so a caller can send a wrong one.
            header.setMd5(md5);
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            header.writeHeader(out);
            // The raw file bytes follow the header directly on the same stream.
            out.write(Files.readAllBytes(file.toPath()));
            out.flush();
            // The receiver replies with a single boolean: true when it keeps the file.
            assertEquals(expected, new DataInputStream(client.getInputStream()).readBoolean());
            // Waits up to 10 s so that the listener's fields are set before the sockets close and
            // the listener is returned.
            thread.join(10000);
        }
        return listener;
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
            // %02x gives two lowercase hex digits per byte, negative bytes included (-1 gives
            // "ff", 10 gives "0a"), so the result has 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Test
    public void historyIsNewestDateFirstAndShownTwoARowByDate() throws Exception {
        // Clears history left by other tests so that only the six adds below count.
        Paper.book().destroy();
        String d1 = "2024年01月05日", d2 = "2024年02月05日", d3 = "2024年03月05日";
        TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_1, new HistoryListInfo(d1, "/a"));
        TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_1, new HistoryListInfo(d3, "/b"));
        TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_1, new HistoryListInfo(d2, "/c"));
        TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_1, new HistoryListInfo(d3, "/d"));
        TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_1, new HistoryListInfo(d3, "/b"));
        TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_1, new HistoryListInfo(d2, "/a"));
        List<String> stored = new ArrayList<>();
        for (HistoryListInfo info : Paper.book().<List<HistoryListInfo>>read(TjqUtil.HISTORY_KEY_1)) {
            stored.add(info.getTimeData() + info.getPathLeft());
        }
        // Two duplicates collapse: the second d3 "/b" adds nothing, and "/a" moves from d1 to d2,
        // so d1 disappears. The dates run newest first. Within d3, "/b" stays ahead of "/d", even
        // though "/b" was added again last.
        assertEquals(List.of(d3 + "/b", d3 + "/d", d2 + "/c", d2 + "/a"), stored);
        RecyclerView history = Robolectric.buildActivity(SelectFileActivity.class).setup().get()
                .findViewById(R.id.rv_history_list1);
        // The four stored entries give two rows, one per date, each holding two paths.
        await("history rows", () -> history.getAdapter().getItemCount() == 2);
        assertRow(history, 0, d3, true);
        assertRow(history, 1, d2, true);

        // The send screen's pictures: one row per two of a date, the date on the first row only.
        FakeProvider media = FakeProvider.register("media");
        // DATE_MODIFIED is in seconds: p1 to p3 share one day and p4 falls on an earlier one.
        for (String[] image : new String[][]{{"/p1", "1709600000"}, {"/p2", "1709600000"}, {"/p3", "1709600000"}, {"/p4", "1704400000"}}) {
            media.add(Map.of(MediaStore.Images.Media.DATA, image[0], MediaStore.Images.Media.DISPLAY_NAME, image[0],
                    MediaStore.Images.Media.DATE_MODIFIED, image[1]));
        }
        RecyclerView images = Robolectric.buildActivity(AffirmTransferActivity.class).setup().get()
                .findViewById(R.id.rv_list_body);
        // Three pictures on one day fill one full row and one half row; p4 takes a third row.
        await("picture rows", () -> images.getAdapter().getItemCount() == 3);
        SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日");
        // The expected dates are formatted from milliseconds in the default time zone. Only the
        // first row of a date shows the date.
        assertRow(images, 0, day.format(1709600000000L), true);
        assertRow(images, 1, null, false);
        assertRow(images, 2, day.format(1704400000000L), false);
    }

    private static void assertRow(RecyclerView list, int row, String date, boolean two) {
        View item = TransferJobsTest.row(list, row);
        TextView time = item.findViewById(R.id.tv_compress_time);
        // The date label is visible exactly when a date is expected, and it must then match.
        assertEquals(date != null, time.getVisibility() == View.VISIBLE);
        if (date != null) {
            assertEquals(date, time.getText().toString());
        }
        // The right-hand cell shows only when the row holds two items.
        assertEquals(two, item.findViewById(R.id.cv_right).getVisibility() == View.VISIBLE);
    }

    @Test
    public void qrTextGivesSsidAndKey() {
        assertArrayEquals(new String[]{"Net1", "pw123456"}, WifiLManager.getSSidAndShareKey("WIFI:T:WPA;S:Net1;P:pw123456;;"));
        // Text without a P: part throws rather than giving an empty key.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> WifiLManager.getSSidAndShareKey("WIFI:S:Net1;;"));
    }

    @Test
    public void contactsGetTheirPinyinInitialOnceALetter() throws Exception {
        FakeProvider contacts = FakeProvider.register(ContactsContract.AUTHORITY);
        // A contact with no name, and one whose name has no pinyin, get no initial.
        String[] names = {null, "阿明", "安娜", "Bob", "白云", "陈晨", "ア"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> row = new HashMap<>(Map.of(ContactsContract.Contacts._ID, "" + i,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, 0));
            if (names[i] != null) row.put(ContactsContract.Contacts.DISPLAY_NAME, names[i]);
            contacts.add(row);
        }
        List<String> heads = new ArrayList<>();
        for (PhoneNameInfo info : new ContactType(app).getInformation(-1)) {
            heads.add(info.getName() + ":" + info.getNameHead() + ":" + info.getSelect());
        }
        // An initial appears only on the first name of each letter: 阿明 gets A but 安娜 gets none,
        // and Bob gets B but 白云 gets none. The nameless contact yields an empty name, not "null".
        assertEquals(List.of("::-1", "阿明:A:-1", "安娜::-1", "Bob:B:-1", "白云::-1", "陈晨:C:-1", "ア::-1"), heads);
    }

    @Test
    public void sendingBeforeTheContactsLoadAsksForAContact() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The io scheduler runs nothing, so the contacts never arrive.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> { }));
        try {
            Activity affirm = Robolectric.buildActivity(AffirmTransferActivity.class,
                    new Intent(app, AffirmTransferActivity.class).putExtra("type_select", 1)).setup().get();
            affirm.findViewById(R.id.tv_send).performClick();
            // Runs the click's queued main-thread work before the toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(R.string.file_picker), ShadowToast.getTextOfLatestToast());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * A RecyclerView with a layout manager, used as the parent that createViewHolder inflates rows
     * against.
     */
    private RecyclerView parent() {
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        return parent;
    }

    @Test
    public void contactRowsActOnTheirOwnList() {
        RecyclerView parent = parent();
        List<PhoneNameInfo> first = List.of(new PhoneNameInfo("A", "1", -1), new PhoneNameInfo("B", "2", -1),
                new PhoneNameInfo("C", "3", -1));
        MainHistoryList3Adapter earlier = new MainHistoryList3Adapter(app, first, R.layout.select_hitory_info3);
        MyRecylerViewHolder holder = earlier.createViewHolder(parent, 0);
        earlier.bindViewHolder(holder, 2);
        holder.itemView.performClick();
        // The click changes the select value of the item bound last (index 2), from -1 to 1.
        assertEquals(1, first.get(2).getSelect());

        // A shorter list, whose second contact cannot be chosen, in a row view of its own.
        PhoneNameInfo d = new PhoneNameInfo("D", "4", -1), e = new PhoneNameInfo("E", "5", 0);
        MainHistoryList3Adapter later = new MainHistoryList3Adapter(app, List.of(d, e), R.layout.select_hitory_info3);
        holder = later.createViewHolder(parent, 0);
        later.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertEquals(1, d.getSelect());
        // The same holder is rebound, so the click must act on "E", not on "D".
        later.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        // "D" keeps its 1, and "E" (select 0) stays 0: a click does not turn a 0 into a chosen
        // contact.
        assertEquals(1, d.getSelect());
        assertEquals(0, e.getSelect());
    }

    @Test
    public void pictureRowsShowOnlyTheirOwnState() {
        HistoryListInfo fixed = new HistoryListInfo("d", "/a", "/b");
        HistoryListInfo rightOnly = new HistoryListInfo("d", "/c", "/d");
        rightOnly.setSelectRight(-1);
        HistoryListInfo noLeft = new HistoryListInfo(-1);
        noLeft.setPathRight("/e");
        MainHistoryListAdapter adapter = new MainHistoryListAdapter(app, List.of(fixed, rightOnly, noLeft), R.layout.select_hitory_info);
        MyRecylerViewHolder holder = adapter.createViewHolder(parent(), 0);
        // One holder is rebound to each item in turn, so every bind must set these views'
        // visibility itself.
        View rightIcon = holder.itemView.findViewById(R.id.iv_select_right), left = holder.itemView.findViewById(R.id.cv_left);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, rightIcon.getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, rightIcon.getVisibility());
        adapter.bindViewHolder(holder, 2);
        // An item built with -1 and given only a right path hides its left cell.
        assertEquals(View.GONE, left.getVisibility());
        adapter.bindViewHolder(holder, 1);
        // Rebinding item 1 after item 2 must show the left cell again rather than keep the GONE
        // left by item 2.
        assertEquals(View.VISIBLE, left.getVisibility());
    }
}
