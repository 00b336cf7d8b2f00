/*
 * Renders the app home screen: a header with three action boxes and a tabbed area that switches
 * between a chat list and a mate swiper. Setup reads the MateManager injected under "$mate", keeps
 * the selected tab in a ref, and returns a render closure that reads that ref, so setting it
 * redraws the tabs and list. The create and mates boxes first check whether manager.status is -1
 * and, if it is, open the login page instead. The default tab is picked on mount and again on the
 * manager's status-change, new-session and delete-session events; onMounted adds these listeners
 * and onBeforeUnmount removes them using the same function reference.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

@Suppress("USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "UNCHECKED_CAST", "UNREACHABLE_CODE")
open class GenComponentsAppHomeAppHome : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Read through the props delegate; when the parent passes nothing it is -1, per the props map
     * below, and it is cast to Number because it appears in propsNeedCastKeys.
     */
    open var appStatus: Number by `$props`
    companion object {
        /**
         * Runs once per component instance, builds the helpers and lifecycle hooks, then returns
         * the render function used for every redraw.
         */
        var setup: (__props: GenComponentsAppHomeAppHome) -> Any? = fun(__props: GenComponentsAppHomeAppHome): Any? {
            // The non-null assertion throws if this runs outside an active component setup.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppHomeAppHome
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The cast throws unless the value injected under "$mate" is a MateManager.
            val manager = injectWithoutGeneric("\$mate") as MateManager
            // Order here is the order the tab labels appear; each entry is both a possible
            // activeTab value and the suffix of its i18n key, e.g. "chats" gives "home.chats".
            val tabs = ref(_uA(
                "chats",
                "popular"
            ))
            // Initial value only; onMounted replaces it based on the session count.
            val activeTab = ref("chats")
            val navigateToLogin = fun() {
                navigateTo(NavigateToOptions(url = "/pages/login/login"))
            }
            val openSession = fun(session: Session) {
                // The numeric id is written in base 10, so a session with id 42 opens
                // "/pages/chat/room/room?id=42".
                navigateTo(NavigateToOptions(url = "/pages/chat/room/room?id=" + session.id.toString(10)))
            }
            val playJump = fun() {
                emit("jump", "play")
            }
            val mateJump = fun() {
                // numberEquals compares the status numerically; -1 sends the user to login and
                // stops here, so no "jump" event is emitted.
                if (numberEquals(manager.status, -1)) {
                    navigateToLogin()
                    return
                }
                emit("jump", "mate")
            }
            val editorJump = fun() {
                // Same login gate as mateJump, but a valid status navigates directly to the editor
                // page instead of emitting.
                if (numberEquals(manager.status, -1)) {
                    navigateToLogin()
                    return
                }
                navigateTo(NavigateToOptions(url = "/pages/mate/editor/editor"))
            }
            val openMateDetails = fun(mate: Mate) {
                navigateTo(NavigateToOptions(url = "/pages/mate/details/details?id=" + mate.id.toString(10)))
            }
            val openSessionFromChat = fun(session: Session) {
                // Switching to the chats tab before navigating means the chat list is what shows
                // when the user comes back from the room.
                activeTab.value = "chats"
                openSession(session)
            }
            // Shows the chats tab while sessions exist, otherwise the popular tab
            val selectDefaultTab = { _: Any? ->
                activeTab.value = if (manager.sessions.length > 0) {
                    "chats"
                } else {
                    "popular"
                }
            }
            onMounted(fun(){
                // Sets the tab once at mount from whatever sessions are already loaded, e.g. zero
                // sessions gives "popular"; later changes arrive through the events registered
                // below.
                activeTab.value = if (manager.sessions.length > 0) {
                    "chats"
                } else {
                    "popular"
                }
                // Any of these three events re-runs the selection, which overrides a tab the user
                // picked by hand.
                manager.on("status-change", selectDefaultTab)
                manager.on("new-session", selectDefaultTab)
                manager.on("delete-session", selectDefaultTab)
            })
            onBeforeUnmount(fun(){
                // off receives the exact selectDefaultTab references used in onMounted; passing a
                // new lambda would leave the old listeners attached after this component unmounts.
                manager.off("status-change", selectDefaultTab)
                manager.off("new-session", selectDefaultTab)
                manager.off("delete-session", selectDefaultTab)
            })
            return fun(): Any? {
                // Child components are resolved on each render call, not once in setup.
                val _component_mate_chat_list = resolveEasyComponent("mate-chat-list", GenComponentsMateChatListMateChatListClass)
                val _component_mate_swiper = resolveEasyComponent("mate-swiper", GenComponentsMateSwiperMateSwiperClass)
                return _cE("view", _uM("class" to "app-home"), _uA(
                    _cE("view", _uM("class" to "header"), _uA(
                        _cE("view", _uM("class" to "title"), _uA(
                            _cE("image", _uM("class" to "logo", "src" to "/static/logo_text.png", "mode" to "heightFix"))
                        )),
                        _cE("view", _uM("class" to "btn-boxes"), _uA(
                            _cE("view", _uM("class" to "aside"), _uA(
                                _cE("view", _uM("class" to "btn-box square", "onClick" to playJump), _uA(
                                    _cE("image", _uM("class" to "icon", "mode" to "aspectFill", "src" to "/static/images/paly_box_bg_square.png")),
                                    _cE("text", _uM("class" to "text middle bold"), _tD(_ctx.`$t`("home.play.title")), 1),
                                    _cE("text", _uM("class" to "text min desc"), _tD(_ctx.`$t`("home.play.desc")), 1)
                                ))
                            )),
                            _cE("view", _uM("class" to "aside last"), _uA(
                                _cE("view", _uM("class" to "btn-box", "onClick" to editorJump), _uA(
                                    _cE("image", _uM("class" to "icon", "mode" to "aspectFill", "src" to "/static/images/mate_box_bg.png")),
                                    _cE("text", _uM("class" to "text middle bold"), _tD(_ctx.`$t`("home.create.title")), 1),
                                    _cE("text", _uM("class" to "text min desc"), _tD(_ctx.`$t`("home.create.desc")), 1)
                                )),
                                _cE("view", _uM("class" to "btn-box", "onClick" to mateJump), _uA(
                                    _cE("image", _uM("class" to "icon", "mode" to "aspectFill", "src" to "/static/images/mates_box_bg.png")),
                                    _cE("text", _uM("class" to "text middle bold"), _tD(_ctx.`$t`("home.mates.title")), 1),
                                    _cE("text", _uM("class" to "text min desc"), _tD(_ctx.`$t`("home.mates.desc")), 1)
                                ))
                            ))
                        ))
                    )),
                    _cE("view", _uM("class" to "main"), _uA(
                        _cE("view", _uM("class" to "tabs"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(tabs), fun(tab, __key, __index, _cached): Any {
                                // The active tab gets "bold" and the others get "sub", which the
                                // styles map renders grey (#808080); both share the "large" 44rpx
                                // size.
                                return _cE("text", _uM("class" to _nC(_uA(
                                    "text",
                                    "large",
                                    if (unref(activeTab) == tab) {
                                        "bold"
                                    } else {
                                        "sub"
                                    }
                                )), "onClick" to fun(){
                                    // Writing the ref triggers a redraw that swaps the list below.
                                    activeTab.value = tab
                                }), _tD(_ctx.`$t`("home." + tab)), 11, _uA("onClick"))
                            }), 256)
                        )),
                        _cE("view", _uM("class" to "list"), _uA(
                            if (unref(activeTab) == "chats") {
                                // The distinct keys 0 and 1 make a tab switch replace the child
                                // rather than patch it; onSelect opens the room without touching
                                // activeTab.
                                _cV(_component_mate_chat_list, _uM("key" to 0, "show-badge" to true, "onSelect" to openSession))
                            } else if (unref(activeTab) == "popular") {
                                // Details open the mate page, while chat goes through
                                // openSessionFromChat, so the tab flips to chats before
                                // navigation.
                                _cV(_component_mate_swiper, _uM("key" to 1, "onDetails" to openMateDetails, "onChat" to openSessionFromChat))
                            } else {
                                // Renders a "v-if" comment placeholder when activeTab is neither
                                // known tab.
                                _cC("v-if", true)
                            }
                        ))
                    ))
                ))
            }
        }
        /**
         * Normalized once on first access and cached for the class.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
         }
        /**
         * The getter builds a fresh map on every call, so styles is the only place it is evaluated
         * once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Selectors are keyed by class name and then by ancestor chain, e.g. "title" only
                // applies under ".app-home>.header>"; sizes use rpx, and two font faces are
                // declared, iconfont and HanSansSC.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".app-home>.main>.tabs>" to _uM("marginRight" to "44rpx")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-home" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "header" to _uM(".app-home>" to _uM("flexShrink" to 0, "marginBottom" to "48rpx")), "title" to _uM(".app-home>.header>" to _uM("width" to "100%", "height" to "100rpx", "backgroundColor" to "#0d0c11", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "logo" to _uM(".app-home>.header>.title>" to _uM("height" to "44rpx")), "btn-boxes" to _uM(".app-home>.header>" to _uM("marginTop" to "24rpx", "width" to "100%", "height" to "280rpx", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row")), "aside" to _uM(".app-home>.header>.btn-boxes>" to _uM("marginRight" to "28rpx", "width" to "320rpx", "height" to "280rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "space-between"), ".app-home>.header>.btn-boxes>.last" to _uM("marginRight" to 0)), "btn-box" to _uM(".app-home>.header>.btn-boxes>.aside>" to _uM("position" to "relative", "width" to "100%", "height" to "128rpx", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx"), ".app-home>.header>.btn-boxes>.aside>.square" to _uM("height" to "100%", "paddingTop" to "30rpx", "paddingRight" to "30rpx", "paddingBottom" to "30rpx", "paddingLeft" to "30rpx"), ".app-home>.header>.btn-boxes>.aside>.primary" to _uM("backgroundColor" to "#fa7598"), ".app-home>.header>.btn-boxes>.aside>.info" to _uM("backgroundColor" to "#65b2e8"), ".app-home>.header>.btn-boxes>.aside>.warn" to _uM("backgroundColor" to "#ffb98e")), "icon" to _uM(".app-home>.header>.btn-boxes>.aside>.btn-box.info>" to _uM("opacity" to 0.1), ".app-home>.header>.btn-boxes>.aside>.btn-box>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%")), "desc" to _uM(".app-home>.header>.btn-boxes>.aside>.btn-box>" to _uM("marginTop" to "8rpx")), "main" to _uM(".app-home>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column", "paddingBottom" to "40rpx")), "tabs" to _uM(".app-home>.main>" to _uM("flexShrink" to 0, "marginBottom" to "24rpx", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end")), "list" to _uM(".app-home>.main>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        /**
         * Attributes the parent passes that are not props fall through to the root view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The only event; playJump emits it with "play" and mateJump with "mate".
         */
        var emits: Map<String, Any?> = _uM("jump" to null)
        /**
         * Declares appStatus as a Number with a default of -1, matching the delegate on the class.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("appStatus" to _uM("type" to "Number", "default" to -1)))
        /**
         * Lists props whose incoming values must be converted to their declared type before use.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "appStatus"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
