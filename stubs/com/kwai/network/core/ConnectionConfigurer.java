// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK's extra setup of each HTTP connection it opens; the stand-in adds none.
package com.kwai.network.core;

import java.net.HttpURLConnection;

public final class ConnectionConfigurer {
    private ConnectionConfigurer() {
    }

    public static void configure(HttpURLConnection connection) {
    }
}
