package app.proto.builders;

/**
 * Wraps one Builder or one RequestContext in a final field, which is never reassigned.
 */
public final class ProviderHolder {
    /**
     * The field is final, so the delegate cannot be replaced after construction.
     */
    public final Builder delegate;
    public final RequestContext provider;

    public ProviderHolder(Builder delegate) {
        this.delegate = delegate;
        this.provider = null;
    }

    public ProviderHolder(RequestContext provider) {
        this.delegate = null;
        this.provider = provider;
    }
}
