/*
 * IoC Factory subclass whose newInstance returns a new Worker on each call.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class WorkerFactory extends Factory {
    public WorkerFactory() {
    }

    @Override
    public Object newInstance() {
        return new Worker();
    }
}
