/*
 * An open view model that is also Serializable, used as the bound for OnViewModelClickListener.
 */
package com.pelvilin.app.uiframework.base.bean

import androidx.lifecycle.ViewModel

import java.io.Serializable

open class AbsViewModel : ViewModel(), Serializable
