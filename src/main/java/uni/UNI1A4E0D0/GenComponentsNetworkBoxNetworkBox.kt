/*
 * Renders a status panel for one MateDevice. The panel shows a header with the online state and
 * battery, a session card with the latest message and controls, and two drawers: one binds a
 * session and one opens networking. setup keeps reactive refs that mirror the device's online
 * state, battery, session and last message. A watcher on the device prop runs with immediate =
 * true. It fills those refs and moves the device event listeners from the old device to the new
 * one, while sessionChange swaps the session listeners each time it runs. The render function
 * reads only these refs and the prop, so any device or session event that writes a ref redraws the
 * panel, and onBeforeUnmount removes the listeners still attached.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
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
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

/**
 * Component class for the panel; the companion holds the setup closure, styles and registration
 * metadata that the runtime reads.
 */
open class GenComponentsNetworkBoxNetworkBox : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Delegated to `$props`; the props table below marks it required, and the render callbacks
     * dereference it with `!!` on that basis.
     */
    open var device: MateDevice by `$props`

    companion object {
        var setup: (__props: GenComponentsNetworkBoxNetworkBox) -> Any? = fun(__props): Any? {
            // The proxy is cast to this class so the render function can call `$t` for translated
            // labels and read `device` directly.
            val instance = getCurrentInstance()!!
            val _ctx = instance.proxy as GenComponentsNetworkBoxNetworkBox
            val _cache = instance.renderCache
            getCurrentInstance()!!
            // Holds the session whose "send" and "new-msg" listeners are attached. Only
            // sessionChange assigns it, so it always names the session that must be detached next.
            val sessionRef = ref<Session?>(null)
            val msgRef = ref<Msg?>(null)
            // Normalised online state read by the render branches; 0, 1 and 2 select the offline,
            // standby and running views.
            val onlineRef = ref<Number>(0)
            val batteryRef = ref<Number>(0)
            val networkVisibleRef = ref(false)
            val bindVisibleRef = ref(false)
            // Filled only when the device prop changes, not on device events. A flag change on a
            // unit is therefore not reflected until a new device is passed.
            val unitsRef = ref(UTSArray<DeviceUnit>())
            // True only while the device reports one of the two transitional online values; it
            // drives the loading spinners on the dormancy and awaken buttons.
            val loadingRef = ref(false)
            // The event payload is ignored; the current state is read from the device.
            val onlineChange = fun(payload: Any?){
                // A missing device counts as 0. Worked example: online 1.1 gives onlineRef 1 with
                // loading on, 1.2 gives 2 with loading on, and a plain 2 gives 2 with loading off.
                // Any other value, such as 3, is stored unchanged, and no header branch matches
                // it.
                var online: Number = __props.device?.online ?: 0
                if (numberEquals(online, 1.1)) {
                    online = 1
                    loadingRef.value = true
                } else if (numberEquals(online, 1.2)) {
                    online = 2
                    loadingRef.value = true
                } else {
                    loadingRef.value = false
                }
                onlineRef.value = online
            }
            val batteryChange = fun(payload: Any?){
                // A null device or battery falls back to 0, which is the value the battery child
                // receives.
                batteryRef.value = __props.device?.battery ?: 0
            }
            val msgHandler = fun(msg: Any?){
                // The payload is cast unchecked, so a payload that is not a Msg throws
                // ClassCastException here. The same function value is handed to `on` and `off` so
                // the listener can be removed later.
                msgRef.value = msg as Msg
            }
            // Detaching from the previous session before attaching to the new one keeps a single
            // pair of listeners when the session object has not changed. The argument is ignored,
            // and the session is always re-read from the device.
            val sessionChange = fun(payload: Any?){
                sessionRef.value?.off("send", msgHandler)
                sessionRef.value?.off("new-msg", msgHandler)
                val session = __props.device?.session
                session?.on("send", msgHandler)
                session?.on("new-msg", msgHandler)
                sessionRef.value = session
                // Shows the new session's last message right away rather than waiting for the next
                // event; this becomes null when there is no session.
                msgRef.value = session?.lastMsg
            }
            // Called by the chat list's onSelect. Nothing happens when the device is null. On
            // success, sessionChange re-reads device.session and the bind drawer closes. On
            // rejection, only a warning is logged and the drawer stays open.
            val selectSession = fun(session: Session){
                __props.device?.updateSession(session)?.then(fun(__iRet: Unit){
                    sessionChange(session)
                    bindVisibleRef.value = false
                }
                )?.`catch`(fun (err: Any) {
                    console.warn("updateTerminalSession", err)
                })
            }
            // With immediate = true this runs once during setup with oldDevice null, so the refs
            // are filled before the first render.
            watch(fun(): Any? {
                return __props.device
            }, fun(device: MateDevice?, oldDevice: MateDevice?){
                // 删除绑定事件。
                if (oldDevice != null) {
                    // Each handler is removed from the device it was registered on. Without this
                    // step, a replaced device would keep writing into this component's refs.
                    oldDevice.off("online-change", onlineChange)
                    oldDevice.off("battery-change", batteryChange)
                    oldDevice.off("session-change", sessionChange)
                }
                if (device != null) {
                    // Passing null is enough because onlineChange reads the state from the device
                    // prop.
                    onlineChange(null)
                    batteryRef.value = device.battery
                    sessionChange(device.session)
                    // Only units whose flag is true get a control. If none qualify, the footer
                    // shows the awaken button even while the device is running.
                    unitsRef.value = device.units.filter(fun(unit): Boolean {
                        return unit.flag
                    })
                    // 添加事件监听。
                    device.on("online-change", onlineChange)
                    device.on("battery-change", batteryChange)
                    device.on("session-change", sessionChange)
                }
            }, WatchOptions(immediate = true))
            // The watcher has already detached older devices, so only the current device and the
            // session last set by sessionChange still need cleanup.
            onBeforeUnmount(fun(){
                // 删除自定义事件监听。
                __props.device?.off("online-change", onlineChange)
                __props.device?.off("battery-change", batteryChange)
                __props.device?.off("session-change", sessionChange)
                // 删除 Session 监听。
                sessionRef.value?.off("send", msgHandler)
                sessionRef.value?.off("new-msg", msgHandler)
            }
            )
            // Render function. Each branch below reads refs, so a change to any of them causes a
            // new render.
            return fun(): Any? {
                val _component_mate_device_battery = resolveEasyComponent("mate-device-battery", GenComponentsMateDeviceBatteryMateDeviceBatteryClass)
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                val _component_mate_device_unit_control = resolveEasyComponent("mate-device-unit-control", GenComponentsMateDeviceUnitControlMateDeviceUnitControlClass)
                val _component_mate_chat_list = resolveEasyComponent("mate-chat-list", GenComponentsMateChatListMateChatListClass)
                val _component_app_drawer = resolveEasyComponent("app-drawer", GenComponentsAppDrawerAppDrawerClass)
                val _component_network_connection = resolveEasyComponent("network-connection", GenComponentsNetworkConnectionNetworkConnectionClass)
                return _cE("view", _uM("class" to "network-box"), _uA(
                    _cE("view", _uM("class" to "header"), _uA(
                        if (numberEquals(onlineRef.value, 0)) {
                            _cE("view", _uM("key" to 0, "class" to "desc"), _uA(
                                _cE("view", _uM("class" to "dot")),
                                _cE("text", _uM("class" to "text bold"), _tD(_ctx.`$t`("play.offline")), 1)
                            ))
                        } else if (numberEquals(onlineRef.value, 1)) {
                            _cE("view", _uM("key" to 1, "class" to "desc"), _uA(
                                _cE("view", _uM("class" to "dot actived")),
                                _cE("text", _uM("class" to "text bold"), _tD(_ctx.`$t`("play.standby")), 1)
                            ))
                        } else if (numberEquals(onlineRef.value, 2)) {
                            _cE("view", _uM("key" to 2, "class" to "desc"), _uA(
                                _cE("view", _uM("class" to "dot success")),
                                _cE("text", _uM("class" to "text bold"), _tD(_ctx.`$t`("play.running")), 1)
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                        ,
                        _cV(_component_mate_device_battery, _uM("value" to unref(batteryRef)), null, 8, _uA("value"))
                    )),
                    _cE("view", _uM("class" to "main"), _uA(
                        if (unref(sessionRef) != null) {
                            _cE("view", _uM("key" to 0, "class" to "session-info"), _uA(
                                _cE("image", _uM("class" to "avatar", "src" to unref<Session>(sessionRef)!!.chatBg, "mode" to "aspectFill"), null, 8, _uA("src")),
                                _cE("view", _uM("class" to _nC(_uM("sex-mask" to true, "male" to numberEquals(unref<Session>(sessionRef)!!.mate.sex, 1)))), null, 2),
                                _cE("view", _uM("class" to "header"), _uA(
                                    _cE("text", _uM("class" to "text large bold"), _tD(unref<Session>(sessionRef)!!.mate.name), 1),
                                    if (numberEquals(onlineRef.value, 2)) {
                                        _cV(_component_jeek_button, _uM("key" to 0, "type" to "primary", "text" to _ctx.`$t`("play.dormancy"), "size" to "mini", "loading" to unref(loadingRef), "onClick" to fun(){
                                            _ctx.device!!.sleep()
                                        }), null, 8, _uA("text", "loading", "onClick"))
                                    } else {
                                        _cV(_component_jeek_button, _uM("key" to 1, "type" to "warning", "text" to _ctx.`$t`("play.bindSession"), "size" to "mini", "onClick" to fun(){
                                            bindVisibleRef.value = true
                                        }), null, 8, _uA("text", "onClick"))
                                    }
                                )),
                                _cE("scroll-view", _uM("class" to "main"), _uA(
                                    if (unref(msgRef) != null) {
                                        // The latest message is drawn with the text message item
                                        // component only when there is one.
                                        _cV(unref(GenComponentsMsgItemTypesTextTextClass), _uM("key" to 0, "msg" to unref(msgRef)), null, 8, _uA("msg"))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )),
                                if (compareTo(onlineRef.value, 0) > 0) {
                                    _cE("view", _uM("key" to 0, "class" to "footer"), _uA(
                                        if (numberEquals(onlineRef.value, 2) && compareTo(unref(unitsRef).length, 0) > 0) {
                                            _cE("scroll-view", _uM("key" to 0, "class" to "footer", "direction" to "horizontal"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(unref(unitsRef), fun(unit, __key, __index, _cached): Any {
                                                    // Keyed by unit.id, so the list diffing relies on
                                                    // ids being distinct within unitsRef.
                                                    return _cV(_component_mate_device_unit_control, _uM("key" to unit.id, "device" to _ctx.device, "unit" to unit), null, 8, _uA("device", "unit"))
                                                }
                                                ), 128)
                                            ))
                                        } else {
                                            _cV(_component_jeek_button, _uM("key" to 1, "type" to "success", "loading" to unref(loadingRef), "text" to _ctx.`$t`("play.awaken"), "onClick" to fun(){
                                                _ctx.device!!.wakeup()
                                            }), null, 8, _uA("loading", "text", "onClick"))
                                        }
                                    ))
                                } else {
                                    // This overlay is absolutely positioned with zIndex 3 in the
                                    // styles, above the avatar and the header rows, so it blocks
                                    // the card while the device is offline.
                                    _cE("view", _uM("key" to 1, "class" to "btn-mask"), _uA(
                                        _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("play.deviceOfflineTip")), 1),
                                        _cV(_component_jeek_button, _uM("type" to "primary", "text" to _ctx.`$t`("pages.networking"), "size" to "mini", "onClick" to fun(){
                                            networkVisibleRef.value = true
                                        }), null, 8, _uA("text", "onClick"))
                                    ))
                                }
                            ))
                        } else {
                            // Shown when the device has no session; its button opens the same bind
                            // drawer as the header button.
                            _cE("view", _uM("key" to 1, "class" to "empty-session-box"), _uA(
                                _cE("image", _uM("class" to "icon", "src" to "/static/images/jeekai.png", "mode" to "aspectFill")),
                                _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("play.emptySessionTip")), 1),
                                _cV(_component_jeek_button, _uM("type" to "primary", "text" to _ctx.`$t`("play.bindSession"), "size" to "small", "onClick" to fun(){
                                    bindVisibleRef.value = true
                                }), null, 8, _uA("text", "onClick"))
                            ))
                        }
                    )),
                    _cV(_component_app_drawer, _uM("visible" to unref(bindVisibleRef), "title" to _ctx.`$t`("play.bindSession"), "onClose" to fun(){
                        bindVisibleRef.value = false
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_mate_chat_list, _uM("focus-session" to unref(sessionRef), "show-badge" to false, "onSelect" to selectSession), null, 8, _uA("focus-session"))
                        )
                    }
                    ), "_" to 1), 8, _uA("visible", "title", "onClose")),
                    _cV(_component_app_drawer, _uM("visible" to unref(networkVisibleRef), "title" to _ctx.`$t`("pages.networking"), "onClose" to fun(){
                        networkVisibleRef.value = false
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            if (isTrue(unref(networkVisibleRef))) {
                                _cV(_component_network_connection, _uM("key" to 0, "device" to _ctx.device, "onClose" to fun(){
                                    networkVisibleRef.value = false
                                }), null, 8, _uA("device", "onClose"))
                            } else {
                                _cC("v-if", true)
                            }
                        )
                    }
                    ), "_" to 1), 8, _uA("visible", "title", "onClose"))
                ))
            }
        }
        ;
        /**
         * Built lazily once from styles0 through `_nCS` and then reused for every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Text size and colour modifiers, such as bold and large, are combined by class
                // name in the render function, for example "text large bold" for the mate's name.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".network-box>.main>.session-info>.btn-mask>" to _uM("marginBottom" to "24rpx", "lineHeight" to 2, "textAlign" to "center"), ".network-box>.main>.empty-session-box>" to _uM("marginBottom" to "24rpx", "lineHeight" to 2, "textAlign" to "center")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "network-box" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "header" to _uM(".network-box>" to _uM("flexShrink" to 0, "width" to "100%", "height" to "80rpx", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "backgroundColor" to "#0d0c11"), ".network-box>.main>.session-info>" to _uM("position" to "relative", "zIndex" to 2, "width" to "100%", "backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0.4), rgba(0, 0, 0, 0))", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "desc" to _uM(".network-box>.header>" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "dot" to _uM(".network-box>.header>.desc>" to _uM("marginRight" to "10rpx", "width" to "16rpx", "height" to "16rpx", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "backgroundColor" to "#929292"), ".network-box>.header>.desc>.actived" to _uM("backgroundColor" to "#ffb98e"), ".network-box>.header>.desc>.success" to _uM("backgroundColor" to "#3bd4ae")), "main" to _uM(".network-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "paddingTop" to "30rpx", "paddingRight" to "40rpx", "paddingBottom" to "30rpx", "paddingLeft" to "40rpx", "overflow" to "hidden"), ".network-box>.main>.session-info>" to _uM("position" to "relative", "zIndex" to 2, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "paddingTop" to 0, "paddingRight" to "32rpx", "paddingBottom" to 0, "paddingLeft" to "32rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-end")), "session-info" to _uM(".network-box>.main>" to _uM("position" to "relative", "width" to "100%", "height" to "100%", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx", "display" to "flex", "flexDirection" to "column")), "avatar" to _uM(".network-box>.main>.session-info>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "zIndex" to 1, "width" to "100%", "height" to "100%", "opacity" to 0.8)), "sex-mask" to _uM(".network-box>.main>.session-info>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "120rpx", "backgroundImage" to "linear-gradient(to top, rgba(0, 0, 0, 0), rgba(250, 117, 152, 0.4))"), ".network-box>.main>.session-info>.male" to _uM("backgroundImage" to "linear-gradient(to top, rgba(0, 0, 0, 0), rgba(101, 178, 232, 0.4))")), "footer" to _uM(".network-box>.main>.session-info>" to _uM("position" to "relative", "zIndex" to 2, "flexShrink" to 0, "width" to "100%", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around")), "btn-mask" to _uM(".network-box>.main>.session-info>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "zIndex" to 3, "width" to "100%", "height" to "100%", "backgroundColor" to "rgba(0,0,0,0.6)", "paddingTop" to "48rpx", "paddingRight" to "48rpx", "paddingBottom" to "48rpx", "paddingLeft" to "48rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center")), "empty-session-box" to _uM(".network-box>.main>" to _uM("position" to "relative", "width" to "100%", "height" to "100%", "paddingTop" to "48rpx", "paddingRight" to "48rpx", "paddingBottom" to "48rpx", "paddingLeft" to "48rpx", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center")), "icon" to _uM(".network-box>.main>.empty-session-box>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "opacity" to 0.1)), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        /**
         * Attributes not declared as props fall through to the root view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * `device` is the only prop, and it is required, which is what the non-null uses in the
         * click handlers rely on.
         */
        var props = _nP(_uM("device" to _uM("required" to true)))
        var propsNeedCastKeys = UTSArray<String>()
        /**
         * No local registrations are listed because the render function resolves each child with
         * resolveEasyComponent by name.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
