/*
 * Renders one chat message row whose contents are driven by a message object received as a prop.
 * The constructor points five property accessors at the shared props map. setup then watches the
 * msg prop: it subscribes to that message's "state-change" events and copies its loading and error
 * fields into two local refs. The render function reads those refs together with msg.type and
 * msg.extType to pick child views. User gestures become emitted events, and the listener is
 * detached again before the component unmounts.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts._uA

/**
 * Each property here reads and writes straight through to the component's props map, so an
 * assignment changes the shared props rather than a private copy.
 */
open class GenComponentsMsgItemMsgItem : VueComponent {
    /**
     * All five delegates are the same $props map; the separate fields only give each accessor its
     * own handle, and each accessor uses a distinct key in that one map.
     */
    constructor(__ins: ComponentInternalInstance) : super(__ins){
        aiAvatarDelegate = this.`$props`
        aiNameDelegate = this.`$props`
        msgDelegate = this.`$props`
        playingDelegate = this.`$props`
        waitingDelegate = this.`$props`
    }
    private val aiAvatarDelegate: Map<String, Any?>
    open var aiAvatar: String
        get() {
            // A non-nullable cast, so a missing or null aiAvatar entry makes this getter throw
            // instead of returning a default.
            return aiAvatarDelegate.get("aiAvatar") as String
        }
        set(value) {
            aiAvatarDelegate.put("aiAvatar", value)
        }
    private val aiNameDelegate: Map<String, Any?>
    open var aiName: String
        get() {
            return aiNameDelegate.get("aiName") as String
        }
        set(value) {
            aiNameDelegate.put("aiName", value)
        }
    private val msgDelegate: Map<String, Any?>
    open var msg: Msg?
        get() {
            // msg is the only prop cast to a nullable type, which is why the watcher, the unmount
            // hook and the render function all check it for null first.
            return msgDelegate.get("msg") as Msg?
        }
        set(value) {
            msgDelegate.put("msg", value)
        }
    private val playingDelegate: Map<String, Any?>
    open var playing: Boolean
        get() {
            // Like the other typed getters, this throws if the playing entry is absent or not a
            // Boolean.
            return playingDelegate.get("playing") as Boolean
        }
        set(value) {
            playingDelegate.put("playing", value)
        }
    private val waitingDelegate: Map<String, Any?>
    open var waiting: Boolean
        get() {
            return waitingDelegate.get("waiting") as Boolean
        }
        set(value) {
            waitingDelegate.put("waiting", value)
        }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenComponentsMsgItemMsgItem) -> Any? = fun(__props: GenComponentsMsgItemMsgItem): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsMsgItemMsgItem
            val _cache = __ins.renderCache
            val props = __props
            val auth = injectWithoutGeneric("\$auth") as Auth
            val loading = ref(false)
            val error = ref("")
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Mirrors the message's loading and error state into the local refs
            val updateLoadingAndError = fun(info: Any?) {
                // The event argument is ignored and the current props.msg is read instead, so the
                // refs always reflect whichever message is bound now.
                loading.value = props.msg!!.loading
                error.value = props.msg!!.error
            }
            // immediate = true runs the callback before the first render with oldMsg null, so the
            // refs are seeded for the initial message.
            watch({
                return@watch props.msg
            }, fun(msg: Msg?, oldMsg: Msg?) {
                // Removing the handler from the previous message first keeps only one message
                // feeding these refs; off can match because updateLoadingAndError is a single
                // function value reused for every on and off call.
                if (oldMsg != null) {
                    oldMsg.off("state-change", updateLoadingAndError)
                }
                if (msg != null) {
                    msg.on("state-change", updateLoadingAndError)
                    // The refs are filled right away, since a message that is already loading or
                    // failed may not emit another state-change.
                    updateLoadingAndError(props.msg!!)
                }
            }, WatchOptions(immediate = true))
            // Without this, the last bound message would keep a reference to this component's
            // handler after it is gone.
            onBeforeUnmount(fun(){
                if (props.msg != null) {
                    props.msg!!.off("state-change", updateLoadingAndError)
                }
            })
            // The render function rebuilds the whole vnode tree on each call from __ctx.msg and
            // the two refs.
            return fun(): Any? {
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                // With no message, the row renders only a v-if placeholder comment, not an empty
                // view.
                return if (__ctx.msg != null) {
                    // The "me" class is added only when role is exactly "human"; the styles use it
                    // to reverse the row direction and right-align the main column.
                    _cE("view", _uM("key" to 0, "class" to _nC(_uM("mate-msg-item" to true, "me" to (__ctx.msg!!.role == "human")))), _uA(
                        _cE("view", _uM("class" to "main", "onLongpress" to fun(event: UniTouchEvent){
                            emit("action", event, props.msg)
                        }), _uA(
                            _cE("view", _uM("class" to "msg-content"), _uA(
                                if (__ctx.msg!!.type == "audio") {
                                    // Only the audio and image children forward an event upward,
                                    // as play and preview here.
                                    _cV(unref(GenComponentsMsgItemTypesAudioAudioClass), _uM("key" to 0, "msg" to props.msg, "onPlay" to fun(){
                                        emit("play")
                                    }), null, 8, _uA(
                                        "msg",
                                        "onPlay"
                                    ))
                                } else if (__ctx.msg!!.type == "call") {
                                    _cV(unref(GenComponentsMsgItemTypesCallCallClass), _uM("key" to 1, "msg" to props.msg), null, 8, _uA(
                                        "msg"
                                    ))
                                } else if (__ctx.msg!!.type == "image") {
                                    _cV(unref(GenComponentsMsgItemTypesImageImageClass), _uM("key" to 2, "msg" to props.msg, "onPreview" to fun(){
                                        emit("preview")
                                    }), null, 8, _uA(
                                        "msg",
                                        "onPreview"
                                    ))
                                } else if (__ctx.msg!!.type == "video") {
                                    _cV(unref(GenComponentsMsgItemTypesVideoVideoClass), _uM("key" to 3, "msg" to props.msg), null, 8, _uA(
                                        "msg"
                                    ))
                                } else {
                                    _cV(unref(GenComponentsMsgItemTypesTextTextClass), _uM("key" to 4, "msg" to props.msg), null, 8, _uA(
                                        "msg"
                                    ))
                                },
                                if (isTrue(loading.value)) {
                                    _cE("view", _uM("key" to 5, "class" to "loading-icon"), _uA(
                                        _cV(_component_uni_loading, _uM("color" to "#ffffff", "size" to 16))
                                    ))
                                } else if (error.value.length > 0) {
                                    // Tapping the red refresh icon emits resend; this component
                                    // only reports the tap and does not change the message's
                                    // state.
                                    _cE("view", _uM("key" to 6, "class" to "error-icon", "onClick" to fun(){
                                        emit("resend")
                                    }), _uA(
                                        _cV(_component_uni_icons, _uM("type" to "refresh", "size" to 24, "color" to "#ff3535"))
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            if (error.value.length > 0) {
                                // The error string is shown under the bubble whenever it is
                                // non-empty, regardless of loading.
                                _cE("text", _uM("key" to 0, "class" to "text mini sub"), _tD(error.value), 1)
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(__ctx.msg!!.extType)) {
                                _cE("view", _uM("key" to 1, "class" to "msg-extend"), _uA(
                                    if (__ctx.msg!!.extType == "search_internet") {
                                        _cV(unref(GenComponentsMsgItemExtTypesWebsitesWebsitesClass), _uM("key" to 0, "msg" to props.msg), null, 8, _uA(
                                            "msg"
                                        ))
                                    } else if (__ctx.msg!!.extType == "search_around") {
                                        _cV(unref(GenComponentsMsgItemExtTypesPoisPoisClass), _uM("key" to 1, "msg" to props.msg), null, 8, _uA(
                                            "msg"
                                        ))
                                    } else if (__ctx.msg!!.extType == "sexy") {
                                        _cV(unref(GenComponentsMsgItemExtTypesSexySexyClass), _uM("key" to 2, "msg" to props.msg), null, 8, _uA(
                                            "msg"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ), 32)
                    ), 2)
                } else {
                    _cC("v-if", true)
                }
            }
        }
        ;
        /**
         * The companion members below are the component's static options, read alongside setup
         * when the component is created.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares seven event names, though the render function emits only play, action, resend
         * and preview.
         */
        var emits: Map<String, Any?> = _uM("play" to null, "click-ai" to null, "click-me" to null, "action" to null, "error" to null, "resend" to null, "preview" to null)
        /**
         * Every prop is marked required yet also given a default; msg has no type entry, so its
         * value is taken as-is and cast to Msg? by the getter.
         */
        var props = _nP(_uM("aiAvatar" to _uM("type" to "String", "required" to true, "default" to "/static/logo_white.png"), "aiName" to _uM("type" to "String", "required" to true, "default" to "新伴侣"), "msg" to _uM("required" to true, "default" to null), "playing" to _uM("type" to "Boolean", "required" to true, "default" to false), "waiting" to _uM("type" to "Boolean", "required" to true, "default" to false)))
        /**
         * Lists every declared prop, the same five keys read by the accessors above.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "aiAvatar",
            "aiName",
            "msg",
            "playing",
            "waiting"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed once on first access; _nCS receives the style maps in an array so that more
         * sheets could be merged in order.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each access builds a fresh map; styles caches the normalized result so this
         * cost is paid once.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Rules are keyed by class name, with "" holding the base style and keys such as
                // ".mate-msg-item.me>" applying only in that parent context. For example, "main"
                // aligns flex-start by default, and flex-end when the row also carries the "me"
                // class.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-msg-item" to _uM("" to _uM("position" to "relative", "width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start"), ".me" to _uM("flexDirection" to "row-reverse"), ".error" to _uM("backgroundColor" to "rgba(255,88,88,0.2)")), "header" to _uM(".mate-msg-item.me>" to _uM("marginRight" to 0, "marginLeft" to "20rpx", "backgroundColor" to "#3bd4ae"), ".mate-msg-item>" to _uM("marginRight" to "24rpx", "width" to "88rpx", "height" to "88rpx", "backgroundColor" to "#fa7598", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "overflow" to "hidden")), "main" to _uM(".mate-msg-item.me>" to _uM("alignItems" to "flex-end"), ".mate-msg-item>" to _uM("width" to "580rpx", "display" to "flex", "flexDirection" to "column", "alignItems" to "flex-start")), "msg-content" to _uM(".mate-msg-item.me>.main>" to _uM("flexDirection" to "row-reverse"), ".mate-msg-item>.main>" to _uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start", "alignItems" to "center")), "avatar-img" to _uM(".mate-msg-item>.header>" to _uM("width" to "100%", "height" to "100%")), "loading-icon" to _uM(".mate-msg-item>.main>.msg-content>" to _uM("marginTop" to 0, "marginRight" to "10rpx", "marginBottom" to "40rpx", "marginLeft" to "10rpx")), "error-icon" to _uM(".mate-msg-item>.main>.msg-content>" to _uM("marginTop" to 0, "marginRight" to "10rpx", "marginBottom" to "40rpx", "marginLeft" to "10rpx")), "msg-extend" to _uM(".mate-msg-item>.main>" to _uM("marginTop" to "16rpx", "maxWidth" to "580rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
