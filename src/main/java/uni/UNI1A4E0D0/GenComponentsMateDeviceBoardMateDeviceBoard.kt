/*
 * Turns touch control on a full-size board into Bluetooth writes for the device passed as the
 * required `device` prop. The app-control-board child emits control events carrying x and y
 * values; handleControl writes them, scaled, into every unflagged unit and then calls write on the
 * device's bluetooth. Its end event makes handleEnd zero the same units and write again. Touch
 * events on the root are stopped there. The render closure returned by setup captures all three
 * handlers.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.Math
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.minus
import io.dcloud.uts.times
import io.dcloud.uts.rem

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsMateDeviceBoardMateDeviceBoard : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    /**
     * Typed nullable even though props marks it required, so both handlers return early when it is
     * null.
     */
    open var device: MateDevice? by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (props: GenComponentsMateDeviceBoardMateDeviceBoard) -> Any? = fun(props: GenComponentsMateDeviceBoardMateDeviceBoard): Any? {
            val __ins = getCurrentInstance()!!
            val ctx = __ins.proxy as GenComponentsMateDeviceBoardMateDeviceBoard
            val __renderCache = __ins.renderCache
            // keep touches inside the board from reaching the parent
            val handleTouch = fun(e: UniTouchEvent) {
                e.stopPropagation()
            }
            // Returns silently with no device, no bluetooth object, or a disconnected link, so
            // nothing is written in those cases.
            val handleControl = fun(data: ControlData) {
                val d = props.device ?: return
                val bluetooth = d.bluetooth ?: return
                if (!bluetooth.connected) {
                    return
                }
                // Flagged units are left untouched. The index below counts only the remaining
                // units, so the even/odd choice depends on position among unflagged units, not in
                // d.units.
                val units = d.units.filter(fun(unit): Boolean {
                    return !unit.flag
                })
                run {
                    var index: Number = 0
                    while(index < units.length){
                        val unit = units[index]
                        // Version 1 units are driven by strength and speed with switch forced on.
                        // For example, x=0.5 gives strength round(127.5)=128, and y=0.2 gives
                        // speed 51.
                        if (numberEquals(d.blueVersion, 1)) {
                            unit.strength = Math.round(data.x * 255)
                            unit.speed = Math.round(data.y * 255)
                            unit.`switch` = 255
                        } else {
                            // even units follow y, odd units follow x, scaled into the unit's range
                            val axis = if (numberEquals(index % 2, 0)) {
                                data.y
                            } else {
                                data.x
                            }
                            // Maps the chosen axis linearly from min to max. For example, min 10,
                            // max 20 and axis 0.5 give 15, while axis 0 gives min. The !!
                            // operators throw if either bound is null.
                            unit.value = Math.round((unit.config.max!! - unit.config.min!!) * axis + unit.config.min!!)
                        }
                        index++
                    }
                }
                // Called once per control event, after every unit has been updated.
                bluetooth.write()
            }
            // Unlike handleControl, this does not check bluetooth.connected. It clears all four
            // fields whatever blueVersion is, then writes once.
            val handleEnd = fun() {
                val d = props.device ?: return
                val bluetooth = d.bluetooth ?: return
                val units = d.units.filter(fun(unit): Boolean {
                    return !unit.flag
                })
                run {
                    var index: Number = 0
                    while(index < units.length){
                        val unit = units[index]
                        unit.strength = 0
                        unit.speed = 0
                        unit.`switch` = 0
                        unit.value = 0
                        index++
                    }
                }
                bluetooth.write()
            }
            return fun(): Any? {
                val appControlBoard = resolveEasyComponent("app-control-board", GenComponentsAppControlBoardAppControlBoardClass)
                // Start, move and end touches on the root all go to handleTouch. The tip text is
                // localized through $t with the play.freeControlTip key.
                return _cE("view", _uM("class" to "mate-device-board", "onTouchstart" to handleTouch, "onTouchmove" to handleTouch, "onTouchend" to handleTouch), _uA(
                    _cE("text", _uM("class" to "tip"), _tD(ctx.`$t`("play.freeControlTip")), 1),
                    _cE("view", _uM("class" to "control-base-canvas"), _uA(
                        _cV(appControlBoard, _uM("onControl" to handleControl, "onEnd" to handleEnd))
                    ))
                ), 32)
            }
        }

        /**
         * Built on first access from styles0 and cached for later instances.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // "tip" and "control-base-canvas" only apply inside .mate-device-board. The canvas
                // is absolutely positioned over the whole board, so the control surface covers it,
                // while flex-end keeps the tip at the bottom beneath it.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-device-board" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "paddingTop" to "48rpx", "paddingRight" to "48rpx", "paddingBottom" to "48rpx", "paddingLeft" to "48rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-end", "alignItems" to "center")), "tip" to _uM(".mate-device-board " to _uM("fontSize" to "28rpx", "color" to "#808080")), "control-base-canvas" to _uM(".mate-device-board " to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }

        var inheritAttrs = true

        var inject: Map<String, Map<String, Any?>> = _uM()

        var emits: Map<String, Any?> = _uM()

        /**
         * device is the only declared prop. Nothing is emitted, injected or registered locally;
         * the control board is resolved by name at render time.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("device" to _uM("required" to true)))

        var propsNeedCastKeys: UTSArray<String> = UTSArray()

        var components: Map<String, CreateVueComponent> = _uM()
    }
}
