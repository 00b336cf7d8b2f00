/*
 * Renders a scrollable list of chat sessions taken from an injected MateManager. Tapping a row
 * emits a "select" event, and a long press opens a context menu that can delete the session. The
 * setup function keeps a reactive copy of manager.sessions and rebuilds it whenever the manager
 * raises status, new-session, new-message or delete-session events. The listeners are added on
 * mount and removed before unmount, using the same refreshSessions reference both times. A long
 * press stores its session in currentSession, which the menu's command handler reads later, so
 * every command acts on the last long-pressed row.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.plus
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalFail
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

open class GenComponentsMateChatListMateChatList : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Each rendered session is compared by equality against this value to set the item's "actived"
     * flag, and null (the default) highlights no row.
     */
    open var focusSession: Session? by `$props`
    /**
     * This value is passed to every chat item and also gates the long-press menu, so with false a
     * long press does nothing.
     */
    open var showBadge: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsMateChatListMateChatList) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMateChatListMateChatList
            val _cache = __ins.renderCache
            // This second handle serves the `$t` translation calls inside the modal and promise
            // callbacks, while __ins backs emit.
            val instance = getCurrentInstance()!!
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // An ancestor must provide "$mate"; the cast throws if the injected value is missing
            // or is not a MateManager.
            val manager = injectWithoutGeneric("\$mate") as MateManager
            val menuRef = ref<GenComponentsAppContextmenuAppContextmenu?>(null)
            // The ref starts with the manager's own array, and later updates assign new arrays
            // built by an identity map that hold the same Session objects.
            val sessions = ref(manager.sessions)
            // The menu has one entry, and its name is the command string that handleCommand
            // matches. handleCommand also accepts "chat.setAsPrimaryPartner", which this list does
            // not offer.
            val chatActions = reactive(_uA(object : UTSJSONObject() {
                var name = "chat.deleteSession"
                var `class` = "danger"
            }))
            // This holds the last long-pressed session, starting as a default Session so .value is
            // never null before the first long press.
            val currentSession = ref(Session())
            ref(false)
            ref(false)
            ref(true)
            // Long press opens the context menu for a session, only when badges are shown
            val showChatActions = fun(event: UniTouchEvent, session: Session) {
                console.log("showChatActions", event)
                if (!__props.showBadge) {
                    return
                }
                // The session is stored before the menu opens because the menu's command callback
                // receives only a command string, not a session.
                currentSession.value = session
                menuRef.value?.show(event)
            }
            // The parent decides what selection means; the setAsPrimaryPartner command reuses this
            // to emit the long-pressed session.
            val selectSession = fun(session: Session) {
                emit("select", session)
            }
            // The id is read from currentSession when this runs. Success shows a translated toast,
            // while a rejection is treated as a ReqRes and its message is toasted. The list is not
            // touched here; it changes only through refreshSessions when the manager emits a
            // subscribed event.
            val deleteChat = fun() {
                manager.delChat(currentSession.value.id).then(fun() {
                    uni__emit("app-page-toast", object : UTSJSONObject() {
                        var type = "success"
                        var message = instance.proxy!!.`$t`("common.deleteSuccessfully")
                    })
                }).`catch`(fun(err: Any?) {
                    val res = err as ReqRes
                    uni__emit("app-page-toast", object : UTSJSONObject() {
                        var type = "error"
                        var message = res.message
                    })
                })
            }
            // Command strings other than the two handled here are only logged. A delete runs only
            // after the user confirms the modal, and cancelling or a modal failure just logs the
            // result.
            val handleCommand = fun(command: String) {
                console.log(command)
                if (command == "chat.setAsPrimaryPartner") {
                    selectSession(currentSession.value)
                } else if (command == "chat.deleteSession") {
                    uni_showModal(ShowModalOptions(title = instance.proxy!!.`$t`("chat.deleteSession"), content = instance.proxy!!.`$t`("chat.deleteSessionNotice"), confirmColor = "#f00", success = fun(res: UniShowModalResult) {
                        console.log(JSON.stringify(res))
                        if (res.confirm) {
                            console.log(JSON.stringify(res))
                            deleteChat()
                        } else {
                            console.log(JSON.stringify(res))
                        }
                    }, fail = fun(err: UniShowModalFail) {
                        console.log(JSON.stringify(err))
                    }))
                }
            }
            // The event payload is ignored, and all four subscribed events rebuild the list the
            // same way by copying the manager's current sessions.
            val refreshSessions = fun(_data: Any?) {
                sessions.value = manager.sessions.map(fun(session: Session): Session {
                    return session
                })
            }
            onMounted(fun() {
                // The list is copied again at mount so the first render after mounting reflects
                // the manager's state at that moment rather than at setup.
                sessions.value = manager.sessions.map(fun(session: Session): Session {
                    return session
                })
                manager.on("status-change", refreshSessions)
                manager.on("new-session", refreshSessions)
                manager.on("new-session-msg", refreshSessions)
                manager.on("delete-session", refreshSessions)
            })
            // off needs the same function reference that was passed to on. refreshSessions is one
            // val, so each removal matches its registration.
            onBeforeUnmount(fun() {
                manager.off("status-change", refreshSessions)
                manager.off("new-session", refreshSessions)
                manager.off("new-session-msg", refreshSessions)
                manager.off("delete-session", refreshSessions)
            })
            return fun(): Any? {
                val _component_mate_chat_item = resolveEasyComponent("mate-chat-item", GenComponentsMateChatItemMateChatItemClass)
                val _component_app_contextmenu = resolveEasyComponent("app-contextmenu", GenComponentsAppContextmenuAppContextmenuClass)
                return _cE(Fragment, null, _uA(
                    _cE("list-view", _uM("class" to "mate-chat-list"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(sessions), fun(session, index, __index, _cached): Any {
                            // The key joins the session id with the row index, so a session's key
                            // changes when it moves to another position.
                            return _cE("list-item", _uM("key" to (session.id + index), "class" to "chat-item", "onClick" to fun() {
                                selectSession(session)
                            }, "onLongpress" to fun(event: UniTouchEvent) {
                                showChatActions(event, session)
                            }), _uA(
                                _cV(_component_mate_chat_item, _uM("session" to session, "actived" to (session == _ctx.focusSession), "show-badge" to _ctx.showBadge), null, 8, _uA(
                                    "session",
                                    "actived",
                                    "show-badge"
                                ))
                            ), 40, _uA(
                                "onClick",
                                "onLongpress"
                            ))
                        }), 128)
                    )),
                    _cV(_component_app_contextmenu, _uM("ref_key" to "menuRef", "ref" to menuRef, "menus" to unref(chatActions), "onCommand" to handleCommand), null, 8, _uA(
                        "menus"
                    ))
                ), 64)
            }
        }
        /**
         * The style map is built once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Plain text gets size and colour modifier classes. chat-item padding applies only
                // under .mate-chat-list, and two font faces are loaded from static files.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-chat-list" to _pS(_uM("position" to "relative", "zIndex" to 1, "width" to "100%", "height" to "100%")), "chat-item" to _uM(".mate-chat-list " to _uM("width" to "100%", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * "select" is the only event this component declares.
         */
        var emits: Map<String, Any?> = _uM("select" to null)
        /**
         * showBadge is marked required yet also defaults to false, and focusSession has no
         * declared type and defaults to null.
         */
        var props = _nP(_uM("focusSession" to _uM("required" to false, "default" to null), "showBadge" to _uM("type" to "Boolean", "required" to true, "default" to false)))
        var propsNeedCastKeys = _uA(
            "focusSession",
            "showBadge"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
