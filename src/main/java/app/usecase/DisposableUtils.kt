package app.usecase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Shorthand that hands the disposable to this container's b method.
 */
fun CompositeDisposable.addTo(disposable: Disposable){
    this.add(disposable)
}

/**
 * Hands this disposable to the container, the same as disposables.addTo(this).
 */
fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.addTo(this)
}

@JvmName("addToDisposables")
fun addTo(disposables: CompositeDisposable, disposable: Disposable) {
    disposables.addTo(disposable)
}

fun CompositeDisposable.addDisposable(disposable: Disposable) {
    addTo(disposable)
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    addTo(disposable)
}

/**
 * The same helpers as plain functions taking the container first.
 */
object DisposableUtils {
    fun addTo(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.addTo(disposable)
    }

    fun add(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.addTo(disposable)
    }
}
