package app.usecase

import ul.b_2
import ul.c_2

/**
 * Shorthand that hands the disposable to this container's b method.
 */
fun b_2.addTo(disposable: c_2){
    this.b(disposable)
}
