// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the service that runs callbacks on the main thread (R8 kept another class's name for it).
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public interface ChatController extends Service {
    void post(Runnable runnable);
}
