/*
 * Listens for volume broadcasts and, for the music stream only, reports its current and maximum
 * volume to a SysAudioStateListener. The AudioManager is fetched on the first non-null broadcast
 * and cached, and the two public getters read through it.
 */
package com.allarel.ext.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import com.allarel.ext.listeners.SysAudioStateListener;

public class SysAudioReceiver extends BroadcastReceiver {

    private SysAudioStateListener stateListener;

    /**
     * Null until the first non-null intent arrives; it is fetched from the application context
     * rather than the receiving one.
     */
    private AudioManager mAudioManager;
    private boolean isFirst = true;

    public SysAudioReceiver(SysAudioStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a sticky broadcast replayed at registration counts as the first event to skip.
        isFirst = isFirst && isInitialStickyBroadcast();
        if (intent != null) {
            if (mAudioManager == null) {
                mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(
                        Context.AUDIO_SERVICE);
            }
            // A missing extra yields -1, which is not STREAM_MUSIC, so such broadcasts report
            // nothing.
            final int streamType = intent.getIntExtra(
                    "android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
            if (streamType == AudioManager.STREAM_MUSIC) {
                //当前媒体音量
                int current = getCurrentMusicVolume();
                //最大媒体音量
                int max = getMaxMusicVolume();
                Log.d("SysAudioReceiver", "currentMusicVolume: " + current + " maxMusicVolume: " + max);
                if (stateListener != null && !isFirst)
                    stateListener.onVolumeChange(current, max);
                isFirst = false;
            }
        }
    }

    /**
     * 当前媒体音量
     */
    public int getCurrentMusicVolume() {
        // Returns -1 if called before any broadcast has set up the manager.
        return mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    /**
     * 最大媒体音量
     */
    public int getMaxMusicVolume() {
        // Returns 15 as the maximum if called before the manager is set up.
        return mAudioManager != null ? mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
    }
}
