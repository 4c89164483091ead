package toheart.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Any;

import java.io.IOException;
import java.io.InputStream;

import qn.MessageBuilder;
import qn.PbNum;

public  final class Basic$Message extends
        GeneratedMessageLite<
                Basic$Message, MessageBuilder> implements
        MessageLiteOrBuilder {
    private Basic$Message() {
        pn_ = 0;
        msg_ = null;
    }
    public static final int PN_FIELD_NUMBER = 1;
    private int pn_;
    /**
     * <pre>
     * 消息类型
     * </pre>
     */

    public int getPnValue() {
        return pn_;
    }
    /**
     * <pre>
     * 消息类型
     * </pre>
     */

    public PbNum getPn() {
        PbNum result = PbNum.forNumber(pn_);
        return result == null ? PbNum.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 消息类型
     * </pre>
     */
    private void setPnValue(int value) {
        pn_ = value;
    }
    /**
     * <pre>
     * 消息类型
     * </pre>
     */
    private void setPn(PbNum value) {
        pn_ = value.getNumber();

    }
    /**
     * <pre>
     * 消息类型
     * </pre>
     */
    private void clearPn() {
        pn_ = 0;
    }

    public static final int MSG_FIELD_NUMBER = 2;
    private Any msg_;
    /**
     * <pre>
     * 消息内容
     * </pre>
     */

    public boolean hasMsg() {
        return msg_ != null;
    }
    /**
     * <pre>
     * 消息内容
     * </pre>
     */

    public Any getMsg() {
        return msg_ == null ? Any.getDefaultInstance() : msg_;
    }
    /**
     * <pre>
     * 消息内容
     * </pre>
     */
    private void setMsg(Any value) {
        value.getClass();
        msg_ = value;

    }
    /**
     * <pre>
     * 消息内容
     * </pre>
     */
    private void clearMsg() {
        msg_ = null;
    }
    /**
     * <pre>
     * 消息内容
     * </pre>
     */
    private void mergeMsg(Any value) {
        value.getClass();
        if (msg_ != null &&
                msg_ != Any.getDefaultInstance()) {
            msg_ =
                    Any.newBuilder(msg_).mergeFrom(value).buildPartial();
        } else {
            msg_ = value;
        }

    }

    public static Basic$Message parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$Message parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$Message parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$Message parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$Message parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$Message parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$Message parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$Message parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Basic$Message parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$Message parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Basic$Message parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$Message parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static MessageBuilder newBuilder(Basic$Message message) {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Basic$Message();
            }
            case NEW_BUILDER: {
                return new MessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "pn_",
                        "msg_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f" +
                                "\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf
                        .Parser<Basic$Message> parser = PARSER;
                if (parser == null) {
                    synchronized (Basic$Message.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Basic$Message>(DEFAULT_INSTANCE);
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


    private static final Basic$Message DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Basic$Message();
        GeneratedMessageLite.registerDefaultInstance(
                Basic$Message.class, DEFAULT_INSTANCE);
    }

    public static Basic$Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static  Basic$Message sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Basic$Message> PARSER;

    public static Parser<Basic$Message> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
