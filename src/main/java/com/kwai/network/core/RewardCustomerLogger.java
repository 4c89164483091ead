/*
 * Event logger with a fixed category, a 1.0 aspect ratio and its own logger name.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class RewardCustomerLogger extends EventLogger {
    public RewardCustomerLogger() {
        super();
    }

    @Override
    @NonNull
    public LoggerCategory getCategory() {
        return LoggerCategory.NEO_VIDEO;
    }

    @Override
    public float getAspectRatio() {
        return 1.0f;
    }

    @NonNull
    @Override
    public String getLoggerName() {
        return "AllianceRewardCustomerLogger";
    }
}
