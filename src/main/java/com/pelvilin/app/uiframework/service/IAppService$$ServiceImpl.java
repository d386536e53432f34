/*
 * Fills a ServiceWrapper with a new AppService instance, created reflectively by class name
 * through its public no-argument constructor.
 */
package com.pelvilin.app.uiframework.service;

import com.lanriria.annotation.ServiceWrapper;

import java.io.Serializable;

public class IAppService$$ServiceImpl implements Serializable{
    public IAppService$$ServiceImpl (ServiceWrapper wrapper) throws Exception{
        wrapper.service = Class.forName("com.pelvilin.android.phoneapp.service.AppService").getConstructor().newInstance();
    }
}
