// Stand-in for the uni-app x runtime (io.dcloud.uts): UTSJSONObject, UTSObject and JsonNotNull.
// A UTSJSONObject's entries are its subclass's declared fields (reflection) followed by a backing LinkedHashMap.
package io.dcloud.uts

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/** Marks a property / ctor param that JSON.parse<T> must find (non-null) in the input. */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

/**
 * Hooks the Vue stand-in sets so UTSJSONObject reads are tracked and writes trigger re-renders.
 * key "*" means "the key set" (listing keys / adding or removing one).
 */
object UTSReactiveHooks {
    @JvmField var track: ((target: Any, key: String) -> Unit)? = null
    @JvmField var trigger: ((target: Any, key: String) -> Unit)? = null
}

/** Field reflection shared by UTSJSONObject, UTSObject and JSON.stringify. */
object UTSReflect {
    private val cache = ConcurrentHashMap<Class<*>, LinkedHashMap<String, Field>>()

    private fun isStop(c: Class<*>?): Boolean {
        if (c == null || c == Any::class.java || c == UTSJSONObject::class.java || c == UTSObject::class.java) return true
        val n = c.name
        return n.startsWith("java.") || n.startsWith("kotlin.") || n.startsWith("android.")
    }

    /** Instance fields declared below the runtime base classes, superclass fields first; synthetic/`$`/`__v_` names skipped. */
    fun fields(cls: Class<*>): LinkedHashMap<String, Field> = cache.getOrPut(cls) {
        val chain = ArrayList<Class<*>>()
        var c: Class<*>? = cls
        while (!isStop(c)) { chain.add(0, c!!); c = c.superclass }
        val r = LinkedHashMap<String, Field>()
        for (k in chain) for (f in k.declaredFields) {
            val m = f.modifiers
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic) continue
            if (f.name.contains('$') || f.name.startsWith("__v_")) continue
            try { f.isAccessible = true } catch (e: Exception) { continue }
            r[f.name] = f
        }
        r
    }

    fun read(obj: Any, f: Field): Any? = f.get(obj)

    /** Writes with Number coercion for primitive / boxed numeric fields. Returns false if the type does not fit. */
    fun write(obj: Any, f: Field, value: Any?): Boolean {
        val t = f.type
        val v: Any? = if (value is Number) when (t) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toInt()
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toLong()
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> value.toDouble()
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toFloat()
            Short::class.javaPrimitiveType, Short::class.javaObjectType -> value.toShort()
            Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> value.toByte()
            else -> value
        } else value
        if (v == null && t.isPrimitive) return false
        if (v != null && !t.isPrimitive && !t.isInstance(v)) return false
        return try { f.set(obj, v); true } catch (e: Exception) { false }
    }
}

/**
 * A JSON object. Subclasses' declared fields are its entries (read/written by reflection); other keys live in
 * a backing map. The base declares only get/set/getX/toMap/toJSONObject member names.
 */
open class UTSJSONObject() {
    private val __utsMap: LinkedHashMap<String, Any?> = LinkedHashMap()

    /** From a kotlin Map (keys turned to strings). */
    constructor(map: kotlin.collections.Map<*, *>) : this() {
        for ((k, v) in map) set(k.toString(), v)
    }

    private fun __utsField(key: String): Field? =
        if (javaClass == UTSJSONObject::class.java) null else UTSReflect.fields(javaClass)[key]

    open operator fun get(key: String): Any? {
        UTSReactiveHooks.track?.invoke(this, key)
        val f = __utsField(key)
        if (f != null) return f.get(this)
        return __utsMap[key]
    }

    open operator fun set(key: String, value: Any?) {
        val f = __utsField(key)
        if (f != null) {
            val old = f.get(this)
            if (UTSReflect.write(this, f, value)) { if (!__utsSame(old, value)) UTSReactiveHooks.trigger?.invoke(this, key) }
            else console.warn("UTSJSONObject: cannot write $key on ${javaClass.name}")
            return
        }
        val added = !__utsMap.containsKey(key)
        val old = __utsMap.put(key, value)
        UTSReactiveHooks.trigger?.let { if (added || !__utsSame(old, value)) it(this, key); if (added) it(this, "*") }
    }

    private fun __utsSame(a: Any?, b: Any?): Boolean =
        a === b || (a is Number && b is Number && numberEquals(a, b)) || (a is String && a == b) || (a is Boolean && a == b)

    /** Keys in order: declared fields first, then map keys. */
    fun __utsKeys(): UTSArray<String> {
        UTSReactiveHooks.track?.invoke(this, "*")
        val r = UTSArray<String>()
        if (javaClass != UTSJSONObject::class.java) r.addAll(UTSReflect.fields(javaClass).keys)
        for (k in __utsMap.keys) if (!r.contains(k)) r.add(k)
        return r
    }

    fun __utsHas(key: String): Boolean {
        UTSReactiveHooks.track?.invoke(this, key)
        return __utsField(key) != null || __utsMap.containsKey(key)
    }

    fun __utsDelete(key: String) {
        if (!__utsMap.containsKey(key)) return
        __utsMap.remove(key)
        UTSReactiveHooks.trigger?.let { it(this, key); it(this, "*") }
    }

    /** Key path lookup: "a.b", "a[0].b". */
    private fun __utsPath(key: String): Any? {
        if (__utsHas(key) || (!key.contains('.') && !key.contains('['))) return get(key)
        var cur: Any? = this
        for (part in key.replace("[", ".").replace("]", "").split('.').filter { it.isNotEmpty() }) {
            cur = when (cur) {
                is UTSJSONObject -> cur[part]
                is List<*> -> part.toIntOrNull()?.let { cur.getOrNull(it) }
                is kotlin.collections.Map<*, *> -> cur[part]
                else -> return null
            }
        }
        return cur
    }

    fun getAny(key: String): Any? = __utsPath(key)
    fun getString(key: String): String? = __utsPath(key) as? String
    fun getNumber(key: String): Number? = (__utsPath(key) as? Number)?.let { utsNumber(it) }
    fun getBoolean(key: String): Boolean? = __utsPath(key) as? Boolean
    fun getJSON(key: String): UTSJSONObject? = when (val v = __utsPath(key)) {
        is UTSJSONObject -> v
        is kotlin.collections.Map<*, *> -> UTSJSONObject(v)
        else -> null
    }
    @Suppress("UNCHECKED_CAST")
    fun <T> getArray(key: String): UTSArray<T>? = when (val v = __utsPath(key)) {
        is UTSArray<*> -> v as UTSArray<T>
        is Collection<*> -> UTSArray(v as Collection<T>)
        else -> null
    }

    fun toMap(): kotlin.collections.Map<String, Any?> {
        val m = LinkedHashMap<String, Any?>()
        for (k in __utsKeys()) m[k] = get(k)
        return m
    }

    /** The real runtime hands back its JSON library's object; here a holder with toJSONString(). */
    fun toJSONObject(): UTSJSONString = UTSJSONString(this)

    override fun toString(): String = JSON.stringify(this)

    companion object {
        fun keys(obj: UTSJSONObject): UTSArray<String> = obj.__utsKeys()
        fun assign(target: UTSJSONObject, vararg sources: UTSJSONObject?): UTSJSONObject {
            for (s in sources) if (s != null) for (k in s.__utsKeys()) target[k] = s[k]
            return target
        }
        fun assign(vararg sources: UTSJSONObject?): UTSJSONObject = assign(UTSJSONObject(), *sources)
    }
}

/** Result of toJSONObject(). */
class UTSJSONString(internal val value: Any?) {
    fun toJSONString(): String = JSON.stringify(value)
    override fun toString(): String = toJSONString()
}

/** Base of the compiler's typed object literals (ctor-param classes). Entries are its declared fields. */
open class UTSObject() {
    open operator fun get(key: String): Any? = UTSReflect.fields(javaClass)[key]?.get(this)
    open operator fun set(key: String, value: Any?) {
        UTSReflect.fields(javaClass)[key]?.let { UTSReflect.write(this, it, value) }
    }
    override fun toString(): String = JSON.stringify(this)
}

/** JS `key in obj`. */
fun resolveInOperator(obj: Any?, key: String): Boolean = when (obj) {
    null -> false
    is UTSJSONObject -> obj.__utsHas(key)
    is kotlin.collections.Map<*, *> -> obj.containsKey(key)
    is List<*> -> key.toIntOrNull()?.let { it >= 0 && it < obj.size } ?: (key == "length")
    else -> UTSReflect.fields(obj.javaClass).containsKey(key)
}

@JvmName("resolveInOperatorReceiver")
fun Any?.resolveInOperator(key: String): Boolean = resolveInOperator(this, key)
