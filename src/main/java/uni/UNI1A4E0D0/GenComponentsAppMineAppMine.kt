/*
 * Renders the "mine" tab as a Vue component whose setup reads the injected Auth and MateManager
 * and returns a render function that is rebuilt whenever one of its refs changes. The login status
 * is copied from auth into a ref, refreshed on mount and kept current by an "app-status" listener
 * that is added on mount and removed before unmount. Day mode and the background music switch are
 * persisted through storage, and the music player lives in the companion so it outlives the tab.
 * Row clicks that need a session first check the status and send a logged-out user to the login
 * page, while logging out goes through a confirm modal, Auth.logout, and then the hangup and
 * teardown of the mate manager.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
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
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

/**
 * The "mine" tab of the index page: who is logged in (or a prompt to log in), entries to the
 * profile editor, the plan page, my mates and my voices, and the settings: language, day mode,
 * background music, update check and log out.
 */
open class GenComponentsAppMineAppMine : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        /**
         * The track the background music switch plays in a loop. Held here, not per instance, so
         * the music goes on when the tab is left and the switch finds it again on return.
         */
        const val BG_MUSIC_SRC = "/static/audio/bg-music.mp3"
        /**
         * Storage key of the music switch, which holds a Boolean; every read compares with ==
         * true, so a missing or non-Boolean value counts as off.
         */
        const val BG_MUSIC_KEY = "bgMusic"
        /**
         * Built on first access, which is the first toggle on or a mount with the switch on, and
         * shared by every instance of this tab, so there is only ever one player for the track.
         */
        val bgAudio: AppAudio by lazy {
            val audio = AppAudio()
            // AppAudio has no loop setting, so an ended track is started again while the switch is
            // on.
            audio.onEnded(fun(res: Any){
                // The listener belongs to the companion and has no instance refs to read, so it
                // checks the stored switch; toggleBgMusic writes storage before it stops, so an
                // ended event after the switch is off does not reload.
                if (getStorageSync(BG_MUSIC_KEY) == true) {
                    audio.load(BG_MUSIC_SRC)
                }
            })
            audio
        }
        /**
         * The five locales the app ships, each with the key of its name.
         */
        val localeOptions: UTSArray<UTSArray<String>> = _uA(
            _uA("zh-CN", "mine.simplifiedChinese"),
            _uA("en-US", "mine.english"),
            _uA("ja-JP", "mine.japanese"),
            _uA("ko-KR", "mine.korean"),
            _uA("zh-HK", "mine.traditionalChinese")
        )
        /**
         * Runs once per component instance; the lambdas below close over its refs, and the
         * returned function is the render function.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsAppMineAppMine) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppMineAppMine
            val _cache = __ins.renderCache
            val instance = getCurrentInstance()!!
            // Both casts need the provides from an ancestor; if nothing is provided under these
            // keys the cast of null fails and setup throws.
            val auth = injectWithoutGeneric("\$auth") as Auth
            val manager = injectWithoutGeneric("\$mate") as MateManager
            // -1 logged out, 0 signing in, 1 logged in. Read from auth, which every login path
            // updates, and kept in step by the "app-status" event.
            val status = ref<Number>(auth.status)
            // Visibility of the three drawers; each is set true by its row and set back to false
            // by the drawer's onClose or by a selection.
            val languageVisible = ref(false)
            val myMateVisible = ref(false)
            val myVoiceVisible = ref(false)
            // The stored theme is a Number; 1 is the day theme (see app-page), anything else dark.
            val readDayMode = fun(): Boolean {
                val theme = getStorageSync("theme")
                return theme is Number && numberEquals(theme, 1)
            }
            // Read once here and again on mount, since another page may change the stored theme
            // while this tab stays alive.
            val dayMode = ref(readDayMode())
            val bgMusic = ref(getStorageSync(BG_MUSIC_KEY) == true)
            // Shown after "v" in the update row, e.g. "v1.2.0".
            val versionName = UniAppConfig().versionName
            // Kept in a named val because uni__off needs the same function reference that uni__on
            // was given.
            val updateStatus = fun(next: Number){
                status.value = next
            }
            // Only -1 counts as logged out, so while signing in (status 0) the gated rows already
            // open their pages instead of the login page.
            val isLoggedOut = fun(): Boolean {
                return numberEquals(status.value, -1)
            }
            val goLogin = fun(){
                navigateTo(NavigateToOptions(url = "/pages/login/login"))
            }
            // Logged out, the user card opens the login page; logged in, the profile editor.
            val handleUserClick = fun(){
                if (isLoggedOut()) {
                    goLogin()
                    return
                }
                navigateTo(NavigateToOptions(url = "/pages/mine/editor/editor"))
            }
            val openPlan = fun(){
                navigateTo(NavigateToOptions(url = "/pages/mine/plan/plan"))
            }
            val openEditor = fun(){
                if (isLoggedOut()) {
                    goLogin()
                    return
                }
                navigateTo(NavigateToOptions(url = "/pages/mine/editor/editor"))
            }
            val openMyMate = fun(){
                if (isLoggedOut()) {
                    goLogin()
                    return
                }
                myMateVisible.value = true
            }
            val openMyVoice = fun(){
                if (isLoggedOut()) {
                    goLogin()
                    return
                }
                myVoiceVisible.value = true
            }
            // The drawer is closed before navigating; the id is written in base 10, so an id of 12
            // gives "?id=12".
            val onMateSelect = fun(mate: Mate){
                myMateVisible.value = false
                navigateTo(NavigateToOptions(url = "/pages/mate/details/details?id=" + mate.id.toString(10)))
            }
            // The empty entry of the voice list clones a new voice; a voice opens its editor.
            val onVoiceEdit = fun(role: MateAudioRole?){
                myVoiceVisible.value = false
                if (role == null) {
                    navigateTo(NavigateToOptions(url = "/pages/audio/clone/clone"))
                } else {
                    navigateTo(NavigateToOptions(url = "/pages/audio/editor/editor?id=" + role.id.toString(10)))
                }
            }
            val currentLocale = fun(): String {
                return _ctx.`$i18n`.global.locale.value
            }
            // Maps the locale code to its translated name through localeOptions; a code not in the
            // list, such as "fr-FR", is shown as the raw code.
            val currentLocaleName = fun(): String {
                val option = localeOptions.find(fun(item: UTSArray<String>): Boolean {
                    return item[0] == currentLocale()
                })
                return if (option != null) _ctx.`$t`(option[1]) else currentLocale()
            }
            // The i18n plug-in stores the new locale under uVueI18nLocale and every text that was
            // translated re-renders.
            val selectLocale = fun(code: String){
                // Setting the reactive locale is enough; the drawer is then closed so the user
                // sees the relabelled tab.
                _ctx.`$i18n`.global.locale.value = code
                languageVisible.value = false
            }
            // Stores 1 for day and 0 for dark, which is what readDayMode expects, then emits
            // "theme-change" so listeners elsewhere re-read the theme.
            val toggleDayMode = fun(){
                dayMode.value = !dayMode.value
                setStorageSync("theme", if (dayMode.value) 1 else 0)
                uni__emit("theme-change")
            }
            val toggleBgMusic = fun(){
                // The stored value is written before load or stop, so the onEnded listener of
                // bgAudio always sees the new state.
                bgMusic.value = !bgMusic.value
                setStorageSync(BG_MUSIC_KEY, bgMusic.value)
                if (bgMusic.value) {
                    bgAudio.load(BG_MUSIC_SRC)
                } else {
                    bgAudio.stop()
                }
            }
            // app-page answers with its upgrader: a toast when this is the latest version, the
            // update modal when a newer one exists.
            val checkUpdate = fun(){
                uni__emit("check-upgrade")
            }
            // Ends the session like cancelling the account does (hang up, drop the manager's
            // chats and socket) and tells every page the status is now -1.
            val logout = fun(){
                // The callback runs after auth has already cleared the token and user and set
                // status -1, so the hangup and destroy happen on a logged-out session; status is
                // copied into globalData and broadcast so this tab and other pages switch to the
                // logged-out view.
                auth.logout(fun(){
                    manager.call.hangup()
                    manager.destroy()
                    getApp().globalData.appStatus = auth.status
                    uni__emit("app-status", auth.status)
                })
            }
            val confirmLogout = fun(){
                // All four texts are translated at the moment the modal opens; only a confirm
                // result logs out, while cancel or dismissal does nothing.
                showModal(ShowModalOptions(title = instance.proxy!!.`$t`("mine.logout"), content = instance.proxy!!.`$t`("mine.confirmLogout"), cancelText = instance.proxy!!.`$t`("common.cancel"), confirmText = instance.proxy!!.`$t`("common.confirm"), confirmColor = "#f00", success = fun(result: UniShowModalResult){
                    if (result.confirm) {
                        logout()
                    }
                }))
            }
            onMounted(fun(){
                // Status and theme are re-read because an "app-status" event or a theme change may
                // have happened while this component was not mounted.
                status.value = auth.status
                dayMode.value = readDayMode()
                // A switch left on in an earlier run starts the music again when the tab is shown.
                if (bgMusic.value && !bgAudio.playing.value) {
                    bgAudio.load(BG_MUSIC_SRC)
                }
                // Registered only after mount, so events sent before that are covered by the
                // re-read of auth.status just above.
                uni__on("app-status", updateStatus)
            })
            onBeforeUnmount(fun(){
                // Removing the handler stops a destroyed instance from writing into its stale
                // status ref.
                uni__off("app-status", updateStatus)
            })
            // One row of a settings group: a label, then whatever the row shows on its right.
            val renderItem = fun(key: String, label: String, onClick: () -> Unit, right: Any?): VNode {
                // The key keeps each row distinct within its group, and onClick is declared as a
                // changing prop because each render passes it anew.
                return _cE("view", _uM("key" to key, "class" to "mine-item", "onClick" to onClick), _uA(
                    _cE("text", _uM("class" to "normal-text mine-item-label"), _tD(label), 1),
                    _cE("view", _uM("class" to "mine-item-right"), _uA(
                        right
                    ))
                ), 8, _uA(
                    "onClick"
                ))
            }
            // The "actived" class turns the track pink and moves the dot to the right through
            // justifyContent flex-end; without it the dot sits on the left of a grey track.
            val renderToggle = fun(on: Boolean): VNode {
                return _cE("view", _uM("class" to _nC(_uM("mine-toggle" to true, "actived" to on))), _uA(
                    _cE("view", _uM("class" to "mine-toggle-dot"))
                ), 2)
            }
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_app_drawer = resolveEasyComponent("app-drawer", GenComponentsAppDrawerAppDrawerClass)
                val _component_mate_list = resolveEasyComponent("mate-list", GenComponentsMateListMateListClass)
                val _component_voice_list = resolveEasyComponent("voice-list", GenComponentsVoiceListVoiceListClass)
                // Worked out once per render so the user card, the texts and the logout group all
                // agree on the same status.
                val loggedOut = numberEquals(unref(status), -1)
                val arrow = fun(): VNode {
                    return _cV(_component_uni_icons, _uM("type" to "right", "size" to 16, "color" to "#808080"))
                }
                return _cE("view", _uM("class" to "app-mine"), _uA(
                    _cE("scroll-view", _uM("class" to "app-mine-main", "scroll-y" to "true"), _uA(
                        _cE("view", _uM("class" to "mine-user", "onClick" to handleUserClick), _uA(
                            if (isTrue(!loggedOut && auth.mine.avatar != "")) {
                                _cE("image", _uM("key" to 0, "class" to "mine-avatar", "src" to auth.mine.avatar, "mode" to "aspectFill"), null, 8, _uA(
                                    "src"
                                ))
                            } else {
                                _cE("view", _uM("key" to 1, "class" to "mine-avatar empty"))
                            },
                            _cE("view", _uM("class" to "mine-user-info"), _uA(
                                _cE("text", _uM("class" to "text big bold"), _tD(if (loggedOut) {
                                    _ctx.`$t`("mine.notLoggedIn")
                                } else {
                                    auth.mine.nickname
                                }), 1),
                                _cE("text", _uM("class" to "desc-text mine-user-sub"), _tD(if (loggedOut) {
                                    _ctx.`$t`("mine.clickToLogin")
                                } else {
                                    // A logged-in user sees the membership line, and a logged-out
                                    // one sees the prompt to log in.
                                    _ctx.`$t`("mine.membershipLevel")
                                }), 1)
                            )),
                            arrow()
                        )),
                        _cE("view", _uM("class" to "mine-tip"), _uA(
                            _cE("text", _uM("class" to "text small primary"), _tD(_ctx.`$t`("mine.freeTestTip")), 1)
                        )),
                        _cE("view", _uM("class" to "mine-group"), _uA(
                            renderItem("packageList", _ctx.`$t`("mine.packageList"), openPlan, arrow()),
                            renderItem("editMyInfo", _ctx.`$t`("mine.editMyInfo"), openEditor, arrow()),
                            renderItem("myMate", _ctx.`$t`("mine.myMate"), openMyMate, arrow()),
                            renderItem("myVoice", _ctx.`$t`("mine.myVoice"), openMyVoice, arrow())
                        )),
                        _cE("view", _uM("class" to "mine-group"), _uA(
                            renderItem("language", _ctx.`$t`("mine.language"), fun(){
                                // The language row only opens the drawer; the locale changes when
                                // a row in the drawer is picked.
                                languageVisible.value = true
                            }, _cE("text", _uM("class" to "desc-text"), _tD(currentLocaleName()), 1)),
                            renderItem("dayMode", _ctx.`$t`("mine.dayMode"), toggleDayMode, renderToggle(unref(dayMode))),
                            renderItem("bgMusic", _ctx.`$t`("mine.bgMusic"), toggleBgMusic, renderToggle(unref(bgMusic))),
                            renderItem("checkUpdate", _ctx.`$t`("mine.checkUpdate"), checkUpdate, _cE("text", _uM("class" to "desc-text"), "v" + versionName, 1))
                        )),
                        if (isTrue(!loggedOut)) {
                            // The logout group exists only while logged in; when logged out a
                            // comment node stands in its place so the sibling positions stay
                            // stable.
                            _cE("view", _uM("key" to 0, "class" to "mine-group"), _uA(
                                _cE("view", _uM("class" to "mine-item mine-logout", "onClick" to confirmLogout), _uA(
                                    _cE("text", _uM("class" to "text danger"), _tD(_ctx.`$t`("mine.logout")), 1)
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    )),
                    _cV(_component_app_drawer, _uM("visible" to unref(languageVisible), "ratio" to 0.5, "title" to _ctx.`$t`("mine.changeLanguage"), "onClose" to fun(){
                        // Resetting the ref on close lets the same row open the drawer again.
                        languageVisible.value = false
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "mine-languages"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(localeOptions, fun(item, index, __index, _cached): Any {
                                    // Rows are keyed by locale code, and the row whose code
                                    // matches the current locale gets the "actived" class and the
                                    // primary text colour.
                                    return _cE("view", _uM("key" to item[0], "class" to _nC(_uM("mine-language" to true, "actived" to (item[0] == currentLocale()))), "onClick" to fun(){
                                        selectLocale(item[0])
                                    }), _uA(
                                        _cE("text", _uM("class" to _nC(_uM("text" to true, "middle" to true, "primary" to (item[0] == currentLocale())))), _tD(_ctx.`$t`(item[1])), 3)
                                    ), 10, _uA(
                                        "onClick"
                                    ))
                                }), 128)
                            ))
                        )
                    }), "_" to 1), 8, _uA(
                        "visible",
                        "title"
                    )),
                    _cV(_component_app_drawer, _uM("visible" to unref(myMateVisible), "title" to _ctx.`$t`("mine.myMate"), "onClose" to fun(){
                        myMateVisible.value = false
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Mounted only while open, so every opening loads the list afresh.
                        return _uA(
                            if (isTrue(unref(myMateVisible))) {
                                // The list exists only while the drawer is open, so closing it
                                // unmounts the list and the next opening mounts a new one.
                                _cV(_component_mate_list, _uM("key" to 0, "type" to 2, "onSelect" to onMateSelect))
                            } else {
                                _cC("v-if", true)
                            }
                        )
                    }), "_" to 1), 8, _uA(
                        "visible",
                        "title"
                    )),
                    _cV(_component_app_drawer, _uM("visible" to unref(myVoiceVisible), "title" to _ctx.`$t`("mine.myVoice"), "onClose" to fun(){
                        myVoiceVisible.value = false
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            if (isTrue(unref(myVoiceVisible))) {
                                // Like the mate list, it is mounted only while open, and onEdit
                                // receives either a voice or null for the clone entry.
                                _cV(_component_voice_list, _uM("key" to 0, "type" to 2, "onEdit" to onVoiceEdit))
                            } else {
                                _cC("v-if", true)
                            }
                        )
                    }), "_" to 1), 8, _uA(
                        "visible",
                        "title"
                    ))
                ))
            }
        }
        /**
         * Built once, on first use, from styles0 and then shared by all instances.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter that builds a new map on every read, which in this file happens only once,
         * through the lazy styles.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Outer keys are class names; an inner "" key styles the class alone, ".x" styles
                // it together with class x, and ".parent>" styles it only as a direct child of
                // that parent.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "app-mine" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "app-mine-main" to _uM(".app-mine>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "paddingTop" to 0, "paddingRight" to "24rpx", "paddingBottom" to 0, "paddingLeft" to "24rpx")), "mine-user" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to "32rpx", "paddingRight" to 0, "paddingBottom" to "32rpx", "paddingLeft" to 0)), "mine-avatar" to _uM(".mine-user>" to _uM("width" to "128rpx", "height" to "128rpx", "borderTopLeftRadius" to "64rpx", "borderTopRightRadius" to "64rpx", "borderBottomRightRadius" to "64rpx", "borderBottomLeftRadius" to "64rpx", "marginRight" to "24rpx"), ".mine-user>.empty" to _uM("backgroundColor" to "#1c1c1e")), "mine-user-info" to _uM(".mine-user>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column")), "mine-user-sub" to _uM(".mine-user>.mine-user-info>" to _uM("marginTop" to "8rpx")), "mine-tip" to _pS(_uM("paddingTop" to "16rpx", "paddingRight" to "24rpx", "paddingBottom" to "16rpx", "paddingLeft" to "24rpx", "marginBottom" to "24rpx", "backgroundColor" to "rgba(250,117,152,0.12)", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx")), "mine-group" to _pS(_uM("marginBottom" to "24rpx", "backgroundColor" to "#0d0c11", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "paddingTop" to 0, "paddingRight" to "24rpx", "paddingBottom" to 0, "paddingLeft" to "24rpx")), "mine-item" to _uM(".mine-group>" to _uM("height" to "96rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#1c1c1e")), "mine-item-right" to _uM(".mine-group>.mine-item>" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "mine-logout" to _uM(".mine-group>" to _uM("justifyContent" to "center", "borderBottomWidth" to 0)), "mine-toggle" to _uM("" to _uM("width" to "80rpx", "height" to "44rpx", "borderTopLeftRadius" to "22rpx", "borderTopRightRadius" to "22rpx", "borderBottomRightRadius" to "22rpx", "borderBottomLeftRadius" to "22rpx", "backgroundColor" to "#333333", "paddingTop" to "4rpx", "paddingRight" to "4rpx", "paddingBottom" to "4rpx", "paddingLeft" to "4rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start"), ".actived" to _uM("backgroundColor" to "#fa7598", "justifyContent" to "flex-end")), "mine-toggle-dot" to _uM(".mine-toggle>" to _uM("width" to "36rpx", "height" to "36rpx", "borderTopLeftRadius" to "18rpx", "borderTopRightRadius" to "18rpx", "borderBottomRightRadius" to "18rpx", "borderBottomLeftRadius" to "18rpx", "backgroundColor" to "#ffffff")), "mine-languages" to _pS(_uM("width" to "100%")), "mine-language" to _uM(".mine-languages>" to _uM("height" to "96rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#1c1c1e")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        /**
         * Empty because setup pulls its dependencies with injectWithoutGeneric instead of
         * declaring inject options.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The component takes no props and declares no emits, so everything it shows comes from
         * the injected objects, storage and i18n.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
