package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.getDeviceInfo
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO

/**
 * One piece of a parsed message: type "text" (value is the literal text), "named" ({name}),
 * "list" ({0}) or "unknown" (a placeholder that is neither, kept as written).
 */
open class Token(
    @JsonNotNull
    var type: String,
    @JsonNotNull
    var value: String
) : UTSObject() {
}

// Storage key that keeps the chosen locale across launches.
const val I18N_LOCALE_STORAGE_KEY = "uVueI18nLocale"
// The five locales the app ships, in the order the language picker lists them.
val I18N_LOCALES: UTSArray<String> = _uA("zh-CN", "en-US", "ja-JP", "ko-KR", "zh-HK")
private var composerId: Int = 0
// Marks "no values given" for the composer's t, whose values parameter cannot be null.
private val NO_VALUES = UTSJSONObject()

/**
 * The locale the app starts in: the stored one when it is one of the five, otherwise the device
 * language mapped as MateSwiper does ("zh" with "Hant" gives zh-HK, other "zh" zh-CN, "ja", "ko",
 * everything else en-US).
 */
fun i18nStartLocale(): String {
    val stored = getStorageSync(I18N_LOCALE_STORAGE_KEY)
    if (stored is String && I18N_LOCALES.includes(stored)) {
        return stored
    }
    val deviceLocale = getDeviceInfo(null).osLanguage ?: "en"
    if (deviceLocale.contains("zh")) {
        return if (deviceLocale.contains("Hant")) "zh-HK" else "zh-CN"
    } else if (deviceLocale.contains("ja")) {
        return "ja-JP"
    } else if (deviceLocale.contains("ko")) {
        return "ko-KR"
    }
    return "en-US"
}

/**
 * Keys of a locale -> messages map (or of a UTSJSONObject), in insertion order.
 */
fun getAllKeys(map: Any?): UTSArray<String> {
    val keys = UTSArray<String>()
    if (map is Map<*, *>) {
        (map as Map<String, Any?>).forEach(fun(value: Any?, key: String) {
            keys.push(key)
        })
    } else if (map is UTSJSONObject) {
        UTSJSONObject.keys(map).forEach(fun(key: String) {
            keys.push(key)
        })
    }
    return keys
}

/**
 * Splits a message into text and placeholder tokens: "{name}" is named, "{0}" is a list index.
 * An unclosed "{" stays text.
 */
fun parse(message: String): UTSArray<Token> {
    val tokens = UTSArray<Token>()
    var text = StringBuilder()
    var i = 0
    while (i < message.length) {
        val c = message[i]
        if (c == '{') {
            val end = message.indexOf('}', i + 1)
            if (end < 0) {
                text.append(message.substring(i))
                break
            }
            if (text.isNotEmpty()) {
                tokens.push(Token("text", text.toString()))
                text = StringBuilder()
            }
            val name = message.substring(i + 1, end).trim()
            val type = if (name.isNotEmpty() && name.all { it.isDigit() }) {
                "list"
            } else if (Regex("^[A-Za-z_$][\\w$]*$").matches(name)) {
                "named"
            } else {
                "unknown"
            }
            tokens.push(Token(type, if (type == "unknown") message.substring(i, end + 1) else name))
            i = end + 1
            continue
        }
        text.append(c)
        i++
    }
    if (text.isNotEmpty()) {
        tokens.push(Token("text", text.toString()))
    }
    return tokens
}

/**
 * Fills the tokens from values: a UTSJSONObject or Map by name (list tokens by their index as a
 * key), a UTSArray by index. A missing value gives "".
 */
fun compile(tokens: UTSArray<Token>, values: Any): UTSArray<Any> {
    val compiled = UTSArray<Any>()
    tokens.forEach(fun(token: Token) {
        when (token.type) {
            "text", "unknown" -> compiled.push(token.value)
            "list" -> {
                val index = token.value.toInt()
                val v: Any? = if (values is UTSArray<*>) {
                    if (index < values.size) values[index] else null
                } else {
                    i18nValueOf(values, token.value)
                }
                compiled.push(i18nDisplay(v))
            }
            else -> compiled.push(i18nDisplay(i18nValueOf(values, token.value)))
        }
    })
    return compiled
}

private fun i18nValueOf(values: Any, key: String): Any? {
    if (values is UTSJSONObject) {
        return values[key]
    }
    if (values is Map<*, *>) {
        return (values as Map<String, Any?>).get(key)
    }
    return null
}

// Numbers print as the JS runtime prints them: integral doubles without ".0".
private fun i18nDisplay(v: Any?): String {
    if (v == null) {
        return ""
    }
    if (v is Double && v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 1e15) {
        return v.toLong().toString()
    }
    if (v is Float && v.toDouble() == Math.floor(v.toDouble()) && !v.isInfinite()) {
        return v.toLong().toString()
    }
    return v.toString()
}

/**
 * Walks a dotted key with optional array indexes ("plan.benefitsTable.rows[0]") through a
 * messages object. A flat key holding the whole string is tried first.
 */
private fun i18nResolve(messages: Any?, key: String): Any? {
    if (messages == null) {
        return null
    }
    if (messages is UTSJSONObject) {
        val flat = messages[key]
        if (flat != null) {
            return flat
        }
    }
    var current: Any? = messages
    for (part in key.split(".")) {
        val m = Regex("^([^\\[]*)((?:\\[\\d+\\])*)$").find(part)
        val name = m?.groupValues?.get(1) ?: part
        val indexes = m?.groupValues?.get(2) ?: ""
        if (name != "") {
            current = when (current) {
                is UTSJSONObject -> current[name]
                is Map<*, *> -> (current as Map<String, Any?>).get(name)
                else -> null
            }
        }
        for (im in Regex("\\[(\\d+)\\]").findAll(indexes)) {
            val index = im.groupValues[1].toInt()
            current = if (current is List<*> && index < current.size) current[index] else null
        }
        if (current == null) {
            return null
        }
    }
    return current
}

private fun i18nLocaleChain(locale: String, fallback: Any?): UTSArray<String> {
    val chain = _uA(locale)
    if (fallback is String) {
        if (!chain.includes(fallback)) {
            chain.push(fallback)
        }
    } else if (fallback is List<*>) {
        fallback.forEach { item ->
            if (item is String && !chain.includes(item)) {
                chain.push(item)
            }
        }
    }
    return chain
}

private fun i18nToMessagesMap(source: Any?): Map<String, UTSJSONObject> {
    val map = Map<String, UTSJSONObject>()
    if (source is Map<*, *>) {
        (source as Map<String, Any?>).forEach(fun(value: Any?, key: String) {
            if (value is UTSJSONObject) {
                map.set(key, value)
            }
        })
    } else if (source is UTSJSONObject) {
        UTSJSONObject.keys(source).forEach(fun(key: String) {
            val value = source[key]
            if (value is UTSJSONObject) {
                map.set(key, value)
            }
        })
    }
    return map
}

private fun i18nMerge(target: UTSJSONObject, source: UTSJSONObject) {
    UTSJSONObject.keys(source).forEach(fun(key: String) {
        val from = source[key]
        val to = target[key]
        if (from is UTSJSONObject && to is UTSJSONObject) {
            i18nMerge(to, from)
        } else {
            target[key] = from
        }
    })
}

/**
 * Builds a composer from options: "locale" (else root's, else the stored/device locale),
 * "fallbackLocale" (String or UTSArray, else root's, else the locale itself), "messages" (locale
 * -> root messages object, as a UTSJSONObject or Map), "datetimeFormats", "numberFormats".
 * A key missing in the locale is looked up in the fallback locales, then in root. The root-level
 * composer stores every locale change under "uVueI18nLocale".
 */
fun createComposer(options: UTSJSONObject, root: Composer?): Composer {
    composerId = composerId + 1
    val id = composerId
    val optLocale = options["locale"]
    val locale: Ref<String> = ref(if (optLocale is String && optLocale != "") optLocale else (root?.locale?.value ?: i18nStartLocale()))
    val optFallback = options["fallbackLocale"]
    val fallbackLocale: ComputedRef<Any> = computed(fun(): Any {
        return optFallback ?: (root?.fallbackLocale?.value ?: locale.value)
    })
    val messages: Ref<Map<String, UTSJSONObject>> = ref(i18nToMessagesMap(options["messages"]))
    val dateTimeFormats = i18nToMessagesMap(options["datetimeFormats"])
    val numberFormats = i18nToMessagesMap(options["numberFormats"])
    val tabBars = Map<String, UTSArray<String>>()
    val formatter = BaseFormatter()
    val availabilities = AvailabilitiesImpl()
    // Finds the message for key in the locale chain; null when no locale holds a string for it.
    val lookup = fun(key: String, loc: String): String? {
        val all = messages.value
        for (l in i18nLocaleChain(if (loc != "") loc else locale.value, fallbackLocale.value)) {
            val found = i18nResolve(all.get(l), key)
            if (found is String) {
                return found
            }
        }
        return null
    }
    val render = fun(message: String, values: Any?): String {
        return formatter.interpolate(message, if (values === NO_VALUES) null else values).join("")
    }
    val t = fun(key: String, values: Any, loc: String): String {
        val message = lookup(key, loc)
        if (message == null) {
            return if (root != null) root.t(key, values, loc) else key
        }
        return render(message, values)
    }
    val tc = fun(key: String, choice: Number, values: Any, loc: String): String {
        val message = lookup(key, loc)
        if (message == null) {
            return if (root != null) root.tc(key, choice, values, loc) else key
        }
        // "none | one | many" or "one | many": the choice picks the form, {count} and {n} hold it.
        val forms = message.split("|").map { it.trim() }
        val c = choice.toInt()
        val index = if (forms.size >= 3) {
            if (c <= 0) 0 else if (c == 1) 1 else 2
        } else if (forms.size == 2) {
            if (c == 1) 0 else 1
        } else {
            0
        }
        val tcValues = ComposerTcObj(choice)
        if (values is UTSJSONObject && values !== NO_VALUES) {
            i18nMerge(tcValues, values)
        }
        return render(forms[Math.min(index, forms.size - 1)], tcValues)
    }
    val d = fun(value: Any, key: String, loc: String, opts: UTSJSONObject): String {
        val millis: Long = when (value) {
            is Number -> value.toLong()
            else -> return value.toString()
        }
        val cal = java.util.Calendar.getInstance()
        cal.timeInMillis = millis
        val pad = fun(n: Int): String { return n.toString().padStart(2, '0') }
        return "" + cal.get(java.util.Calendar.YEAR) + "-" + pad(cal.get(java.util.Calendar.MONTH) + 1) + "-" + pad(cal.get(java.util.Calendar.DAY_OF_MONTH)) + " " + pad(cal.get(java.util.Calendar.HOUR_OF_DAY)) + ":" + pad(cal.get(java.util.Calendar.MINUTE))
    }
    val n = fun(value: Number, key: String, loc: String, opts: UTSJSONObject): String {
        return i18nDisplay(value)
    }
    val setLocaleMessage = fun(loc: String, message: UTSJSONObject) {
        // A new map, so readers of messages.value see the change.
        val next = Map<String, UTSJSONObject>()
        messages.value.forEach(fun(value: UTSJSONObject, key: String) {
            next.set(key, value)
        })
        next.set(loc, message)
        messages.value = next
    }
    val getLocaleMessage = fun(loc: String): UTSJSONObject {
        return messages.value.get(loc) ?: UTSJSONObject()
    }
    val mergeLocaleMessage = fun(loc: String, message: UTSJSONObject) {
        val current = messages.value.get(loc)
        if (current == null) {
            setLocaleMessage(loc, message)
        } else {
            i18nMerge(current, message)
            setLocaleMessage(loc, current)
        }
    }
    val composer = Composer(
        id,
        locale,
        fallbackLocale,
        messages,
        t,
        tc,
        d,
        n,
        setLocaleMessage,
        getLocaleMessage,
        mergeLocaleMessage,
        fun(loc: String, format: UTSJSONObject) { dateTimeFormats.set(loc, format) },
        fun(loc: String): UTSJSONObject { return dateTimeFormats.get(loc) ?: UTSJSONObject() },
        fun(loc: String, format: UTSJSONObject) {
            val current = dateTimeFormats.get(loc)
            if (current == null) dateTimeFormats.set(loc, format) else i18nMerge(current, format)
        },
        fun(loc: String, format: UTSJSONObject) { numberFormats.set(loc, format) },
        fun(loc: String): UTSJSONObject { return numberFormats.get(loc) ?: UTSJSONObject() },
        fun(loc: String, format: UTSJSONObject) {
            val current = numberFormats.get(loc)
            if (current == null) numberFormats.set(loc, format) else i18nMerge(current, format)
        },
        fun(loc: String, list: UTSArray<String>) { tabBars.set(loc, list) },
        fun(loc: String): UTSArray<String> { return tabBars.get(loc) ?: UTSArray<String>() },
        getAllKeys(messages.value).sort(),
        availabilities
    )
    if (root == null) {
        watch(fun(): String {
            return locale.value
        }, fun(value: String, _old: String?) {
            setStorageSync(I18N_LOCALE_STORAGE_KEY, value)
        })
    }
    return composer
}

/**
 * The app's one i18n instance, built from the five locales on first use. The entry installs it
 * with app.use(i18n.getInstall()); `$t`, `$i18n` and t below all read it.
 */
val i18n: UvueI18n by lazy {
    UvueI18n(_uO(
        "fallbackLocale" to _uA("en-US", "zh-CN"),
        "messages" to _uO(
            "zh-CN" to MessagesZhCn(),
            "en-US" to MessagesEnUs(),
            "ja-JP" to MessagesJaJp(),
            "ko-KR" to MessagesKoKr(),
            "zh-HK" to MessagesZhHk()
        )
    ))
}

/**
 * Translates key in the current locale; values (UTSJSONObject, Map or UTSArray) fill {name} / {0}.
 * Used by code outside components (Request.kt).
 */
fun t(key: String, values: Any? = null): String {
    val global = i18n.getGlobal()
    return global.t(key, values ?: NO_VALUES, "")
}

/**
 * The top-level form some render functions use: `$t`(ctx, key).
 */
@JvmName("tOfInstance")
fun `$t`(instance: VueComponent, key: String, values: Any? = null): String {
    return t(key, values)
}

/**
 * `$t` of every component (this.`$t`(key[, values]), _ctx.`$t`(..)), reading the global instance.
 */
fun VueComponent.`$t`(key: String, values: Any? = null): String {
    return t(key, values)
}

/**
 * `$i18n` of every component: `$i18n`.global.locale.value is the current locale, and assigning it
 * switches the app's language (kept under "uVueI18nLocale").
 */
val VueComponent.`$i18n`: UvueI18n
    get() = i18n
