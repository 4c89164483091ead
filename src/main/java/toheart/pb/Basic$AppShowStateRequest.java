package toheart.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

import qn.AppShowState;
import qn.AppShowStateRequestBuilder;

/**
 * <pre>
 * 上报APP状态
 * </pre>
 */
public  final class Basic$AppShowStateRequest extends
        GeneratedMessageLite<
                Basic$AppShowStateRequest, AppShowStateRequestBuilder> implements
        MessageLiteOrBuilder {
    private Basic$AppShowStateRequest() {
        appShowState_ = 0;
    }
    public static final int APPSHOWSTATE_FIELD_NUMBER = 1;
    private int appShowState_;
    /**
     * <pre>
     * 0:前台;1:后台
     * </pre>
     */

    public int getAppShowStateValue() {
        return appShowState_;
    }
    /**
     * <pre>
     * 0:前台;1:后台
     * </pre>
     */

    public AppShowState getAppShowState() {
        AppShowState result;
        if (appShowState_ == 0) {
            result = AppShowState.OnForeground;
        } else if (appShowState_ == 1) {
            result = AppShowState.OnBackground;
        } else {
            result = null;
        }
        return result == null ? AppShowState.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 0:前台;1:后台
     * </pre>
     */
    private void setAppShowStateValue(int value) {
        appShowState_ = value;
    }
    /**
     * <pre>
     * 0:前台;1:后台
     * </pre>
     */
    private void setAppShowState(AppShowState value) {
        appShowState_ = value.getNumber();

    }
    /**
     * <pre>
     * 0:前台;1:后台
     * </pre>
     */
    private void clearAppShowState() {
        appShowState_ = 0;
    }

    public static Basic$AppShowStateRequest parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$AppShowStateRequest parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$AppShowStateRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$AppShowStateRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$AppShowStateRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$AppShowStateRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$AppShowStateRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$AppShowStateRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Basic$AppShowStateRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$AppShowStateRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Basic$AppShowStateRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$AppShowStateRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppShowStateRequestBuilder newBuilder() {
        return (AppShowStateRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static AppShowStateRequestBuilder newBuilder(Basic$AppShowStateRequest message) {
        return (AppShowStateRequestBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Basic$AppShowStateRequest();
            }
            case NEW_BUILDER: {
                return new AppShowStateRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "appShowState_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf
                        .Parser<Basic$AppShowStateRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Basic$AppShowStateRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Basic$AppShowStateRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Basic$AppShowStateRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Basic$AppShowStateRequest();
        GeneratedMessageLite.registerDefaultInstance(
                Basic$AppShowStateRequest.class, DEFAULT_INSTANCE);
    }

    public static Basic$AppShowStateRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static  Basic$AppShowStateRequest sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Basic$AppShowStateRequest> PARSER;

    public static Parser<Basic$AppShowStateRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
