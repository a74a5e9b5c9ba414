/*
 * Declares a memberless generic type that ListenerRegistry stores as values.
 */
package app.listeners

interface Listener<T>
