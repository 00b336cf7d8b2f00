/*
 * Renders a bottom navigation bar from the routes of the injected router. The routes are split
 * into a group on the left, one large center button and a group on the right. Each item shows the
 * active or normal icon, an optional badge and a translated title, chosen by comparing the route's
 * name with the `routeName` prop. A tap emits "jump" with the route name for the parent to handle.
 * The split and the safe-area padding are computed once in `setup`, and the render function only
 * reads them back.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math

import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

/**
 * Vue component whose only prop, `routeName`, names the active route; `setup` builds the state and
 * returns the render function that draws the bar.
 */
open class GenComponentsAppFooterAppFooter : VueComponent, AppFooterProps {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }

    /**
     * Delegated to `$props`, so it always reflects the parent's current value. Both the render
     * function and `jump` read it at call time, so a changed prop updates the highlight without
     * rerunning `setup`.
     */
    override var routeName: String by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsAppFooterAppFooter) -> Any? = fun(__props): Any? {
            // `getCurrentInstance()` only has a value while `setup` is running, so `!!` throws if
            // this lambda is called any other way.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppFooterAppFooter
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The `as` casts throw if an ancestor provides a value of another type under these
            // keys.
            val router = injectWithoutGeneric("\$router") as AppRouter
            val mate = injectWithoutGeneric("\$mate") as MateManager
            // The middle route becomes the center button, the others are split around it
            val centerIndex = Math.floor(router.routes.length / 2)
            val footRouteName = ref(router.routes[centerIndex])
            val footerRoutes = ref(router.routes.slice(0, centerIndex))
            // Despite its name, this list holds the routes after the center, and it is rendered to
            // the right of the center button.
            val leftFooterRoutes = ref(router.routes.slice(centerIndex + 1))
            val systemInfo = getApp().globalData.systemInfo
            // Read once at setup. The root's bottom padding is this inset plus 7px. For example,
            // an inset of 34 gives "41px", which keeps the items above the device's home
            // indicator.
            val bottom = ref(systemInfo.safeAreaInsets.bottom)
            val logo = ref("/static/logo_white.png")
            // Emits "jump" unless the route is already the active one
            val jump = fun(route: Route) {
                if (__props.routeName == route.name) {
                    return
                }
                emit("jump", route.name)
            }
            return fun(): Any? {
                // The trailing 4 is Vue's STYLE patch flag, so only the dynamic padding is diffed
                // on this root.
                return _cE("view", _uM("class" to "app-footer", "style" to _nS(_uM("paddingBottom" to ((bottom.value + 7).toString(10) + "px")))), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(footerRoutes.value, fun(route, index, __index, _cached): Any {
                        // `route.name` is the list key, so names must be unique across the routes
                        // for keyed diffing to track items. Patch flag 8 with `onClick` marks that
                        // prop as dynamic.
                        return _cE("view", _uM("key" to route.name, "class" to "page-nav-item", "onClick" to fun(){
                            jump(route)
                        }
                        ), _uA(
                            _cE("view", _uM("class" to "page-nav-icon"), _uA(
                                _cE("image", _uM("class" to "img", "src" to if (__props.routeName == route.name) {
                                    route.activedIcon
                                } else {
                                    route.icon
                                }
                                ), null, 8, _uA(
                                    "src"
                                )),
                                if (route.badge > 0) {
                                    // The badge appears only for counts above 0 and is capped in
                                    // text. For example, 3 shows "3" and 12 shows "9+".
                                    _cE("view", _uM("key" to 0, "class" to "page-nav-badge"), _tD(if (route.badge > 9) {
                                        "9+"
                                    } else {
                                        route.badge
                                    }
                                    ), 1)
                                } else {
                                    // When there is no badge, a comment node takes the slot, so
                                    // the child positions stay the same for the diff.
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "page-nav-title"), _uA(
                                _cE("text", _uM("class" to _nC(_uM("text" to true, "actived" to (__props.routeName == route.name)))), _tD(_ctx.`$t`("pages." + route.title)), 3)
                            ))
                        ), 8, _uA(
                            "onClick"
                        ))
                    }
                    ), 128),
                    _cE("view", _uM("class" to "page-nav-item", "onClick" to fun(){
                        // The center button uses the same `jump` guard as the side items. It has
                        // no badge or title, only the icon.
                        jump(footRouteName.value)
                    }
                    ), _uA(
                        _cE("view", _uM("class" to "center-nav-icon"), _uA(
                            _cE("image", _uM("class" to "img", "src" to if (__props.routeName == footRouteName.value.name) {
                                footRouteName.value.activedIcon
                            } else {
                                footRouteName.value.icon
                            }
                            , "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            ))
                        ))
                    ), 8, _uA(
                        "onClick"
                    )),
                    _cE(Fragment, null, RenderHelpers.renderList(leftFooterRoutes.value, fun(route, index, __index, _cached): Any {
                        // The right-hand group renders exactly like the left one. The 128 after
                        // each list is Vue's KEYED_FRAGMENT flag.
                        return _cE("view", _uM("key" to route.name, "class" to "page-nav-item", "onClick" to fun(){
                            jump(route)
                        }
                        ), _uA(
                            _cE("view", _uM("class" to "page-nav-icon"), _uA(
                                _cE("image", _uM("class" to "img", "src" to if (__props.routeName == route.name) {
                                    route.activedIcon
                                } else {
                                    route.icon
                                }
                                ), null, 8, _uA(
                                    "src"
                                )),
                                if (route.badge > 0) {
                                    _cE("view", _uM("key" to 0, "class" to "page-nav-badge"), _tD(if (route.badge > 9) {
                                        "9+"
                                    } else {
                                        route.badge
                                    }
                                    ), 1)
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "page-nav-title"), _uA(
                                _cE("text", _uM("class" to _nC(_uM("text" to true, "actived" to (__props.routeName == route.name)))), _tD(_ctx.`$t`("pages." + route.title)), 3)
                            ))
                        ), 8, _uA(
                            "onClick"
                        ))
                    }
                    ), 128)
                ), 4)
            }
        }
        /**
         * Normalized once on first access and then reused by every instance of this component.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each read builds a new map. In this code it is read only by the lazy
         * `styles` above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Outer keys are class names. Each inner key is the ancestor selector the rule
                // requires, and the "" key applies it with no ancestor condition. For example,
                // `page-nav-badge` is styled only inside
                // `.app-footer>.page-nav-item>.page-nav-icon>`.
                return _uM(
                    "text" to _uM(
                        "" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"),
                        ".mini" to _uM("fontSize" to "24rpx"),
                        ".min" to _uM("fontSize" to "20rpx"),
                        ".small" to _uM("fontSize" to "26rpx"),
                        ".middle" to _uM("fontSize" to "30rpx"),
                        ".big" to _uM("fontSize" to "36rpx"),
                        ".large" to _uM("fontSize" to "44rpx"),
                        ".general" to _uM("color" to "#979797"),
                        ".sub" to _uM("color" to "#808080"),
                        ".primary" to _uM("color" to "#fa7598"),
                        ".success" to _uM("color" to "#3bd4ae"),
                        ".warn" to _uM("color" to "#ffb98e"),
                        ".danger" to _uM("color" to "#ff5858"),
                        ".info" to _uM("color" to "#65b2e8"),
                        ".bold" to _uM("fontWeight" to "bold"),
                        ".app-footer>.page-nav-item>.page-nav-icon>.page-nav-badge>" to _uM("color" to "#ffffff", "fontSize" to "24rpx", "whiteSpace" to "nowrap"),
                        ".app-footer>.page-nav-item>.page-nav-title>" to _uM("marginTop" to "6rpx", "fontSize" to "20rpx", "textAlign" to "center", "color" to "#979797", "whiteSpace" to "nowrap", "textOverflow" to "ellipsis"),
                        ".app-footer>.page-nav-item>.page-nav-title>.actived" to _uM("color" to "#ffffff")
                    ),
                    "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
                    "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
                    "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "app-footer" to _pS(_uM("position" to "relative", "width" to "100%", "flexShrink" to 0, "display" to "flex", "flexDirection" to "row", "backgroundColor" to "#181818", "overflow" to "visible", "paddingTop" to 7)),
                    "page-nav-item" to _uM(".app-footer>" to _uM("width" to "20%", "height" to "100%", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center", "overflow" to "visible")),
                    "page-nav-icon" to _uM(".app-footer>.page-nav-item>" to _uM("position" to "relative", "width" to "56rpx", "height" to "56rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
                    "page-nav-badge" to _uM(".app-footer>.page-nav-item>.page-nav-icon>" to _uM("position" to "absolute", "top" to 0, "right" to "-18rpx", "width" to "36rpx", "height" to "36rpx", "backgroundColor" to "#ff5858", "borderTopLeftRadius" to "18rpx", "borderTopRightRadius" to "18rpx", "borderBottomRightRadius" to "18rpx", "borderBottomLeftRadius" to "18rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
                    "img" to _uM(".app-footer>.page-nav-item>.page-nav-icon>" to _uM("width" to "100%", "height" to "100%"), ".app-footer>.page-nav-item>.center-nav-icon>" to _uM("marginTop" to "20rpx", "width" to "120rpx", "height" to "120rpx")),
                    "center-nav-icon" to _uM(".app-footer>.page-nav-item>" to _uM("marginTop" to "-34rpx", "width" to "146rpx", "height" to "146rpx", "borderTopLeftRadius" to "73rpx", "borderTopRightRadius" to "73rpx", "borderBottomRightRadius" to "73rpx", "borderBottomLeftRadius" to "73rpx", "backgroundImage" to "none", "backgroundColor" to "#181818", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
                    "page-nav-title" to _uM(".app-footer>.page-nav-item>" to _uM("width" to "100%")),
                    "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares "jump" as the only event, the one `emit` sends from `jump`.
         */
        var emits: Map<String, Any?> = _uM("jump" to null)
        /**
         * `routeName` is declared required and also has the default "chat". It is listed in
         * `propsNeedCastKeys` so its value is cast to String when read.
         */
        var props = _nP(_uM("routeName" to _uM("type" to "String", "required" to true, "default" to "chat")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "routeName"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
