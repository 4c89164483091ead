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

import qn.AppShowStateResponseBuilder;

/**
 * <pre>
 * APP状态上报响应
 * </pre>
 */
public final class Basic$AppShowStateResponse extends
        GeneratedMessageLite<
                Basic$AppShowStateResponse, AppShowStateResponseBuilder> implements
        MessageLiteOrBuilder {
    private Basic$AppShowStateResponse() {
    }

    public static Basic$AppShowStateResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$AppShowStateResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$AppShowStateResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$AppShowStateResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$AppShowStateResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$AppShowStateResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$AppShowStateResponse parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$AppShowStateResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Basic$AppShowStateResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$AppShowStateResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Basic$AppShowStateResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$AppShowStateResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppShowStateResponseBuilder newBuilder() {
        return (AppShowStateResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppShowStateResponseBuilder newBuilder(Basic$AppShowStateResponse message) {
        return (AppShowStateResponseBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Basic$AppShowStateResponse();
            }
            case NEW_BUILDER: {
                return new AppShowStateResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf
                        .Parser<Basic$AppShowStateResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Basic$AppShowStateResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Basic$AppShowStateResponse>(DEFAULT_INSTANCE);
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


    private static final Basic$AppShowStateResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Basic$AppShowStateResponse();
        GeneratedMessageLite.registerDefaultInstance(
                Basic$AppShowStateResponse.class, DEFAULT_INSTANCE);
    }

    public static Basic$AppShowStateResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Basic$AppShowStateResponse sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Basic$AppShowStateResponse> PARSER;

    public static Parser<Basic$AppShowStateResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
