// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the report server paths.
package com.kwai.network.core;

public final class Endpoints {
    public static final String BATCH_URL = "batch_report";

    private Endpoints() {
    }
}
