/*
 * Interface for views with two setup methods, initView and initViewObservable; it does not fix the
 * order in which they are called.
 */
package com.pelvilin.app.uiframework.base

interface IBaseView {

    fun initView()

    fun initViewObservable()
}
