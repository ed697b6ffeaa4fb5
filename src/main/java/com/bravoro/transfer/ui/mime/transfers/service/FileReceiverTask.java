package com.bravoro.transfer.ui.mime.transfers.service;

import android.content.Context;

import com.bravoro.transfer.ui.mime.transfers.common.OnTransferChangeListener;
import com.viterbi.common.utils.VtbFileUtil;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

/**
 * Receives one file from a connected sender: reads the header, reports it and waits for
 * {@link #resume()}, then saves the bytes in the app's transfer folder, checks the MD5, answers
 * the sender, and records the file when it is whole.
 */
public class FileReceiverTask implements Runnable {

    private final Socket socket;
    private final OnTransferChangeListener listener;
    private final FileTransferRecorder recorder;
    private final Context context;
    /**
     * Opened once by resume(); run() blocks on it after reporting the header.
     */
    private final CountDownLatch resumed = new CountDownLatch(1);

    public FileReceiverTask(Socket socket, OnTransferChangeListener listener, FileTransferRecorder recorder, Context context) {
        this.socket = socket;
        this.listener = listener;
        this.recorder = recorder;
        this.context = context;
    }

    /** Lets the task go on to receive the bytes. */
    public void resume() {
        resumed.countDown();
    }

    @Override
    public void run() {
        FileTransfer transfer = null;
        File target = null;
        // Closed on every exit, so a sender still waiting for the answer gets end of stream.
        try (Socket client = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()));
            transfer = FileTransfer.readHeader(in);
            listener.onReceiveFileTransfer(transfer);
            // No timeout: a task never resumed holds its socket and thread until interrupted,
            // which throws InterruptedException and is reported as a failure.
            resumed.await();
            // getName drops any directory part the sender put in the name.
            target = target(new File(transfer.getFileName()).getName());
            listener.onStartTransfer(transfer);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Closed before the MD5 is checked, so the file is complete on disk before it is
            // reported or recorded.
            try (OutputStream out = new FileOutputStream(target)) {
                FileSenderTask.copy(in, out, transfer, digest, listener);
            }
            listener.onStartComputeMD5(transfer);
            // Compares lowercase hex of what was written with the header's MD5; an empty MD5 never
            // matches 32 hex digits.
            boolean whole = FileSenderTask.hex(digest.digest()).equals(transfer.getMd5());
            DataOutputStream answer = new DataOutputStream(client.getOutputStream());
            // Written for both outcomes, since the sender blocks reading this boolean.
            answer.writeBoolean(whole);
            answer.flush();
            if (!whole) {
                throw new IOException("MD5 mismatch for " + transfer.getFileName());
            }
            transfer.setFilePath(target.getPath());
            recorder.record(transfer);
            // Cleared so a later failure, e.g. in a listener, does not delete the recorded file.
            target = null;
            listener.onTransferSucceed(transfer);
        } catch (Exception e) {
            if (target != null) {
                // A partial or mismatched file is removed; before the target is chosen nothing is
                // on disk.
                target.delete();
            }
            listener.onTransferFailed(transfer, e);
        }
    }

    /** A file of that name in the transfer folder, numbered when the name is taken. */
    private File target(String name) {
        File dir = new File(VtbFileUtil.getBaseFilePath(context, "transfer", false));
        // The result is ignored; a folder that cannot be made surfaces as FileOutputStream
        // failing.
        dir.mkdirs();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name starting with a dot whole; a taken "a.txt" becomes "a(1).txt", then
        // "a(2).txt".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File file = new File(dir, name);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "(" + i + ")" + ext);
        }
        return file;
    }
}
