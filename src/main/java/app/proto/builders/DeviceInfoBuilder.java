/*
 * Builds the InitializationDeviceInfo protobuf message with bundle id, device make, device model
 * and OS version strings, each set through copyOnWrite so the default instance stays untouched.
 * Its output is the type InitializationRequestBuilder.setDeviceInfo2 takes, so this builder
 * supplies the device part of an initialization request.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;

public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeviceInfoBuilder() {
        super(InitializationRequestOuterClass$InitializationDeviceInfo.DEFAULT_INSTANCE);
    }

    public final void setBundleId2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo)this.instance).setBundleId(value);
    }

    public final void setDeviceMake2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo)this.instance).setDeviceMake(value);
    }

    public final void setDeviceModel2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo)this.instance).setDeviceModel(value);
    }

    public final void setOsVersion2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo)this.instance).setOsVersion(value);
    }
}
