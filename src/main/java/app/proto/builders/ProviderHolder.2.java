package app.proto.builders;

/**
 * Wraps one RequestContext in a final field, which is never reassigned.
 */
public final class ProviderHolder {
    public final RequestContext provider;

    public ProviderHolder(RequestContext provider) {
        this.provider = provider;
    }
}
