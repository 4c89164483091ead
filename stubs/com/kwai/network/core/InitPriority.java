// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the order an init task (AbstractPlugin) runs in at SDK start.
package com.kwai.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InitPriority {
    InitTasks.Priority value();
}
