/*
 * Builds the app's main tabbed screen: it lists the router's routes and shows only the page
 * component whose name matches the current route, inside a shared header and footer. Switching
 * tabs goes through onJump, which gives pages a slide class and then an "actived" class after a
 * short timer, so the CSS transition in styles0 runs. Other components reach this screen over the
 * global event bus: it listens for app status changes, jump requests and back-listener
 * registration from onBeforeMount until onUnmounted. The back key first asks the registered
 * listeners, then falls back to the home tab.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.runtime.requestAnimationFrame
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeMount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString

open class GenPagesIndexIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer){
    }
    companion object {
        /**
         * Runs once per page instance. It creates the reactive state and lifecycle hooks, then
         * returns the render function that reads that state on each render.
         */
        var setup: (__props: GenPagesIndexIndex) -> Any? = fun(__props): Any? {
            val _ctx = getCurrentInstance()!!.proxy as GenPagesIndexIndex
            val _cache = getCurrentInstance()!!.renderCache
            val systemInfo = getApp().globalData.systemInfo
            // Handlers that child components register through the event bus. onBackPress calls
            // them all in registration order.
            val backListeners: UTSArray<() -> Boolean> = UTSArray<() -> Boolean>()
            // The `as` casts throw if the injected value is missing or of another type, so both
            // providers must exist before this page is set up.
            val auth = injectWithoutGeneric("\$auth") as Auth
            val router = injectWithoutGeneric("\$router") as AppRouter
            val status = ref(getApp().globalData.appStatus)
            // Each route keeps its position in router.routes as its index. onJump compares these
            // indexes to pick the slide direction, and the fourth constructor argument starts as
            // an empty string.
            val routes = router.routes.map(fun (routeNames: Route, index: Number): IndexRoute {
                return IndexRoute(index, routeNames.name, routeNames.title, "")
            })
            val routesRef = ref(routes)
            // The third route is the default tab, used at startup and when onLoad gets an unknown
            // route name.
            val currentRouteRef = ref(routes[2])
            val statusBarHeight = ref(systemInfo.statusBarHeight)
            // Applies a status pushed over the "app-status" event or read at load. It relaunches
            // to the welcome page only when the new status equals 1 and auth.mine.sex equals 0.
            val onStatus = fun (next: Number){
                status.value = next
                if (numberEquals(status.value, 1) && numberEquals(auth.mine.sex, 0)) {
                    reLaunch(ReLaunchOptions(url = "/pages/welcome/welcome"))
                }
            }
            val bindBack = fun (listener: () -> Boolean){
                backListeners.push(listener)
            }
            // Removes only the first entry equal to the listener. A handler bound twice needs two
            // unbinds, and an unknown handler gives -1 and changes nothing.
            val unBindBack = fun (listener: () -> Boolean){
                val index = backListeners.findIndex(fun (item): Boolean {
                    return item == listener
                })
                if (index > -1) {
                    backListeners.splice(index, 1)
                }
            }
            val goLogin = fun (){
                navigateTo(NavigateToOptions(url = "/pages/login/login"))
            }
            // Switches the visible tab by route name. If the current tab is home (index 2) and the
            // target is mine (index 4), home's class is cleared to hide it. Mine gets "right" and
            // starts off-screen at translateX(100%), then gets "actived" 100 ms later. A target
            // with an equal or lower index gets "left" instead.
            val onJump = fun (name: String){
                // When status equals -1, these two tabs also open the login page. The lookup below
                // still runs for them.
                if ((name == "discover" || name == "mine") && numberEquals(status.value, -1)) {
                    goLogin()
                }
                val route = routesRef.value.find(fun (item): Boolean {
                    return item.name == name
                })
                // An unknown name leaves the current tab and all classes unchanged.
                if (route == null) {
                    return
                }
                currentRouteRef.value.transition = ""
                if (route!!.index > currentRouteRef.value.index) {
                    route!!.transition = "right"
                } else {
                    route!!.transition = "left"
                }
                currentRouteRef.value = route
                // The check inside the timer stops a stale timer from activating a route the user
                // has already left by jumping again within 100 ms.
                setTimeout(fun (){
                    if (currentRouteRef.value.name == route!!.name) {
                        route!!.transition = "actived"
                    }
                }, 100)
            }
            // The "route" load option selects the starting tab by name. The status is re-applied
            // first, so the welcome redirect can happen before any tab is shown.
            onLoad(fun (options: OnLoadOptions){
                onStatus(getApp().globalData.appStatus)
                val route = routesRef.value.find(fun (item): Boolean {
                    return item.name == options["route"]
                })
                if (route != null) {
                    currentRouteRef.value = route
                } else {
                    currentRouteRef.value = routes[2]
                }
                // The starting tab is set without a class first. It becomes "actived" only after a
                // frame plus 100 ms, so the change happens after the first render and is animated.
                requestAnimationFrame(fun (timestamp: Number){
                    setTimeout(fun (){
                        currentRouteRef.value.transition = "actived"
                    }, 100)
                })
            })
            // Returning true keeps the page. Every listener is called even after one returns true,
            // and any true result consumes the key. Otherwise a non-home tab goes back to home,
            // and only on home does false hand the key to the default back behaviour.
            onBackPress(fun (options: OnBackPressOptions): Boolean {
                var back = false
                backListeners.forEach(fun (listener){
                    if (listener()) {
                        back = true
                    }
                })
                if (back) {
                    return true
                }
                if (currentRouteRef.value.name != "home") {
                    onJump("home")
                    return true
                }
                return false
            })
            // Registering here, before mount, means jump and back-binding events sent by children
            // during their own mount are not missed.
            onBeforeMount(fun (){
                status.value = getApp().globalData.appStatus
                `$on`("app-status", onStatus)
                `$on`("handle-jump-emit", onJump)
                `$on`("bind-index-back", bindBack)
                `$on`("unbind-index-back", unBindBack)
            })
            onMounted(fun (){
                `$emit`("check-upgrade-mutely", null)
            })
            // The same function references given to `$on` must be passed here, or the handlers
            // stay attached after this page is gone.
            onUnmounted(fun (){
                `$off`("app-status", onStatus)
                `$off`("handle-jump-emit", onJump)
                `$off`("bind-index-back", bindBack)
                `$off`("unbind-index-back", unBindBack)
            })
            return fun(): Any? {
                val _component_app_play = resolveEasyComponent("app-play", GenComponentsAppPlayAppPlayClass)
                val _component_app_mate = resolveEasyComponent("app-mate", GenComponentsAppMateAppMateClass)
                val _component_app_home = resolveEasyComponent("app-home", GenComponentsAppHomeAppHomeClass)
                val _component_app_discover = resolveEasyComponent("app-discover", GenComponentsAppDiscoverAppDiscoverClass)
                val _component_app_mine = resolveEasyComponent("app-mine", GenComponentsAppMineAppMineClass)
                val _component_app_footer = resolveEasyComponent("app-footer", GenComponentsAppFooterAppFooterClass)
                // Wraps everything in the app-page component with an empty title and no header.
                // The page content goes into its default slot.
                return _cV(resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass), _uM("title" to "", "no-padding" to "", "header" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The header view's height equals the system status bar height in px, which
                    // keeps the content below the status bar.
                    return _uA(
                        _cE("view", _uM("class" to "main-page"), _uA(
                            _cE("view", _uM("class" to "header", "style" to _nS(_uM("height" to unref(statusBarHeight).toString(10) + "px"))), null, 4),
                            _cE("view", _uM("class" to "main"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(routesRef), fun(item, __key, __index, _cached): Any {
                                    // Every route gets a stacked, absolutely positioned view whose
                                    // class combines page-content with the route's transition
                                    // value.
                                    return _cE("view", _uM("class" to _nC(_uA("page-content", item.transition))), _uA(
                                        if (isTrue(item.name == "play" && unref(currentRouteRef).name == "play")) {
                                            _cV(_component_app_play, _uM("key" to 0))
                                        } else if (isTrue(item.name == "mate" && unref(currentRouteRef).name == "mate")) {
                                            _cV(_component_app_mate, _uM("key" to 1))
                                        } else if (isTrue(item.name == "home" && unref(currentRouteRef).name == "home")) {
                                            _cV(_component_app_home, _uM("key" to 2, "onJump" to onJump))
                                        } else if (isTrue(item.name == "discover" && unref(currentRouteRef).name == "discover")) {
                                            _cV(_component_app_discover, _uM("key" to 3))
                                        } else if (isTrue(item.name == "mine" && unref(currentRouteRef).name == "mine")) {
                                            _cV(_component_app_mine, _uM("key" to 4))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ), 2)
                                }), 256)
                            )),
                            _cV(_component_app_footer, _uM("route-name" to unref(currentRouteRef).name, "onJump" to onJump), null, 8, _uA(
                                "route-name"
                            ))
                        ))
                    )
                }
                ), "_" to 1))
            }
        }
        /**
         * Component options for the framework: attributes are inherited, and there are no
         * injections, emits, props or local component registrations.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built once on first access: this page's rules from styles0 merged with the app-wide
         * styles from GenApp.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // page-content views are hidden with opacity 0 and no pointer events by default.
                // left and right offset them by one full width, and actived shows them in place
                // with a 300 ms transition.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "main-page" to _pS(_uM("width" to "100%", "height" to "100%")), "header" to _uM(".main-page>" to _uM("flexShrink" to 0, "width" to "100%", "backgroundColor" to "#0d0c11")), "main" to _uM(".main-page>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "display" to "flex")), "page-content" to _uM(".main-page>.main>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "opacity" to 0, "pointerEvents" to "none"), ".main-page>.main>.left" to _uM("transform" to "translateX(-100%)"), ".main-page>.main>.right" to _uM("transform" to "translateX(100%)"), ".main-page>.main>.actived" to _uM("opacity" to 1, "pointerEvents" to "auto", "transform" to "translateX(0)", "transitionDuration" to "300ms")), "footer" to _uM(".main-page>" to _uM("flexShrink" to 0, "width" to "100%", "height" to 160, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 18, "paddingRight" to 18, "paddingBottom" to 18, "paddingLeft" to 18)), "btn" to _uM(".main-page>.footer>" to _uM("width" to "100%", "height" to 44, "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundImage" to "linear-gradient(to right, #fa7598, " + "#fa7598)", "color" to "#ffffff", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "create-mate" to _pS(_uM("width" to "160rpx", "height" to 32, "lineHeight" to "32px", "fontSize" to "28rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")), "@TRANSITION" to _uM("page-content" to _uM("duration" to "300ms")))
            }
    }
}
