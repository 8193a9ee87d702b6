/*
 * Exposes a loading state to data binding, notifying every registered callback on each assignment,
 * even of an unchanged value.
 */
package jp.solvebex.montbellofficialapp

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import java.io.Serializable
import jp.solvebex.montbellofficialapp.state.LoadingState

class SplashViewModel : ViewModel(), Observable, Serializable {

    private val callbacks = PropertyChangeRegistry()

    var loadingState = LoadingState.LOADED
        set(value) {
            field = value
            notifyChanges()
        }

    init {
        // Runs after the LOADED initializer, so new instances start LOADING; no callback exists
        // yet to hear it.
        loadingState = LoadingState.LOADING
    }

    private fun notifyChanges() {
        // Id 0 signals that all properties changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.remove(callback)
    }
}
