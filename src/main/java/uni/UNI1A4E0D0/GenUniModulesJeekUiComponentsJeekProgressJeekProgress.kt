/*
 * Renders a progress bar as a rounded dark track with an absolutely positioned pink bar inside it,
 * whose width follows the percent prop. By default the track shows a text reading the percent
 * followed by " %", and a default slot can replace that text. The percent property reads and
 * writes the instance's $props map. Setup returns a render closure that reads percent again on
 * every render, while the static styles are built lazily from styles0.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class GenUniModulesJeekUiComponentsJeekProgressJeekProgress : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var percent: Number
        get() {
            // Cast to Number; since props gives percent a default of 0, an unset prop reads as 0
            // rather than null.
            return this.`$props`["percent"] as Number
        }
        set(value) {
            this.`$props`["percent"] = value
        }
    companion object {
        var setup: (__props: GenUniModulesJeekUiComponentsJeekProgressJeekProgress) -> Any? = fun(__props): Any? {
            // The non-null assertion means setup may only run while a component instance is
            // current; the proxy cast lets the render closure read percent through the typed
            // getter.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesJeekUiComponentsJeekProgressJeekProgress
            val _cache = __ins.renderCache
            return fun(): Any? {
                return _cE("view", _uM("class" to "jeek-progress"), _uA(
                    _cE("view", _uM("class" to "active-bar", "style" to _nS(_uM("width" to "" + _ctx.percent.toString(10) + "%"))), null, 4 /* STYLE */),
                    renderSlot(_ctx.`$slots`, "default", UTSJSONObject(), fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "text"), _tD(_ctx.percent) + " %", 1 /* TEXT */)
                        )
                    }
                    )
                ))
            }
        }

        /**
         * by lazy runs _nCS over styles0 once, on first access, and reuses that result afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys such as ".jeek-progress>" scope the text and active-bar rules to direct
                // children of the jeek-progress element, and "@FONT-FACE" registers the fonts
                // named in fontFamily.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".jeek-progress>" to _uM("color" to "#ffffff", "lineHeight" to 1.2, "fontSize" to "28rpx", "fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "jeek-progress" to _pS(_uM("position" to "relative", "width" to "100%", "paddingTop" to "24rpx", "paddingRight" to "32rpx", "paddingBottom" to "24rpx", "paddingLeft" to "32rpx", "backgroundColor" to "#181818", "borderTopLeftRadius" to "64rpx", "borderTopRightRadius" to "64rpx", "borderBottomRightRadius" to "64rpx", "borderBottomLeftRadius" to "64rpx", "overflow" to "hidden", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "active-bar" to _uM(".jeek-progress>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "height" to "100%", "backgroundColor" to "#fa7598")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * percent is optional with default 0 and is also listed in propsNeedCastKeys.
         */
        var props = _nP(_uM("percent" to _uM("type" to "Number", "required" to false, "default" to 0)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "percent"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
