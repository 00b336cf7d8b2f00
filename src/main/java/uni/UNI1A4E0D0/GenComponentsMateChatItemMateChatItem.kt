/*
 * Renders one chat session as a list row. refresh copies the mate's name, avatar and sex, the last
 * message and its time, and the unread count into local refs that the template reads. Listeners
 * for the session's new-msg, send and delete-msg events, its mate's update event and the injected
 * manager's unread event all call refresh through one handler, handleChange. A watch on the
 * session prop moves the session and mate subscriptions whenever the prop changes, and
 * onBeforeUnmount removes whatever is still registered at the end.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

/**
 * One row of the chat list: the mate's avatar and name, the last message with its time, and the
 * unread badge. Session and Mate are plain objects, so the row copies what it shows into refs and
 * re-reads them on the session's and the mate's events.
 */
open class GenComponentsMateChatItemMateChatItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Read through $props, so it follows whatever session the parent currently passes; the watch
     * below reacts when it changes.
     */
    open var session: Session by `$props`
    /**
     * Adds the actived class to the row's root view.
     */
    open var actived: Boolean by `$props`
    /**
     * Only gates the badge; the unread count is still tracked when the badge is hidden.
     */
    open var showBadge: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsMateChatItemMateChatItem) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMateChatItemMateChatItem
            val _cache = __ins.renderCache
            // The manager must be provided by an ancestor under "$mate"; the cast throws if it is
            // absent.
            val manager = injectWithoutGeneric("\$mate") as MateManager
            // Local mirrors of the session's data; they change only when refresh runs, not when
            // the session object itself is changed.
            val name = ref("")
            val avatar = ref("")
            val sex = ref<Number>(0)
            val lastContent = ref("")
            val lastTime = ref<Number>(0)
            val hasLastMsg = ref(false)
            val unread = ref<Number>(0)
            // Copies what the row shows from the session. An empty chat keeps a blank lastMsg, so
            // neither its text nor its time is shown.
            val refresh = fun(){
                val session = __props.session
                name.value = session.mate.name
                avatar.value = session.mate.avatar
                sex.value = session.mate.sex
                val msg = session.lastMsg
                // Media messages without text show their type in brackets, e.g. "[image]".
                lastContent.value = if (msg.content != "") {
                    msg.content
                } else if (msg.url != "") {
                    "[" + msg.type + "]"
                } else {
                    ""
                }
                // Example: content "hi" with a url set shows "hi", since text wins over the
                // bracketed type; hasLastMsg is true if either field is set.
                hasLastMsg.value = msg.content != "" || msg.url != ""
                // The time is copied even for a blank message; the template just does not render
                // it.
                lastTime.value = msg.time
                unread.value = session.unread
            }
            // Adapter with the listener signature of Callback.on/off; the payload is ignored.
            val handleChange = fun(_data: Any){
                // Because on and off always receive this one function value, each off call names
                // the same listener that was registered.
                refresh()
            }
            // Listeners move from the previous session (and its mate) to the new one, so a reused
            // row never answers the events of a chat it no longer shows.
            watch({ __props.session }, fun(newVal: Session, oldVal: Session?){
                if (oldVal != null) {
                    oldVal.off("new-msg", handleChange)
                    oldVal.off("send", handleChange)
                    oldVal.off("delete-msg", handleChange)
                    oldVal.mate.off("update", handleChange)
                }
                newVal.on("new-msg", handleChange)
                newVal.on("send", handleChange)
                newVal.on("delete-msg", handleChange)
                newVal.mate.on("update", handleChange)
                // Refreshes at once, so the row shows the new session before any of its events
                // fire.
                refresh()
            }, WatchOptions(immediate = true))
            // The manager recounts unread after a chat is focused or receives a message.
            onMounted(fun(){
                // Refreshes again at mount. The manager listener is added here, not in the watch,
                // because it does not depend on which session is shown.
                refresh()
                manager.on("unread", handleChange)
            })
            // __props.session is the session the watch last subscribed to, so these calls undo
            // exactly the latest set; the manager listener is removed as well.
            onBeforeUnmount(fun(){
                manager.off("unread", handleChange)
                __props.session.off("new-msg", handleChange)
                __props.session.off("send", handleChange)
                __props.session.off("delete-msg", handleChange)
                __props.session.mate.off("update", handleChange)
            })
            return fun(): Any? {
                val _component_app_time = resolveEasyComponent("app-time", GenComponentsAppTimeAppTimeClass)
                // actived toggles a tinted background on the whole row.
                return _cE("view", _uM("class" to _nC(_uM("mate-chat-item" to true, "actived" to _ctx.actived))), _uA(
                    _cE("view", _uM("class" to "avatar"), _uA(
                        _cE("image", _uM("class" to _nC(_uM("avatar-img" to true, "male" to numberEquals(unref(sex), 1))), "src" to unref(avatar), "mode" to "aspectFill"), null, 10, _uA(
                            "src"
                        )),
                        if (isTrue(_ctx.showBadge && unref(unread) > 0)) {
                            // More than 99 unread messages show as "99+".
                            _cE("view", _uM("key" to 0, "class" to "badge"), _uA(
                                _cE("text", _uM("class" to "badge-text"), _tD(if (unref(unread) > 99) {
                                    "99+"
                                } else {
                                    // Example: unread 7 renders as "7"; radix 10 keeps it a plain
                                    // decimal string. At 0, or with showBadge false, there is no
                                    // badge.
                                    unref(unread).toString(10)
                                }), 1)
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    )),
                    _cE("view", _uM("class" to "info"), _uA(
                        _cE("view", _uM("class" to "info-line"), _uA(
                            _cE("text", _uM("class" to "text middle bold name"), _tD(unref(name)), 1),
                            if (isTrue(unref(hasLastMsg))) {
                                // The time is rendered only when the row has a last message, so a
                                // chat with no messages shows just the name.
                                _cV(_component_app_time, _uM("key" to 0, "time" to unref(lastTime), "mode" to "default", "text-class" to "desc-text"), null, 8, _uA(
                                    "time"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        _cE("text", _uM("class" to "desc-text last-msg"), _tD(unref(lastContent)), 1)
                    ))
                ), 2)
            }
        }
        /**
         * Built once, on first use, from styles0, which builds a new map on every read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Rules nest by context: avatar-img, badge and badge-text apply only inside
                // .mate-chat-item>.avatar, and the male rule overrides only the border colors.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "mate-chat-item" to _uM("" to _uM("width" to "100%", "paddingTop" to "24rpx", "paddingRight" to 0, "paddingBottom" to "24rpx", "paddingLeft" to 0, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#1c1c1e"), ".actived" to _uM("backgroundColor" to "rgba(250,117,152,0.12)")), "avatar" to _uM(".mate-chat-item>" to _uM("position" to "relative", "flexShrink" to 0, "width" to "96rpx", "height" to "96rpx", "marginRight" to "24rpx")), "avatar-img" to _uM(".mate-chat-item>.avatar>" to _uM("width" to "96rpx", "height" to "96rpx", "borderTopLeftRadius" to "48rpx", "borderTopRightRadius" to "48rpx", "borderBottomRightRadius" to "48rpx", "borderBottomLeftRadius" to "48rpx", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598"), ".mate-chat-item>.avatar>.male" to _uM("borderTopColor" to "#65b2e8", "borderRightColor" to "#65b2e8", "borderBottomColor" to "#65b2e8", "borderLeftColor" to "#65b2e8")), "badge" to _uM(".mate-chat-item>.avatar>" to _uM("position" to "absolute", "top" to "-8rpx", "right" to "-8rpx", "minWidth" to "32rpx", "height" to "32rpx", "paddingTop" to 0, "paddingRight" to "8rpx", "paddingBottom" to 0, "paddingLeft" to "8rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundColor" to "#ff5858", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "badge-text" to _uM(".mate-chat-item>.avatar>.badge>" to _uM("fontSize" to "20rpx", "color" to "#ffffff")), "info" to _uM(".mate-chat-item>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center")), "info-line" to _uM(".mate-chat-item>.info>" to _uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to "8rpx")), "last-msg" to _uM(".mate-chat-item>.info>" to _uM("lines" to 1, "textOverflow" to "ellipsis")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * session is required; actived and showBadge default to false.
         */
        var props = _nP(_uM("session" to _uM("required" to true), "actived" to _uM("type" to "Boolean", "required" to false, "default" to false), "showBadge" to _uM("type" to "Boolean", "required" to false, "default" to false)))
        /**
         * The two Boolean props, matching the type given for them in props.
         */
        var propsNeedCastKeys = _uA(
            "actived",
            "showBadge"
        )
        /**
         * The app-time child is resolved in the render function rather than registered here.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
