/*
 * Builds the InitializationRequest protobuf message from client info, device info, several
 * identifiers, privacy and cache bytes, a legacy consent string and a first-init flag. Every
 * setter calls copyOnWrite, which makes the builder's instance a private copy before the write, so
 * the shared default instance and earlier build results keep their values. Fields left unset keep
 * the default instance's values when build is called.
 */
package app.proto.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationRequest;

public final class InitializationRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public InitializationRequestBuilder() {
        super(InitializationRequestOuterClass$InitializationRequest.DEFAULT_INSTANCE);
    }

    public final void setAnalyticsUserId2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setAnalyticsUserId(value);
    }

    /**
     * Auid, cache, privacy and session id are raw bytes, so callers convert to ByteString before
     * calling.
     */
    public final void setAuid2(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setAuid(value);
    }

    public final void setCache2(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setCache(value);
    }

    /**
     * Takes a finished ClientInfo message, so build it first and pass the result.
     */
    public final void setClientInfo2(ClientInfoOuterClass$ClientInfo value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setClientInfo(value);
    }

    /**
     * Expects the message produced by DeviceInfoBuilder, which builds this same
     * InitializationDeviceInfo type.
     */
    public final void setDeviceInfo2(InitializationRequestOuterClass$InitializationDeviceInfo value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setDeviceInfo(value);
    }

    public final void setIdfi2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setIdfi(value);
    }

    public final void setIsFirstInit2(boolean value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setIsFirstInit(value);
    }

    public final void setLegacyFlowUserConsent2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setLegacyFlowUserConsent(value);
    }

    public final void setPrivacy2(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setPrivacy(value);
    }

    public final void setSessionId2(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)this.instance).setSessionId(value);
    }
}
