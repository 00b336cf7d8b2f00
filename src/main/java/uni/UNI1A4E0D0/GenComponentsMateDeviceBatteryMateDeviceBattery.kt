/*
 * Shows a battery indicator from one packed numeric prop. A watcher decodes the prop into a
 * charging flag and a level, and the render function draws a bar whose width and color follow
 * those two values, plus a percentage label. The decoded state lives in two refs created in setup,
 * which both the watcher and the render closure capture. Each prop change updates the refs, and
 * the view re-renders from them. Styles are a static map keyed by class name and parent selector.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.shr
import io.dcloud.uts.and
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString

open class GenComponentsMateDeviceBatteryMateDeviceBattery : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins){
    }
    open var value: Number by `$props`
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("value" to _uM("type" to "Number", "required" to true, "default" to 0)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "value"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per instance and returns the render closure; the refs below outlive setup
         * because that closure and the watcher both capture them.
         */
        var setup = fun(__props: GenComponentsMateDeviceBatteryMateDeviceBattery): Any {
            // The non-null assertion requires setup to run while the framework has a current
            // instance; called outside that, it throws.
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsMateDeviceBatteryMateDeviceBattery
            val __cache = __ins.renderCache
            // Both refs hold decoded state only; only the watcher below writes them, and the
            // render closure just reads them.
            var charge: Ref<Boolean> = ref(false)
            var batteryLevel: Ref<Number> = ref(0)
            // The getter tracks only the prop, so the callback fires when a new number arrives,
            // not when the refs change.
            watch(fun(): Number {
                return __props.value
            }
            , fun() {
                val value = __props.value
                // bit 7 marks charging, the low 7 bits hold the level
                charge.value = numberEquals((value shr 7) and 1, 1)
                // Example: value 178 is 128 + 50, so 178 shr 7 is 1 and charge becomes true, while
                // 178 and 127 gives level 50; value 40 gives charge false and level 40.
                batteryLevel.value = value and 127
            }
            , WatchOptions(immediate = true))
            return fun(): Any? {
                // The inner progress view gets a width of level percent and extra classes: warn at
                // 40 or below, danger at 20 or below, and success while charging. At low levels
                // such as 15, warn and danger are set together. The text label shows the level
                // followed by a percent sign.
                return _cE("view", _uM("class" to "mate-device-battery"), _uA(
                    _cE("view", _uM("class" to "icon"), _uA(
                        _cE("view", _uM("class" to "main"), _uA(
                            _cE("view", _uM("class" to _nC(_uM("progress" to true, "warn" to (batteryLevel.value <= 40), "danger" to (batteryLevel.value <= 20), "success" to charge.value)), "style" to _nS(_uM("width" to batteryLevel.value.toString(10) + "%"))), null, 6)
                        )),
                        _cE("view", _uM("class" to "head"))
                    )),
                    _cE("text", _uM("class" to "text"), _tD(batteryLevel.value) + "%", 1)
                ))
            }
        }
        ;
        /**
         * Built on first access by normalizing styles0 and then reused; styles0 itself rebuilds
         * its map on every read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Entries are keyed by class, then by the parent chain they apply under; the
                // progress fill colors for warn, danger and success match the same-named text
                // color classes.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".mate-device-battery>" to _uM("marginLeft" to "10rpx", "color" to "#808080", "fontSize" to "24rpx")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-device-battery" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "icon" to _uM(".mate-device-battery>" to _uM("width" to "48rpx", "height" to "24rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "main" to _uM(".mate-device-battery>.icon>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff", "paddingTop" to 1, "paddingRight" to 1, "paddingBottom" to 1, "paddingLeft" to 1)), "progress" to _uM(".mate-device-battery>.icon>.main>" to _uM("height" to "100%", "backgroundColor" to "#ffffff"), ".mate-device-battery>.icon>.main>.warn" to _uM("backgroundColor" to "#ffb98e"), ".mate-device-battery>.icon>.main>.danger" to _uM("backgroundColor" to "#ff5858"), ".mate-device-battery>.icon>.main>.success" to _uM("backgroundColor" to "#3bd4ae")), "head" to _uM(".mate-device-battery>.icon>" to _uM("flexShrink" to 0, "width" to "4rpx", "height" to "50%", "backgroundColor" to "#ffffff")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
