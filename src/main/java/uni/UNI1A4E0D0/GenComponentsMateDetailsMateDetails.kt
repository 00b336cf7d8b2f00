/*
 * Renders a detail view for the `mate` prop. The view has a header (avatar selector, private
 * badge, name, sex icon), a scrollable area with the introduction and album images, a footer
 * button, and a drawer for editing the introduction. Setup injects a MateManager under "$mate" and
 * keeps local refs that `update` copies from the mate. `update` runs on three triggers: a prop
 * watcher, the mate's own "update" event, and the global "app-status" event. Edits go through
 * `mate.edit`, and failures surface through the global "app-page-toast" event. The footer either
 * emits "chat" with the mate's existing session or creates one through the manager first.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals

/**
 * Vue component class whose behaviour lives entirely in the companion's `setup` function and its
 * render closure; the instance itself only exposes the `mate` prop.
 */
open class GenComponentsMateDetailsMateDetails : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * Read from `$props`; the prop is declared required with a null default, and the render
     * function outputs only a placeholder while it is null.
     */
    open var mate: Mate? by `$props`
    companion object {
        @Suppress("MISSING_DEPENDENCY_CLASS_IN_EXPRESSION_TYPE", "MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT", "UNRESOLVED_REFERENCE_WRONG_RECEIVER")
        var setup: (__props: GenComponentsMateDetailsMateDetails) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            // The proxy is used by the render closure for `mate` and `$t`, while handlers read the
            // prop through `__props`.
            val _ctx = __ins.proxy as GenComponentsMateDetailsMateDetails
            val _cache = __ins.renderCache
            // The manager supplies `status` for the login gate, `auth.mine.id` for the ownership
            // checks, and chat lookup or creation for the footer button.
            val manager = injectWithoutGeneric("\$mate") as MateManager
            // Session already linked to this mate, looked up in `update`; non-null shows the
            // send-message button, null shows the add-friends button.
            val chat = ref<Session?>(null)
            // Guards `handleAdd` against re-entry while a createChat request is pending and drives
            // that button's loading state.
            val adding = ref(false)
            val functionPageStack = ref(_uA<Any?>())
            // Filled by `getAlbums` in `update`; each entry is read for its "groupCode" (list key)
            // and "poster" (image source).
            val albums = ref<UTSArray<UTSJSONObject>>(_uA())
            // These four refs mirror mate fields and are overwritten on every `update`; `avatar`
            // is also set ahead of the server reply in `onAvatarChange`.
            val isPublic = ref(true)
            val name = ref("")
            val avatar = ref("")
            val sex = ref<Number>(0)
            // Drawer visibility and the editable copy of the introduction, kept apart from
            // `mate.details` until a save succeeds.
            val introVisible = ref(false)
            val introDraft = ref("")
            // Forwards to the instance emitter so handlers can fire the events declared in
            // `emits`.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Optimistic avatar edit: the preview switches to the new URL at once, and only a
            // rejected `edit` restores `_avatar` and shows an error toast built from the rejection
            // cast to String.
            val onAvatarChange = fun(url: String) {
                avatar.value = url
                __props.mate!!.edit(MateOptions(avatar = url)).`catch`(fun(err: Any?) {
                    // roll the preview back to the stored avatar
                    avatar.value = __props.mate!!._avatar
                    `$emit`("app-page-toast", object : UTSJSONObject() {
                        var type = "error"
                        var message = err as String
                    })
                })
            }
            // Copies the stored introduction into the draft each time the drawer opens, so text
            // typed and then abandoned is replaced by the current details on the next open.
            val openIntroEditor = fun() {
                introDraft.value = __props.mate!!.details
                introVisible.value = true
            }
            // The drawer closes only after `edit` resolves; on rejection it stays open with the
            // draft intact and a toast shows the error.
            val handleUpdateDetails = fun(){
                __props.mate!!.edit(MateOptions(details = introDraft.value)).then(fun(){
                    introVisible.value = false
                }).`catch`(fun(err: Any?) {
                    `$emit`("app-page-toast", object : UTSJSONObject() {
                        var type = "error"
                        var message = err as String
                    })
                })
            }
            // A manager status of -1 sends the user to the login page instead of emitting;
            // otherwise the parent receives the session found by `update`.
            val onSendMessage = fun(){
                if (numberEquals(manager.status, -1)) {
                    navigateTo(NavigateToOptions(
                        url = "/pages/login/login"
                    ))
                    return
                }
                emit("chat", chat.value)
            }
            // The early return on `adding` drops repeated taps while a request is in flight.
            // `adding` is set only after the login check, so a redirected tap never leaves the
            // button spinning.
            val handleAdd = fun(){
                if (adding.value) {
                    return
                }
                if (numberEquals(manager.status, -1)) {
                    navigateTo(NavigateToOptions(
                        url = "/pages/login/login"
                    ))
                    return
                }
                adding.value = true
                // On success the parent gets the newly created session via "chat". The `catch`
                // reads the error's message as a ReqRes, and `finally` clears `adding` on both
                // outcomes.
                manager.createChat(__props.mate as Mate).then(fun(session: Session){
                    emit("chat", session)
                }).`catch`(fun(err: Any?) {
                    val res = err as ReqRes
                    `$emit`("app-page-toast", object : UTSJSONObject() {
                        var type = "error"
                        var message = res.message
                    })
                }).`finally`(fun() {
                    adding.value = false
                })
            }
            // Refreshes every mirrored ref from the current mate and looks up its session by id.
            // It then starts a fresh album request; "ready" fires from `finally`, so the parent
            // hears it whether the albums load or fail. Each trigger starts a new request, and a
            // failed one leaves the previous album list in place.
            val update = fun(){
                name.value = __props.mate!!.name
                avatar.value = __props.mate!!._avatar
                isPublic.value = __props.mate!!.isPublic
                sex.value = __props.mate!!.sex
                chat.value = manager.getChatByMateId(__props.mate?.id as Number)
                __props.mate!!.getAlbums().then(fun(res: Any?){
                    albums.value = res as UTSArray<UTSJSONObject>
                }).`finally`(fun() {
                    emit("ready")
                })
            }
            // The event payload is ignored. The handler is a single stored function reference, so
            // `off` can remove exactly the listener that `on` added.
            val handleUpdateMate = fun(event: Any?){
                update()
            }
            // Fires when the prop reference changes or, because `deep` is true, when a nested
            // field changes. In the deep case old and new are the same object, and calling `off`
            // before `on` keeps a single registration rather than stacking duplicates.
            watch({ __props.mate }, fun(newVal: Mate?, oldVal: Mate?){
                oldVal?.off("update", handleUpdateMate)
                newVal?.on("update", handleUpdateMate)
                update()
            }, WatchOptions(
                deep = true
            ))
            // Re-reads the mate on global status changes, since the chat lookup and login gate
            // depend on the manager's state.
            onMounted(fun() {
                `$on`("app-status", update)
            })
            // Removes both subscriptions so neither calls `update` on an unmounted instance; the
            // mate listener is removed from whichever mate the prop holds at that moment.
            onUnmounted(fun() {
                `$off`("app-status", update)
                __props.mate?.off("update", handleUpdateMate)
            })
            // Render closure; every read of a ref or of `_ctx.mate` inside it is tracked, so
            // changes re-run this function.
            return fun(): Any? {
                // Child components are resolved by tag name on each render and passed to `_cV`
                // below.
                val _component_app_avatar_selector = resolveEasyComponent("app-avatar-selector", GenComponentsAppAvatarSelectorAppAvatarSelectorClass)
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                val _component_app_drawer = resolveEasyComponent("app-drawer", GenComponentsAppDrawerAppDrawerClass)
                // The whole tree depends on a non-null mate; the else branch emits an empty
                // comment node in its place.
                return if (_ctx.mate != null) {
                    // Root view whose class matches the ".mate-details>" prefixes used throughout
                    // `styles0`.
                    _cE("view", _uM("key" to 0, "class" to "mate-details"), _uA(
                        _cE("view", _uM("class" to "header"), _uA(
                            _cE("view", _uM("class" to "avatar"), _uA(
                                _cV(_component_app_avatar_selector, _uM("avatar" to unref(avatar), "blue" to numberEquals(_ctx.mate!!.sex, 1), "avatar-size" to 176, "disabled" to !numberEquals(_ctx.mate!!.userId, unref(manager).auth.mine.id), "onChange" to onAvatarChange), null, 8, _uA(
                                    "avatar",
                                    "blue",
                                    "disabled"
                                )),
                                if (isTrue(!numberEquals(_ctx.mate!!.userId, 0) && numberEquals(_ctx.mate!!.userId, unref(manager).auth.mine.id))) {
                                    // Edit badge over the avatar. It appears only when the mate's
                                    // userId is non-zero and equals the signed-in user's id, so a
                                    // mate with userId 0 never shows it even if `mine.id` were
                                    // also 0.
                                    _cE("view", _uM("key" to 0, "class" to "editor-btn"), _uA(
                                        _cV(_component_uni_icons, _uM("fontFamily" to "iconfont", "color" to "#ffffff", "size" to "24rpx"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD("\ue61f")
                                            )
                                        }), "_" to 1))
                                    ))
                                } else {
                                    // Comment placeholder keeping the conditional child's slot in
                                    // the list when the badge is hidden.
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "mate-info-line"), _uA(
                                _cE("view", _uM("class" to "name-line"), _uA(
                                    _cE("view", _uM("class" to "name-text"), _uA(
                                        if (isTrue(!unref(isPublic))) {
                                            // Private badge, shown when `isPublic` is false. With
                                            // sex 1 the "male" class applies the #65b2e8
                                            // background; any other value keeps the default
                                            // #fa7598.
                                            _cE("view", _uM("key" to 0, "class" to _nC(_uM(
                                                "private" to true,
                                                "male" to numberEquals(_ctx.mate!!.sex, 1)
                                            ))), _uA(
                                                _cE("text", _uM("class" to "text mini"), _tD(_ctx.`$t`("mate.private")), 1)
                                            ), 2)
                                        } else {
                                            // Placeholder for the hidden private badge.
                                            _cC("v-if", true)
                                        },
                                        _cE("text", _uM("class" to "text big bold"), _tD(unref(name)), 1),
                                        _cV(_component_uni_icons, _uM("fontFamily" to "iconfont", "color" to if (numberEquals(unref(sex), 1)) {
                                            "#20cfff"
                                        } else {
                                            "#ff93e8"
                                        }, "size" to 16), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Icon glyph and colour both key on sex equal to 1:
                                            // sex 1 gives #20cfff and the first glyph; 0, 2 or
                                            // anything else gives #ff93e8 and the second.
                                            return _uA(
                                                _tD(if (numberEquals(unref(sex), 1)) {
                                                    "\ue60a"
                                                } else {
                                                    "\ue67f"
                                                })
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "color"
                                        ))
                                    ))
                                ))
                            ))
                        )),
                        _cE("scroll-view", _uM("class" to "main"), _uA(
                            _cE("view", _uM("class" to "mate-desc-box"), _uA(
                                _cE("view", _uM("class" to "app-title", "onClick" to openIntroEditor), _uA(
                                    _cE("text", _uM("class" to "text big bold"), _tD(_ctx.`$t`("mate.personalIntroduction")), 1),
                                    _cE("view", _uM("class" to "block")),
                                    if (isTrue(!numberEquals(_ctx.mate!!.userId, 0) && numberEquals(_ctx.mate!!.userId, unref(manager).auth.mine.id))) {
                                        // Same owner condition as the avatar badge, here
                                        // decorating the introduction title. The title's click
                                        // handler is bound unconditionally.
                                        _cE("view", _uM("key" to 0, "class" to "editor-btn"), _uA(
                                            _cV(_component_uni_icons, _uM("fontFamily" to "iconfont", "color" to "#ffffff", "size" to "24rpx"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD("\ue61f")
                                                )
                                            }), "_" to 1))
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("text", _uM("class" to "details text"), _tD(_ctx.mate!!.details), 1)
                            )),
                            _cE("view", _uM("class" to "mate-desc-box"), _uA(
                                _cE("view", _uM("class" to "app-title"), _uA(
                                    _cE("text", _uM("class" to "text big bold"), _tD(_ctx.`$t`("mate.companionAlbum")), 1),
                                    _cE("view", _uM("class" to "block"))
                                )),
                                _cE("view", _uM("class" to "moment-images"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(albums), fun(album: UTSJSONObject, __key: Number, __index: Number, _cached: Any?): Any {
                                        // One tile per album entry, keyed by its "groupCode" and
                                        // showing its "poster" with aspectFill; the surrounding
                                        // fragment's flag 128 marks a keyed list.
                                        return _cE("view", _uM("key" to album["groupCode"], "class" to "moment-image"), _uA(
                                            _cE("image", _uM("mode" to "aspectFill", "class" to "img", "src" to album["poster"]), null, 8, _uA(
                                                "src"
                                            ))
                                        ))
                                    }), 128)
                                ))
                            ))
                        )),
                        _cE("view", _uM("class" to "footer"), _uA(
                            if (unref(chat) != null) {
                                // The two buttons carry different keys (0 and 1), so switching
                                // between send-message and add-friends creates a new button rather
                                // than patching one into the other.
                                _cV(_component_jeek_button, _uM("key" to 0, "type" to "primary", "text" to _ctx.`$t`("mate.sendMessage"), "onClick" to onSendMessage), null, 8, _uA(
                                    "text"
                                ))
                            } else {
                                // Only this branch binds `loading`, because only `handleAdd`
                                // starts a request.
                                _cV(_component_jeek_button, _uM("key" to 1, "type" to "primary", "loading" to unref(adding), "text" to _ctx.`$t`("mate.addFriends"), "onClick" to handleAdd), null, 8, _uA(
                                    "loading",
                                    "text"
                                ))
                            }
                        )),
                        _cV(_component_app_drawer, _uM("visible" to unref(introVisible), "title" to _ctx.`$t`("mate.personalIntroduction"), "onClose" to fun(){
                            // Closing hides the drawer without saving. The draft stays as typed
                            // until `openIntroEditor` overwrites it.
                            introVisible.value = false
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "mate-details-editor-drawer"), _uA(
                                    _cE("textarea", _uM("modelValue" to unref(introDraft), "onInput" to fun(e: UniInputEvent){
                                        // Each keystroke writes the textarea value into the draft,
                                        // which also feeds back through `modelValue`.
                                        trySetRefValue(introDraft, e.detail.value)
                                    }, "class" to "textarea text"), null, 40, _uA(
                                        "modelValue"
                                    )),
                                    _cE("view", _uM("class" to "btn"), _uA(
                                        _cV(_component_jeek_button, _uM("type" to "primary", "text" to _ctx.`$t`("mate.updateInfomation"), "onClick" to handleUpdateDetails), null, 8, _uA(
                                            "text"
                                        ))
                                    ))
                                ))
                            )
                        }), "_" to 1), 8, _uA(
                            "visible",
                            "title",
                            "onClose"
                        ))
                    ))
                } else {
                    // Placeholder rendered while the mate prop is null.
                    _cC("v-if", true)
                }
            }
        }
        /**
         * Declares the single prop as required with a null default; `propsNeedCastKeys` lists it
         * for casting to `Mate`.
         */
        var props = _nP(_uM("mate" to _uM("required" to true, "default" to null)))
        var propsNeedCastKeys = _uA(
            "mate"
        )
        /**
         * "chat" carries a Session (possibly null from `onSendMessage`); "ready" carries nothing
         * and follows each album load.
         */
        var emits: Map<String, Any?> = _uM("chat" to null, "ready" to null, "edit" to null)
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Normalised once, on first access, from the raw map in `styles0`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Getter that builds a new map on each access. Each outer key is a class name, and each
         * inner key is the selector prefix ("" for the bare class) mapped to declarations. For
         * example, "editor-btn" has three entries: placement over the avatar, a left margin inside
         * a title, and its shared round look anywhere under ".mate-details".
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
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
                        ".bold" to _uM("fontWeight" to "bold")
                    ),
                    "normal-text" to _uM(
                        "" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"),
                        ".mate-details>.header>.mate-info-line>.name-line>.name-text>" to _uM("fontWeight" to "bold", "fontSize" to "44rpx", "marginRight" to "12rpx")
                    ),
                    "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
                    "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "mate-details" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")),
                    "header" to _uM(
                        ".mate-details>" to _uM("position" to "relative", "flexShrink" to 0, "width" to "100%")
                    ),
                    "avatar" to _uM(
                        ".mate-details>.header>" to _uM("position" to "absolute", "top" to "10rpx", "left" to "20rpx", "width" to "176rpx", "height" to "176rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "zIndex" to 1)
                    ),
                    "editor-btn" to _uM(
                        ".mate-details>.header>.avatar>" to _uM("position" to "absolute", "top" to "12rpx", "right" to "12rpx"),
                        ".mate-details>.main .mate-desc-box>.app-title>" to _uM("marginLeft" to "8rpx"),
                        ".mate-details " to _uM("width" to "48rpx", "height" to "48rpx", "backgroundImage" to "none", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "48rpx", "borderTopRightRadius" to "48rpx", "borderBottomRightRadius" to "48rpx", "borderBottomLeftRadius" to "48rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")
                    ),
                    "avatar-img" to _uM(
                        ".mate-details>.header>.avatar>" to _uM("width" to "150rpx", "height" to "150rpx", "backgroundImage" to "none", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "75rpx", "borderTopRightRadius" to "75rpx", "borderBottomRightRadius" to "75rpx", "borderBottomLeftRadius" to "75rpx", "overflow" to "hidden")
                    ),
                    "img" to _uM(
                        ".mate-details>.header>.avatar>.avatar-img>" to _uM("width" to "100%", "height" to "100%"),
                        ".mate-details>.main .mate-desc-box>.moment-images>.moment-image>" to _uM("width" to "100%", "height" to "100%")
                    ),
                    "mate-info-line" to _uM(
                        ".mate-details>.header>" to _uM("position" to "relative", "width" to "100%", "height" to "200rpx", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "overflow" to "visible")
                    ),
                    "name-line" to _uM(
                        ".mate-details>.header>.mate-info-line>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingLeft" to "200rpx", "display" to "flex", "alignItems" to "flex-start")
                    ),
                    "name-text" to _uM(
                        ".mate-details>.header>.mate-info-line>.name-line>" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")
                    ),
                    "private" to _uM(
                        ".mate-details>.header>.mate-info-line>.name-line>.name-text>" to _uM("marginRight" to "12rpx", "minWidth" to "44rpx", "paddingTop" to 0, "paddingRight" to "8rpx", "paddingBottom" to 0, "paddingLeft" to "8rpx", "height" to "44rpx", "backgroundColor" to "#fa7598", "borderTopLeftRadius" to "22rpx", "borderTopRightRadius" to "22rpx", "borderBottomRightRadius" to "22rpx", "borderBottomLeftRadius" to "22rpx", "fontWeight" to "400", "display" to "flex", "justifyContent" to "center", "alignItems" to "center"),
                        ".mate-details>.header>.mate-info-line>.name-line>.name-text>.male" to _uM("backgroundColor" to "#65b2e8")
                    ),
                    "main" to _uM(
                        ".mate-details>" to _uM("width" to "100%", "height" to "100%", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")
                    ),
                    "mate-desc-box" to _uM(
                        ".mate-details>.main " to _uM("marginTop" to "24rpx", "width" to "100%", "backgroundColor" to "rgba(28,28,30,0.4)", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx")
                    ),
                    "app-title" to _uM(
                        ".mate-details>.main .mate-desc-box>" to _uM("position" to "relative", "width" to "100%", "paddingBottom" to "12rpx", "marginBottom" to "20rpx", "display" to "flex", "flexDirection" to "row")
                    ),
                    "block" to _uM(
                        ".mate-details>.main .mate-desc-box>.app-title>" to _uM("position" to "absolute", "bottom" to "0rpx", "left" to "0rpx", "width" to "154rpx", "height" to "12rpx", "backgroundImage" to "linear-gradient(to right, #fa7598, rgba(0, 0, 0, 0))", "borderTopLeftRadius" to "6rpx", "borderTopRightRadius" to "6rpx", "borderBottomRightRadius" to "6rpx", "borderBottomLeftRadius" to "6rpx")
                    ),
                    "details" to _uM(
                        ".mate-details>.main .mate-desc-box>" to _uM("lineHeight" to 1.8)
                    ),
                    "moment-images" to _uM(
                        ".mate-details>.main .mate-desc-box>" to _uM("width" to "100%", "height" to "120rpx", "display" to "flex", "flexDirection" to "row")
                    ),
                    "moment-image" to _uM(
                        ".mate-details>.main .mate-desc-box>.moment-images>" to _uM("width" to "120rpx", "height" to "120rpx", "marginRight" to "20rpx")
                    ),
                    "footer" to _uM(
                        ".mate-details>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "marginRight" to 0, "marginBottom" to "48rpx", "marginLeft" to 0, "width" to "100%")
                    ),
                    "mate-details-editor-drawer" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")),
                    "textarea" to _uM(
                        ".mate-details-editor-drawer>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx")
                    ),
                    "btn" to _uM(
                        ".mate-details-editor-drawer>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "width" to "100%")
                    ),
                    "@FONT-FACE" to _uM(
                        "0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"),
                        "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")
                    )
                )
            }
        /**
         * Attributes passed by the parent but not declared as props fall through to the root view.
         */
        var inheritAttrs = true
    }
}
