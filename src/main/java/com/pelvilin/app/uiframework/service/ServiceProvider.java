/*
 * Creates and caches one service object per interface class; getInstance throws unless init ran
 * first. On a cache miss, build loads the class named by the interface name plus "$$ServiceImpl",
 * whose constructor stores the new service in a ServiceWrapper, then calls onCreate and caches the
 * service.
 */
package com.pelvilin.app.uiframework.service;

import com.lanriria.annotation.ServiceWrapper;

import java.util.HashMap;
import java.util.Map;

public class ServiceProvider{
    static ServiceProvider sInstance;

    Map<Class, Object> serviceMap = new HashMap<>();

    private ServiceProvider() {
    }

    public static void init() {
        if (sInstance == null) {
            sInstance = new ServiceProvider();
        }
    }

    public static ServiceProvider getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("must call init first!!!");
        }

        return sInstance;
    }

    /**
     * Synchronized so that two threads asking for the same interface cannot both create and cache
     * an instance.
     */
    public synchronized <T> T build(Class<? extends T> interfaceClass) {
        if (serviceMap.containsKey(interfaceClass)) {
            return (T) serviceMap.get(interfaceClass);
        } else {
            try {
                ServiceWrapper wrapper = new ServiceWrapper();
                // get implement class
                Class.forName(interfaceClass.getCanonicalName() + "$$ServiceImpl")
                        .getConstructor(ServiceWrapper.class).newInstance(wrapper);
                IService service = (IService) wrapper.service;
                service.onCreate();
                serviceMap.put(interfaceClass, service);
                return (T) wrapper.service;
            } catch (Exception e) {
                // Any reflection, cast or onCreate failure returns null and caches nothing, so a
                // later call tries creation again.
                e.printStackTrace();
                return null;
            }
        }
    }

}
