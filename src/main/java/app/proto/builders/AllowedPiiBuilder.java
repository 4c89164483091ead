/*
 * Holds an AllowedPii message with two boolean flags, idfa and idfv. Each getter and setter hands
 * off to the builder's working message instance.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AllowedPiiOuterClass$AllowedPii;

public final class AllowedPiiBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AllowedPiiBuilder() {
        super(AllowedPiiOuterClass$AllowedPii.DEFAULT_INSTANCE);
    }

    /**
     * Reads skip copyOnWrite because they leave the working message unchanged.
     */
    public final boolean getIdfa() {
        return ((AllowedPiiOuterClass$AllowedPii) this.instance).getIdfa();
    }

    public final boolean getIdfv() {
        return ((AllowedPiiOuterClass$AllowedPii) this.instance).getIdfv();
    }

    /**
     * copyOnWrite runs first so that a message already returned by build() is not changed by later
     * sets.
     */
    public final void setIdfa(boolean value) {
        copyOnWrite();
        ((AllowedPiiOuterClass$AllowedPii) this.instance).setIdfa(value);
    }

    public final void setIdfv(boolean value) {
        copyOnWrite();
        ((AllowedPiiOuterClass$AllowedPii) this.instance).setIdfv(value);
    }
}
