// Stand-in for the uni-app x runtime (io.dcloud.uts): UTSArray (a JS array that is a kotlin MutableList),
// the JS-like Map, and the literal helpers _uA/_uM/_uO/utsArrayOf/utsMapOf and the for-in iterators.
package io.dcloud.uts

/** A JS array. It IS a java.util.ArrayList, so every kotlin List API works; equality is identity as in JS. */
open class UTSArray<E>() : java.util.ArrayList<E>() {
    constructor(items: Collection<E>) : this() { addAll(items) }

    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)
    override fun toString(): String = join(",")
    /** Walks by index as JS does, so removing items while iterating (a listener's off() in an emit) does not throw. */
    override fun iterator(): MutableIterator<E> = object : MutableIterator<E> {
        var i = 0; var last = -1
        override fun hasNext() = i < size
        override fun next(): E { if (i >= size) throw NoSuchElementException(); last = i; return super@UTSArray.get(i++) }
        override fun remove() { check(last >= 0); removeAt(last); i = last; last = -1 }
    }

    /**
     * Setting a smaller length drops items from the end, as JS does, but a larger one is ignored
     * here, whereas JS grows the array with empty slots; for example length = 5 on a 3-item array
     * leaves it at 3 items.
     */
    open var length: Number
        get() = size
        set(value) { val n = value.toInt(); while (size > n) removeAt(size - 1) }

    open operator fun get(index: Number): E = super.get(index.toInt())
    /**
     * Only an index up to size works here: size appends and a lower index replaces, but a larger
     * index throws IndexOutOfBoundsException, whereas a JS array grows and leaves holes.
     */
    open operator fun set(index: Number, value: E) {
        val i = index.toInt()
        if (i == size) add(value) else super.set(i, value)
    }

    open fun push(vararg items: E): Number { for (i in items) add(i); return size }
    open fun pop(): E? = if (isEmpty()) null else removeAt(size - 1)
    open fun shift(): E? = if (isEmpty()) null else removeAt(0)
    open fun unshift(vararg items: E): Number { addAll(0, items.asList()); return size }

    private fun relIndex(i: Number, len: Int): Int {
        val d = i.toDouble()
        val v = if (d.isNaN()) 0 else if (d < 0) java.lang.Math.max(len + d.toLong(), 0L).toInt() else java.lang.Math.min(d.toLong(), len.toLong()).toInt()
        return v
    }

    open fun splice(start: Number, deleteCount: Number? = null, vararg items: E): UTSArray<E> {
        val s = relIndex(start, size)
        val dc = if (deleteCount == null) size - s else java.lang.Math.max(0, java.lang.Math.min(deleteCount.toInt(), size - s))
        val removed = UTSArray<E>()
        repeat(dc) { removed.add(removeAt(s)) }
        addAll(s, items.asList())
        return removed
    }

    open fun slice(start: Number = 0, end: Number? = null): UTSArray<E> {
        val s = relIndex(start, size)
        val e = if (end == null) size else relIndex(end, size)
        val r = UTSArray<E>()
        for (i in s until e) r.add(super.get(i))
        return r
    }

    open fun join(separator: String = ","): String =
        joinToString(separator) { if (it == null) "" else if (it is Number) jsNumberToString(it) else it.toString() }

    open fun concat(vararg others: List<E>): UTSArray<E> {
        val r = UTSArray<E>(this)
        for (o in others) r.addAll(o)
        return r
    }

    open fun includes(item: E): Boolean = any { numberEquals(it, item) }

    open fun find(predicate: (E) -> Boolean): E? { for (e in this) if (predicate(e)) return e; return null }
    open fun find(predicate: (E, Number) -> Boolean): E? { forEachIndexed { i, e -> if (predicate(e, i)) return e }; return null }
    open fun findIndex(predicate: (E) -> Boolean): Number { forEachIndexed { i, e -> if (predicate(e)) return i }; return -1 }
    open fun findIndex(predicate: (E, Number) -> Boolean): Number { forEachIndexed { i, e -> if (predicate(e, i)) return i }; return -1 }
    open fun filter(predicate: (E) -> Boolean): UTSArray<E> { val r = UTSArray<E>(); for (e in this) if (predicate(e)) r.add(e); return r }
    open fun filter(predicate: (E, Number) -> Boolean): UTSArray<E> { val r = UTSArray<E>(); forEachIndexed { i, e -> if (predicate(e, i)) r.add(e) }; return r }
    open fun <R> map(transform: (E) -> R): UTSArray<R> { val r = UTSArray<R>(); for (e in ArrayList(this)) r.add(transform(e)); return r }
    open fun <R> map(transform: (E, Number) -> R): UTSArray<R> { val r = UTSArray<R>(); ArrayList(this).forEachIndexed { i, e -> r.add(transform(e, i)) }; return r }
    open fun forEach(action: (E) -> Unit) { for (e in ArrayList(this)) action(e) }
    open fun forEach(action: (E, Number) -> Unit) { ArrayList(this).forEachIndexed { i, e -> action(e, i) } }
    open fun some(predicate: (E) -> Boolean): Boolean { for (e in this) if (predicate(e)) return true; return false }
    open fun every(predicate: (E) -> Boolean): Boolean { for (e in this) if (!predicate(e)) return false; return true }
    /**
     * Only the form with an initial value exists here; JS reduce also accepts just the reducer and
     * then starts from the first item.
     */
    open fun <R> reduce(reducer: (R, E) -> R, initial: R): R { var acc = initial; for (e in this) acc = reducer(acc, e); return acc }
    open fun reverse(): UTSArray<E> { java.util.Collections.reverse(this); return this }

    /** In-place sort; without a comparator it compares the string forms, as JS does. */
    open fun sort(compareFn: ((E, E) -> Number)? = null): UTSArray<E> {
        val cmp: Comparator<E> = if (compareFn == null) Comparator { a, b -> jsString(a).compareTo(jsString(b)) }
        else Comparator { a, b -> val r = compareFn(a, b).toDouble(); if (r < 0) -1 else if (r > 0) 1 else 0 }
        super.sort(cmp)
        return this
    }
}

internal fun jsString(v: Any?): String = when (v) {
    null -> "null"
    is Number -> jsNumberToString(v)
    else -> v.toString()
}

/** JS Map: insertion-ordered, mutable; a kotlin MutableMap (LinkedHashMap); equality is identity. */
open class Map<K, V>() : java.util.LinkedHashMap<K, V>() {
    /** From entries, e.g. `Map(_uA(_uA("k", v)))`. */
    constructor(entries: Iterable<List<*>>?) : this() {
        @Suppress("UNCHECKED_CAST")
        entries?.forEach { put(it[0] as K, it.getOrNull(1) as V) }
    }

    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)

    open operator fun set(key: K, value: V) { put(key, value) }
    open fun has(key: K): Boolean = containsKey(key)
    open fun delete(key: K): Boolean { val had = containsKey(key); remove(key); return had }
    open fun forEach(callback: (V, K) -> Unit) { for ((k, v) in LinkedHashMap(this)) callback(v, k) }
    open fun forEach(callback: (V) -> Unit) { for (v in ArrayList(values)) callback(v) }
}

fun <T> _uA(vararg elements: T): UTSArray<T> { val r = UTSArray<T>(); for (e in elements) r.add(e); return r }
fun <T> utsArrayOf(vararg elements: T): UTSArray<T> { val r = UTSArray<T>(); for (e in elements) r.add(e); return r }
fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> { val m = Map<K, V>(); for ((k, v) in pairs) m.put(k, v); return m }
fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> { val m = Map<K, V>(); for ((k, v) in pairs) m.put(k, v); return m }
fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject { val o = UTSJSONObject(); for ((k, v) in pairs) o[k] = v; return o }

/** `for (key in obj)` over a UTSJSONObject: its keys. */
fun resolveUTSKeyIterator(obj: UTSJSONObject): Iterable<String> = UTSJSONObject.keys(obj)
/** `for (v of arr)`. */
fun <T> resolveUTSValueIterator(arr: UTSArray<T>): Iterable<T> = ArrayList(arr)
