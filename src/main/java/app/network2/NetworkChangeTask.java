/*
 * Runnable that passes the receiver's field c to method a of its field b, and does nothing when b
 * is null.
 */
package app.network2;

import com.ironsource.environment.NetworkStateReceiver;
import com.ironsource.qa_2;

public final class NetworkChangeTask implements Runnable {

    public final NetworkStateReceiver receiver;

    public NetworkChangeTask(NetworkStateReceiver networkStateReceiver) {
        this.receiver = networkStateReceiver;
    }

    @Override
    public void run() {
        NetworkStateReceiver networkStateReceiver = this.receiver;
        // Read into a local once, so the null check and the call use the same reference even if
        // the field changes in between.
        qa_2 callback = networkStateReceiver.b;
        if (callback != null) {
            callback.a(networkStateReceiver.c);
        }
    }
}
