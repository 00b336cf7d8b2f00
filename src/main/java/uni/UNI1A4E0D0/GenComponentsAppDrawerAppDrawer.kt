/*
 * Renders a drawer panel that slides in from one edge over a fixed, dimmed overlay. The setup
 * function uses an immediate watcher to derive the panel's width, height, top padding and close
 * icon from the position, ratio and savearea props, and returns a render function that reads those
 * refs. A tap on the overlay or on the header icon emits "close", and a tap inside the panel stops
 * propagation so it never reaches the overlay. While mounted, the component passes a back-press
 * handler to the global event channel under "bind-index-back" and withdraws it under
 * "unbind-index-back" on unmount.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.times
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

open class GenComponentsAppDrawerAppDrawer : VueComponent {

    /**
     * Only toggles the "actived" class on the overlay and the panel; the component never writes
     * it, so the parent must set it to false when it receives "close".
     */
    open var visible: Boolean by `$props`

    open var savearea: Boolean by `$props`

    open var position: String by `$props`

    /**
     * Fraction of the screen the panel covers along its sliding axis, multiplied by 100 to get a
     * percentage; for example, 0.8 gives 80.
     */
    open var ratio: Number by `$props`

    open var title: String by `$props`

    open var noHeader: Boolean by `$props`

    constructor(__ins: ComponentInternalInstance) : super(__ins)

    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup = fun(props: GenComponentsAppDrawerAppDrawer): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppDrawerAppDrawer
            val _cache = `__ins`.renderCache
            // Forwards to the instance's emit; the only event declared in emits is "close".
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Stays 0 unless savearea is true when the watcher runs; it is then set to the status
            // bar height and rendered in px.
            var paddingTopRef = ref<Number>(0);
            var widthRef = ref<Number>(100);
            var heightRef = ref<Number>(100);
            var iconTypeRef = ref("closeempty");
            // Keeps taps inside the panel from bubbling to the overlay, whose click handler would
            // emit "close".
            fun stopClick(e: UniPointerEvent) {
                e.stopPropagation();
            }
            // Back-press handler registered while mounted; closes the drawer when it is visible.
            var unbindBack: (() -> Boolean)? = null;
            // The source reads only props.position, so a later change to ratio or savearea alone
            // does not re-run the handler or update the refs.
            watch({
                props.position;
            }, watchHandler@fun() {
                // This also runs once at setup, so the refs follow the first `position`. A value
                // other than the four edges leaves all three refs unchanged.
                when (props.position) {
                    "top" -> {
                        widthRef.value = 100;
                        heightRef.value = props.ratio * 100;
                        iconTypeRef.value = "closeempty";
                    }
                    "bottom" -> {
                        widthRef.value = 100;
                        heightRef.value = props.ratio * 100;
                        iconTypeRef.value = "down";
                    }
                    "left" -> {
                        widthRef.value = props.ratio * 100;
                        heightRef.value = 100;
                        iconTypeRef.value = "left";
                    }
                    "right" -> {
                        widthRef.value = props.ratio * 100;
                        heightRef.value = 100;
                        iconTypeRef.value = "closeempty";
                    }
                }
                if (props.savearea) {
                    // Reads the status bar height from the app's global data, which must be filled
                    // before the first run; a later switch of savearea to false does not reset the
                    // padding to 0.
                    paddingTopRef.value = getApp().globalData.systemInfo.statusBarHeight;
                }
            }, WatchOptions(
                deep = true,
                immediate = true
            ));
            onMounted(fun(){
                // Returns true only when the drawer was visible and "close" was emitted; otherwise
                // it returns false and emits nothing.
                unbindBack = fun(): Boolean {
                    if (props.visible) {
                        emit("close");
                        return true;
                    } else {
                        return false;
                    }
                };
                uni_emit("bind-index-back", unbindBack);
            }
            );
            onUnmounted(fun(){
                // The handler is assigned only in onMounted, so this guard skips the unbind call
                // when mounting never happened.
                if (unbindBack != null) {
                    uni_emit("unbind-index-back", unbindBack);
                }
            }
            );
            // Rebuilt on each render; it reads the refs through unref, so watcher updates
            // re-render the panel's style and icon.
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                // The outer overlay: without "actived", the styles give it zero size, opacity 0
                // and pointerEvents none, so it takes no taps while hidden.
                return _cE("view", _uM("class" to _nC(_uM("app-drawer" to true, "actived" to _ctx.visible)), "onClick" to fun(){
                    emit("close");
                }
                ), _uA(
                    _cE("view", _uM("class" to _nC(_uA(
                        "app-drawer-content",
                        _ctx.position,
                        if (_ctx.visible) "actived" else ""
                    )), "style" to _nS(_uM("width" to "" + unref(widthRef).toString(10) + "%", "height" to "" + unref(heightRef).toString(10) + "%", "paddingTop" to "" + unref(paddingTopRef).toString(10) + "px")), "onClick" to ::stopClick), _uA(
                        if (isTrue(!_ctx.noHeader)) {
                            // The header is skipped entirely when noHeader is true; the key 0
                            // distinguishes this branch from the comment placeholder.
                            _cE("view", _uM("key" to 0, "class" to "header"), _uA(
                                _cE("text", _uM("class" to "text big bold"), _tD(_ctx.title), 1),
                                _cV(_component_uni_icons, _uM("type" to unref(iconTypeRef), "size" to "48rpx", "color" to "#ffffff", "onClick" to fun(){
                                    emit("close");
                                }
                                ), null, 8, _uA(
                                    "type",
                                    "onClick"
                                ))
                            ))
                        } else {
                            // Placeholder node kept in the v-if slot so the child positions stay
                            // stable when the header is hidden.
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("class" to "main"), _uA(
                            renderSlot(_ctx.`$slots`, "default")
                        ))
                    ), 6)
                ), 10, _uA(
                    "onClick"
                ))
            }
            ;
        }
        ;
        // Normalizes styles0 once, on first access, and caches the result, whereas the styles0
        // getter builds a new map every time it is read.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("close" to null)
        // Each prop is flagged required yet also has a default, such as "bottom" for position and
        // 0.8 for ratio.
        var props = _nP(_uM("visible" to _uM("type" to "Boolean", "required" to true, "default" to false), "savearea" to _uM("type" to "Boolean", "required" to true, "default" to false), "position" to _uM("type" to "String", "required" to true, "default" to "bottom"), "ratio" to _uM("type" to "Number", "required" to true, "default" to 0.8), "title" to _uM("type" to "String", "required" to true, "default" to "drawer"), "noHeader" to _uM("type" to "Boolean", "required" to true, "default" to false)))
        // Lists every declared prop, so each one is cast to its declared type.
        var propsNeedCastKeys = _uA(
            "visible",
            "savearea",
            "position",
            "ratio",
            "title",
            "noHeader"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        // The inactive panel is moved off its edge by translating 100% along its axis, and
        // ".actived" brings it back to translate 0, animating the transform over 300ms. Meanwhile
        // the overlay fades its opacity over the same 300ms.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-drawer" to _uM("" to _uM("position" to "fixed", "top" to 0, "left" to 0, "zIndex" to 9, "width" to 0, "height" to 0, "backgroundColor" to "rgba(0,0,0,0.6)", "opacity" to 0, "pointerEvents" to "none", "transitionProperty" to "opacity", "transitionDuration" to "300ms"), ".actived" to _uM("width" to "100%", "height" to "100%", "opacity" to 1, "pointerEvents" to "auto")), "app-drawer-content" to _uM(".app-drawer>" to _uM("position" to "absolute", "width" to "100%", "height" to "100%", "backgroundColor" to "#0d0c11", "display" to "flex", "flexDirection" to "column", "transform" to "translateY(0) translateX(0)", "transitionProperty" to "transform", "transitionDuration" to "300ms"), ".app-drawer>.top" to _uM("top" to 0, "left" to 0, "transform" to "translateY(-100%)", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#1c1c1e"), ".app-drawer>.bottom" to _uM("bottom" to 0, "left" to 0, "transform" to "translateY(100%)", "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#1c1c1e"), ".app-drawer>.left" to _uM("top" to 0, "left" to 0, "transform" to "translateX(-100%)", "borderRightWidth" to 1, "borderRightStyle" to "solid", "borderRightColor" to "#1c1c1e"), ".app-drawer>.right" to _uM("top" to 0, "right" to 0, "transform" to "translateX(100%)", "borderLeftWidth" to 1, "borderLeftStyle" to "solid", "borderLeftColor" to "#1c1c1e"), ".app-drawer>.actived" to _uM("transform" to "translateX(0) translateY(0)")), "header" to _uM(".app-drawer>.app-drawer-content>" to _uM("flexShrink" to 0, "width" to "100%", "backgroundColor" to "#1c1c1e", "paddingTop" to "24rpx", "paddingRight" to "40rpx", "paddingBottom" to "24rpx", "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "main" to _uM(".app-drawer>.app-drawer-content>" to _uM("width" to "100%", "paddingTop" to "24rpx", "paddingRight" to "40rpx", "paddingBottom" to "24rpx", "paddingLeft" to "40rpx", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")), "@TRANSITION" to _uM("app-drawer" to _uM("property" to "opacity", "duration" to "300ms"), "app-drawer-content" to _uM("property" to "transform", "duration" to "300ms")))
            }
    }
}
