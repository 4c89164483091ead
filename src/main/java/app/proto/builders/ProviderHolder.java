package app.proto.builders;

public final class ProviderHolder {
    /**
     * The field is final, so the delegate cannot be replaced after construction.
     */
    public final Builder delegate;

    public ProviderHolder(Builder delegate) {
        this.delegate = delegate;
    }
}
