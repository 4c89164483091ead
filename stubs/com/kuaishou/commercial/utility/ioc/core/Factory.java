// Stand-in for the Kwai ads SDK's IoC factory (com.kuaishou.commercial.utility.ioc, not served): makes the
// instance of a service that ServiceManager hands out.
package com.kuaishou.commercial.utility.ioc.core;

public abstract class Factory {
    public abstract Object newInstance();
}
