// Stand-in for the Kwai ads SDK's IoC service marker (com.kuaishou.commercial.utility.ioc, not served):
// every service that ServiceManager hands out implements it.
package com.kuaishou.commercial.utility.ioc.interfaces;

public interface Service {
}
