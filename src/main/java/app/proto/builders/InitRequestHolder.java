/*
 * Wraps one InitializationRequestBuilder in a final field so it can be passed along.
 */
package app.proto.builders;

public final class InitRequestHolder {

    public final InitializationRequestBuilder request;

    public InitRequestHolder(final InitializationRequestBuilder request) {
        this.request = request;
    }
}
