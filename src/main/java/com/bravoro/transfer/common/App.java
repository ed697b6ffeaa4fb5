package com.bravoro.transfer.common;

import android.app.Application;

import com.bravoro.transfer.BuildConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.paperdb.Paper;

public class App extends Application {
    /**
     * Set in onCreate. It stays null until the application object has been created.
     */
    private static App instance;
    /** Runs the receiver service and the transfer tasks, several at a time. */
    public static ExecutorService threadPool = Executors.newCachedThreadPool();
    /** The store channel the build was made for. */
    public static String viterbi_app_channel = BuildConfig.FLAVOR;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any Paper read or write anywhere in the app.
        Paper.init(this);
    }
}
