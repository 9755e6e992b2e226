package app.core

/**
 * Holds one relay that carries String values to whoever subscribes to it.
 */
class TextRelay {
    val relay: io.reactivex.subjects.PublishSubject<String> = androidx.recyclerview.widget.o_2.d("create(...)")
}
