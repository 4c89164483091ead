// Stand-in for the Kwai Network SDK's AnrHandler (com.kwai.network.library.crash.handler), which no
// registry serves: app/crash holds one instance; nothing else is called on it.
package com.kwai.network.library.crash.handler;

public class AnrHandler {
    public AnrHandler() {
    }
}
