// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package: a task
// whose body is d().
package com.kwai.network.core;

public abstract class wp {
    public abstract void d();
}
