/*
 * Factory that makes a new NetworkServiceImpl on each newInstance call.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class ServiceFactory extends Factory {
    @Override
    public Object newInstance() {
        return new NetworkServiceImpl();
    }
}
