/*
 * Holds a BroadcastReceiver, and the static register subscribes it on a given context to the
 * CONNECTIVITY_CHANGE broadcast. Nothing is delivered to the receiver before register runs.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Starts listening for network changes (DispatchRunnable kind 21).
 */
public final class NetworkTypeReceiver {
    public final BroadcastReceiver receiver;

    public NetworkTypeReceiver(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    public static void register(NetworkTypeReceiver networkTypeReceiver, Context context) {
        context.registerReceiver(networkTypeReceiver.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
