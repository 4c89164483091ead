// Stand-in for a Unity Ads SDK class (the SDK is not served) that R8 left in app.proto.builders:
// the value (R8 named it ChatViewModel) that app.proto.builders.WrappedValue holds. No file calls a member of it, so it has none.
package app.proto.builders;

public class ChatViewModel {
}
