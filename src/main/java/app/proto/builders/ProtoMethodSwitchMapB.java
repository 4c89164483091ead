/*
 * Maps each protobuf-lite MethodToInvoke constant to a fixed case number from 1 to 7, so switch
 * code branches on these numbers rather than on the enum's runtime ordinals.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class ProtoMethodSwitchMapB {
    /**
     * One slot per runtime enum constant. Any constant not assigned below reads as 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$google$protobuf$w8_2 = new int[MethodToInvoke.values().length];

    static {
        // Catching NoSuchFieldError per entry keeps class initialization going when one constant
        // is missing, and leaves the remaining entries set.
        try {
            $SwitchMap$com$google$protobuf$w8_2[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$w8_2[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$w8_2[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$w8_2[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$w8_2[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$w8_2[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$w8_2[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
