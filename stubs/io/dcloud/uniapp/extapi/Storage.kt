// Stand-in for uni-app x's storage APIs (io.dcloud.uniapp.extapi get/set/removeStorageSync):
// kept in the app's SharedPreferences "uni-storage" as "<tag>:<payload>" so the stored type comes back.
package io.dcloud.uniapp.extapi

import android.content.SharedPreferences
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid

private val memoryStorage = HashMap<String, String>()

private fun prefs(): SharedPreferences? =
    UTSAndroid.getAppContext()?.getSharedPreferences("uni-storage", android.content.Context.MODE_PRIVATE)

private fun encode(v: Any?): String = when (v) {
    null -> "z:"
    is String -> "s:$v"
    is Boolean -> "b:$v"
    is Int, is Short, is Byte -> "i:$v"
    is Long -> "l:$v"
    is Number -> "d:${v.toDouble()}"
    else -> "j:" + JSON.stringify(v)
}

private fun decode(s: String): Any? {
    val payload = s.substring(2)
    return when (s[0]) {
        'z' -> null
        's' -> payload
        'b' -> payload == "true"
        'i' -> payload.toInt()
        'l' -> payload.toLong()
        'd' -> payload.toDouble()
        else -> JSON.parse(payload)
    }
}

/** Missing keys give "". */
fun getStorageSync(key: String): Any? {
    val p = prefs()
    // With no app context the value comes from a map that lives only in this process, so it is
    // lost when the process ends, whereas uni-app x storage persists across launches.
    val raw = if (p != null) p.getString(key, null) else memoryStorage[key]
    return if (raw == null) "" else decode(raw)
}

fun setStorageSync(key: String, data: Any?) {
    val p = prefs()
    if (p != null) p.edit().putString(key, encode(data)).commit() else memoryStorage[key] = encode(data)
}

fun removeStorageSync(key: String) {
    val p = prefs()
    if (p != null) p.edit().remove(key).commit() else memoryStorage.remove(key)
}

fun clearStorageSync() {
    val p = prefs()
    if (p != null) p.edit().clear().commit() else memoryStorage.clear()
}
