package scratch
import io.dcloud.uts.*
fun upd(o: UTSJSONObject): UTSPromise<Any?> = UTSPromise.resolve(null)
class M { var id: Number = 1; var type = ""
fun edit(data: UTSJSONObject): UTSPromise<Unit> {
    val t = this
    return UTSPromise{ resolve, reject ->
        upd(_uO("chatMsgId" to this.id, "msgType" to data["msgType"])).then{ res ->
            val resData = res as UTSJSONObject
            t.type = resData["msgType"] as String
            resolve(Unit)
        }.`catch`{ reject(it) }
    }
}
fun x(p: UTSPromise<Unit>, n: Number?) {
    p.then(fun(){}).`catch`(fun(err){ console.log(err) }).`catch`(fun(err: Any){}).`catch`(fun(){}).`catch`(fun(e: Any?){}).`finally`() { }
    p.then { r -> 1 }.then(fun(res){ res + 1 }).catch { it }
    val s: String = n.toString(10)
    val a = _uA(1, 2, 3)
    a.forEach { x -> console.log(x) }
    a.forEach { x, i -> console.log(x, i) }
    a.forEach(fun(x: Number){ })
    a.map { it * 2 }.filter { it > 2 }.map(fun(x, i): String { return "" + i })
    a.sort { x, y -> x - y }
    val idx = a.findIndex { it -> numberEquals(it, 0) }
    if (idx > -1) {}
    val m = _uM("a" to 1)
    m.forEach { v, k -> }
    val i = 1 + a.length
    setTimeout({ }, 100)
    setTimeout(fun(){ }, 100)
}
}
