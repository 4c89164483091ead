/*
 * Reports every service as available; the argument, even null, is never inspected.
 */
package service;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public abstract class ServiceChecker {

    public static boolean isAvailable(Service service) {
        return true;
    }
}
