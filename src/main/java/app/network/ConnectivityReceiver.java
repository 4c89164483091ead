/*
 * Broadcast receiver that reads a connection type string from q2_2.b(context) on each broadcast
 * and reports the result to the wrapped strategy's a field.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.q2_2;
import com.ironsource.sdk.service.Connectivity.BroadcastReceiverStrategy;

import org.json.JSONObject;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final BroadcastReceiverStrategy strategy;

    public ConnectivityReceiver(BroadcastReceiverStrategy broadcastReceiverStrategy) {
        this.strategy = broadcastReceiverStrategy;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String connectionType = q2_2.b(context);
        // Only the exact string "none" takes the no-argument a() call; any other type goes to
        // a(type, JSONObject) with a new empty JSONObject.
        boolean disconnected = connectionType.equals("none");
        BroadcastReceiverStrategy broadcastReceiverStrategy = this.strategy;
        if (disconnected) {
            broadcastReceiverStrategy.a.a();
        } else {
            broadcastReceiverStrategy.a.a(connectionType, new JSONObject());
        }
    }
}
