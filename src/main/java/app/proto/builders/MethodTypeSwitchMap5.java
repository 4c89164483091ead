/*
 * Gives each GeneratedMessageLite.MethodToInvoke constant a case number from 1 to 7, stored at the
 * index of its ordinal(). A switch on methodToInvokeOrdinals[m.ordinal()] therefore branches on
 * fixed numbers, whatever order the enum has at runtime; for example, SET_MEMOIZED_IS_INITIALIZED
 * always yields 7.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MethodTypeSwitchMap5 {
    public static final int[] methodToInvokeOrdinals;

    static {
        // Length taken from values().length at class load, so any ordinal indexes safely; an
        // unmapped constant gives 0.
        int[] ordinals = new int[MethodToInvoke.values().length];
        methodToInvokeOrdinals = ordinals;
        // Every mapping is guarded separately, so NoSuchFieldError for a constant missing at
        // runtime skips only that mapping and the others are still written.
        try {
            ordinals[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
