/*
 * Turns a message plus values into an array, parsing each distinct message once and caching its
 * tokens; the cache is never cleared.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA

open class BaseFormatter() {
    private var _caches: Map<String, UTSArray<Token>> = Map<String, UTSArray<Token>>()
    open fun interpolate(message: String, values: Any?): UTSArray<Any> {
        // With null values the message is returned unparsed as the only element.
        if (values == null) {
            return _uA(
                message
            )
        }
        var tokens = _caches.get(message)
        if (tokens == null) {
            tokens = parse(message)
            _caches.set(message, tokens)
        }
        return compile(tokens!!, values)
    }
}
