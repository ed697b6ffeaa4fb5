package com.bravoro.transfer.utils;

import android.content.Context;

import com.bravoro.transfer.ui.mime.transfers.service.FileReceiverTask;

import java.util.concurrent.Future;

/**
 * One incoming transfer on the receiving screen: its task and the Future it runs under.
 */
public class ProgressViewModel {

    public FileReceiverTask task;
    /**
     * cancel(true) interrupts the task, ending its wait for resume or its copy.
     */
    public Future taskFuture;

    public ProgressViewModel(Context context) {
    }
}
