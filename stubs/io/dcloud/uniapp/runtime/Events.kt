// Stand-in for the uni-app x runtime's event types (io.dcloud.uniapp.runtime.Uni*Event):
// plain objects a run or test builds and hands to a node's handler.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.UTSArray

open class UniEvent(open var type: String = "") {
    open var target: UniElement? = null
    open var currentTarget: UniElement? = null
    open var timeStamp: Number = System.currentTimeMillis()
    open var propagationStopped: Boolean = false
    open var defaultPrevented: Boolean = false
    /**
     * Only sets the flag, and no dispatch here reads it. In the DOM, this call stops the event
     * from reaching any further listeners.
     */
    open fun stopPropagation() { propagationStopped = true }
    open fun preventDefault() { defaultPrevented = true }
}

open class UniCustomEvent<T>(type: String, open var detail: T) : UniEvent(type)

open class UniInputEventDetail(open var value: String, open var cursor: Number = value.length)

open class UniInputEvent(open var detail: UniInputEventDetail) : UniEvent("input") {
    constructor(value: String) : this(UniInputEventDetail(value))
}

open class UniTouch(
    open var clientX: Number = 0,
    open var clientY: Number = 0,
    open var screenX: Number = clientX,
    open var screenY: Number = clientY,
    open var pageX: Number = clientX,
    open var pageY: Number = clientY,
    open var identifier: Number = 0,
)

open class UniTouchEvent(
    type: String = "touchstart",
    open var touches: UTSArray<UniTouch> = UTSArray(),
    open var changedTouches: UTSArray<UniTouch> = touches,
) : UniEvent(type)

open class UniPointerEvent(
    type: String = "click",
    open var clientX: Number = 0,
    open var clientY: Number = 0,
    open var x: Number = clientX,
    open var y: Number = clientY,
) : UniEvent(type)

open class UniSwiperChangeEventDetail(open var current: Number, open var source: String = "touch")

open class UniSwiperChangeEvent(open var detail: UniSwiperChangeEventDetail) : UniEvent("change") {
    constructor(current: Number) : this(UniSwiperChangeEventDetail(current))
}

open class UniNativeViewInitEventDetail(open var element: UniNativeViewElement)

open class UniNativeViewInitEvent(open var detail: UniNativeViewInitEventDetail) : UniEvent("init") {
    constructor(element: UniNativeViewElement) : this(UniNativeViewInitEventDetail(element))
}
