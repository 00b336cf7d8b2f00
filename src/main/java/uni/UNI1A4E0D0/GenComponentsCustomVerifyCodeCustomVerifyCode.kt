/*
 * Renders a six-box verification-code input and emits the whole code once every box holds a digit.
 * Setup keeps one reactive string per box in `codes` and one element ref per box, and returns a
 * render function that builds six single-character numeric inputs in a row. Each input's handlers
 * first store the raw text in its slot. Then `onInputEvent` strips non-digits, moves focus forward
 * or back, and calls `onComplete`, which joins the slots and emits "complete" with the
 * six-character code. A lazily built stylesheet lays the boxes out.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.runtime.UniInputElement
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.replace

open class GenComponentsCustomVerifyCodeCustomVerifyCode : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsCustomVerifyCodeCustomVerifyCode) -> Any? = fun(__props): Any? {
            // The `!!` means setup must run while the framework is setting up this component;
            // called anywhere else, `getCurrentInstance` yields null and this line throws.
            val __instance = getCurrentInstance()!!
            val _ctx = __instance.proxy as GenComponentsCustomVerifyCodeCustomVerifyCode
            val _cache = __instance.renderCache
            // Forwards to the instance's `emit`, so the "complete" event declared in `emits`
            // reaches the parent.
            fun emit(event: String, vararg args: Any?) {
                __instance.emit(event, *args)
            }
            // Slot i holds the text of box i and is bound as that input's modelValue, so changing
            // a slot re-renders its box.
            val codes = ref(_uA(
                "",
                "",
                "",
                "",
                "",
                ""
            ))
            // These six refs are filled through the "ref" bindings in the render function, so they
            // stay null until the inputs exist; `inputAt` reads them.
            val inputRef0: Ref<UniInputElement?> = ref<UniInputElement?>(null)
            val inputRef1: Ref<UniInputElement?> = ref<UniInputElement?>(null)
            val inputRef2: Ref<UniInputElement?> = ref<UniInputElement?>(null)
            val inputRef3: Ref<UniInputElement?> = ref<UniInputElement?>(null)
            val inputRef4: Ref<UniInputElement?> = ref<UniInputElement?>(null)
            val inputRef5: Ref<UniInputElement?> = ref<UniInputElement?>(null)
            // Emits only when the joined slots are exactly six characters long. For example,
            // ["1","2","3","4","5",""] joins to "12345", which has length 5, so nothing is
            // emitted; "123456" is emitted. It runs after every input event, so editing a box
            // while all six are filled emits again.
            val onComplete = fun() {
                val code = codes.value.join("")
                if (code.length == 6) {
                    emit("complete", code)
                }
            }
            // Maps a box index to its input element, or null when out of range
            val inputAt = fun(index: Number): UniInputElement? {
                // Uses `numberEquals` rather than `==` because `index` is a Number. With `==`, an
                // Int 2 and a Double 2.0 are not equal, and the lookup would fall through to null.
                when (true) {
                    numberEquals(index, 0) -> {
                        return inputRef0.value
                    }
                    numberEquals(index, 1) -> {
                        return inputRef1.value
                    }
                    numberEquals(index, 2) -> {
                        return inputRef2.value
                    }
                    numberEquals(index, 3) -> {
                        return inputRef3.value
                    }
                    numberEquals(index, 4) -> {
                        return inputRef4.value
                    }
                    numberEquals(index, 5) -> {
                        return inputRef5.value
                    }
                    else -> {
                        return null
                    }
                }
            }
            // Clearing a box moves focus back; a digit moves it forward
            val onInputEvent = fun(i: Number, event: UniInputEvent) {
                // This is the raw text the user typed. The first onInput handler has already
                // copied it into `codes.value[i]`.
                val value = event.detail.value
                // Only boxes after the first step back. An emptied box 0 takes the else branch,
                // where stripping leaves "" and no focus moves.
                if (value == "" && i > 0) {
                    // Focus waits for `nextTick` so it happens after the re-render that the slot
                    // change has scheduled.
                    nextTick(fun() {
                        inputAt(i - 1)?.focus()
                    })
                } else {
                    // Removes every non-digit from the stored slot. For example, "a" becomes ""
                    // and "7" stays "7". Focus then advances only if a digit remains.
                    codes.value[i] = codes.value[i].replace(UTSRegExp("\\D", "g"), "")
                    if (codes.value[i] != "") {
                        // Box 5 is the last one, so it never tries to advance. `inputAt(6)` would
                        // return null in any case.
                        if (i < 5) {
                            nextTick(fun() {
                                inputAt(i + 1)?.focus()
                            })
                        }
                    }
                }
                // Runs on every branch, including after a deletion, so completion is checked after
                // each keystroke.
                onComplete()
            }
            onMounted(fun() {})
            // Because the render function reads `codes.value[0]` through `codes.value[5]`, any
            // slot change causes a re-render.
            return fun(): Any? {
                // The root view carries the "verify-code" class. The "code-box" style is nested
                // under that class's child key in `styles0`.
                return _cE("view", _uM("class" to "verify-code"), _uA(
                    _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "1", "modelValue" to codes.value[0], "onInput" to _uA(
                        fun(`$event`: UniInputEvent) {
                            // This handler comes first in the onInput array, so the slot is
                            // updated before `onInputEvent` reads and cleans it. Swapping the two
                            // handlers would make `onInputEvent` clean the previous value.
                            codes.value[0] = `$event`.detail.value
                        },
                        fun(`$event`: UniInputEvent) {
                            // Passes the box's fixed index, which `onInputEvent` uses to choose
                            // the slot and the neighbouring input to focus.
                            onInputEvent(0, `$event`)
                        }
                    ), "ref_key" to "inputRef0", "ref" to inputRef0), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    )),
                    _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "1", "modelValue" to codes.value[1], "onInput" to _uA(
                        fun(`$event`: UniInputEvent) {
                            // Same two-step pattern as box 0: first store the raw value, then
                            // clean it and move focus with index 1.
                            codes.value[1] = `$event`.detail.value
                        },
                        fun(`$event`: UniInputEvent) {
                            onInputEvent(1, `$event`)
                        }
                    ), "ref_key" to "inputRef1", "ref" to inputRef1), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    )),
                    _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "1", "modelValue" to codes.value[2], "onInput" to _uA(
                        fun(`$event`: UniInputEvent) {
                            // Box 2 follows the same pattern: store the raw value, then run
                            // `onInputEvent` with index 2.
                            codes.value[2] = `$event`.detail.value
                        },
                        fun(`$event`: UniInputEvent) {
                            onInputEvent(2, `$event`)
                        }
                    ), "ref_key" to "inputRef2", "ref" to inputRef2), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    )),
                    _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "1", "modelValue" to codes.value[3], "onInput" to _uA(
                        fun(`$event`: UniInputEvent) {
                            // Box 3 follows the same pattern: store the raw value, then run
                            // `onInputEvent` with index 3.
                            codes.value[3] = `$event`.detail.value
                        },
                        fun(`$event`: UniInputEvent) {
                            onInputEvent(3, `$event`)
                        }
                    ), "ref_key" to "inputRef3", "ref" to inputRef3), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    )),
                    _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "1", "modelValue" to codes.value[4], "onInput" to _uA(
                        fun(`$event`: UniInputEvent) {
                            // Box 4 follows the same pattern, and its forward move lands on box 5.
                            codes.value[4] = `$event`.detail.value
                        },
                        fun(`$event`: UniInputEvent) {
                            onInputEvent(4, `$event`)
                        }
                    ), "ref_key" to "inputRef4", "ref" to inputRef4), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    )),
                    _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "1", "modelValue" to codes.value[5], "onInput" to _uA(
                        fun(`$event`: UniInputEvent) {
                            // Box 5 stores its value but never advances focus, because
                            // `onInputEvent` only advances when i < 5.
                            codes.value[5] = `$event`.detail.value
                        },
                        fun(`$event`: UniInputEvent) {
                            // A digit here often fills the sixth slot, so this call is typically
                            // the one that triggers the "complete" emit.
                            onInputEvent(5, `$event`)
                        }
                    ), "ref_key" to "inputRef5", "ref" to inputRef5), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    ))
                ))
            }
        }
        // Normalized once, on first access, from `styles0` through `_nCS`; later reads reuse that
        // result.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        // A getter, so each read builds a new map. Only the lazy `styles` reads it.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The "text" entry gives a default under the "" key plus overrides for size,
                // colour and weight classes. "normal-text", "desc-text" and "swiper" are plain
                // class rules.
                return _uM(
                    "text" to _uM(
                        "" to _uM(
                            "fontFamily" to "HanSansSC",
                            "fontSize" to "28rpx",
                            "color" to "#ffffff"
                        ),
                        ".mini" to _uM(
                            "fontSize" to "24rpx"
                        ),
                        ".min" to _uM(
                            "fontSize" to "20rpx"
                        ),
                        ".small" to _uM(
                            "fontSize" to "26rpx"
                        ),
                        ".middle" to _uM(
                            "fontSize" to "30rpx"
                        ),
                        ".big" to _uM(
                            "fontSize" to "36rpx"
                        ),
                        ".large" to _uM(
                            "fontSize" to "44rpx"
                        ),
                        ".general" to _uM(
                            "color" to "#979797"
                        ),
                        ".sub" to _uM(
                            "color" to "#808080"
                        ),
                        ".primary" to _uM(
                            "color" to "#fa7598"
                        ),
                        ".success" to _uM(
                            "color" to "#3bd4ae"
                        ),
                        ".warn" to _uM(
                            "color" to "#ffb98e"
                        ),
                        ".danger" to _uM(
                            "color" to "#ff5858"
                        ),
                        ".info" to _uM(
                            "color" to "#65b2e8"
                        ),
                        ".bold" to _uM(
                            "fontWeight" to "bold"
                        )
                    ),
                    "normal-text" to _pS(_uM(
                        "fontFamily" to "HanSansSC",
                        "fontSize" to "28rpx",
                        "color" to "#ffffff"
                    )),
                    "desc-text" to _pS(_uM(
                        "fontFamily" to "HanSansSC",
                        "fontSize" to "24rpx",
                        "color" to "#808080"
                    )),
                    "swiper" to _pS(_uM(
                        "width" to "100%",
                        "height" to "100%"
                    )),
                    "verify-code" to _pS(_uM(
                        "width" to "100%",
                        "height" to "80rpx",
                        "display" to "flex",
                        "flexDirection" to "row",
                        "justifyContent" to "space-between"
                    )),
                    "code-box" to _uM(
                        ".verify-code>" to _uM(
                            "color" to "#ffffff",
                            "width" to "80rpx",
                            "height" to "80rpx",
                            "borderTopWidth" to "1rpx",
                            "borderRightWidth" to "1rpx",
                            "borderBottomWidth" to "1rpx",
                            "borderLeftWidth" to "1rpx",
                            "borderTopStyle" to "solid",
                            "borderRightStyle" to "solid",
                            "borderBottomStyle" to "solid",
                            "borderLeftStyle" to "solid",
                            "borderTopColor" to "#808080",
                            "borderRightColor" to "#808080",
                            "borderBottomColor" to "#808080",
                            "borderLeftColor" to "#808080",
                            "borderTopLeftRadius" to "10rpx",
                            "borderTopRightRadius" to "10rpx",
                            "borderBottomRightRadius" to "10rpx",
                            "borderBottomLeftRadius" to "10rpx",
                            "textAlign" to "center",
                            "fontSize" to "40rpx",
                            "marginTop" to 0,
                            "marginRight" to "5rpx",
                            "marginBottom" to 0,
                            "marginLeft" to "5rpx"
                        )
                    ),
                    "@FONT-FACE" to _uM(
                        "0" to _uM(
                            "fontFamily" to "iconfont",
                            "src" to "url(\"/static/iconfont.ttf\")"
                        ),
                        "1" to _uM(
                            "fontFamily" to "HanSansSC",
                            "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"
                        )
                    )
                )
            }
        // Attributes the parent passes that are not props fall through to the root element.
        public var inheritAttrs = true
        public var inject: Map<String, Map<String, Any?>> = _uM()
        // Declares "complete" as the only emitted event. Its payload is the joined six-character
        // code.
        public var emits: Map<String, Any?> = _uM<String, Any?>("complete" to null)
        // The component takes no props; all of its state lives in setup.
        public var props = _nP(_uM())
        public var propsNeedCastKeys: UTSArray<String> = UTSArray()
        public var components: Map<String, CreateVueComponent> = _uM()
    }
}
