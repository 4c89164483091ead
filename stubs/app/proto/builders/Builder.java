// Stand-in for a Unity Ads SDK class (the SDK is not served) that R8 left in app.proto.builders:
// a gateway message builder that app.proto.builders.ProviderHolder wraps. No file calls a member of it, so it has none.
package app.proto.builders;

public class Builder {
}
