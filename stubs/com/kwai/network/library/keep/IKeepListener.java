// Stands in for com.kwai.network.library.keep.IKeepListener of the Kwai Network ad SDK (not served):
// the listener type that player/listener/PlayerListenerEvents' hooks take. Callers use no members of it.
package com.kwai.network.library.keep;

public interface IKeepListener {
}
