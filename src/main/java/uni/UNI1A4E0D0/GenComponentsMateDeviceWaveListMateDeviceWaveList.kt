/*
 * Renders a wrapping grid of tappable wave-mode tiles and drives the injected device manager from
 * them. The modes are built once from `baseModes`, and the `selected` ref is shared between the
 * click handler and the render function. Tapping a tile binds its actions, and tapping the
 * selected tile again clears them. Unmounting always clears the wave. `setup` must run during
 * component setup, because it relies on the current instance and on the injected `$mate` value.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.rem
import io.dcloud.uts.toString

open class GenComponentsMateDeviceWaveListMateDeviceWaveList(__ins: ComponentInternalInstance) : VueComponent(__ins) {

    open var device: MateDevice by `$props`

    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var props = _nP(_uM("device" to _uM("required" to true)))
        var propsNeedCastKeys = _uA<String>()
        var emits: Map<String, Any?> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()

        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsMateDeviceWaveListMateDeviceWaveList) -> Any? = fun(__props): Any? {
            // The non-null assertion throws if `setup` runs outside an active component instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMateDeviceWaveListMateDeviceWaveList
            val _cache = __ins.renderCache
            // Casting to the non-null `MateManager` type fails if nothing was provided under
            // `$mate` or if a value of another type was provided.
            val mate = injectWithoutGeneric("\$mate") as MateManager
            // Null means no mode is active. It is compared with `==` against items of `modes`, so
            // it must hold one of those same entries.
            val selected = ref<ControlMode?>(null)
            // Each `ModeOptions` entry maps to a `ControlMode` whose icon paths come from its id
            // in base 10. For example, id 3 yields `wave3.png` and `wave3_active.png`.
            val modes = ref<UTSArray<ControlMode>>(baseModes.map(fun(conf: ModeOptions): ControlMode {
                return ControlMode(id = conf.id, userId = conf.userId, icon = "/static/images/icons/wave" + conf.id.toString(10) + ".png", iconActived = "/static/images/icons/wave" + conf.id.toString(10) + "_active.png", actions = conf.actions)
            }))
            fun onModeClick(mode: ControlMode) {
                // This toggle keeps at most one mode bound. Tapping the selected mode deselects it
                // and clears the wave, while tapping any other mode replaces the selection and
                // binds that mode's actions.
                if (selected.value == mode) {
                    selected.value = null
                    mate.deviceManager.clearWave()
                } else {
                    selected.value = mode
                    mate.deviceManager.bindWave(mode.actions)
                }
            }
            // A bound wave is cleared when the list is removed, even if a mode is still selected
            // at that moment.
            onUnmounted(fun() {
                mate.deviceManager.clearWave()
            })
            // The render function reads `modes.value` and `selected.value`, so a change in the
            // selection re-renders the `actived` class and the icon of every tile.
            return fun(): Any? {
                return _cE("view", _uM("class" to "mate-device-wave-list"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(modes.value, fun(mode, index, __index, _cached): Any {
                        // the last item of each row of three drops its right margin
                        return _cE("view", _uM("class" to _nC(_uM("mode-item" to true, "actived" to (selected.value == mode), "no-margin-right" to numberEquals(index % 3, 2))), "onClick" to fun() {
                            // Each tile's handler captures its own `mode`, so the toggle compares
                            // against the exact tapped entry.
                            onModeClick(mode)
                        }), _uA(
                            _cE("image", _uM("class" to "icon", "mode" to "aspectFit", "src" to (if (selected.value == mode) {
                                // The active icon appears only on the tile equal to the current
                                // selection, and every other tile shows its normal icon.
                                mode.iconActived
                            } else {
                                mode.icon
                            })), null, 8, _uA<String>(
                                "src"
                            ))
                        ), 10, _uA<String>(
                            "onClick"
                        ))
                    }), 256)
                ))
            }
        }
        /**
         * The lazy delegate normalizes `styles0` once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * This getter builds a new map on every call, but it is read through the lazy `styles`
         * above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Tiles are 210rpx wide with a 12rpx right margin. A full row of three therefore
                // spans 3×210 + 2×12 = 654rpx, because the third tile's right margin is removed by
                // `no-margin-right`. The selected tile switches its background to pink through
                // `actived`.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-device-wave-list" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "flex-start", "alignContent" to "flex-start")), "mode-item" to _uM(".mate-device-wave-list>" to _uM("width" to "210rpx", "height" to "210rpx", "marginTop" to 0, "marginRight" to "12rpx", "marginBottom" to "12rpx", "marginLeft" to 0, "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#1c1c1e", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx"), ".mate-device-wave-list>.no-margin-right" to _uM("marginRight" to 0), ".mate-device-wave-list>.actived" to _uM("backgroundColor" to "#fa7598")), "icon" to _uM(".mate-device-wave-list>.mode-item>" to _uM("width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
