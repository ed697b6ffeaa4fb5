package com.bravoro.transfer.ui.mime.transfers.common;

import com.bravoro.transfer.ui.mime.transfers.service.FileTransfer;

/**
 * Stages of one transfer, on the sending or the receiving side. Every callback comes from the
 * transfer's worker thread.
 */
public interface OnTransferChangeListener {

    /**
     * Sender: before hashing the file. Receiver: after the bytes are saved, before the MD5 is
     * compared.
     */
    void onStartComputeMD5(FileTransfer transfer);

    /** The receiver has read the header; it goes on only after its task is resumed. */
    void onReceiveFileTransfer(FileTransfer transfer);

    /**
     * After the header is written (sender) or after resume (receiver), before any byte is copied.
     */
    void onStartTransfer(FileTransfer transfer);

    /**
     * @param totalTime            milliseconds since the bytes started
     * @param progress             percent done, 0 to 100
     * @param instantSpeed         KB/s since the last report
     * @param instantRemainingTime seconds left at the instant speed
     * @param averageSpeed         KB/s since the start
     * @param averageRemainingTime seconds left at the average speed
     */
    void onProgressChanged(FileTransfer transfer, long totalTime, int progress, double instantSpeed,
                           long instantRemainingTime, double averageSpeed, long averageRemainingTime);

    /**
     * Sender: the receiver answered true. Receiver: the file is saved and recorded.
     */
    void onTransferSucceed(FileTransfer transfer);

    /** transfer is null when the header itself could not be read. */
    void onTransferFailed(FileTransfer transfer, Exception e);
}
