/*
 * Holds listeners in a SparseArrayCompat keyed by int.
 */
package app.listeners

import androidx.collection.SparseArrayCompat

class ListenerRegistry<T> {

    /**
     * JvmField exposes a plain, reassignable field without accessors.
     */
    @JvmField
    var listeners = SparseArrayCompat<Listener<T>>()

}
