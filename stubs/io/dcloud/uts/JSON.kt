// Stand-in for the uni-app x runtime (io.dcloud.uts): the JS JSON object. Parsing reads with Gson's strict JsonReader
// into UTSJSONObject / UTSArray / Number (Int, Long or Double, see utsNumber) / String / Boolean; parse<T> maps that tree
// onto typed classes through kotlin-reflect (primary ctor with defaults, then mutable properties).
package io.dcloud.uts

import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.StringReader
import java.util.IdentityHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KType
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.typeOf

object JSON {
    /** JS JSON.parse; objects become UTSJSONObject, arrays UTSArray<Any?>. Bad input gives null. */
    fun parse(text: String): Any? = try { parseTree(text) } catch (e: Exception) { null }

    /** Typed parse; invalid or "" input, a missing @JsonNotNull / non-null value or a type mismatch gives null. */
    @JvmName("parseTyped")
    inline fun <reified T> parse(text: String): T? = parseType(text, typeOf<T>()) as T?

    fun parseObject(text: String): UTSJSONObject? = parse(text) as? UTSJSONObject

    fun parseArray(text: String): UTSArray<Any?>? = parse(text) as? UTSArray<Any?>

    fun parseType(text: String, type: KType): Any? = try {
        val tree = parseTree(text)
        convert(tree, type)
    } catch (e: Exception) {
        null
    }

    @Throws(Exception::class)
    fun parseTree(text: String): Any? {
        val r = JsonReader(StringReader(text))
        r.setStrictness(Strictness.STRICT)
        val v = read(r)
        if (r.peek() != JsonToken.END_DOCUMENT) throw IllegalArgumentException("trailing data")
        return v
    }

    private fun read(r: JsonReader): Any? = when (r.peek()) {
        JsonToken.BEGIN_OBJECT -> {
            val o = UTSJSONObject(); r.beginObject()
            while (r.hasNext()) { val k = r.nextName(); o[k] = read(r) }
            r.endObject(); o
        }
        JsonToken.BEGIN_ARRAY -> {
            val a = UTSArray<Any?>(); r.beginArray()
            while (r.hasNext()) a.add(read(r))
            r.endArray(); a
        }
        JsonToken.STRING -> r.nextString()
        JsonToken.NUMBER -> numberOf(r.nextString())
        JsonToken.BOOLEAN -> r.nextBoolean()
        JsonToken.NULL -> { r.nextNull(); null }
        else -> throw IllegalArgumentException("bad json")
    }

    /** JSON number literal -> Int if integral and fits, else Long if integral and fits, else Double. */
    fun numberOf(lit: String): Number {
        // A literal such as -0 has no '.' or exponent, so here it becomes Int 0 and loses its
        // sign; JS JSON.parse gives -0.
        if (!lit.contains('.') && !lit.contains('e') && !lit.contains('E')) {
            lit.toLongOrNull()?.let { return utsNumber(it) }
        }
        return utsNumber(lit.toDouble())
    }

    // ---------------- typed conversion ----------------

    @Suppress("UNCHECKED_CAST")
    fun convert(v: Any?, type: KType): Any? {
        if (v == null) return null
        val cls = type.classifier as? KClass<*> ?: return v
        return when {
            cls == Any::class -> v
            cls == Number::class -> asNumber(v)
            cls == Int::class -> asNumber(v).toInt()
            cls == Long::class -> asNumber(v).toLong()
            cls == Double::class -> asNumber(v).toDouble()
            cls == Float::class -> asNumber(v).toFloat()
            cls == String::class -> if (v is String) v else if (v is Number) jsNumberToString(v) else if (v is Boolean) v.toString() else stringify(v)
            cls == Boolean::class -> v as Boolean
            cls == UTSJSONObject::class -> v as? UTSJSONObject ?: throw IllegalArgumentException("not an object")
            cls.isSubclassOf(List::class) -> {
                val list = v as? List<*> ?: throw IllegalArgumentException("not an array")
                val et = type.arguments.firstOrNull()?.type
                val out = if (cls == List::class || cls == MutableList::class || cls == UTSArray::class) UTSArray<Any?>()
                    else (cls.java.getDeclaredConstructor().newInstance() as MutableList<Any?>)
                for (e in list) out.add(if (et == null) e else convert(e, et))
                out
            }
            cls.isSubclassOf(kotlin.collections.Map::class) -> {
                val src = v as UTSJSONObject
                val vt = type.arguments.getOrNull(1)?.type
                val out: MutableMap<Any?, Any?> = if (cls == kotlin.collections.Map::class || cls == MutableMap::class || cls == Map::class) Map()
                    else cls.java.getDeclaredConstructor().newInstance() as MutableMap<Any?, Any?>
                for (k in src.__utsKeys()) out[k] = if (vt == null) src[k] else convert(src[k], vt)
                out
            }
            v is UTSJSONObject -> construct(cls, v)
            cls.isInstance(v) -> v
            else -> throw IllegalArgumentException("cannot convert ${v.javaClass.name} to $cls")
        }
    }

    /** Numbers as they are; numeric strings (as Gson accepts them) parsed; anything else is a mismatch. */
    private fun asNumber(v: Any): Number = when (v) {
        is Number -> v
        is String -> v.trim().let { t -> if (t.isNotEmpty()) t.toDoubleOrNull()?.let { numberOf(t) } else null }
            ?: throw IllegalArgumentException("not a number: $v")
        else -> throw IllegalArgumentException("not a number")
    }

    private fun construct(cls: KClass<*>, src: UTSJSONObject): Any {
        if (cls.isAbstract || cls.java.isInterface) throw IllegalArgumentException("abstract $cls")
        val ctor = cls.primaryConstructor ?: cls.constructors.minByOrNull { it.parameters.size }
            ?: throw IllegalArgumentException("no ctor $cls")
        ctor.isAccessible = true
        val args = HashMap<kotlin.reflect.KParameter, Any?>()
        val used = HashSet<String>()
        for (p in ctor.parameters) {
            val name = p.name ?: continue
            val raw = if (src.__utsHas(name)) src[name] else null
            // A value of the wrong type counts as missing (default / null), unless the param needs it.
            val value = if (raw == null) null else try { convert(raw, p.type) } catch (e: Exception) { null }
            if (value != null) { args[p] = value; used.add(name) }
            else if (p.isOptional) continue
            else if (p.type.isMarkedNullable) args[p] = null
            else throw IllegalArgumentException("missing ${cls.simpleName}.$name")
        }
        val obj = ctor.callBy(args)!!
        val props = try { cls.memberProperties.associateBy { it.name } } catch (e: Throwable) { emptyMap() }
        for (k in src.__utsKeys()) {
            if (k in used) continue
            val raw = src[k]
            val p = props[k]
            if (p is KMutableProperty1<*, *>) {
                val value = if (raw == null) null else try { convert(raw, p.returnType) } catch (e: Exception) { continue }
                if (value == null && !p.returnType.isMarkedNullable) {
                    if (p.annotations.any { it is JsonNotNull }) throw IllegalArgumentException("null ${cls.simpleName}.$k")
                    continue
                }
                p.isAccessible = true
                (p as KMutableProperty1<Any, Any?>).set(obj, value)
            } else if (obj is UTSJSONObject && p == null) {
                obj[k] = raw
            }
        }
        return obj
    }

    // ---------------- stringify ----------------

    /** JS JSON.stringify. Functions are skipped; reactive wrappers (IUTSReactive) are written as their __v_raw. */
    fun stringify(value: Any?): String {
        val sb = StringBuilder()
        write(sb, value, IdentityHashMap())
        return sb.toString()
    }

    private val reactiveClasses = java.util.concurrent.ConcurrentHashMap<Class<*>, Boolean>()

    private fun implementsReactive(c0: Class<*>): Boolean = reactiveClasses.getOrPut(c0) {
        var c: Class<*>? = c0
        var found = false
        while (c != null && !found) {
            found = c.interfaces.any { it.name == "io.dcloud.uniapp.vue.IUTSReactive" }
            c = c.superclass
        }
        found
    }

    /** The raw object behind a reactive wrapper (IUTSReactive.__v_raw), else the value itself. */
    fun rawOfReactive(v: Any): Any? {
        if (!implementsReactive(v.javaClass)) return v
        return try { v.javaClass.getMethod("get__v_raw").invoke(v) } catch (e: Exception) { v }
    }

    private fun quote(sb: StringBuilder, s: String) {
        sb.append('"')
        for (ch in s) when (ch) {
            '"' -> sb.append("\\\"")
            '\\' -> sb.append("\\\\")
            '\n' -> sb.append("\\n")
            '\r' -> sb.append("\\r")
            '\t' -> sb.append("\\t")
            '\b' -> sb.append("\\b")
            '\u000C' -> sb.append("\\f")
            else -> if (ch < ' ') sb.append(String.format("\\u%04x", ch.code)) else sb.append(ch)
        }
        sb.append('"')
    }

    private fun skippable(v: Any?) = v is Function<*>

    private fun writeEntries(sb: StringBuilder, entries: Sequence<Pair<String, Any?>>, seen: IdentityHashMap<Any, Boolean>) {
        sb.append('{')
        var first = true
        for ((k, v) in entries) {
            if (skippable(v)) continue
            if (!first) sb.append(',')
            first = false
            quote(sb, k); sb.append(':'); write(sb, v, seen)
        }
        sb.append('}')
    }

    private fun write(sb: StringBuilder, value: Any?, seen: IdentityHashMap<Any, Boolean>) {
        when (value) {
            null, Unit -> sb.append("null")
            is String -> quote(sb, value)
            is Char -> quote(sb, value.toString())
            is Boolean -> sb.append(value)
            is Number -> { val d = value.toDouble(); if (d.isNaN() || d.isInfinite()) sb.append("null") else sb.append(jsNumberToString(value)) }
            else -> {
                val raw = rawOfReactive(value)
                if (raw !== value) { write(sb, raw, seen); return }
                // A value met again while it is still being written becomes "null" in this stub;
                // JS JSON.stringify throws a TypeError on a circular structure.
                if (seen.containsKey(value)) { sb.append("null"); return }
                seen[value] = true
                try {
                    when (value) {
                        is UTSJSONString -> write(sb, value.value, seen)
                        is UTSJSONObject -> writeEntries(sb, value.__utsKeys().asSequence().map { it to value[it] }, seen)
                        is kotlin.collections.Map<*, *> -> writeEntries(sb, value.entries.asSequence().map { it.key.toString() to it.value }, seen)
                        is Iterable<*> -> {
                            sb.append('[')
                            var first = true
                            for (e in value) { if (!first) sb.append(','); first = false; if (skippable(e)) sb.append("null") else write(sb, e, seen) }
                            sb.append(']')
                        }
                        is Array<*> -> write(sb, value.asList(), seen)
                        is Enum<*> -> quote(sb, value.name)
                        is Function<*> -> sb.append("null")
                        else -> {
                            val fields = UTSReflect.fields(value.javaClass)
                            writeEntries(sb, fields.entries.asSequence().map { it.key to it.value.get(value) }, seen)
                        }
                    }
                } finally { seen.remove(value) }
            }
        }
    }
}
