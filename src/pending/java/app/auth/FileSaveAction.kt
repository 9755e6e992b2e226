/*
 * Bridges delegate and file into two callbacks. d passes file, plus an observer wrapping the
 * Single emitter, to delegate. accept passes delegate, file and hint to tm.a0_2.d.
 */
package app.auth

import java.io.File

class FileSaveAction(val delegate: Any, val file: Any?): io.reactivex.SingleOnSubscribe<Any?>, io.sentry.util.g.a_2<Any?> {

    override fun d(emitter: io.reactivex.SingleEmitter<Any?>) {
        val consumer = delegate as io.reactivex.functions.BiConsumer<Any?, Any?>
        consumer.a(file, SingleCalls.ResponseObserver(emitter))
    }

    override fun accept(hint: Any?) {
        tm.a0_2.d(delegate as tm.a0_2, file as File, hint as io.sentry.hints.k_2)
    }
}
