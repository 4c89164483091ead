package app.call2;

import intents.CallIntent;

/**
 * Holds no fields, so one shared INSTANCE serves every use.
 */
public final class CallResetAction extends CallIntent {
    public static final CallResetAction INSTANCE = new CallResetAction();
}
