/*
 * Renders a chat room for one Session and connects it to the injected mate manager, its call, its
 * device manager and a JeekCosy text-to-speech object. setup creates refs for the visibility
 * flags, the last-message preview, the device and the speech state, then returns a render function
 * that reads those refs. An immediate watch on the session prop attaches send, new-msg and
 * delete-msg listeners to the shown session, and exit detaches them from the previous one first.
 * Mount and unmount register and remove the speech, coin and device listeners as a pair. New
 * messages refresh the footer preview and, while speech is enabled, are spoken in the scene's
 * voice or the mate's voice.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString
import io.dcloud.uts.replace
import io.dcloud.uts.console

/**
 * Component whose session property is backed by the required session prop. All behaviour is built
 * by the companion's setup and the render function it returns.
 */
open class GenComponentsMateChatRoomMateChatRoom : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var session: Session by `$props`
    companion object {
        var setup: (__props: GenComponentsMateChatRoomMateChatRoom) -> Any? = fun(__props): Any? {
            // The current instance exists only while setup runs, so the non-null assertion depends
            // on setup being called during component creation. The proxy gives the render function
            // access to the live session prop.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMateChatRoomMateChatRoom
            val _cache = __ins.renderCache
            // The cast fails if "$mate" is not provided or is not a MateManager, and setup then
            // stops before any ref is created.
            val mate = injectWithoutGeneric("\$mate") as MateManager
            val call = mate.call
            // Created once per component instance. Every speech configure, speak and stop call in
            // this file goes through this object.
            val cosy = JeekCosy()
            // Initial main device. onMainDeviceChange updates it afterwards, but only for devices
            // whose deviceType is not 2.
            val device = ref<MateDevice?>(mate.deviceManager.mainDevice);
            // Snapshot of the coin count. refreshCoin resets it whenever the mate emits
            // "coin-change".
            val currentCoin = ref<Number>(mate.coin);
            // A value above 0 shows the device capsule. Exactly 0 marks the speech button as the
            // first button, which removes its top margin. It is taken from the session's scene in
            // the watch and from the chosen scene in onSceneSelect.
            val bluetoothFlag = ref<Number>(0);
            val historyMsgListVisible = ref<Boolean>(false);
            val sceneListDrawerVisible = ref<Boolean>(false);
            // Starts visible. Selecting a scene shows the description box again after the user has
            // closed it.
            val descBoxVisible = ref<Boolean>(true);
            val descDrawerVisible = ref<Boolean>(false);
            val safeWordDrawerVisible = ref<Boolean>(false);
            val safeWord = ref<String>("停止");
            // Snapshot taken at setup time. Later changes arrive only through the session
            // listeners, which call refreshLastMsg.
            val lastMsg = ref<Msg?>(__props.session.lastMsg);
            // msgListRef, msgActionsRef and coinRef are filled by the renderer through their
            // matching ref_key entries. They stay null until the child components are created.
            val msgListRef = ref<GenComponentsMsgListMsgList?>(null);
            val msgActionsRef = ref<GenComponentsMsgActionsMsgActions?>(null);
            val coinRef = ref<GenComponentsMateCoinMateCoin?>(null);
            val ttsEnable = ref<Boolean>(true);
            val ttsEnded = ref<Boolean>(true);
            // msg-list calls this through its onAction prop. It forwards the touch event and
            // message to the msg-actions child, and does nothing if that child is not yet mounted.
            fun onMsgAction(e: UniTouchEvent, msg: Msg) {
                msgActionsRef.value?.show(e, msg)
            }
            // Reads the session's own lastMsg rather than the payload, so send, new-msg and
            // delete-msg events can all share this handler. It is held in a val so that off
            // receives the same reference that on registered.
            val refreshLastMsg = fun(payload: Any?) {
                lastMsg.value = __props.session.lastMsg
            }
            // Updates the preview first, then decides whether to speak. The payload must be a Msg,
            // because the cast throws on any other value.
            val newMsgCallback = fun(payload: Any?) {
                refreshLastMsg(payload)
                // Messages of type "call" are never spoken, and nothing is spoken while ttsEnable
                // is false.
                var msg = payload as Msg
                if (msg.type != "call" && ttsEnable.value) {
                    // bracketed stage directions are not spoken
                    var content = msg.content.replace(UTSRegExp("(\\(.*?\\)|（.*?）)", "g"), "")
                    val audioRole = __props.session.mate.audioRole
                    console.log("audioRole", __props.session.mate.audioRoleId, audioRole)
                    // Without an audio role nothing is spoken, even if the scene has its own
                    // voice.
                    if (audioRole != null) {
                        val code = audioRole.code
                        val scene = __props.session.scene
                        // Reconfigured before every utterance, so a scene change takes effect on
                        // the next message. A non-empty scene voice wins; otherwise the audio role
                        // code is used. The language always comes from the mate.
                        cosy.setConfig(if (scene != null && scene.voice != "") scene.voice else code, __props.session.mate.lang)
                        cosy.tts(content)
                    }
                }
            }
            // The session that currently holds the three listeners, or null when none is bound.
            var boundSession: Session? = null
            // Ends the call and speech for the current session, then detaches the listeners. The
            // watch runs this before binding a new session, and onBeforeUnmount runs it on
            // teardown.
            val exit: () -> Unit = exit@{
                call.hangup()
                cosy.stop()
                // A session with id 0 never gets listeners (the watch returns early for it), so
                // no session is bound and there is nothing to detach. The hangup and speech stop
                // above still run for it.
                val bound = boundSession ?: return@exit
                // Cleared before detaching, so a second exit call returns early instead of calling
                // off again.
                boundSession = null
                bound.off("send", refreshLastMsg)
                bound.off("new-msg", newMsgCallback)
                bound.off("delete-msg", refreshLastMsg)
            }
            // Ignores a new main device whose deviceType is 2, so the capsule keeps showing the
            // previous device. Any other device, including null, replaces it.
            val onMainDeviceChange = fun(changed: Any?) {
                if (numberEquals(mate.deviceManager.mainDevice?.deviceType, 2)) {
                    return
                }
                device.value = mate.deviceManager.mainDevice
            }
            // Hangs up before the scene changes. It copies the scene's bluetooth flag, closes the
            // drawer, hides the history list and shows the description box again.
            fun onSceneSelect(scene: Scene) {
                call.hangup()
                __props.session.updateScene(scene)
                bluetoothFlag.value = scene.bluetoothFlag
                sceneListDrawerVisible.value = false
                historyMsgListVisible.value = false
                descBoxVisible.value = true
            }
            // Turning speech off stops the utterance in progress. Turning it back on does not
            // replay it; only later messages are spoken. The mate-scene background also receives
            // the opposite of this flag as its muted prop.
            fun toggleTts() {
                ttsEnable.value = !ttsEnable.value
                if (!ttsEnable.value) {
                    cosy.stop()
                }
            }
            // Scrolls only when the list becomes visible and its ref is mounted. The list stays in
            // the tree and is merely hidden, so the ref normally survives toggling.
            fun toggleHistoryMsgList() {
                historyMsgListVisible.value = !historyMsgListVisible.value
                if (msgListRef.value !== null && historyMsgListVisible.value) {
                    msgListRef.value!!.scrollToBottom()
                }
            }
            // The mate id is formatted in base 10 for the details page query, with from=chat
            // added.
            fun toPrivate() {
                navigateTo(NavigateToOptions(
                    url = "/pages/mate/details/details?id=" + __props.session.mate.id.toString(10) + "&from=chat"
                ))
            }
            // With no scenes to choose from, tapping the scene badge opens the mate's details page
            // instead of an empty drawer.
            fun showSceneListDrawer() {
                if (__props.session.mate.scenes.length > 0) {
                    sceneListDrawerVisible.value = true
                } else {
                    toPrivate()
                }
            }
            // Passes the player's "speaking" flag to the session. The cast requires a Boolean
            // payload.
            val onSpeaking = fun(flag: Any?) {
                __props.session.updateSpeak(flag as Boolean)
            }
            // Set true when playback ends. No other line in this file writes this ref.
            val onTtsEnd = fun(payload: Any?) {
                ttsEnded.value = true
            }
            val refreshCoin = fun(payload: Any?) {
                currentCoin.value = mate.coin
            }
            // rebinds the session listeners whenever another session is shown
            watch(fun(): Session {
                // The watch source is the session object itself, so the callback runs when a
                // different session is passed, not when fields of the same session change.
                return __props.session
            }, fun() {
                // Detaches the old session before attaching the new one. Without this step, each
                // switch would stack another set of listeners and messages would be handled twice.
                exit()
                // Set before the id check, so the placeholder session with id 0 still gets its
                // scene's flag, or 0 when it has no scene.
                bluetoothFlag.value = __props.session.scene?.bluetoothFlag ?: 0
                if (numberEquals(__props.session.id, 0)) {
                    return
                }
                __props.session.on("send", refreshLastMsg)
                __props.session.on("new-msg", newMsgCallback)
                __props.session.on("delete-msg", refreshLastMsg)
                // Recorded only after all three listeners are attached, so exit detaches exactly
                // the session that has them.
                boundSession = __props.session
            }, WatchOptions(
                immediate = true
            ))
            // Registered once per mount with stable function references. onBeforeUnmount removes
            // the same four listeners.
            onMounted(fun() {
                cosy.on("speaking", onSpeaking)
                cosy.on("end", onTtsEnd)
                mate.on("coin-change", refreshCoin)
                mate.deviceManager.on("main-device-change", onMainDeviceChange)
            })
            // Runs exit before removing the mount-time listeners, which also ends any active call
            // and speech when the room is torn down.
            onBeforeUnmount(fun() {
                exit()
                cosy.off("speaking", onSpeaking)
                cosy.off("end", onTtsEnd)
                mate.off("coin-change", refreshCoin)
                mate.deviceManager.off("main-device-change", onMainDeviceChange)
            })
            // Runs on every re-render. It resolves child components by name and builds the tree
            // from the current refs and props.
            return fun(): Any? {
                val _component_mate_scene = resolveEasyComponent("mate-scene", GenComponentsMateSceneMateSceneClass)
                val _component_app_header = resolveEasyComponent("app-header", GenComponentsAppHeaderAppHeaderClass)
                val _component_msg_list = resolveEasyComponent("msg-list", GenComponentsMsgListMsgListClass)
                val _component_mate_device_capsule = resolveEasyComponent("mate-device-capsule", GenComponentsMateDeviceCapsuleMateDeviceCapsuleClass)
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_msg_item = resolveEasyComponent("msg-item", GenComponentsMsgItemMsgItemClass)
                val _component_msg_sender = resolveEasyComponent("msg-sender", GenComponentsMsgSenderMsgSenderClass)
                val _component_mate_scene_list = resolveEasyComponent("mate-scene-list", GenComponentsMateSceneListMateSceneListClass)
                val _component_app_drawer = resolveEasyComponent("app-drawer", GenComponentsAppDrawerAppDrawerClass)
                val _component_jeek_input = resolveEasyComponent("jeek-input", GenUniModulesJeekUiComponentsJeekInputJeekInputClass)
                val _component_msg_actions = resolveEasyComponent("msg-actions", GenComponentsMsgActionsMsgActionsClass)
                val _component_mate_coin = resolveEasyComponent("mate-coin", GenComponentsMateCoinMateCoinClass)
                val _component_app_page = resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass)
                // The page has no built-in header. Its bg slot holds the mate-scene background,
                // and its default slot holds the chat room and its drawers.
                return _cV(_component_app_page, _uM("custom-bg" to "", "custom-header-right-btn" to "", "header" to false, "no-padding" to ""), _uM("bg" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_mate_scene, _uM("session" to _ctx.session, "muted" to !ttsEnable.value), null, 8 /* PROPS */, _uA(
                            "session",
                            "muted"
                        ))
                    )
                }
                ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The default slot returns the room view followed by three drawers, the
                    // message action menu and the coin component, in that order.
                    return _uA(
                        _cE("view", _uM("class" to "mate-chat-room"), _uA(
                            _cE("view", _uM("class" to "header"), _uA(
                                _cV(_component_app_header, _uM("dark" to "", "trans" to "", "custom-title" to "", "custom-right-btn" to ""), _uM("title" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The title shows the mate's name, and tapping it opens the
                                    // details page. The right-button slot is intentionally empty.
                                    return _uA(
                                        _cE("text", _uM("class" to "text big bold", "onClick" to ::toPrivate), _tD(_ctx.session.mate.name), 1 /* TEXT */)
                                    )
                                }
                                ), "right-btn" to withSlotCtx(fun(): UTSArray<Any> {
                                    return UTSArray()
                                }
                                ), "_" to 1))
                            )),
                            _cE("view", _uM("class" to "main"), _uA(
                                _cE("view", _uM("class" to _nC(_uM("history-msg-list" to true, "hidden" to !historyMsgListVisible.value))), _uA(
                                    _cV(_component_msg_list, _uM("ref_key" to "msgListRef", "ref" to msgListRef, "session" to _ctx.session, "onAction" to ::onMsgAction), null, 8 /* PROPS */, _uA(
                                        "session"
                                    ))
                                ), 2 /* CLASS */),
                                _cE("view", _uM("class" to "sub-header"), _uA(
                                    (if (_ctx.session.scene != null) {
                                        // Keys 0 and 1 mark the two branches as different nodes,
                                        // so the renderer replaces the badge rather than patching
                                        // one branch into the other.
                                        _cE("view", _uM("key" to 0, "class" to "scene", "onClick" to ::showSceneListDrawer), _uA(
                                            _cE("image", _uM("class" to "poster", "src" to _ctx.session.scene?.poster, "mode" to "aspectFill"), null, 8 /* PROPS */, _uA(
                                                "src"
                                            )),
                                            _cE("text", _uM("class" to "text bold"), _tD(_ctx.session.scene?.name), 1 /* TEXT */)
                                        ))
                                    } else {
                                        _cE("view", _uM("key" to 1, "class" to "scene", "onClick" to ::showSceneListDrawer), _uA(
                                            _cE("image", _uM("class" to "poster", "src" to _ctx.session.mate.avatar, "mode" to "aspectFill"), null, 8 /* PROPS */, _uA(
                                                "src"
                                            )),
                                            _cE("text", _uM("class" to "text bold"), _tD(_ctx.session.mate.name), 1 /* TEXT */)
                                        ))
                                    })
                                )),
                                _cE("view", _uM("class" to "btns"), _uA(
                                    if (bluetoothFlag.value > 0) {
                                        // Shown only when bluetoothFlag is above 0. The capsule
                                        // receives the device ref, which can be null.
                                        _cV(_component_mate_device_capsule, _uM("key" to 0, "device" to device.value), null, 8 /* PROPS */, _uA(
                                            "device"
                                        ))
                                    } else {
                                        // The comment placeholder keeps the following children in
                                        // fixed positions when the capsule is absent.
                                        _cC("v-if", true)
                                    },
                                    _cE("view", _uM("class" to _nC(_uM("btn" to true, "first" to numberEquals(bluetoothFlag.value, 0), "actived" to ttsEnable.value)), "onClick" to ::toggleTts), _uA(
                                        _cV(_component_uni_icons, _uM("type" to "sound", "size" to "48rpx", "color" to "#ffffff"))
                                    ), 2 /* CLASS */),
                                    if (isTrue(historyMsgListVisible.value)) {
                                        // This hide-history button appears only while the history
                                        // list is visible. It is always styled active and toggles
                                        // the list off.
                                        _cE("view", _uM("key" to 1, "class" to _nC(_uM("btn" to true, "actived" to true)), "onClick" to ::toggleHistoryMsgList), _uA(
                                            _cV(_component_uni_icons, _uM("type" to "eye-slash-filled", "size" to "48rpx", "color" to "#ffffff"))
                                        ), 2 /* CLASS */)
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            )),
                            _cE("view", _uM("class" to "footer"), _uA(
                                (if (isTrue(!historyMsgListVisible.value)) {
                                    // The footer preview is rendered only while the history list
                                    // is hidden. The sender below it is always rendered.
                                    _cE("view", _uM("key" to 0, "class" to "last-msg"), _uA(
                                        (if (isTrue(descBoxVisible.value)) {
                                            // The description box shows the scene's name and
                                            // description, or the localized character-description
                                            // label and the mate's details when there is no scene.
                                            // Styles clamp its text to three lines.
                                            _cE("view", _uM("key" to 0, "class" to "desc-box"), _uA(
                                                _cE("view", _uM("class" to "header"), _uA(
                                                    _cE("text", _uM("class" to "text bold"), _tD(
                                                        if (_ctx.session.scene != null) {
                                                            _ctx.session.scene?.name
                                                        } else {
                                                            _ctx.`$t`("mate.characterDescription")
                                                        }
                                                    ), 1 /* TEXT */),
                                                    _cV(_component_uni_icons, _uM("type" to "closeempty", "size" to "32rpx", "color" to "#ffffff", "onClick" to fun(){
                                                        // Closes the box only until the next scene
                                                        // selection, which sets it visible again.
                                                        descBoxVisible.value = false
                                                    }), null, 8 /* PROPS */, _uA(
                                                        "onClick"
                                                    ))
                                                )),
                                                _cE("text", _uM("class" to "text sub small", "onClick" to fun(){
                                                    // Tapping the clamped text opens the half-height
                                                    // drawer, which shows the same text in full.
                                                    descDrawerVisible.value = true
                                                }), _tD(
                                                    if (_ctx.session.scene != null) {
                                                        _ctx.session.scene?.description
                                                    } else {
                                                        _ctx.session.mate.details
                                                    }
                                                ), 9 /* TEXT, PROPS */, _uA(
                                                    "onClick"
                                                ))
                                            ))
                                        } else {
                                            // Placeholder that keeps the message item in a fixed
                                            // position when the description box is closed.
                                            _cC("v-if", true)
                                        }),
                                        _cV(_component_msg_item, _uM("msg" to lastMsg.value, "onClick" to ::toggleHistoryMsgList), null, 8 /* PROPS */, _uA(
                                            "msg"
                                        ))
                                    ))
                                } else {
                                    // Placeholder for the hidden preview, so the sender keeps its
                                    // position.
                                    _cC("v-if", true)
                                }),
                                _cV(_component_msg_sender, _uM("session" to _ctx.session), null, 8 /* PROPS */, _uA(
                                    "session"
                                ))
                            ))
                        )),
                        _cV(_component_app_drawer, _uM("position" to "right", "savearea" to "", "visible" to sceneListDrawerVisible.value, "title" to _ctx.`$t`("chat.sceneList"), "onClose" to fun(){
                            // Closing the drawer only hides it. A scene is applied only through
                            // onSceneSelect.
                            sceneListDrawerVisible.value = false
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The scene list receives the session's mate, and its select event
                            // goes to onSceneSelect.
                            return _uA(
                                _cV(_component_mate_scene_list, _uM("mate" to _ctx.session.mate, "onSelect" to ::onSceneSelect), null, 8 /* PROPS */, _uA(
                                    "mate"
                                ))
                            )
                        }
                        ), "_" to 1), 8 /* PROPS */, _uA(
                            "visible",
                            "title",
                            "onClose"
                        )),
                        _cV(_component_app_drawer, _uM("visible" to descDrawerVisible.value, "ratio" to 0.5, "title" to if (_ctx.session.scene != null) {
                            // The drawer title and body follow the same rule as the description
                            // box: scene fields when a scene exists, mate fields otherwise.
                            _ctx.session.scene?.name
                        } else {
                            _ctx.session.mate.name
                        }, "onClose" to fun(){
                            descDrawerVisible.value = false
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Scroll view so that long descriptions beyond the half-height drawer
                            // can still be read.
                            return _uA(
                                _cE("scroll-view", _uM("class" to "mate-chat-room-desc-drawer-content"), _uA<Any>(
                                    _cE("text", _uM("class" to "text"), _tD(
                                        if (_ctx.session.scene != null) {
                                            _ctx.session.scene?.description
                                        } else {
                                            _ctx.session.mate.details
                                        }
                                    ), 1 /* TEXT */)
                                ))
                            )
                        }
                        ), "_" to 1), 8 /* PROPS */, _uA(
                            "visible",
                            "title",
                            "onClose"
                        )),
                        _cV(_component_app_drawer, _uM("visible" to safeWordDrawerVisible.value, "position" to "bottom", "ratio" to 0.3, "title" to "安全词", "onClose" to fun(){
                            // Bottom drawer at 0.3 height, holding a two-way binding to safeWord.
                            safeWordDrawerVisible.value = false
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_jeek_input, _uM("class" to "main", "modelValue" to safeWord.value, "onUpdate:modelValue" to fun(`val`: String){
                                    // Writes each edit straight into safeWord. The input caps the
                                    // value at 20 characters.
                                    safeWord.value = `val`
                                }, "maxlength" to 20), null, 8 /* PROPS */, _uA(
                                    "modelValue",
                                    "onUpdate:modelValue"
                                ))
                            )
                        }
                        ), "_" to 1), 8 /* PROPS */, _uA(
                            "visible",
                            "onClose"
                        )),
                        _cV(_component_msg_actions, _uM("ref_key" to "msgActionsRef", "ref" to msgActionsRef, "session" to _ctx.session), null, 8 /* PROPS */, _uA(
                            "session"
                        )),
                        _cV(_component_mate_coin, _uM("ref_key" to "coinRef", "ref" to coinRef), null, 512 /* NEED_PATCH */)
                    )
                }
                ), "_" to 1))
            }
        }
        /**
         * Built once on first access by normalising styles0. styles0 itself builds a new map each
         * time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(GenComponentsMateChatRoomMateChatRoom.styles0)) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names, then selector context, where "" means the bare class.
                // "@FONT-FACE" loads the fonts named in fontFamily. The 300 ms opacity transition
                // pairs with the hidden rule for history-msg-list.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".mate-chat-room>.footer>.last-msg>.desc-box>" to _uM("lineHeight" to 1.6, "lines" to 3, "textOverflow" to "ellipsis"), ".mate-chat-room-desc-drawer-content>" to _uM("lineHeight" to 2)), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-chat-room" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "header" to _uM(".mate-chat-room>" to _uM("flexShrink" to 0, "zIndex" to 9, "width" to "100%", "backgroundImage" to "linear-gradient(to bottom, black, rgba(0, 0, 0, 0))", "overflow" to "visible"), ".mate-chat-room>.footer>.last-msg>.desc-box>" to _uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "scene-icon" to _uM(".mate-chat-room>.header " to _uM("width" to "56rpx", "height" to "56rpx")), "mate-avatar" to _uM(".mate-chat-room>.header " to _uM("width" to "56rpx", "height" to "56rpx", "borderTopLeftRadius" to "56rpx", "borderTopRightRadius" to "56rpx", "borderBottomRightRadius" to "56rpx", "borderBottomLeftRadius" to "56rpx")), "coin-btn" to _uM(".mate-chat-room>.header " to _uM("height" to "56rpx", "backgroundColor" to "rgba(250,117,152,0.2)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598", "borderTopLeftRadius" to "56rpx", "borderTopRightRadius" to "56rpx", "borderBottomRightRadius" to "56rpx", "borderBottomLeftRadius" to "56rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "icon" to _uM(".mate-chat-room>.header .coin-btn>" to _uM("marginRight" to "4rpx", "width" to "28rpx", "height" to "28rpx")), "main" to _uM(".mate-chat-room>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "position" to "relative", "width" to "100%", "height" to "100%")), "sub-header" to _uM(".mate-chat-room>.main>" to _uM("position" to "absolute", "top" to "32rpx", "left" to "32rpx", "zIndex" to 9, "width" to "100%", "display" to "flex", "paddingRight" to "92rpx", "flexDirection" to "column", "justifyContent" to "flex-start", "alignItems" to "flex-start")), "scene" to _uM(".mate-chat-room>.main>.sub-header>" to _uM("height" to "80rpx", "backgroundColor" to "rgba(0,0,0,0.8)", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "paddingRight" to "24rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "poster" to _uM(".mate-chat-room>.main>.sub-header>.scene>" to _uM("marginRight" to "16rpx", "width" to "80rpx", "height" to "80rpx")), "history-msg-list" to _uM(".mate-chat-room>.main>" to _uM("width" to "100%", "height" to "100%", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "opacity" to 1, "pointerEvents" to "auto", "transitionProperty" to "opacity", "transitionDuration" to "300ms"), ".mate-chat-room>.main>.hidden" to _uM("opacity" to 0, "pointerEvents" to "none")), "btns" to _uM(".mate-chat-room>.main>" to _uM("position" to "absolute", "top" to "30rpx", "right" to "30rpx", "zIndex" to 9, "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-start", "alignItems" to "flex-end", "paddingTop" to "2rpx", "paddingRight" to "2rpx", "paddingBottom" to "2rpx", "paddingLeft" to "2rpx")), "btn" to _uM(".mate-chat-room>.main>.btns>" to _uM("marginTop" to "40rpx", "width" to "80rpx", "height" to "80rpx", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx", "backgroundColor" to "#1c1c1e", "display" to "flex", "justifyContent" to "center", "alignItems" to "center"), ".mate-chat-room>.main>.btns>.actived" to _uM("backgroundColor" to "#fa7598"), ".mate-chat-room>.main>.btns>.first" to _uM("marginTop" to 0)), "footer" to _uM(".mate-chat-room>" to _uM("flexShrink" to 0, "position" to "relative", "marginBottom" to 24, "width" to "100%", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center")), "last-msg" to _uM(".mate-chat-room>.footer>" to _uM("marginBottom" to "24rpx", "width" to "100%")), "desc-box" to _uM(".mate-chat-room>.footer>.last-msg>" to _uM("marginBottom" to "24rpx", "width" to "100%", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "backgroundColor" to "rgba(0,0,0,0.6)", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx")), "safe-word" to _uM(".mate-chat-room>.footer>" to _uM("marginTop" to "12rpx", "paddingTop" to "12rpx", "paddingRight" to "24rpx", "paddingBottom" to "12rpx", "paddingLeft" to "24rpx", "backgroundColor" to "rgba(255,255,255,0.2)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")), "mate-chat-room-desc-drawer-content" to _pS(_uM("width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")), "@TRANSITION" to _uM("history-msg-list" to _uM("property" to "opacity", "duration" to "300ms")))
            }
        /**
         * Component options are read by the framework. inject and emits are empty because setup
         * calls injectWithoutGeneric directly and emits no events.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * session is the only prop, and it is required. Every part of setup and the render tree
         * reads it.
         */
        var props = _nP(_uM("session" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
