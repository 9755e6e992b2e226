package app.usecase

import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.disposables.Disposable as c_2

/**
 * Shorthand that hands the disposable to this container's b method.
 */
fun b_2.addTo(disposable: c_2){
    this.add(disposable)
}

/**
 * Hands this disposable to the container, the same as disposables.addTo(this).
 */
fun c_2.addTo(disposables: b_2) {
    disposables.addTo(this)
}

@JvmName("addToDisposables")
fun addTo(disposables: b_2, disposable: c_2) {
    disposables.addTo(disposable)
}

fun b_2.addDisposable(disposable: c_2) {
    addTo(disposable)
}

operator fun b_2.plusAssign(disposable: c_2) {
    addTo(disposable)
}

/**
 * The same helpers as plain functions taking the container first.
 */
object DisposableUtils {
    fun addTo(disposables: b_2, disposable: c_2) {
        disposables.addTo(disposable)
    }

    fun add(disposables: b_2, disposable: c_2) {
        disposables.addTo(disposable)
    }
}
