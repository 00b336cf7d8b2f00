/*
 * Renders a voice picker: a card for the chosen audio role, or an empty prompt when none is set,
 * which opens a drawer listing voices under two tabs. The chosen role arrives through the
 * audioRole prop and is never changed here; a pick in the list goes up as a change event, so the
 * parent must pass it back as the new prop for the card to update. One AppAudio instance plays the
 * card's example clip, and its src and playing state also drive the card's playing flag. The
 * drawer's list is reached through listRef to search on open and stop playback on close.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals

@Suppress("USELESS_CAST", "INAPPLICABLE_JVM_NAME")
open class GenComponentsVoiceSelectorVoiceSelector : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var audioRole: MateAudioRole? by `$props`
    open var sex: Number by `$props`
    open var language: String by `$props`
    open var disabled: Boolean by `$props`
    companion object {
        /**
         * Runs once per instance, builds local state and handlers that close over it, and returns
         * the render function, which is called again on each re-render and reads that same state.
         */
        var setup = fun(__props: GenComponentsVoiceSelectorVoiceSelector): Any? {
            var __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsVoiceSelectorVoiceSelector
            var __renderCache = __ins.renderCache
            val props = __props
            // Forwards a component event to the parent
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val `$mate` = injectWithoutGeneric("\$mate") as MateManager
            // Opened by tapping the card or the empty prompt, closed by the drawer's close event
            // or after a selection.
            val drawerVisible = ref(false)
            // Two labels, so tabIndex is only ever 0 or 1 through the tab click handlers.
            val tabs = ref(_uA(
                t("mate.all"),
                t("mate.cloneCharacter")
            ))
            // Selected tab; it picks which list type is requested from the voice list below.
            val tabIndex = ref<Number>(0)
            // Filled by the ref binding on the voice list inside the drawer; it stays null until
            // that list is attached, and both drawer handlers check for that.
            var listRef = ref<GenComponentsVoiceListVoiceList?>(null)
            // Owned by this component alone, so it is stopped and destroyed in onUnmounted and is
            // not shared with the list's own playback.
            val audio = AppAudio()
            // Acts as a toggle on the card's clip. With no role or no example the source is taken
            // as an empty string. If that source is already loaded and playing, it is stopped; in
            // every other case, including the same source while paused, it is loaded again.
            val handlePlay = fun(){
                val src = props.audioRole?.example ?: ""
                if (audio.src.value == src && audio.playing.value) {
                    audio.stop()
                } else {
                    audio.load(src)
                }
            }
            // Editing the empty entry opens the voice clone page
            val handleEdit = fun(value: MateAudioRole?){
                // A non-null role is ignored, so editing an existing voice does nothing here; the
                // list is also given editable false below.
                if (value == null) {
                    navigateTo(NavigateToOptions(
                        url = "/pages/audio/clone/clone"
                    ))
                }
            }
            // Visibility is set before the search call. If the list is not attached yet, the
            // search is skipped and the list only has whatever it loads by itself.
            val handleOpenDrawer = fun(){
                drawerVisible.value = true
                if (listRef.value != null) {
                    listRef.value!!.search()
                }
            }
            // Stops preview playback inside the list so no clip keeps playing once the drawer is
            // hidden; the card's own audio is left as it is.
            val handleCloseDrawer = fun(){
                drawerVisible.value = false
                if (listRef.value != null) {
                    listRef.value!!.stopPlay()
                }
            }
            // Closes first, which also stops list playback, then reports the pick. The value may
            // be null and is emitted unchanged.
            val handleSelect = fun(value: MateAudioRole?){
                handleCloseDrawer()
                emit("change", value)
            }
            // Stop comes before destroy so playback is halted while the player is still usable.
            onUnmounted(fun(){
                audio.stop()
                audio.destroy()
            })
            // The three child components are resolved on each render call.
            return fun(): Any? {
                val _component_voice_item = resolveEasyComponent("voice-item", GenComponentsVoiceItemVoiceItemClass)
                val _component_voice_list = resolveEasyComponent("voice-list", GenComponentsVoiceListVoiceListClass)
                val _component_app_drawer = resolveEasyComponent("app-drawer", GenComponentsAppDrawerAppDrawerClass)
                return _cE("view", _uM("class" to "voice-selector"), _uA(
                    if (_ctx.audioRole != null) {
                        // The non-null assertion holds because of the check above. The card shows
                        // as playing only when its example matches the loaded source and audio is
                        // playing; if some other clip is loaded, it shows as not playing. Patch
                        // flag 8 with the listed names marks audio-role and playing as the props
                        // compared on update.
                        _cV(_component_voice_item, _uM("key" to 0, "audio-role" to _ctx.audioRole, "playing" to (_ctx.audioRole!!.example == unref(audio).src.value && unref(audio).playing.value), "editable" to false, "onPlay" to handlePlay, "onClick" to handleOpenDrawer), null, 8, _uA(
                            "audio-role",
                            "playing"
                        ))
                    } else {
                        // The empty prompt opens the same drawer, so a first pick and a change of
                        // voice follow the same path.
                        _cE("view", _uM("key" to 1, "class" to "empty", "onClick" to handleOpenDrawer), _uA(
                            _cE("text", _uM("class" to "text"), "+ " + _tD(_ctx.`$t`("mate.voiceSelect")), 1 /* TEXT */)
                        ))
                    }
                    ,
                    _cV(_component_app_drawer, _uM("visible" to unref(drawerVisible), "title" to _ctx.`$t`("mate.voiceSelect"), "onClose" to handleCloseDrawer), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The drawer's default slot is a column: a fixed header of tabs above a
                        // main area holding the voice list.
                        return _uA(
                            _cE("view", _uM("class" to "voice-selector-select-list"), _uA(
                                _cE("view", _uM("class" to "header"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(tabs), fun(item, index, __index, _cached): Any {
                                        return _cE("view", _uM("class" to "tab-item", "onClick" to fun(){
                                            // Setting the index re-renders the header dot and
                                            // changes the list's type prop; no search is started
                                            // here.
                                            tabIndex.value = index
                                        }
                                        ), _uA(
                                            _cE("text", _uM("class" to "normal-text"), _tD(item), 1 /* TEXT */),
                                            if (numberEquals(index, unref(tabIndex))) {
                                                _cE("view", _uM("key" to 0, "class" to "actived-dot"))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    }), 256 /* UNKEYED_FRAGMENT */)
                                )),
                                _cE("view", _uM("class" to "main"), _uA(
                                    _cV(_component_voice_list, _uM("ref_key" to "listRef", "ref" to listRef, "type" to if (numberEquals(unref(tabIndex), 0)) {
                                        0
                                    } else {
                                        2
                                    }, "audio-role" to _ctx.audioRole, "sex" to _ctx.sex, "language" to _ctx.language, "onSelect" to handleSelect, "editable" to false, "onEdit" to handleEdit), null, 8, _uA(
                                        "type",
                                        "audio-role",
                                        "sex",
                                        "language"
                                    ))
                                ))
                            ))
                        )
                    }
                    ), "_" to 1 /* STABLE */), 8, _uA(
                        "visible",
                        "title"
                    ))
                ))
            }
        }
        /**
         * Built lazily once from styles0 and then reused by every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each read builds a fresh map; the lazy styles value reads it once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each class name maps to the selector context it applies in, for example empty
                // only under .voice-selector and tab-item only as a child of
                // .voice-selector-select-list>.header; sizes are in rpx.
                return _uM(
                    "text" to _uM(
                        "" to _uM(
                            "fontFamily" to "HanSansSC",
                            "fontSize" to "28rpx",
                            "color" to "#ffffff"
                        ),
                        ".mini" to _uM(
                            "fontSize" to "24rpx"
                        ),
                        ".min" to _uM(
                            "fontSize" to "20rpx"
                        ),
                        ".small" to _uM(
                            "fontSize" to "26rpx"
                        ),
                        ".middle" to _uM(
                            "fontSize" to "30rpx"
                        ),
                        ".big" to _uM(
                            "fontSize" to "36rpx"
                        ),
                        ".large" to _uM(
                            "fontSize" to "44rpx"
                        ),
                        ".general" to _uM(
                            "color" to "#979797"
                        ),
                        ".sub" to _uM(
                            "color" to "#808080"
                        ),
                        ".primary" to _uM(
                            "color" to "#fa7598"
                        ),
                        ".success" to _uM(
                            "color" to "#3bd4ae"
                        ),
                        ".warn" to _uM(
                            "color" to "#ffb98e"
                        ),
                        ".danger" to _uM(
                            "color" to "#ff5858"
                        ),
                        ".info" to _uM(
                            "color" to "#65b2e8"
                        ),
                        ".bold" to _uM(
                            "fontWeight" to "bold"
                        )
                    ),
                    "normal-text" to _pS(
                        _uM(
                            "fontFamily" to "HanSansSC",
                            "fontSize" to "28rpx",
                            "color" to "#ffffff"
                        )
                    ),
                    "desc-text" to _pS(
                        _uM(
                            "fontFamily" to "HanSansSC",
                            "fontSize" to "24rpx",
                            "color" to "#808080"
                        )
                    ),
                    "swiper" to _pS(
                        _uM(
                            "width" to "100%",
                            "height" to "100%"
                        )
                    ),
                    "voice-selector" to _pS(
                        _uM(
                            "width" to "100%"
                        )
                    ),
                    "empty" to _uM(
                        ".voice-selector " to _uM(
                            "width" to "100%",
                            "height" to "148rpx",
                            "backgroundColor" to "#1c1c1e",
                            "borderTopLeftRadius" to "20rpx",
                            "borderTopRightRadius" to "20rpx",
                            "borderBottomRightRadius" to "20rpx",
                            "borderBottomLeftRadius" to "20rpx",
                            "display" to "flex",
                            "flexDirection" to "row",
                            "justifyContent" to "center",
                            "alignItems" to "center"
                        )
                    ),
                    "voice-selector-select-list" to _pS(
                        _uM(
                            "width" to "100%",
                            "height" to "100%"
                        )
                    ),
                    "header" to _uM(
                        ".voice-selector-select-list>" to _uM(
                            "flexShrink" to 0,
                            "marginBottom" to "24rpx",
                            "width" to "100%",
                            "display" to "flex",
                            "flexDirection" to "row"
                        )
                    ),
                    "tab-item" to _uM(
                        ".voice-selector-select-list>.header>" to _uM(
                            "position" to "relative",
                            "minWidth" to "50rpx",
                            "marginTop" to 0,
                            "marginRight" to "20rpx",
                            "marginBottom" to 0,
                            "marginLeft" to "20rpx",
                            "height" to "60rpx",
                            "display" to "flex",
                            "alignItems" to "center"
                        )
                    ),
                    "actived-dot" to _uM(
                        ".voice-selector-select-list>.header>.tab-item>" to _uM(
                            "position" to "absolute",
                            "bottom" to 0,
                            "left" to "50%",
                            "height" to "8rpx",
                            "width" to "40rpx",
                            "backgroundColor" to "#fa7598",
                            "transform" to "translate(-50%)",
                            "borderTopLeftRadius" to "4rpx",
                            "borderTopRightRadius" to "4rpx",
                            "borderBottomRightRadius" to "4rpx",
                            "borderBottomLeftRadius" to "4rpx"
                        )
                    ),
                    "main" to _uM(
                        ".voice-selector-select-list>" to _uM(
                            "flexGrow" to 1,
                            "flexShrink" to 1,
                            "flexBasis" to "0%",
                            "width" to "100%",
                            "height" to "100%"
                        )
                    ),
                    "@FONT-FACE" to _uM(
                        "0" to _uM(
                            "fontFamily" to "iconfont",
                            "src" to "url(\"/static/iconfont.ttf\")"
                        ),
                        "1" to _uM(
                            "fontFamily" to "HanSansSC",
                            "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"
                        )
                    )
                )
            }
        /**
         * Attributes the parent passes that are not declared props are applied to the root view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * change is the only declared event and is emitted only from handleSelect.
         */
        var emits: Map<String, Any?> = _uM("change" to null)
        /**
         * All props are optional: audioRole defaults to null, which shows the empty prompt, sex to
         * 0, language to an empty string, and disabled to false.
         */
        var props = _nP(_uM("audioRole" to _uM("type" to "Object", "required" to false, "default" to null), "sex" to _uM("type" to "Number", "required" to false, "default" to 0), "language" to _uM("type" to "String", "required" to false, "default" to ""), "disabled" to _uM("type" to "Boolean", "required" to false, "default" to false)))
        /**
         * Lists every declared prop, matching the four keys given above.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "audioRole",
            "sex",
            "language",
            "disabled"
        )
        /**
         * No local registrations; the child components are found through resolveEasyComponent in
         * the render function.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
