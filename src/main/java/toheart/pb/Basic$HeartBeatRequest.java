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

import qn.CallingStatus;
import qn.HeartBeatRequestBuilder;

/**
 * <pre>
 * 心跳
 * </pre>
 */
public  final class Basic$HeartBeatRequest extends
        GeneratedMessageLite<
                Basic$HeartBeatRequest, HeartBeatRequestBuilder> implements
        MessageLiteOrBuilder {
    private Basic$HeartBeatRequest() {
        callingStatus_ = 0;
    }
    public static final int CALLINGSTATUS_FIELD_NUMBER = 1;
    private int callingStatus_;
    /**
     * <pre>
     * 0:默认;1:空闲;2:忙碌
     * </pre>
     */

    public int getCallingStatusValue() {
        return callingStatus_;
    }
    /**
     * <pre>
     * 0:默认;1:空闲;2:忙碌
     * </pre>
     */

    public CallingStatus getCallingStatus() {
        CallingStatus result;
        if (callingStatus_ == 0) {
            result = CallingStatus.Default;
        } else if (callingStatus_ == 1) {
            result = CallingStatus.Free;
        } else if (callingStatus_ == 2) {
            result = CallingStatus.Busy;
        } else {
            result = null;
        }
        return result == null ? CallingStatus.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 0:默认;1:空闲;2:忙碌
     * </pre>
     */
    private void setCallingStatusValue(int value) {
        callingStatus_ = value;
    }
    /**
     * <pre>
     * 0:默认;1:空闲;2:忙碌
     * </pre>
     */
    private void setCallingStatus(CallingStatus value) {
        callingStatus_ = value.getNumber();

    }
    /**
     * <pre>
     * 0:默认;1:空闲;2:忙碌
     * </pre>
     */
    private void clearCallingStatus() {
        callingStatus_ = 0;
    }

    public static Basic$HeartBeatRequest parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$HeartBeatRequest parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$HeartBeatRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$HeartBeatRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$HeartBeatRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$HeartBeatRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$HeartBeatRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$HeartBeatRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Basic$HeartBeatRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$HeartBeatRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Basic$HeartBeatRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$HeartBeatRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HeartBeatRequestBuilder newBuilder() {
        return (HeartBeatRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static HeartBeatRequestBuilder newBuilder(Basic$HeartBeatRequest message) {
        return (HeartBeatRequestBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Basic$HeartBeatRequest();
            }
            case NEW_BUILDER: {
                return new HeartBeatRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "callingStatus_",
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
                        .Parser<Basic$HeartBeatRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Basic$HeartBeatRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Basic$HeartBeatRequest>(DEFAULT_INSTANCE);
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


    private static final Basic$HeartBeatRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Basic$HeartBeatRequest();
        GeneratedMessageLite.registerDefaultInstance(
                Basic$HeartBeatRequest.class, DEFAULT_INSTANCE);
    }

    public static Basic$HeartBeatRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static  Basic$HeartBeatRequest sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Basic$HeartBeatRequest> PARSER;

    public static Parser<Basic$HeartBeatRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
