/*
 * Renders a button whose look comes entirely from class names built out of its six props, matched
 * against the static style table in the companion object. The companion's setup returns a render
 * closure that reads the props through the component proxy on each render, so prop changes show on
 * the next render without extra state. When loading is true the closure emits a view holding a
 * white spinner in place of the button and its text; otherwise it emits a button showing the text.
 * The style table is built on the first access to styles and reused after that, while props,
 * propsNeedCastKeys and the remaining companion fields describe the component's declared inputs.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * The instance side holds only the prop accessors; all rendering and styling live in the companion
 * object.
 */
open class GenUniModulesJeekUiComponentsJeekButtonJeekButton : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Each prop property delegates to `$props`, so a read returns the value the parent passed or
     * the default declared in props below.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    open var text: String by `$props`
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    open var type: String by `$props`
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    open var size: String by `$props`
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    open var plain: Boolean by `$props`
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    open var disabled: Boolean by `$props`
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    open var loading: Boolean by `$props`
    companion object {
        /**
         * Runs once per instance and looks up the current instance, so it must be called while
         * that instance is being set up; otherwise the non-null assertion throws.
         */
        var setup: (props: GenUniModulesJeekUiComponentsJeekButtonJeekButton) -> Any? = fun(props: GenUniModulesJeekUiComponentsJeekButtonJeekButton): Any? {
            val __ins = getCurrentInstance()!!
            // Props are read through this proxy inside the render closure rather than captured as
            // values, so each render sees their current values.
            val _ctx = __ins.proxy!! as GenUniModulesJeekUiComponentsJeekButtonJeekButton
            val _cache = __ins.renderCache
            val __returned__ = fun(): Any? {
                // Resolved on every render, though only the loading branch uses it.
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                // Example: loading=true with type "primary" and size "small" gives the classes
                // jeek-button, view, primary, small and loading, so the view is a centred flex box
                // with a pink fill, 12rpx/24rpx padding, pointer events off and opacity 0.8.
                return if (isTrue(_ctx.loading)) {
                    // Inside this branch loading is always true, so the loading class is always
                    // added here; the key values 0 and 1 differ so that this view and the button
                    // are not treated as the same node when loading flips.
                    _cE("view", _uM("key" to 0, "class" to _nC(_uA("jeek-button view", _ctx.type, _ctx.size, if (_ctx.disabled) {
                        "disabled"
                    } else {
                        ""
                    }, if (_ctx.loading) {
                        "loading"
                    } else {
                        ""
                    }, if (_ctx.plain) {
                        "plain"
                    } else {
                        ""
                    }))), _uA(_cV(_component_uni_loading, _uM("color" to "#ffffff", "size" to 22))), 2)
                } else {
                    // Here loading is false, so the loading class is never added. Disabled adds
                    // pointerEvents none and opacity 0.6. Plain clears the background but keeps
                    // the border colour set by the type class, so type "danger" plus plain gives a
                    // red outline on a transparent fill.
                    _cE("button", _uM("key" to 1, "class" to _nC(_uA("jeek-button", _ctx.type, _ctx.size, if (_ctx.disabled) {
                        "disabled"
                    } else {
                        ""
                    }, if (_ctx.loading) {
                        "loading"
                    } else {
                        ""
                    }, if (_ctx.plain) {
                        "plain"
                    } else {
                        ""
                    }))), _tD(_ctx.text), 3)
                }
            }
            // setup returns the render closure itself rather than any state.
            return __returned__
        }
        /**
         * Built once, on first access, from styles0; later reads reuse the same map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Builds a fresh nested map on every access, keyed by selector name, then by a condition
         * key, then by style property.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Under jeek-button the type rules are primary, success, warning, danger and info.
                // Any other type, or any size other than mini or small, adds a class that has no
                // button rule here, which leaves the base 24rpx/32rpx padding and 30rpx bold text.
                // The @FONT-FACE entries register iconfont and HanSansSC from files under /static.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "jeek-button" to _uM("" to _uM("width" to "100%", "paddingTop" to "24rpx", "paddingRight" to "32rpx", "paddingBottom" to "24rpx", "paddingLeft" to "32rpx", "backgroundColor" to "#1c1c1e", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0)", "borderRightColor" to "rgba(0,0,0,0)", "borderBottomColor" to "rgba(0,0,0,0)", "borderLeftColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to "64rpx", "borderTopRightRadius" to "64rpx", "borderBottomRightRadius" to "64rpx", "borderBottomLeftRadius" to "64rpx", "color" to "#ffffff", "lineHeight" to 1.2, "fontSize" to "30rpx", "fontWeight" to "bold", "pointerEvents" to "auto"), ".view" to _uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center"), ".mini" to _uM("width" to "auto", "height" to "auto", "paddingTop" to "12rpx", "paddingRight" to "24rpx", "paddingBottom" to "12rpx", "paddingLeft" to "24rpx", "fontSize" to "24rpx"), ".small" to _uM("width" to "auto", "height" to "auto", "paddingTop" to "12rpx", "paddingRight" to "24rpx", "paddingBottom" to "12rpx", "paddingLeft" to "24rpx", "fontSize" to "28rpx"), ".primary" to _uM("borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598", "backgroundColor" to "#fa7598", "color" to "#ffffff"), ".success" to _uM("borderTopColor" to "#3bd4ae", "borderRightColor" to "#3bd4ae", "borderBottomColor" to "#3bd4ae", "borderLeftColor" to "#3bd4ae", "backgroundColor" to "#3bd4ae", "color" to "#ffffff"), ".warning" to _uM("borderTopColor" to "#ffb98e", "borderRightColor" to "#ffb98e", "borderBottomColor" to "#ffb98e", "borderLeftColor" to "#ffb98e", "backgroundColor" to "#ffb98e", "color" to "#ffffff"), ".danger" to _uM("borderTopColor" to "#ff5858", "borderRightColor" to "#ff5858", "borderBottomColor" to "#ff5858", "borderLeftColor" to "#ff5858", "backgroundColor" to "#ff5858", "color" to "#ffffff"), ".info" to _uM("borderTopColor" to "#65b2e8", "borderRightColor" to "#65b2e8", "borderBottomColor" to "#65b2e8", "borderLeftColor" to "#65b2e8", "backgroundColor" to "#65b2e8", "color" to "#ffffff"), ".disabled" to _uM("pointerEvents" to "none", "opacity" to 0.6), ".loading" to _uM("pointerEvents" to "none", "opacity" to 0.8), ".plain" to _uM("backgroundColor" to "rgba(0,0,0,0)", "color" to "#ffffff")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        /**
         * With this true, attributes that the parent sets and that are not declared props fall
         * through to the root element, which is the view or the button depending on loading.
         */
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        /**
         * All six props are marked required yet also carry defaults: the three strings default to
         * empty and the three flags to false.
         */
        var props: Map<String, Map<String, Any>> = _nP(_uM("text" to _uM("type" to "String", "required" to true, "default" to ""), "type" to _uM("type" to "String", "required" to true, "default" to ""), "size" to _uM("type" to "String", "required" to true, "default" to ""), "plain" to _uM("type" to "Boolean", "required" to true, "default" to false), "disabled" to _uM("type" to "Boolean", "required" to true, "default" to false), "loading" to _uM("type" to "Boolean", "required" to true, "default" to false)))
        /**
         * Lists every declared prop, matching the six delegated properties on the class.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "text",
            "type",
            "size",
            "plain",
            "disabled",
            "loading"
        )
        /**
         * uni-loading is resolved by name inside the render closure rather than registered here,
         * so this map stays empty.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
