/*
 * Renders a page header with a status-bar spacer and a content row that holds a left button area,
 * a centred title and a right button area. Setup reads platform details from the app's global data
 * and gets the router by injection. It sizes the header once from those values. On mount it
 * resolves the current route, which decides whether a back button appears and which translation
 * key supplies the title. Boolean props choose between named slots and the built-in content in
 * each area, and the `dark` and `trans` props add background classes.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.includes
import io.dcloud.uts.minus
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

/**
 * Each property delegates to `$props`, so reading one returns the value the parent currently
 * passes.
 */
open class GenComponentsAppHeaderAppHeader : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance)
    open var dark: Boolean by `$props`
    open var trans: Boolean by `$props`
    open var pageMode: Boolean by `$props`
    open var title: String by `$props`
    open var customTitle: Boolean by `$props`
    open var customLeftBtn: Boolean by `$props`
    open var customRightBtn: Boolean by `$props`
    companion object {
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Every boolean defaults to false and `title` to an empty string; an empty title makes the
         * header fall back to a route-derived translation.
         */
        var props = _nP(_uM("dark" to _uM("type" to "Boolean", "default" to false), "trans" to _uM("type" to "Boolean", "default" to false), "pageMode" to _uM("type" to "Boolean", "default" to false), "title" to _uM("type" to "String", "default" to ""), "customTitle" to _uM("type" to "Boolean", "default" to false), "customLeftBtn" to _uM("type" to "Boolean", "default" to false), "customRightBtn" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys = _uA(
            "dark",
            "trans",
            "pageMode",
            "title",
            "customTitle",
            "customLeftBtn",
            "customRightBtn"
        )
        var emits: Map<String, Any?> = _uM()
        /**
         * Runs once per instance; the returned render function closes over the refs created here,
         * so the values computed in setup persist across re-renders.
         */
        var setup = fun(props: GenComponentsAppHeaderAppHeader): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppHeaderAppHeader
            var _cache = __ins.renderCache
            // The cast throws unless an AppRouter was provided under the "$router" key by an
            // ancestor or the app.
            val router = injectWithoutGeneric("\$router") as AppRouter
            val app_inst = getApp()
            val system_info = app_inst.globalData.systemInfo
            // True when the platform name contains "mp" as a substring; it adds the `mp` class to
            // the right area, whose style moves that area to the left side.
            var isMp = ref<Boolean>(system_info.uniPlatform.includes("mp"))
            var showBack = ref<Boolean>(false)
            // Computed once from the safe area, for example a width of 390 minus a right inset of
            // 0 gives 390; nothing here updates it afterwards.
            var maxWidth = ref<Number>(system_info.safeArea.width - system_info.safeAreaInsets.right)
            var statusBarHeight = ref<Number>(system_info.statusBarHeight)
            // The content row is 48px tall on Android and 40px on every other OS; the value is
            // applied as an inline height.
            var headerHeight = ref<Number>(if (system_info.osName == "android") {
                48
            } else {
                40
            })
            // Empty routes act as placeholders until onMounted fills them in, so the first render
            // sees a default Route.
            var currentRoute = ref<Route>(Route())
            var topRoute = ref<Route>(Route())
            var onBack = fun(){
                router.back()
            }
            // Resolve the active route; the back button is shown only below the top level
            onMounted(fun(){
                // If the router reports no current route, an empty Route is stored so later
                // property reads do not fail on null.
                currentRoute.value = router.getCurrentRoute() ?: Route()
                if (currentRoute.value.matched.length > 0) {
                    // The first matched entry is kept as the top route; with no matches, the
                    // placeholder remains.
                    topRoute.value = currentRoute.value.matched.get(0)
                }
                // A level of 0 or below hides the back button, while a level of 2, for example,
                // shows it.
                showBack.value = if (currentRoute.value.level <= 0) {
                    false
                } else {
                    true
                }
            })
            return fun(): Any? {
                // The status bar's inline height comes from the system value, for example 24
                // becomes "24px". In the left area, the `left-btn` slot takes precedence over the
                // built-in back button. When neither applies, a comment node is rendered instead.
                return _cE("view", _uM("class" to _nC(_uM("app-header" to true, "dark" to props.dark, "trans" to _ctx.trans))), _uA(_cE("view", _uM("class" to "status-bar", "style" to _nS(_uM("height" to "${statusBarHeight.value.toString(10)}px"))), null, 4), _cE("view", _uM("class" to "app-header-content", "style" to _nS("height: ${headerHeight.value.toString(10)}px;")), _uA(_cE("view", _uM("class" to "aside-btn left"), _uA(if (isTrue(props.customLeftBtn)) {
                    renderSlot(_ctx.`$slots`, "left-btn", _uM("key" to 0))
                } else if (isTrue(showBack.value)) {
                    _cE("view", _uM("key" to 1, "class" to "back-btn"), _uA(_cE("image", _uM("class" to "icon", "src" to "/static/images/icons/back.png", "onClick" to onBack))))
                } else {
                    _cC("v-if", true)
                })), if (isTrue(props.customTitle)) {
                    renderSlot(_ctx.`$slots`, "title", _uM("key" to 0))
                } else {
                    // A non-empty `title` prop is shown as given; otherwise the key is built from
                    // the route, so a route title "home" looks up "pages.home".
                    _cE("text", _uM("key" to 1, "class" to "sub-page-title"), _tD(if (props.title != "") {
                        props.title
                    } else {
                        _ctx.`$t`("pages.${currentRoute.value.title}")
                    }), 1)
                }, _cE("view", _uM("class" to _nC(_uM("aside-btn" to true, "right" to true, "mp" to isMp.value))), _uA(if (isTrue(props.customRightBtn)) {
                    renderSlot(_ctx.`$slots`, "right-btn", _uM("key" to 0))
                } else {
                    _cC("v-if", true)
                }), 2)), 4)), 2)
            }
        }
        
        /**
         * Normalised from styles0 on first access and then reused for every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Outer keys are class or tag names; inner keys are the parent selectors they must
                // sit under, with "" meaning unconditional. The negative left margin on `back-btn`
                // cancels the left area's padding, so the 40rpx padding enlarges the tap area
                // without moving the icon. The font-face entries register the font families that
                // the text rules reference.
                return _uM(
                    "text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")),
                    "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
                    "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
                    "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "app-header" to _uM("" to _uM("width" to "100%", "flexShrink" to 0, "backgroundColor" to "#0d0c11"), ".dark" to _uM("backgroundImage" to "linear-gradient(to bottom, black, rgba(0, 0, 0, 0))"), ".trans" to _uM("backgroundColor" to "rgba(0,0,0,0)")),
                    "status-bar" to _uM(".app-header>" to _uM("width" to "100%")),
                    "app-header-content" to _uM(".app-header>" to _uM("position" to "relative", "width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")),
                    "aside-btn" to _uM(".app-header>.app-header-content>" to _uM("position" to "absolute", "top" to 0, "width" to "auto", "height" to "100%", "display" to "flex", "flexDirection" to "row", "alignItems" to "center"), ".app-header>.app-header-content>.left" to _uM("left" to 0, "paddingLeft" to "40rpx"), ".app-header>.app-header-content>.right" to _uM("right" to 0, "paddingRight" to "40rpx"), ".app-header>.app-header-content>.right.mp" to _uM("left" to "114rpx", "right" to "auto")),
                    "back-btn" to _uM(".app-header>.app-header-content>.aside-btn.left " to _uM("marginLeft" to "-40rpx", "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx")),
                    "icon" to _uM(".app-header>.app-header-content>.aside-btn.left .back-btn>" to _uM("width" to "40rpx", "height" to "40rpx")),
                    "avatar" to _uM(".app-header>.app-header-content>.aside-btn.right>" to _uM("borderTopLeftRadius" to "26rpx", "borderTopRightRadius" to "26rpx", "borderBottomRightRadius" to "26rpx", "borderBottomLeftRadius" to "26rpx", "width" to "52rpx", "height" to "52rpx", "backgroundColor" to "#ffffff")),
                    "sub-page-title" to _uM(".app-header>.app-header-content>" to _uM("fontWeight" to "bold", "fontSize" to "40rpx", "color" to "#ffffff")),
                    "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"))
                )
            }
        
        /**
         * Empty, so the component declares no options-style injections; the router is obtained
         * inside setup instead.
         */
        var inject: Map<String, Map<String, Any>> = _uM()
        
    }
}
