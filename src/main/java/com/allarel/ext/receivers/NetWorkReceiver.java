/*
 * Watches connectivity broadcasts, reads the current network type through NetUtils, and calls
 * NetWorkStateListener only when that type differs from the last one reported. The first
 * broadcast, normally the sticky one delivered at registration, only clears isFirst and records
 * nothing.
 */
package com.allarel.ext.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.allarel.ext.listeners.NetWorkStateListener;
import com.allarel.ext.utils.NetUtils;

public class NetWorkReceiver extends BroadcastReceiver {
    private NetWorkStateListener stateListener;
    /**
     * Starts at -1, the same value that maps to onNone, so after the skipped first broadcast a
     * no-network reading fires nothing while a Wi-Fi reading fires onWifiConnect.
     */
    private int currentState = -1;
    boolean isFirst = true;

    public NetWorkReceiver(NetWorkStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        //广播接收网络变化原理：当网络发生变化的时候 系统发送广播android.net.conn.CONNECTIVITY_CHANGE
        if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
            int netState = NetUtils.getNetWorkState(context);
            // Equal readings also take the else branch, which has no effect once isFirst is
            // already false.
            if (currentState != netState && !isFirst) {
                currentState = netState;
                switch (netState) {
                    case ConnectivityManager.TYPE_WIFI:
                        if (stateListener != null) {
                            stateListener.onWifiConnect();
                        }
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        if (stateListener != null) {
                            stateListener.onMobileConnect();
                        }
                        break;
                    case -1:
                        if (stateListener != null) {
                            stateListener.onNone();
                        }
                        break;
                    // Other types still update currentState but notify no one.
                    default:
                        break;
                }
            } else {
                //过滤首次启动造成的监听事件
                isFirst = false;
            }
        }
    }
}
