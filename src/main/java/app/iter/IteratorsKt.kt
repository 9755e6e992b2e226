package app.iter

import android.util.SparseArray

/**
 * Creates a new read-only [Iterator] for [SparseArray].
 */
public operator fun <T> SparseArray<T>.iterator(): Iterator<T> =
    object : Iterator<T> {
        var index = 0

        // size() is read again on each call, so the iterator follows the current size.
        override fun hasNext(): Boolean = index < size()

        override fun next(): T = valueAt(index++)
    }
