/*
 * Fills a RequestRetryPolicy message where every setter writes one fixed value: max duration
 * 15000, retry wait base 500, jitter 0.1f and local storage false.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;

public final class RetryPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RetryPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestRetryPolicy.DEFAULT_INSTANCE);
    }

    /**
     * None of these setters takes an argument, so they cannot store any other value. Calling one
     * again just writes the same constant again.
     */
    public final void setMaxDuration() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setMaxDuration(15000);
    }

    public final void setRetryJitterPct() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryJitterPct(0.1f);
    }

    /**
     * Stores 500 as the wait base. It is set apart from max duration and jitter, so any of them
     * left unset keeps its default.
     */
    public final void setRetryWaitBase() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryWaitBase(500);
    }

    public final void setShouldStoreLocally() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setShouldStoreLocally(false);
    }
}
