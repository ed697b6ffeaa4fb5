package com.bravoro.transfer.ui.mime.transfers.common;

import java.net.Socket;

/**
 * Told of each sender that connects to the receiver service; runs on the service's thread.
 */
public interface OnNewTransferListener {

    /**
     * Runs inline in the accept loop, so blocking here delays the next sender.
     */
    void onNewTransfer(Socket client);
}
