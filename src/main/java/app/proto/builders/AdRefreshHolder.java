/*
 * Wraps one AdDataRefreshRequestBuilder in a final field so it can be passed around.
 */
package app.proto.builders;

public final class AdRefreshHolder {
    public final AdDataRefreshRequestBuilder request;

    public AdRefreshHolder(final AdDataRefreshRequestBuilder request) {
        super();
        this.request = request;
    }
}
