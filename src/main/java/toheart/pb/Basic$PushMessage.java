package toheart.pb;

import com.google.protobuf.AbstractMessageLite;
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

import qn.PushMessageBuilder;

/**
 * <pre>
 * 推送消息
 * </pre>
 */
public final class Basic$PushMessage extends
        GeneratedMessageLite<
                Basic$PushMessage, PushMessageBuilder> implements
        MessageLiteOrBuilder {
    private Basic$PushMessage() {
        msg_ = "";
    }

    public static final int MSG_FIELD_NUMBER = 1;
    private String msg_;

    /**
     * <pre>
     * 消息
     * </pre>
     *
     * <code>string msg = 1;</code>
     */

    public String getMsg() {
        return msg_;
    }

    /**
     * <pre>
     * 消息
     * </pre>
     *
     * <code>string msg = 1;</code>
     */

    public ByteString
    getMsgBytes() {
        return ByteString.copyFromUtf8(msg_);
    }

    /**
     * <pre>
     * 消息
     * </pre>
     *
     * <code>string msg = 1;</code>
     */
    private void setMsg(
            String value) {
        value.getClass();

        msg_ = value;
    }

    /**
     * <pre>
     * 消息
     * </pre>
     *
     * <code>string msg = 1;</code>
     */
    private void clearMsg() {

        msg_ = getDefaultInstance().getMsg();
    }

    /**
     * <pre>
     * 消息
     * </pre>
     *
     * <code>string msg = 1;</code>
     */
    private void setMsgBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        msg_ = value.toStringUtf8();
    }

    public static Basic$PushMessage parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$PushMessage parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$PushMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$PushMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$PushMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$PushMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$PushMessage parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$PushMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Basic$PushMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$PushMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Basic$PushMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$PushMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMessageBuilder newBuilder() {
        return (PushMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PushMessageBuilder newBuilder(Basic$PushMessage message) {
        return (PushMessageBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Basic$PushMessage();
            }
            case NEW_BUILDER: {
                return new PushMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "msg_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf
                        .Parser<Basic$PushMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (Basic$PushMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Basic$PushMessage>(DEFAULT_INSTANCE);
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


    private static final Basic$PushMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Basic$PushMessage();
        GeneratedMessageLite.registerDefaultInstance(
                Basic$PushMessage.class, DEFAULT_INSTANCE);
    }

    public static Basic$PushMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Basic$PushMessage sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Basic$PushMessage> PARSER;

    public static Parser<Basic$PushMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
