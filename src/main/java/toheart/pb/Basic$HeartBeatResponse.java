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

import qn.HeartBeatResponseBuilder;

/**
 * <pre>
 * 心跳响应
 * </pre>
 */
public final class Basic$HeartBeatResponse extends
        GeneratedMessageLite<
                Basic$HeartBeatResponse, HeartBeatResponseBuilder> implements
        MessageLiteOrBuilder {
    private Basic$HeartBeatResponse() {
    }

    public static Basic$HeartBeatResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$HeartBeatResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$HeartBeatResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$HeartBeatResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$HeartBeatResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$HeartBeatResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$HeartBeatResponse parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$HeartBeatResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Basic$HeartBeatResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$HeartBeatResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Basic$HeartBeatResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$HeartBeatResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HeartBeatResponseBuilder newBuilder() {
        return (HeartBeatResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HeartBeatResponseBuilder newBuilder(Basic$HeartBeatResponse message) {
        return (HeartBeatResponseBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Basic$HeartBeatResponse();
            }
            case NEW_BUILDER: {
                return new HeartBeatResponseBuilder();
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
                        .Parser<Basic$HeartBeatResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Basic$HeartBeatResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Basic$HeartBeatResponse>(DEFAULT_INSTANCE);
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


    private static final Basic$HeartBeatResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Basic$HeartBeatResponse();
        GeneratedMessageLite.registerDefaultInstance(
                Basic$HeartBeatResponse.class, DEFAULT_INSTANCE);
    }

    public static Basic$HeartBeatResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Basic$HeartBeatResponse sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Basic$HeartBeatResponse> PARSER;

    public static Parser<Basic$HeartBeatResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
