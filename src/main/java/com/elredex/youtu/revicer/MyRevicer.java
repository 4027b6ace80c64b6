package com.elredex.youtu.revicer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Receives the pushes of new order notices and system messages, and bumps the message badges on
 * the main thread. The extra "type" tells them apart: "order" for an order notice, anything else
 * for a system message.
 */
public class MyRevicer extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Runnable bump = "order".equals(intent.getStringExtra("type"))
                ? new MyRevicerOrderRunnable(this) : new MyRevicerSystemRunnable(this);
        new Handler(Looper.getMainLooper()).post(bump);
    }
}
