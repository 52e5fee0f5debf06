/*
 * Hands a background result to a listener on the main thread. Each constructor builds a Handler on
 * the context's main looper. doSuccess and doFail post a Message whose what code (1 for success, 0
 * for failure) picks which listener method runs. The string variant passes data.toString(), and
 * the bytes variant casts the data to byte[].
 */
package com.torrono.sdk.response;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResponseCall<T> {

    /**
     * Bound to the main looper in the constructor, so handleMessage runs on the UI thread
     * whichever thread calls doSuccess or doFail.
     */
    private Handler mHandler;

    public void doSuccess(T data) {
        // 成功  1
        Message message = Message.obtain();
        message.obj = data;
        message.what = 1;
        mHandler.sendMessage(message);

    }

    public void doFail(Exception e) {
        // 失败  0
        Message message = Message.obtain();
        message.obj = e;
        message.what = 0;
        mHandler.sendMessage(message);
    }

    public ResponseCall(Context context, final StringCallbackListener listener) {
        Looper mainLooper = context.getMainLooper();
        mHandler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // 反馈data
                        listener.onSuccess(msg.obj.toString());
                        break;
                    case 0:
                        // 反馈异常
                        listener.onError((Exception) msg.obj);
                        break;
                }
            }
        };
    }

    public ResponseCall(Context context, final BytesCallbackListener listener) {
        Looper mainLooper = context.getMainLooper();
        mHandler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // 反馈data
                        listener.onSuccess((byte[]) msg.obj);
                        break;
                    case 0:
                        // 反馈异常
                        listener.onError((Exception) msg.obj);
                        break;
                }
            }
        };
    }
}
