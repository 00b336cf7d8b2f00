// Stand-in for the uni-app x Vue runtime (io.dcloud.uniapp.vue.shared): toDisplayString, class/style normalisers, isTrue.
@file:Suppress("FunctionName")

package io.dcloud.uniapp.vue.shared

import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.jsNumberToString

/** toDisplayString: null → "", numbers JS-style, objects/arrays as JSON. */
fun _tD(v: Any?): String = when (v) {
    null -> ""
    is String -> v
    is Number -> jsNumberToString(v)
    is Boolean -> v.toString()
    is UTSJSONObject, is kotlin.collections.Map<*, *>, is List<*> -> JSON.stringify(v)
    else -> v.toString()
}

/** normalizeClass: a String, a list of classes, or a map class → truthy. */
fun _nC(v: Any?): String = when (v) {
    null -> ""
    is String -> v.trim()
    is List<*> -> v.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    is kotlin.collections.Map<*, *> -> v.entries.filter { isTrue(it.value) }.joinToString(" ") { it.key.toString() }
    is UTSJSONObject -> UTSJSONObject.keys(v).filter { isTrue(v[it]) }.joinToString(" ")
    else -> v.toString()
}

/** normalizeStyle: a Map / UTSJSONObject / list of them → one Map; a String is kept. */
fun _nS(v: Any?): Any {
    val out = Map<String, Any?>()
    when (v) {
        null -> {}
        is String -> return v
        is List<*> -> for (s in v) (_nS(s) as? kotlin.collections.Map<*, *>)?.forEach { (k, x) -> out.put(k.toString(), x) }
        is kotlin.collections.Map<*, *> -> for ((k, x) in v) out.put(k.toString(), x)
        is UTSJSONObject -> for (k in UTSJSONObject.keys(v)) out.put(k, v[k])
        else -> {}
    }
    return out
}

/** JS truthiness. */
fun isTrue(v: Any?): Boolean = when (v) {
    null -> false
    is Boolean -> v
    is Number -> { val d = v.toDouble(); d != 0.0 && !d.isNaN() }
    is String -> v.isNotEmpty()
    else -> true
}
