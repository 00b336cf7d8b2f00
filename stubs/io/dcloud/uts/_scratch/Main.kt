package scratch
import io.dcloud.uts.*

open class Brand(@JsonNotNull var id: Number, var name: String = "x", var list: UTSArray<Unit2>? = null, var extra: UTSJSONObject? = null) : UTSObject()
open class Unit2(var a: Number = 0, var b: String? = null)
class Msgs : UTSJSONObject() { var title = "t"; var count: Number = 3; var `0`: String = "zero" }
open class Opt(var id: Number? = null, var txt: String? = null) : UTSJSONObject() { var more: Number = 5 }

fun main() {
    val o = object : UTSJSONObject() { var type = "error"; var message = "m"; var n = 1 }
    println(o["type"].toString() + " " + o.getString("message") + " " + resolveInOperator(o, "message") + " " + o.resolveInOperator("zz"))
    o["n"] = 2.0; o["k"] = _uA(1, 2)
    println(JSON.stringify(o) + " " + UTSJSONObject.keys(o))
    println(JSON.stringify(Msgs()))
    val b = JSON.parse<Brand>("""{"id": 3, "list":[{"a":1.5},{"b":"s"}], "extra": {"q": [1,2.5,1e3, 12345678901]}}""")
    println(JSON.stringify(b) + " " + (b!!.list!![0].a is Double) + " " + b.extra!!.getArray<Any>("q")!!.map { it.javaClass.simpleName })
    println(JSON.parse<Brand>("""{"name":"n"}""") == null)
    println(JSON.parse<Brand>("") == null)
    println(JSON.parse("abc") == null)
    println(JSON.parse<UTSJSONObject>("[1]") == null)
    val op = JSON.parse<Opt>("""{"id":1,"txt":"t","more":7,"zzz":{"a":1}}""")!!
    println(JSON.stringify(op) + " " + op.more)
    println(JSON.parseObject("""{"a":{"b":[{"c":5}]}}""")!!.getNumber("a.b[0].c"))
    println(listOf((1 as Number) / 4, (10 as Number) / 2, (0.1 as Number) + 0.2, (3 as Number).toString(10), (2.0 as Number).toString(10), (255 as Number).toString(16), (1.005 as Number).toFixed(2), parseInt("12px"), parseInt("x"), parseFloat("3.5e2xx"), (7 as Number) % 3, (5.5 as Number) % 2, Math.round(2.5), Math.round(-2.5), Math.max(1, 2.5, 2), numberEquals(1, 1.0), (Int.MAX_VALUE as Number) + 1, Date.now().javaClass.simpleName))
    println(listOf("a,b,,c".split(","), "abc".split(""), "5".padStart(3, "0"), "héllo wörld&=".encodeURIComponent(), "abcdef".substring(4, 1), "aaa".replace(UTSRegExp("a", "g"), "b"), "aaa".replace("a", "b"), "x-y-z".replaceAll("-", "+")))
    val arr = _uA<Number>(5, 1, 10, 2)
    println(listOf(arr.slice(-1), arr.sort(), arr.sort { a, b -> a - b }, arr.splice(1, 0, 99), arr, arr.join("|"), UTSArray<Number>().shift()))
    println(JSON.stringify(_uM("a" to 1, "b" to _uO("c" to null, "f" to { -> 1 }))))
    println(Date("2024-01-02 03:04:05").getHours().toString() + " " + Date("2024-01-02T03:04:05Z").getTime())
    println(UTSJSONObject.assign(UTSJSONObject(), o).toMap())
}
