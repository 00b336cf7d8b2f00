/*
 * Renders a chat input bar that switches between a text-entry row and an in-call row, depending on
 * the call status held by the injected MateManager. Typed text flows from the textarea into the
 * input ref. sendText wraps it in a JSON object, and sendOptions turns that object into a
 * MsgOptions and hands it to the session prop. The status ref starts as "closed" and is only
 * updated by the "status-change" listener. That listener is attached on mount and detached before
 * unmount, so status changes reach the view only while the component is mounted.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

open class GenComponentsMsgSenderMsgSender : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Read through the props object. The props declaration marks session as required, and every
     * send or call goes through it.
     */
    open var `session`: Session by `$props`
    companion object {
        @Suppress("UNUSED_VARIABLE")
        var setup: (__props: GenComponentsMsgSenderMsgSender) -> Any? = fun(__props): Any? {
            // The non-null assertion throws if setup runs outside an active component instance.
            val __ins = getCurrentInstance()!!
            val _this = __ins.proxy as GenComponentsMsgSenderMsgSender
            val _cache = __ins.renderCache
            // The cast throws during setup if no "$mate" value is provided by an ancestor or if it
            // is not a MateManager.
            val `$mate` = injectWithoutGeneric("\$mate") as MateManager
            // Starts at "closed", so the input row is shown until the first status-change event
            // reports something else.
            val `status` = ref("closed")
            val `input` = ref("")
            val `keyboard` = ref(false)
            // Bound to the textarea's disabled attribute; nothing in this setup changes it from
            // false.
            val `disabled` = ref(false)
            val `sendOptions` = fun(options: UTSJSONObject){
                // Round-trips the untyped object through a JSON string so it can be parsed into
                // the typed MsgOptions class.
                val realOptions = options.toJSONObject().toJSONString()
                // Fall back to default options when the JSON cannot be parsed
                __props.`session`.send(JSON.parse<MsgOptions>(realOptions) ?: MsgOptions())
            }
            val `sendText` = fun(){
                val content = input.value
                // Only the exact empty string is skipped, so whitespace-only text is still sent.
                if (content != "") {
                    sendOptions(_uO(
                        "content" to content
                    ))
                    // Clearing the text makes the render swap the send button back to the phone
                    // button, because the length is checked for 0.
                    input.value = ""
                }
            }
            val `startCall` = fun(){
                // Starts a call on the current session. The visible row changes only once the call
                // manager emits a status change.
                `$mate`.call.call(__props.`session`)
            }
            val `hangup` = fun(){
                `$mate`.call.hangup()
            }
            // Mirrors the call manager's current status into the view state
            val `onStatusChange` = fun(next: Any?){
                status.value = `$mate`.call.status
            }
            onMounted(fun(){
                // The same onStatusChange value is passed to on here and to off below, so both
                // calls use one function reference.
                `$mate`.call.on("status-change", onStatusChange)
            }
            )
            onBeforeUnmount(fun(){
                // Detaching here keeps the listener from writing to this component's status after
                // it is gone.
                `$mate`.call.off("status-change", onStatusChange)
            }
            )
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                // The outer key (0 for the input row, 1 for the call row) lets the renderer tell
                // the two branches apart. For example, status "closed" shows the input row, and
                // any other string shows the call row.
                return _cE("view", _uM("class" to "msg-sender"), _uA(
                    if (status.value == "closed") {
                        _cE("view", _uM("key" to 0, "class" to "input-line"), _uA(
                            _cE("view", _uM("class" to "input-content"), _uA(
                                _cE("textarea", _uM("class" to "input-textarea", "modelValue" to input.value, "onInput" to fun(e: UniInputEvent){
                                    // The textarea's modelValue is one-way in this render
                                    // function, so each input event writes the new text back into
                                    // the ref.
                                    input.value = e.detail.value
                                }
                                , "disabled" to disabled.value, "confirm-type" to "return", "auto-height" to true, "cursor-spacing" to 80), null, 40, _uA(
                                    "modelValue",
                                    "onInput",
                                    "disabled"
                                ))
                            )),
                            if (input.value.length == 0) {
                                _cE("view", _uM("key" to 0, "class" to "icon-btn", "onClick" to startCall), _uA(
                                    _cV(_component_uni_icons, _uM("type" to "phone-filled", "size" to 24, "color" to "#43d3ae"))
                                ))
                            } else {
                                _cE("view", _uM("key" to 1, "class" to "icon-btn", "onClick" to sendText), _uA(
                                    _cV(_component_uni_icons, _uM("type" to "paperplane-filled", "size" to 24, "color" to "#43d3ae"))
                                ))
                            }
                        ))
                    } else {
                        _cE("view", _uM("key" to 1, "class" to "call-line"), _uA(
                            _cE("text", _uM("class" to "call-status"), _tD(_this.`$t`("chat.callStatus." + status.value)), 1),
                            _cE("view", _uM("class" to "hangup-btn", "onClick" to hangup), _uA(
                                _cV(_component_uni_icons, _uM("type" to "phone-filled", "size" to 24, "color" to "#ffffff"))
                            ))
                        ))
                    }
                ))
            }
        }
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits = _uM<String, Any?>()
        /**
         * Normalizes the prop declaration. The only prop, session, must be supplied by the parent.
         */
        var props = _nP(_uM("session" to _uM("required" to true)))
        var propsNeedCastKeys = UTSArray<String>()
        /**
         * Computed once on first access, by passing styles0 through _nCS; later reads reuse that
         * result.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each read builds a new map. Only the lazy styles above read it here.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names, and each inner key is the parent chain the rule requires.
                // For example, "icon-btn" applies only as a direct child of
                // ".msg-sender>.input-line>", and the empty key under "text" applies to every text
                // element. "@FONT-FACE" registers the two font files that the fontFamily values
                // refer to.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "msg-sender" to _pS(_uM("position" to "relative", "width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "input-line" to _uM(".msg-sender>" to _uM("position" to "relative", "width" to "100%", "height" to "auto", "minHeight" to 56, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff", "borderTopLeftRadius" to 28, "borderTopRightRadius" to 28, "borderBottomRightRadius" to 28, "borderBottomLeftRadius" to 28, "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.6)", "paddingTop" to 4, "paddingRight" to 4, "paddingBottom" to 4, "paddingLeft" to 4, "display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end")), "input-content" to _uM(".msg-sender>.input-line>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "minHeight" to 48, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingLeft" to 14)), "input-textarea" to _uM(".msg-sender>.input-line>.input-content>" to _uM("color" to "#ffffff", "width" to "100%")), "icon-btn" to _uM(".msg-sender>.input-line>" to _uM("flexShrink" to 0, "marginLeft" to "24rpx", "width" to 48, "height" to 48, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#ffffff")), "call-line" to _uM(".msg-sender>" to _uM("width" to "100%", "height" to 80, "display" to "flex", "flexDirection" to "column", "justifyContent" to "space-between", "alignItems" to "center")), "call-status" to _uM(".msg-sender>.call-line>" to _uM("backgroundColor" to "rgba(0,0,0,0.2)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12, "color" to "#ffffff", "fontSize" to "24rpx", "textAlign" to "center")), "hangup-btn" to _uM(".msg-sender>.call-line>" to _uM("width" to 48, "height" to 48, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "#fa7598", "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "transform" to "rotate(135deg)")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
