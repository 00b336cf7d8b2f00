// Stand-in for uni-app x's global event bus (io.dcloud.uniapp.extapi $on/$off/$once/$emit):
// callbacks of 0 or 1 parameters, called synchronously in order; $off removes one registration (the latest) of a callback.
package io.dcloud.uniapp.extapi

private class Listener(val cb: Function<*>, val once: Boolean)

private val eventListeners = HashMap<String, MutableList<Listener>>()

fun `$on`(eventName: String, callback: Function<*>) {
    eventListeners.getOrPut(eventName) { mutableListOf() }.add(Listener(callback, false))
}

fun `$once`(eventName: String, callback: Function<*>) {
    eventListeners.getOrPut(eventName) { mutableListOf() }.add(Listener(callback, true))
}

/** Without a callback every listener of the event is removed. */
fun `$off`(eventName: String, callback: Function<*>? = null) {
    val list = eventListeners[eventName] ?: return
    if (callback == null) list.clear() else list.indexOfLast { it.cb === callback }.let { if (it >= 0) list.removeAt(it) }
}

@Suppress("UNCHECKED_CAST")
fun `$emit`(eventName: String, vararg args: Any?) {
    val list = eventListeners[eventName] ?: return
    for (l in list.toList()) {
        if (l.once) list.remove(l)
        when (val cb = l.cb) {
            is Function0<*> -> cb()
            is Function1<*, *> -> (cb as (Any?) -> Any?)(args.getOrNull(0))
            is Function2<*, *, *> -> (cb as (Any?, Any?) -> Any?)(args.getOrNull(0), args.getOrNull(1))
        }
    }
}

/** Forgets all listeners (a new app in the same process). */
fun clearGlobalEvents() = eventListeners.clear()
