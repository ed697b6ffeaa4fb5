package com.bravoro.transfer.ui.mime.transfers.service;

import android.util.Log;

import com.bravoro.transfer.ui.mime.transfers.common.OnNewTransferListener;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ServerSocketChannel;

/**
 * Listens on {@link #PORT} and hands every sender that connects to the listener, until the thread
 * running it is interrupted (its Future cancelled): the interrupt closes the server socket.
 */
public class FileReceiverService implements Runnable {

    public static final int PORT = 8688;

    private final OnNewTransferListener listener;

    public FileReceiverService(OnNewTransferListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try (ServerSocketChannel server = ServerSocketChannel.open()) {
            // Lets the port be bound again at once after an earlier run closed it, while old
            // connections linger.
            server.socket().setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
            while (!Thread.currentThread().isInterrupted()) {
                // accept blocks; an interrupt then closes the channel and throws
                // ClosedByInterruptException. The loop test only catches an interrupt between
                // accepts.
                listener.onNewTransfer(server.accept().socket());
            }
        } catch (ClosedByInterruptException e) {
            Log.i("FileReceiverService", "stopped");
        } catch (IOException e) {
            // Any other I/O error, such as the port being in use, ends the service.
            Log.e("FileReceiverService", "receiver failed", e);
        }
    }
}
