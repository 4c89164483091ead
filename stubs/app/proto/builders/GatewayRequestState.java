// Stand-in for a Unity Ads SDK class (the SDK is not served) that R8 left in app.proto.builders:
// the state of one gateway request, which app.proto.builders.StateHolder wraps. No file calls a member of it, so it has none.
package app.proto.builders;

public class GatewayRequestState {
}
