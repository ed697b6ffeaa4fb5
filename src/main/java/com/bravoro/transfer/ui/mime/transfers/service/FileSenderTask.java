/*
 * Sending side of the transfer protocol; its md5, hex and copy helpers also serve the receiving
 * task. run hashes the file, connects with a ten-second timeout, writes and flushes the header,
 * and streams the header's size in bytes. It then blocks on one boolean from the receiver saying
 * whether its MD5 matched. Success, a reported mismatch and any exception, including a cancel by
 * thread interrupt, each reach the listener, and the socket is closed in every case.
 */
package com.bravoro.transfer.ui.mime.transfers.service;

import com.bravoro.transfer.ui.mime.transfers.common.OnTransferChangeListener;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Sends one file to the receiver at host: computes its MD5, connects to
 * {@link FileReceiverService#PORT}, writes the header ({@link FileTransfer#writeHeader}), then
 * the bytes, and waits for the receiver's answer whether the MD5 matched.
 */
public class FileSenderTask implements Runnable {

    /**
     * Milliseconds allowed for connect; a receiver that does not accept in time ends in
     * onTransferFailed.
     */
    private static final int CONNECT_TIMEOUT = 10000;

    private final FileTransfer transfer;
    private final String host;
    private final OnTransferChangeListener listener;

    public FileSenderTask(FileTransfer transfer, String host, OnTransferChangeListener listener) {
        this.transfer = transfer;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void run() {
        File file = new File(transfer.getFilePath());
        try (Socket socket = new Socket()) {
            listener.onStartComputeMD5(transfer);
            // Hashed before connecting, so the file is read twice: once here and once while
            // sending.
            transfer.setMd5(md5(file));
            socket.connect(new InetSocketAddress(host, FileReceiverService.PORT), CONNECT_TIMEOUT);
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            transfer.writeHeader(out);
            out.flush();
            listener.onStartTransfer(transfer);
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out, transfer, null, listener);
            }
            // The last buffered bytes must leave before the answer is awaited; otherwise each side
            // would wait on the other.
            out.flush();
            // Blocks for the receiver's verdict. If the receiver closes first, readBoolean throws
            // EOFException, which the catch reports as a failure.
            if (new DataInputStream(socket.getInputStream()).readBoolean()) {
                listener.onTransferSucceed(transfer);
            } else {
                listener.onTransferFailed(transfer, new IOException("MD5 check failed on the receiver"));
            }
        } catch (Exception e) {
            listener.onTransferFailed(transfer, e);
        }
    }

    /**
     * Reads the file in 8 KB chunks and returns 32 lowercase hex characters, the form the receiver
     * compares with its own digest.
     */
    static String md5(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
        }
        return hex(digest.digest());
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x formats a byte as unsigned, so -1 becomes "ff" and 16 becomes "10".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Copies exactly the transfer's size from in to out (updating digest when given), reporting
     * progress whenever the percentage changes.
     */
    static void copy(InputStream in, OutputStream out, FileTransfer transfer, MessageDigest digest,
                     OnTransferChangeListener listener) throws IOException {
        long size = transfer.getFileSize();
        long start = System.currentTimeMillis();
        long lastTime = start;
        long lastDone = 0;
        int lastPercent = -1;
        long done = 0;
        byte[] buffer = new byte[8192];
        // Keeps looping after the last byte until 100 has been reported, so every transfer ends
        // with a 100 report. An empty file makes one pass with no read and reports 100 at once.
        while (done < size || lastPercent < 100) {
            // A cancelled task (its thread interrupted) stops here.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedIOException("Transfer cancelled after " + done + " of " + size + " bytes");
            }
            if (done < size) {
                // Never asks for more than the bytes still owed, so nothing after this file is
                // read from a socket.
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, size - done));
                if (n == -1) {
                    throw new EOFException("Stream ended after " + done + " of " + size + " bytes");
                }
                out.write(buffer, 0, n);
                if (digest != null) {
                    digest.update(buffer, 0, n);
                }
                done += n;
            }
            // Integer percent: 999 of 1000 bytes gives 99. Reports are made only on change, so
            // there are at most 101.
            int percent = size == 0 ? 100 : (int) (done * 100 / size);
            if (percent != lastPercent) {
                long now = System.currentTimeMillis();
                // Bytes per millisecond divided by 1.024 gives KB/s: 51200 bytes in 50 ms is 1000
                // KB/s. max(1, …) avoids dividing by zero within one millisecond.
                double instantSpeed = (done - lastDone) / 1.024 / Math.max(1, now - lastTime);
                double averageSpeed = done / 1.024 / Math.max(1, now - start);
                long left = size - done;
                listener.onProgressChanged(transfer, now - start, percent, instantSpeed,
                        remaining(left, instantSpeed), averageSpeed, remaining(left, averageSpeed));
                lastPercent = percent;
                lastTime = now;
                lastDone = done;
            }
        }
    }

    private static long remaining(long bytesLeft, double kbPerSecond) {
        // Seconds left: 2048000 bytes at 1000 KB/s gives 2. A speed of zero gives 0.
        return kbPerSecond <= 0 ? 0 : (long) (bytesLeft / 1024.0 / kbPerSecond);
    }
}
