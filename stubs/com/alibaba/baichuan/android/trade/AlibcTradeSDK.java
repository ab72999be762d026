/*
 * In this stub, init succeeds synchronously and calls onSuccess before asyncInit returns.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

// Stand-in for the Baichuan trade SDK: it keeps whether it is initialized.
public class AlibcTradeSDK {
    public static final AlibcTradeSDK initState = new AlibcTradeSDK();
    private boolean initialized;

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        initState.initialized = true;
        callback.onSuccess();
    }

    public static void destory() {
        initState.initialized = false;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
