/*
 * Callback carrying a volume level and its maximum, as two plain ints.
 */
package com.allarel.ext.listeners;

public interface SysAudioStateListener {

    void onVolumeChange(int current, int max);
}
