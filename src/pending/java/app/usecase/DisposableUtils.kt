package app.usecase

import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.disposables.Disposable as c_2

/**
 * Shorthand that hands the disposable to this container's b method.
 */
fun b_2.addTo(disposable: c_2){
    this.b(disposable)
}
