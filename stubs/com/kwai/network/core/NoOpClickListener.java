// Stand-in for the Kwai ads SDK's protobuf-nano internals (InternalNano, merged by R8 into a class of this
// name; the SDK is not served): the lock the messages' lazy empty arrays are built under.
package com.kwai.network.core;

public final class NoOpClickListener {
    public static final Object LAZY_INIT_LOCK = new Object();

    private NoOpClickListener() {
    }
}
