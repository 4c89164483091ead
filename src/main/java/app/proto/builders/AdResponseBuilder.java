/*
 * Fills an AdResponse message through eight setters, each calling copyOnWrite() and then writing
 * one field of the instance cast to AdResponse. The constructor starts from AdResponse's default
 * instance. Payloads and tokens are passed as ByteString, version numbers as int, and the error
 * and webview settings as their own message types.
 */
package app.proto.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdResponseOuterClass$AdResponse;
import gateway.v1.ErrorOuterClass$Error;
import gateway.v1.WebviewConfiguration$WebViewConfiguration;

public final class AdResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdResponseBuilder() {
        super(AdResponseOuterClass$AdResponse.DEFAULT_INSTANCE);
    }

    /**
     * The bytes are stored as given; nothing here parses or checks them, so decoding is left to
     * whoever reads the field.
     */
    public final void setAdData(ByteString value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdData(value);
    }

    public final void setAdDataRefreshToken(ByteString value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataRefreshToken(value);
    }

    /**
     * The int goes through without range checks, so zero or negative values are written as they
     * are.
     */
    public final void setAdDataVersion(int value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataVersion(value);
    }

    public final void setError(ErrorOuterClass$Error value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setError(value);
    }

    public final void setImpressionConfiguration(ByteString value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfiguration(value);
    }

    public final void setImpressionConfigurationVersion(int value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfigurationVersion(value);
    }

    public final void setTrackingToken(ByteString value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setTrackingToken(value);
    }

    public final void setWebviewConfiguration(WebviewConfiguration$WebViewConfiguration value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setWebviewConfiguration(value);
    }
}
