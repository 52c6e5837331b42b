/*
 * Registers one listener per test through Bounty.init with a ReceiverConfig. It then sends real
 * broadcasts through the application context and checks, through the calls list, which listener
 * methods fire and in what order. Robolectric delivers a sent broadcast to registered receivers
 * only when the main looper runs, so every broadcast is followed by idling it. JUnit builds a new
 * test instance for each test method, so each test starts with an empty calls list.
 */
package com.allarel.ext;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import com.allarel.ext.listeners.BlueToothStateListener;
import com.allarel.ext.listeners.PackageStateListener;
import com.allarel.ext.listeners.SysAudioStateListener;
import com.allarel.ext.receivers.ReceiverConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The receivers that Bounty registers from a ReceiverConfig, each driven by real broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * Each callback is recorded as a short word, so a single assertEquals checks both which
     * callbacks ran and their order.
     */
    private final List<String> calls = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        // Without this idle the receiver would not yet have run when the next line sends again or
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private Intent bluetoothState(int state) {
        return new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state);
    }

    @Test
    public void bluetoothReportsStatesAndLinksFromTheFirstChangeOn() {
        Bounty.init(context, new ReceiverConfig().setBlueToothStateListener(new BlueToothStateListener() {
            @Override public void onStateOn() { calls.add("on"); }
            @Override public void onStateTurningOn() { calls.add("turningOn"); }
            @Override public void onStateOff() { calls.add("off"); }
            @Override public void onStateTurningOff() { calls.add("turningOff"); }
            @Override public void onConnected() { calls.add("connected"); }
            @Override public void onDisConnected() { calls.add("disconnected"); }
        }));
        // This first broadcast carries a state that is none of the adapter's constants and
        // produces no call. The expected list starts with the STATE_OFF that follows.
        broadcast(bluetoothState(12345));
        broadcast(bluetoothState(BluetoothAdapter.STATE_OFF));
        broadcast(bluetoothState(BluetoothAdapter.STATE_TURNING_ON));
        broadcast(bluetoothState(BluetoothAdapter.STATE_ON));
        broadcast(bluetoothState(BluetoothAdapter.STATE_TURNING_OFF));
        broadcast(bluetoothState(BluetoothAdapter.STATE_OFF));
        // Link changes arrive as separate ACL actions with no state extra, and they map to
        // onConnected and onDisConnected.
        broadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        broadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        // The second off shows that a state seen earlier is reported again when it comes back
        // after other states.
        assertEquals(List.of("off", "turningOn", "on", "turningOff", "off", "connected", "disconnected"), calls);
    }

    @Test
    public void packagesAreReportedByNameFromTheFirstOn() {
        Bounty.init(context, new ReceiverConfig().setPackageStateListener(new PackageStateListener() {
            @Override public void onRemove(String packageName) { calls.add("remove " + packageName); }
            @Override public void onInstall(String packageName) { calls.add("install " + packageName); }
        }));
        // The listener receives the bare name without the package: scheme prefix. The very first
        // broadcast is already reported, because the expected list begins with it.
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.first")));
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        assertEquals(List.of("install com.example.first", "install com.example.game", "remove com.example.game"), calls);
    }

    @Test
    public void musicVolumeChangesAreReportedWithTheCurrentAndMaximumLevel() {
        // The lambda gets the current and the maximum volume as ints and records them as
        // current/max.
        Bounty.init(context, new ReceiverConfig().setSysAudioStateListener(
                (current, max) -> calls.add(current + "/" + max)));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Intent music = new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC);
        // The receiver reports the level the AudioManager holds when the broadcast arrives, so
        // each level is set before its send. Tracing: 3 is set, then the music broadcast gives
        // 3/max.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        broadcast(music);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // A ring-stream change, sent while music is already at 7, must produce no call. The 7/max
        // entry comes only from the music broadcast that follows.
        broadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_RING));
        broadcast(music);
        // The maximum is read from the same AudioManager, so the expectation holds whatever
        // maximum the shadow reports.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(List.of("3/" + max, "7/" + max), calls);
    }
}
