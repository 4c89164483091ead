// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK's event loggers by purpose (tracking, playback).
package com.kwai.network.core;

public final class AllianceLog {
    public static final Object trackLogger = new AllianceLogger("alliance_track");
    public static final Object playLogger = new AllianceLogger("alliance_play");

    private AllianceLog() {
    }
}
