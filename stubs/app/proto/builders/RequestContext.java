// Stand-in for a Unity Ads SDK class (the SDK is not served) that R8 left in app.proto.builders:
// the request context that app.proto.builders.ProviderHolder wraps in place of a builder. No file calls a member of it, so it has none.
package app.proto.builders;

public class RequestContext {
}
