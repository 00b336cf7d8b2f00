/*
 * A vertical slider component that keeps its own displayed value in valueRef, seeded from the
 * value prop and reset by a watcher whenever that prop changes. Touch start and move on the track
 * element turn the finger position into a rounded value within min..max and store it in valueRef.
 * Touch end or cancel emits "change" with that value. The render function shows the value as a
 * label and fills the track from the bottom with a bar sized to the value's share of the range.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.runtime.UniViewElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE", "DEPRECATION", "LocalVariableName", "PropertyName")
open class GenComponentsMateDeviceUnitControlSliderSlider : VueComponent {

    @JvmOverloads
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    /**
     * The three numeric props are read and written through the delegated $props map.
     */
    open var min: Number by `$props`
    open var max: Number by `$props`
    open var value: Number by `$props`

    companion object {
        open var setup = fun(
            __props: GenComponentsMateDeviceUnitControlSliderSlider
        ): Any {
            val __ins = getCurrentInstance()!!
            val vm = __ins.proxy as GenComponentsMateDeviceUnitControlSliderSlider
            val _cache = __ins.renderCache
            // Local helper that forwards to the instance so setup can emit without going through
            // vm.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The displayed value is kept apart from the prop, so dragging updates the label and
            // bar at once without the parent passing a new value back.
            val valueRef = ref<Number>(0)
            val sliderRef = ref<UniViewElement?>(null)
            // Map the touch position, measured from the bottom of the track, onto the range min..max
            val onTouch = fun(event: UniTouchEvent){
                // sliderRef is filled through the ref attribute on the line view in the render
                // function, so this handler relies on that view being mounted.
                val rect = sliderRef.value!!.getBoundingClientRect()
                // Example: with rect.bottom 500, clientY 400 and height 200 this gives 0.5. A
                // touch above the top of the track gives more than 1, and one below the bottom
                // gives less than 0.
                var value = (rect.bottom - event.touches.get(0).clientY) / rect.height
                // Continuing the example with min 0 and max 100, 0.5 becomes 50. Rounding makes
                // the slider step in whole units.
                value = Math.round((__props.max - __props.min) * value + __props.min)
                // Clamps out-of-range touches, so a fraction of 1.2 with max 100 is stored as 100,
                // not 120.
                valueRef.value = Math.max(__props.min, Math.min(__props.max, value))
            }
            val onTouchEnd = fun(){
                // Only the end of a gesture reports to the parent, giving one change per drag
                // rather than one per move.
                emit("change", valueRef.value)
            }
            // immediate makes valueRef take the prop before the first render. Any later prop
            // change overwrites a value the user has dragged to.
            watch(fun(): Number {
                return __props.value
            }, fun(){
                valueRef.value = __props.value
            }, WatchOptions(immediate = true))
            return fun(): Any? {
                // The bar height is the value's share of the range, as a percent: value 25 with
                // min 0 and max 100 gives "25%".
                return _cE("view", _uM("class" to "mate-device-unit-control-slider"), _uA(
                    _cE("text", _uM("class" to "label"), _tD(unref(valueRef)), 1),
                    _cE("view", _uM("ref_key" to "sliderRef", "ref" to sliderRef, "class" to "line", "onTouchstart" to onTouch, "onTouchmove" to onTouch, "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd), _uA(
                        _cE("view", _uM("class" to "actived", "style" to _nS(_uM("height" to ((unref(valueRef) - vm.min) / (vm.max - vm.min) * 100).toString(10) + "%"))), null, 4)
                    ), 544)
                ))
            }
        }
        open var inheritAttrs = true
        open var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * Declares "change" as the only event this component emits.
         */
        open var emits: Map<String, Any?> = _uM("change" to null)
        /**
         * Each prop is marked required and also has a default: 0 for min, 100 for max and 0 for
         * value.
         */
        open var props = _nP(_uM("min" to _uM("type" to "Number", "required" to true, "default" to 0), "max" to _uM("type" to "Number", "required" to true, "default" to 100), "value" to _uM("type" to "Number", "required" to true, "default" to 0)))
        open var propsNeedCastKeys = _uA(
            "min",
            "max",
            "value",
        )
        open var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built once on first access from styles0 and reused after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a new map on each read. The "actived" bar is absolutely positioned at
         * bottom 0, so its height grows upward from the same edge the touch mapping measures from.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"))
                , "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"))
                , "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080"))
                , "swiper" to _pS(_uM("width" to "100%", "height" to "100%"))
                , "mate-device-unit-control-slider" to _pS(_uM("width" to "100%", "height" to "100%"))
                , "label" to _uM(".mate-device-unit-control-slider>" to _uM("flexShrink" to 0, "marginBottom" to "12rpx", "fontSize" to "28rpx", "color" to "#ffffff", "textAlign" to "center"))
                , "line" to _uM(".mate-device-unit-control-slider>" to _uM("position" to "relative", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598", "borderTopLeftRadius" to "60rpx", "borderTopRightRadius" to "60rpx", "borderBottomRightRadius" to "60rpx", "borderBottomLeftRadius" to "60rpx", "backgroundColor" to "#010101"))
                , "actived" to _uM(".mate-device-unit-control-slider>.line>" to _uM("position" to "absolute", "bottom" to 0, "left" to 0, "width" to "100%", "backgroundColor" to "#fa7598"))
                , "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
