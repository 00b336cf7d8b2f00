/*
 * Renders a row of six single-digit input boxes for entering a numeric code, and exposes getCode
 * and clear to a parent. Each box's input event first writes the raw text into the shared
 * six-element code array, then hands it to handleInput. handleInput strips non-digits, moves focus
 * back when a box is emptied, and pushes a second typed digit into the next box. The inputRef0 to
 * inputRef5 refs are filled as the boxes mount and reached through inputAt, so handleInput can
 * focus neighbours by index. Tapping a box empties it, and getCode joins the non-empty boxes in
 * order.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.runtime.UniInputElement
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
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
import io.dcloud.uts.split

/**
 * Component instance type. Its companion holds the component options, the setup function and the
 * styles, and the instance properties at the end read back the functions that setup exposes.
 */
open class GenComponentsAppCodeAppCode: VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM(
            "complete" to null
        )
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        // Built from styles0 once, on first access, because styles0 constructs a new map on every
        // read.
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        // Clearing a box moves focus back; a second digit typed into a box spills over into the next one.
        private fun handleInput(
            code: Ref<UTSArray<String>>,
            inputAt: ((idx: Number) -> UniInputElement?),
            idx: Number,
            event: UniInputEvent
        ) {
            // Raw text of the box after this keystroke. The first handler in the render function
            // has already copied it into code.value[idx].
            val value = event.detail.value
            // An emptied box other than the first sends focus to its left neighbour, so
            // backspacing walks leftward. An emptied box 0 falls through and only gets the digit
            // strip below.
            if (value == "" && (idx > 0)) {
                // Focus is deferred to the next tick so that it happens after the update from this
                // edit has been applied.
                nextTick(fun(){
                    val prev = inputAt(idx - 1)
                    if (prev != null) {
                        prev.focus()
                    }
                })
                return
            }
            // Keeps only digits in the stored value, so "4." becomes "4". event.detail.value
            // itself is not changed, so the split below still works from the raw text.
            code.value[idx] = code.value[idx].replace(UTSRegExp("\\D", "g"), "")
            // A cursor at 2 means the caret sits after a second character in a box limited to two.
            // For example, box 2 held "4" and the user typed "7", giving "47".
            if (numberEquals(event.detail.cursor, 2)) {
                val arr: UTSArray<String> = if (event.detail.cursor > 0) {
                    // Splitting on the empty string yields one entry per character, so "47"
                    // becomes ["4", "7"]. A missing entry becomes "" through the elvis fallbacks
                    // below.
                    event.detail.value.split("")
                } else {
                    UTSArray()
                }
                // Boxes 0 to 4 have a right neighbour that can receive the overflow digit.
                if (idx < 5) {
                    // With "47" in box 2, box 3 becomes "7" at once. After the tick, box 2 is set
                    // back to "4" and box 3 takes focus.
                    code.value[idx + 1] = arr[1] ?: ""
                    // Resetting the current box waits a tick so that it lands after the render
                    // that showed the two-character value.
                    nextTick(fun(){
                        code.value[idx] = arr[0] ?: ""
                        val next = inputAt(idx + 1)
                        if (next != null) {
                            next.focus()
                        }
                    })
                } else {
                    // Box 5 has no right neighbour, so the newest digit replaces the old one: "47"
                    // leaves "7".
                    nextTick(fun(){
                        code.value[idx] = arr[1] ?: ""
                    })
                }
            }
        }
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenComponentsAppCodeAppCode, SetupContext) -> Any? = fun(__props: GenComponentsAppCodeAppCode, __ctx: SetupContext): Any? {
            val __expose = __ctx.expose
            // Throws if setup runs without a current component instance, because of the non-null
            // assertion.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppCodeAppCode
            __ins.renderCache
            // One string per box, with the index matching the box and its inputRefN. Every entry
            // starts empty.
            val code: Ref<UTSArray<String>> = ref(_uA("", "", "", "", "", ""))
            // Each inputRefN is bound to its box through the ref entry in the render function and
            // stays null until that box mounts.
            val inputRef0: Ref<UniInputElement?> = ref(null)
            val inputRef1: Ref<UniInputElement?> = ref(null)
            val inputRef2: Ref<UniInputElement?> = ref(null)
            val inputRef3: Ref<UniInputElement?> = ref(null)
            val inputRef4: Ref<UniInputElement?> = ref(null)
            val inputRef5: Ref<UniInputElement?> = ref(null)
            // Looks up a box element by index. Indexes outside 0 to 5, and boxes not yet mounted,
            // give null, which handleInput checks before focusing.
            val inputAt: ((idx: Number) -> UniInputElement?) = fun(idx: Number): UniInputElement? {
                // when(true) picks the first branch whose condition holds, comparing numbers by
                // value through numberEquals.
                return when (true) {
                    numberEquals(idx, 0) -> {
                        inputRef0.value
                    }
                    numberEquals(idx, 1) -> {
                        inputRef1.value
                    }
                    numberEquals(idx, 2) -> {
                        inputRef2.value
                    }
                    numberEquals(idx, 3) -> {
                        inputRef3.value
                    }
                    numberEquals(idx, 4) -> {
                        inputRef4.value
                    }
                    numberEquals(idx, 5) -> {
                        inputRef5.value
                    }
                    else -> null
                }
            }
            // Binds handleInput to this instance's code array and element lookup.
            val onInput = fun(idx: Number, event: UniInputEvent){
                handleInput(code, inputAt, idx, event)
            }
            // Tapping a box empties it, so the next keystroke starts a fresh value instead of
            // adding a second character.
            val onClick = fun(idx: Number){
                code.value[idx] = ""
            }
            // Concatenates the boxes left to right and skips empty ones, so ["1", "", "3", "", "",
            // ""] gives "13". The result can therefore be shorter than six characters.
            val getCode = fun(): String {
                var result = ""
                for(num in code.value){
                    if (num != "") {
                        result += num
                    }
                }
                return result
            }
            // Replaces the whole array with six fresh empty strings rather than editing the
            // entries in place.
            val clear = fun(){
                code.value = _uA("", "", "", "", "", "")
            }
            // Makes getCode and clear callable by a parent that holds a ref to this component. The
            // getCode and clear properties on the class read them back from the exposed map.
            __expose(_uM("getCode" to getCode, "clear" to clear))
            // Render function: a flex row of six identical number inputs, each capped at two
            // characters, given a transparent caret colour and wired to its own index.
            return fun(): Any? {
                return _cE("view", _uM("class" to "app-code"), _uA(
                    _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "2", "cursor-color" to "rgba(0,0,0,0)", "modelValue" to code.value[0], "onInput" to _uA(fun(`$event`: UniInputEvent){
                        // This handler comes first in the list, so the model already holds the raw
                        // value when onInput reads and rewrites it.
                        code.value[0] = `$event`.detail.value
                    }
                    , fun(`$event`: UniInputEvent){
                        onInput(0, `$event`)
                    }
                    ), "ref_key" to "inputRef0", "ref" to inputRef0, "onClick" to fun(){
                        onClick(0)
                    }
                    ), null, 40, _uA(
                        "modelValue",
                        "onInput",
                        "onClick"
                    )), _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "2", "cursor-color" to "rgba(0,0,0,0)", "modelValue" to code.value[1], "onInput" to _uA(fun(`$event`: UniInputEvent){
                        code.value[1] = `$event`.detail.value
                    }
                    , fun(`$event`: UniInputEvent){
                        onInput(1, `$event`)
                    }
                    ), "ref_key" to "inputRef1", "ref" to inputRef1, "onClick" to fun(){
                        onClick(1)
                    }
                    ), null, 40, _uA(
                        "modelValue",
                        "onInput",
                        "onClick"
                    )), _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "2", "cursor-color" to "rgba(0,0,0,0)", "modelValue" to code.value[2], "onInput" to _uA(fun(`$event`: UniInputEvent){
                        code.value[2] = `$event`.detail.value
                    }
                    , fun(`$event`: UniInputEvent){
                        onInput(2, `$event`)
                    }
                    ), "ref_key" to "inputRef2", "ref" to inputRef2, "onClick" to fun(){
                        onClick(2)
                    }
                    ), null, 40, _uA(
                        "modelValue",
                        "onInput",
                        "onClick"
                    )), _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "2", "cursor-color" to "rgba(0,0,0,0)", "modelValue" to code.value[3], "onInput" to _uA(fun(`$event`: UniInputEvent){
                        code.value[3] = `$event`.detail.value
                    }
                    , fun(`$event`: UniInputEvent){
                        onInput(3, `$event`)
                    }
                    ), "ref_key" to "inputRef3", "ref" to inputRef3, "onClick" to fun(){
                        onClick(3)
                    }
                    ), null, 40, _uA(
                        "modelValue",
                        "onInput",
                        "onClick"
                    )), _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "2", "cursor-color" to "rgba(0,0,0,0)", "modelValue" to code.value[4], "onInput" to _uA(fun(`$event`: UniInputEvent){
                        code.value[4] = `$event`.detail.value
                    }
                    , fun(`$event`: UniInputEvent){
                        onInput(4, `$event`)
                    }
                    ), "ref_key" to "inputRef4", "ref" to inputRef4, "onClick" to fun(){
                        onClick(4)
                    }
                    ), null, 40, _uA(
                        "modelValue",
                        "onInput",
                        "onClick"
                    )), _cE("input", _uM("class" to "code-box", "type" to "number", "maxlength" to "2", "cursor-color" to "rgba(0,0,0,0)", "modelValue" to code.value[5], "onInput" to _uA(fun(`$event`: UniInputEvent){
                        code.value[5] = `$event`.detail.value
                    }
                    , fun(`$event`: UniInputEvent){
                        // Wired the same way as the other boxes, but index 5 takes the last-box
                        // branch of handleInput, where an overflow digit replaces the stored one.
                        onInput(5, `$event`)
                    }
                    ), "ref_key" to "inputRef5", "ref" to inputRef5, "onClick" to fun(){
                        onClick(5)
                    }
                    ), null, 40, _uA(
                        "modelValue",
                        "onInput",
                        "onClick"
                    ))
                ))
            }
        }
        // Builds the style table on each read. It holds shared text classes, the app-code row laid
        // out with space-between, 80rpx bordered code-box cells with centred text under .app-code,
        // and two font faces loaded from static files.
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("text" to _uM("" to _uM(
                    "fontFamily" to "HanSansSC",
                    "fontSize" to "28rpx",
                    "color" to "#ffffff"
                ), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")
                ), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-code" to _pS(_uM("width" to "100%", "height" to "80rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between")), "code-box" to _uM(".app-code>" to _uM(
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
                )), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
    open var getCode: () -> String
        get() {
            // Reads the getCode function that setup exposed and unwraps it with unref. The cast
            // fails if the exposed entry is not a function of that shape.
            return unref(this.`$exposed`["getCode"]) as (() -> String)
        }
        set(`value`) {
            // Writing replaces the exposed entry, so later reads through this property return the
            // new function.
            setRefValue(this.`$exposed`, "getCode", value)
        }
    /**
     * Uses the same exposed-map access as getCode, here for clear.
     */
    open var clear: () -> Unit
        get() {
            return unref(this.`$exposed`["clear"]) as (() -> Unit)
        }
        set(`value`) {
            setRefValue(this.`$exposed`, "clear", value)
        }
}
