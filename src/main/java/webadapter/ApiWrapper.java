package webadapter;

/**
 * Holds a WebView boundary interface (kind 20: a WebView provider) for the caller to cast and use.
 */
public final class ApiWrapper {
    public final Object boundaryInterface;
    public final int kind;

    public ApiWrapper(Object boundaryInterface, int kind) {
        this.boundaryInterface = boundaryInterface;
        this.kind = kind;
    }
}
