/*
 * Provides one shared logger instance whose log tag is the fixed string RewardLogger.
 */
package com.kwai.network.core;

public final class RewardLogger extends BaseLogger {

    public static final RewardLogger INSTANCE = new RewardLogger();

    @Override
    public String getTag() {
        return "RewardLogger";
    }
}
