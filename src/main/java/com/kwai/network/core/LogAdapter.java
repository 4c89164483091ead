/*
 * Forwards each Logger2 call, with its arguments unchanged, to the matching static AdLogger
 * method, so code written against Logger2 logs through AdLogger.
 */
package com.kwai.network.core;

/**
 * An Adapter for logger
 */

public class LogAdapter implements Logger2 {

    @Override
    public void verbose(String tag, String msg) {
        AdLogger.verbose(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        AdLogger.debug(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        AdLogger.info(tag, msg);
    }

    @Override
    public void warning(String tag, String msg) {
        AdLogger.warning(tag, msg);
    }

    /**
     * Only the error level carries a Throwable.
     */
    @Override
    public void error(String tag, String msg, Throwable tr) {
        AdLogger.error(tag, msg, tr);
    }
}
