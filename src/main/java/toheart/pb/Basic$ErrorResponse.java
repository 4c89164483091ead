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

import qn.ErrorCode;
import qn.ErrorResponseBuilder;
import qn.PbNum;

public  final class Basic$ErrorResponse extends
        GeneratedMessageLite<
                Basic$ErrorResponse, ErrorResponseBuilder> implements
        MessageLiteOrBuilder {
    private Basic$ErrorResponse() {
        errorReason_ = "";
        errorCode_ = 0;
    }

    public static final int ERRORPBNUM_FIELD_NUMBER = 1;
    private int errorPbNum_;

    public int getErrorPbNumValue() {
        return errorPbNum_;
    }

    public PbNum getErrorPbNum() {
        PbNum result = PbNum.forNumber(errorPbNum_);
        return result == null ? PbNum.UNRECOGNIZED : result;
    }

    private void setErrorPbNumValue(int value) {
        errorPbNum_ = value;
    }

    private void setErrorPbNum(PbNum value) {
        errorPbNum_ = value.getNumber();

    }

    private void clearErrorPbNum() {
        errorPbNum_ = 0;
    }

    public static final int ERRORREASON_FIELD_NUMBER = 2;
    private String errorReason_;
    /**
     * <pre>
     * 错误原因
     * </pre>
     *
     * <code>string errorReason = 2;</code>
     */

    public String getErrorReason() {
        return errorReason_;
    }

    /**
     * <pre>
     * 错误原因
     * </pre>
     *
     * <code>string errorReason = 2;</code>
     */

    public ByteString
    getErrorReasonBytes() {
        return ByteString.copyFromUtf8(errorReason_);
    }

    /**
     * <pre>
     * 错误原因
     * </pre>
     *
     * <code>string errorReason = 2;</code>
     */
    private void setErrorReason(
            String value) {
        value.getClass();

        errorReason_ = value;
    }
    /**
     * <pre>
     * 错误原因
     * </pre>
     *
     * <code>string errorReason = 2;</code>
     */
    private void clearErrorReason() {

        errorReason_ = getDefaultInstance().getErrorReason();
    }
    /**
     * <pre>
     * 错误原因
     * </pre>
     *
     * <code>string errorReason = 2;</code>
     */
    private void setErrorReasonBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        errorReason_ = value.toStringUtf8();
    }

    public static final int ERRORCODE_FIELD_NUMBER = 3;
    private int errorCode_;

    /**
     * <pre>
     * 错误代码
     * </pre>
     */

    public int getErrorCodeValue() {
        return errorCode_;
    }

    /**
     * <pre>
     * 错误代码
     * </pre>
     */

    public ErrorCode getErrorCode() {
        ErrorCode result = ErrorCode.forNumber(errorCode_);
        return result == null ? ErrorCode.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * 错误代码
     * </pre>
     */
    private void setErrorCodeValue(int value) {
        errorCode_ = value;
    }

    /**
     * <pre>
     * 错误代码
     * </pre>
     */
    private void setErrorCode(ErrorCode value) {
        errorCode_ = value.getNumber();

    }

    /**
     * <pre>
     * 错误代码
     * </pre>
     */
    private void clearErrorCode() {
        errorCode_ = 0;
    }

    public static Basic$ErrorResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$ErrorResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$ErrorResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$ErrorResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$ErrorResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Basic$ErrorResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Basic$ErrorResponse parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$ErrorResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Basic$ErrorResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$ErrorResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Basic$ErrorResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Basic$ErrorResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ErrorResponseBuilder newBuilder() {
        return (ErrorResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ErrorResponseBuilder newBuilder(Basic$ErrorResponse message) {
        return (ErrorResponseBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Basic$ErrorResponse();
            }
            case NEW_BUILDER: {
                return new ErrorResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "errorPbNum_",
                        "errorReason_",
                        "errorCode_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f" +
                                "\u0002\u0208\u0003\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf
                        .Parser<Basic$ErrorResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Basic$ErrorResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Basic$ErrorResponse>(DEFAULT_INSTANCE);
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


    private static final Basic$ErrorResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Basic$ErrorResponse();
        GeneratedMessageLite.registerDefaultInstance(
                Basic$ErrorResponse.class, DEFAULT_INSTANCE);
    }

    public static Basic$ErrorResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Basic$ErrorResponse sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Basic$ErrorResponse> PARSER;

    public static Parser<Basic$ErrorResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
