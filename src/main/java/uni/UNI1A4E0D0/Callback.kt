/*
 * Keeps a list of handlers per event name. on() appends a handler, duplicates included; off()
 * removes the first matching one. _emit() calls an event's handlers in registration order and
 * catches and logs each handler's exception, so one failing handler does not stop the rest.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.console

open class Callback {
    private var _callbacks = Map<String, UTSArray<(data: Any) -> Unit>>();
    
    // 触发事件
    open fun _emit(event: String, arg: Any) {
        // Events with no registered handlers are ignored.
        val handlers = _callbacks.get(event)
        if (handlers != null && handlers?.length ?: 0 > 0) {
            handlers.forEach({ handler ->
                try {
                    handler(arg)
                } catch (error: Throwable) {
                    console.error("Error in event handler for " + event + ":", error)
                }
            })
        }
    }
    
    open fun on(event: String, callback: (data: Any) -> Unit) {
        // The list is created on the first registration for an event.
        var handlers = _callbacks.get(event) ?: UTSArray<(data: Any) -> Unit>()
        handlers.push(callback)
        _callbacks.set(event, handlers)
    }
    
    open fun off(event: String, callback: (data: Any) -> Unit) {
        val handlers = _callbacks.get(event)
        if (handlers != null) {
            // Matching uses ==, so only the same function object passed to on() is found.
            val index = handlers.findIndex({ item ->
                item == callback
            });
            if (index != -1) {
                handlers.splice(index, 1)
            }
        }
    }
}
