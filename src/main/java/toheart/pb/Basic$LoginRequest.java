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

import qn.LoginRequestBuilder;

public  final class Basic$LoginRequest extends
        GeneratedMessageLite<
                Basic$LoginRequest, LoginRequestBuilder> implements
        MessageLiteOrBuilder {
    private Basic$LoginRequest() {
        token_ = "";
    }
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_;
    /**
     * <code>string token = 1;</code>
     */

    public String getToken() {
        return token_;
    }
    /**
     * <code>string token = 1;</code>
     */

    public ByteString
    getTokenBytes() {
        return ByteString.copyFromUtf8(token_);
    }
    /**
     * <code>string token = 1;</code>
     */
    private void setToken(
            String value) {
        value.getClass();

        token_ = value;
    }
    /**
     * <code>string token = 1;</code>
     */
    private void clearToken() {

        token_ = getDefaultInstance().getToken();
    }
    /**
     * <code>string token = 1;</code>
     */
    private void setTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        token_ = value.toStringUtf8();
    }

    public static Basic$LoginRequest parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$LoginRequest parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$LoginRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$LoginRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$LoginRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Basic$LoginRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Basic$LoginRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$LoginRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Basic$LoginRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$LoginRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Basic$LoginRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Basic$LoginRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginRequestBuilder newBuilder() {
        return (LoginRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static LoginRequestBuilder newBuilder(Basic$LoginRequest message) {
        return (LoginRequestBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Basic$LoginRequest();
            }
            case NEW_BUILDER: {
                return new LoginRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "token_",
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
                        .Parser<Basic$LoginRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Basic$LoginRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Basic$LoginRequest>(DEFAULT_INSTANCE);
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


    private static final Basic$LoginRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Basic$LoginRequest();
        GeneratedMessageLite.registerDefaultInstance(
                Basic$LoginRequest.class, DEFAULT_INSTANCE);
    }

    public static Basic$LoginRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static  Basic$LoginRequest sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Basic$LoginRequest> PARSER;

    public static Parser<Basic$LoginRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
