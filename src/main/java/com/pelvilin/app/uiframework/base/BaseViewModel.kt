package com.pelvilin.app.uiframework.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Base ViewModel of every screen: keeps the requests' disposables (BaseRepository hands them in
 * through doOnSubscribe) and tells its BaseActivity to show or hide loading, to open a screen and
 * to finish.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), Consumer<Disposable> {
    private val disposables = CompositeDisposable()

    /** true: show the progress dialog, false: hide it. */
    val loadingEvent = MutableLiveData<Boolean>()
    val finishEvent = MutableLiveData<Boolean>()
    /** The activity class the owner opens next. */
    val startActivityEvent = MutableLiveData<Class<*>>()

    override fun accept(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun showLoading() {
        loadingEvent.value = true
    }

    fun dismissLoading() {
        loadingEvent.value = false
    }

    fun startActivity(clazz: Class<*>) {
        startActivityEvent.value = clazz
    }

    fun finishActivity() {
        finishEvent.value = true
    }

    /** Called from the owner's onResume. */
    open fun onResume() {
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
