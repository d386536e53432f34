/*
 * ServiceProvider calls onCreate on each new service before caching it.
 */
package com.pelvilin.app.uiframework.service;

public interface IService {

    void onCreate();


}
