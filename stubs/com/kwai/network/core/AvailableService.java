// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the default of Service.isAvailable as R8 left it (a Kotlin interface's DefaultImpls): a service is
// available unless it says otherwise.
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public interface AvailableService {
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static boolean isAvailable(Service service) {
            return true;
        }
    }
}
