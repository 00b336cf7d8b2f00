// Stand-in for the uni-app x runtime's canvas (io.dcloud.uniapp.runtime.CanvasRenderingContext2D,
// UniCanvasElement, CanvasGradient): nothing is rasterised, every call is recorded in `ops`.
package io.dcloud.uniapp.runtime

open class UniCanvasElement(tagName: String = "canvas", node: Any? = null) : UniElement(tagName, node) {
    /** backing-store size (set by the app, e.g. offsetWidth * pixel ratio) */
    open var width: Number = 300
    open var height: Number = 150
    init { rect = DOMRect(0, 0, 300, 150) }
    @get:JvmName("boundingClientRectValue")
    val boundingClientRect: DOMRect get() = getBoundingClientRect()
    private var ctx2d: CanvasRenderingContext2D? = null
    open fun getContext(type: String): CanvasRenderingContext2D? {
        if (type != "2d") return null
        if (ctx2d == null) ctx2d = CanvasRenderingContext2D(this)
        return ctx2d
    }
}

open class CanvasGradient(open val kind: String, open val coords: List<Number>) {
    val stops: MutableList<Pair<Number, String>> = mutableListOf()
    /**
     * Accepts any offset and any color string, while a standard 2D canvas gradient throws for an
     * offset outside 0 to 1 or for a color it cannot parse.
     */
    open fun addColorStop(offset: Number, color: String) { stops.add(offset to color) }
    override fun toString(): String = "$kind${coords.map { fmt(it) }}${stops.map { fmt(it.first) + " " + it.second }}"
}

private fun fmt(n: Number): String {
    val d = n.toDouble()
    return if (d == Math.floor(d) && !d.isInfinite()) d.toLong().toString() else d.toString()
}

open class CanvasRenderingContext2D(open val canvas: UniCanvasElement) {
    /** every drawing call in order, e.g. "fillRect(0,0,20,20) fill=radial[...]" */
    val ops: MutableList<String> = mutableListOf()
    open var fillStyle: Any = "#000000"
    open var strokeStyle: Any = "#000000"
    open var lineWidth: Number = 1
    open var globalAlpha: Number = 1
    open var font: String = "10px sans-serif"

    private fun rec(name: String, vararg a: Number, extra: String = "") {
        ops.add("$name(${a.joinToString(",") { fmt(it) }})$extra")
    }

    open fun clearRect(x: Number, y: Number, w: Number, h: Number) = rec("clearRect", x, y, w, h)
    open fun fillRect(x: Number, y: Number, w: Number, h: Number) = rec("fillRect", x, y, w, h, extra = " fill=$fillStyle")
    open fun strokeRect(x: Number, y: Number, w: Number, h: Number) = rec("strokeRect", x, y, w, h, extra = " stroke=$strokeStyle")
    open fun scale(x: Number, y: Number) = rec("scale", x, y)
    open fun translate(x: Number, y: Number) = rec("translate", x, y)
    open fun rotate(angle: Number) = rec("rotate", angle)
    open fun save() = rec("save")
    /**
     * Only records the call. fillStyle, strokeStyle, lineWidth and the other settings keep their
     * current values, while a standard 2D context restores the values that save() stored.
     */
    open fun restore() = rec("restore")
    open fun beginPath() = rec("beginPath")
    open fun closePath() = rec("closePath")
    open fun moveTo(x: Number, y: Number) = rec("moveTo", x, y)
    open fun lineTo(x: Number, y: Number) = rec("lineTo", x, y)
    open fun arc(x: Number, y: Number, r: Number, start: Number, end: Number) = rec("arc", x, y, r, start, end)
    open fun fill() = rec("fill", extra = " fill=$fillStyle")
    open fun stroke() = rec("stroke", extra = " stroke=$strokeStyle")
    open fun fillText(text: String, x: Number, y: Number) = rec("fillText", x, y, extra = " \"$text\"")
    open fun createRadialGradient(x0: Number, y0: Number, r0: Number, x1: Number, y1: Number, r1: Number): CanvasGradient =
        CanvasGradient("radial", listOf(x0, y0, r0, x1, y1, r1))
    open fun createLinearGradient(x0: Number, y0: Number, x1: Number, y1: Number): CanvasGradient =
        CanvasGradient("linear", listOf(x0, y0, x1, y1))
}
