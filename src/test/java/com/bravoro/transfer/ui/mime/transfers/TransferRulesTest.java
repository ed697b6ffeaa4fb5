package com.bravoro.transfer.ui.mime.transfers;

import static com.bravoro.transfer.ui.mime.transfers.TransferJobsTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.DatabaseUtils;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bravoro.transfer.R;
import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.bravoro.transfer.testing.FakeProvider;
import com.bravoro.transfer.ui.mime.transfers.common.OnTransferChangeListener;
import com.bravoro.transfer.ui.mime.transfers.service.FileReceiverTask;
import com.bravoro.transfer.ui.mime.transfers.service.FileTransfer;
import com.bravoro.transfer.ui.mime.transfers.service.FileTransferRecorder;
import com.bravoro.transfer.utils.ContactType;
import com.bravoro.transfer.utils.TjqUtil;
import com.bravoro.transfer.utils.WifiLManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
import java.util.List;
import java.util.Map;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class TransferRulesTest {

    /** Resumes the receiving task as soon as the header is in, and keeps the outcome. */
    public static class Listener implements OnTransferChangeListener {
        FileReceiverTask task;
        volatile Exception failure;
        volatile FileTransfer succeeded;

        public void onStartComputeMD5(FileTransfer t) {
        }

        public void onReceiveFileTransfer(FileTransfer t) {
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

        Listener wrong = receive(sent, "0123456789abcdef0123456789abcdef", false, recorder);
        assertTrue(wrong.failure instanceof IOException);
        assertNull(wrong.succeeded);
        File folder = new File(app.getExternalFilesDir(null), "transfer");
        assertEquals(0, folder.list().length);
        assertEquals(0, DatabaseUtils.queryNumEntries(recorder.getReadableDatabase(), FileTransferRecorder.TABLE));

        Listener right = receive(sent, md5(bytes), true, recorder);
        assertNull(right.failure);
        assertArrayEquals(bytes, Files.readAllBytes(new File(folder, "note.txt").toPath()));
        assertEquals(new File(folder, "note.txt").getPath(), right.succeeded.getFilePath());
        assertEquals(1, DatabaseUtils.queryNumEntries(recorder.getReadableDatabase(), FileTransferRecorder.TABLE,
                "path = ?", new String[]{right.succeeded.getFilePath()}));
        recorder.close();
    }

    /** Sends the header with the given MD5, then the bytes, and checks the receiver's answer. */
    private Listener receive(File file, String md5, boolean expected, FileTransferRecorder recorder) throws Exception {
        Listener listener = new Listener();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
            listener.task = new FileReceiverTask(server.accept(), listener, recorder, app);
            Thread thread = new Thread(listener.task);
            thread.start();
            FileTransfer header = new FileTransfer(file);
            header.setMd5(md5);
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            header.writeHeader(out);
            out.write(Files.readAllBytes(file.toPath()));
            out.flush();
            assertEquals(expected, new DataInputStream(client.getInputStream()).readBoolean());
            thread.join(10000);
        }
        return listener;
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Test
    public void historyIsNewestDateFirstAndShownTwoARowByDate() throws Exception {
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
        assertEquals(List.of(d3 + "/b", d3 + "/d", d2 + "/c", d2 + "/a"), stored);
        RecyclerView history = Robolectric.buildActivity(SelectFileActivity.class).setup().get()
                .findViewById(R.id.rv_history_list1);
        await("history rows", () -> history.getAdapter().getItemCount() == 2);
        assertRow(history, 0, d3, true);
        assertRow(history, 1, d2, true);

        // The send screen's pictures: one row per two of a date, the date on the first row only.
        FakeProvider media = FakeProvider.register("media");
        for (String[] image : new String[][]{{"/p1", "1709600000"}, {"/p2", "1709600000"}, {"/p3", "1709600000"}, {"/p4", "1704400000"}}) {
            media.add(Map.of(MediaStore.Images.Media.DATA, image[0], MediaStore.Images.Media.DISPLAY_NAME, image[0],
                    MediaStore.Images.Media.DATE_MODIFIED, image[1]));
        }
        RecyclerView images = Robolectric.buildActivity(AffirmTransferActivity.class).setup().get()
                .findViewById(R.id.rv_list_body);
        await("picture rows", () -> images.getAdapter().getItemCount() == 3);
        SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日");
        assertRow(images, 0, day.format(1709600000000L), true);
        assertRow(images, 1, null, false);
        assertRow(images, 2, day.format(1704400000000L), false);
    }

    private static void assertRow(RecyclerView list, int row, String date, boolean two) {
        View item = TransferJobsTest.row(list, row);
        TextView time = item.findViewById(R.id.tv_compress_time);
        assertEquals(date != null, time.getVisibility() == View.VISIBLE);
        if (date != null) {
            assertEquals(date, time.getText().toString());
        }
        assertEquals(two, item.findViewById(R.id.cv_right).getVisibility() == View.VISIBLE);
    }

    @Test
    public void qrTextGivesSsidAndKey() {
        assertArrayEquals(new String[]{"Net1", "pw123456"}, WifiLManager.getSSidAndShareKey("WIFI:T:WPA;S:Net1;P:pw123456;;"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> WifiLManager.getSSidAndShareKey("WIFI:S:Net1;;"));
    }

    @Test
    public void contactsGetTheirPinyinInitialOnceALetter() throws Exception {
        FakeProvider contacts = FakeProvider.register(ContactsContract.AUTHORITY);
        String[] names = {"阿明", "安娜", "Bob", "白云", "陈晨"};
        for (int i = 0; i < names.length; i++) {
            contacts.add(Map.of(ContactsContract.Contacts._ID, "" + i, ContactsContract.Contacts.DISPLAY_NAME, names[i],
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, 0));
        }
        List<String> heads = new ArrayList<>();
        for (PhoneNameInfo info : new ContactType(app).getInformation(-1)) {
            heads.add(info.getName() + ":" + info.getNameHead() + ":" + info.getSelect());
        }
        assertEquals(List.of("阿明:A:-1", "安娜::-1", "Bob:B:-1", "白云::-1", "陈晨:C:-1"), heads);
    }
}
