// Stand-in for the Kwai ads SDK's IoC service interface (com.kuaishou.commercial.utility.ioc, not served):
// every service that ServiceManager hands out implements it; a service is available unless it says otherwise
// (service.ServiceChecker is the same default, as R8 left it).
package com.kuaishou.commercial.utility.ioc.interfaces;

public interface Service {
    default boolean isAvailable() {
        return true;
    }
}
