package scratch
import io.dcloud.uts.*

fun main() {
    val log = ArrayList<String>()
    UTSPromise<Number> { res, _ -> res(1) }.then { v -> v + 1 }.then(fun(v) { log.add("a=$v") })
    UTSPromise<Number> { _, rej -> rej("bad") }.then { v -> log.add("never") }.`catch` { log.add("caught $it") }.`finally` { log.add("fin") }
    UTSPromise<Unit> { _, _ -> throw RuntimeException("boom") }.`catch`(fun(e: Any?) { log.add("thrown " + (e as Throwable).message) })
    UTSPromise<Number> { res, _ -> res(2) }.then { v -> UTSPromise<String> { r, _ -> r("inner$v") } }.then { s -> log.add("flat " + s) }
    UTSPromise.all(_uA(UTSPromise.resolve(1), UTSPromise.resolve(2))).then { l -> log.add("all " + l) }
    UTSPromise<Unit> { _, rej -> rej(null) }.`catch`(fun() { log.add("c0") })
    UTSPromise<Unit> { _, rej -> rej(5) }.catch__3 { log.add("c3 $it") }.finally_ { log.add("f_") }
    var pending: ((Number) -> Unit)? = null
    val p = UTSPromise<Number> { res, _ -> pending = res }
    p.then { v -> log.add("late $v") }
    pending!!(9)
    println(log)
    val u = Uint8Array(_uA<Number>(1, 255, 256, -1))
    val hex = _uA<String>(); u.forEach { b, _, _ -> hex.push(b.toString(16).padStart(2, "0")) }
    println(hex.join(":") + " " + TextDecoder().decode(TextEncoder().encode("héllo")) + " " + ArrayBuffer.fromByteBuffer(java.nio.ByteBuffer.wrap(byteArrayOf(1,2,3))).toByteBuffer().remaining())
    println(UTSAndroid.`typeof`(1.5) + UTSAndroid.`typeof`("s") + UTSAndroid.`typeof`(ArrayBuffer(1)))
}
