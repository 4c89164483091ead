// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a request to one of an ad's third-party tracking URLs.
package com.kwai.network.core;

public class TrackRequest {
    public final String url;

    public TrackRequest(String url) {
        this.url = url;
    }
}
