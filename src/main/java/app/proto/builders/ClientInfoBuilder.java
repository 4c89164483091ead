/*
 * Describes the calling client in a ClientInfo message: game id, test flag, mediation provider
 * with its custom name and version, platform and SDK version. The setters that take no parameter
 * write fixed values instead of caller input. Every setter calls copyOnWrite before it touches the
 * working instance.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;

public final class ClientInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ClientInfoBuilder() {
        super(ClientInfoOuterClass$ClientInfo.DEFAULT_INSTANCE);
    }

    /**
     * Returns the default instance's provider until setMediationProvider is called.
     */
    public final MediationProvider getMediationProvider() {
        return ((ClientInfoOuterClass$ClientInfo) this.instance).getMediationProvider();
    }

    public final void setCustomMediationName(String name) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setCustomMediationName(name);
    }

    public final void setGameId(String id) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setGameId(id);
    }

    public final void setMediationProvider(MediationProvider provider) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationProvider(provider);
    }

    public final void setMediationVersion(String version) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationVersion(version);
    }

    /**
     * Always writes PLATFORM_ANDROID. The local variable only holds the enum constant until after
     * the copy.
     */
    public final void setPlatformAndroid() {
        Platform platform = Platform.PLATFORM_ANDROID;
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setPlatform(platform);
    }

    /**
     * Writes 4930, while setSdkVersionName writes "4.9.3". The two are set independently, so
     * changing one does not update the other.
     */
    public final void setSdkVersion() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersion(4930);
    }

    public final void setSdkVersionName() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersionName("4.9.3");
    }

    public final void setTest(boolean test) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setTest(test);
    }
}
