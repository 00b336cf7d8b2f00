/*
 * Shows a scrollable, paged list of audio roles from an injected MateManager. Each request passes
 * the type, sex and language props. Setup keeps the list, the loading and finished flags, a page
 * counter and a generation counter. search resets these and calls loadMore, which asks for the
 * next page of 100 and appends it only if no newer search has started. The type prop is watched
 * with immediate set, so the first page loads at creation and reloads whenever type changes. Rows
 * send select and edit events to the parent and toggle their example audio through one shared
 * AppAudio player; search, add and stopPlay are exposed to the parent.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.currentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.times

/**
 * Typed accessors over $props and $exposed. The exposed function accessors only return something
 * once setup has called $expose.
 */
open class GenComponentsVoiceListVoiceList : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance) {}
    /**
     * Defaults to null. A row is marked active when its id equals this role's id.
     */
    open var audioRole: MateAudioRole?
        get() {
            return this.`$props`["audioRole"] as MateAudioRole?
        }
        set(value) {
            this.`$props`["audioRole"] = value
        }
    /**
     * Only changes to this prop reset and reload the list. A change to sex or language alone is
     * sent with the next page request but does not clear what is already loaded. The value 2 also
     * adds a clone-voice card above the rows.
     */
    open var type: Number
        get() {
            return this.`$props`["type"] as Number
        }
        set(value) {
            this.`$props`["type"] = value
        }
    open var sex: Number
        get() {
            return this.`$props`["sex"] as Number
        }
        set(value) {
            this.`$props`["sex"] = value
        }
    open var language: String
        get() {
            return this.`$props`["language"] as String
        }
        set(value) {
            this.`$props`["language"] = value
        }
    /**
     * Unwraps the search function that setup exposed. Calling it clears the list and fetches page
     * 1 again.
     */
    open var search: () -> Unit
        get() {
            return unref(this.`$exposed`["search"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "search", value)
        }
    open var add: (role: MateAudioRole) -> Unit
        get() {
            return unref(this.`$exposed`["add"]) as (role: MateAudioRole) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "add", value)
        }
    open var stopPlay: () -> Unit
        get() {
            return unref(this.`$exposed`["stopPlay"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "stopPlay", value)
        }
    companion object {
        /**
         * Built once on first access by normalizing the styles0 table.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each class name maps a selector context to its properties. An empty key applies
                // to the class alone, and a key like ".voice-list>" applies to direct children of
                // that class. The @FONT-FACE entries declare the two fonts used by the text
                // styles.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "voice-list" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "header" to _uM(".voice-list>" to _uM("flexShrink" to 0, "marginBottom" to "24rpx", "width" to "100%")), "main" to _uM(".voice-list>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%")), "loading-space" to _uM(".voice-list>.main>" to _uM("display" to "flex", "alignItems" to "center", "marginBottom" to "36rpx")), "no-more" to _uM(".voice-list>.main>.loading-space>" to _uM("marginTop" to "12rpx", "textAlign" to "center", "fontSize" to "24rpx", "color" to "#808080")), "empty" to _uM(".voice-list>.main " to _uM("width" to "100%", "height" to "148rpx", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * select carries the clicked role. edit carries a role, or null when a new clone is
         * requested.
         */
        var emits: Map<String, Any?> = _uM("select" to null, "edit" to null)
        /**
         * Every prop is optional; type and sex default to 0 and language to an empty string.
         */
        var props = _nP(_uM("audioRole" to _uM("type" to "Object", "required" to false, "default" to null), "type" to _uM("type" to "Number", "required" to false, "default" to 0), "sex" to _uM("type" to "Number", "required" to false, "default" to 0), "language" to _uM("type" to "String", "required" to false, "default" to "")))
        var propsNeedCastKeys = _uA(
            "audioRole",
            "type",
            "sex",
            "language"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per instance. It builds the state, registers the watcher and lifecycle hooks,
         * and returns the render function.
         */
        var setup = fun(__props: GenComponentsVoiceListVoiceList, context: SetupContext): Any {
            val `$expose` = context.expose
            // __ins is used for emitting component events, while __instance is passed to the
            // load-failure toast.
            val __ins = currentInstance!!
            val _ctx = __ins.proxy as GenComponentsVoiceListVoiceList
            val _cache = __ins.renderCache
            val `$props` = __props
            val __instance = currentInstance!!
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The cast to a non-null type throws if no "$mate" value is provided.
            val manager = injectWithoutGeneric("\$mate") as MateManager
            val loading = ref(false)
            val finished = ref(false)
            val roles = ref(UTSArray<MateAudioRole>())
            // One player serves every row, so starting one example replaces the one that was
            // playing.
            val audio = AppAudio()
            val pageSize: Number = 100
            // Counts pages already requested since the last search; the first request sends pageNo
            // 1.
            var page: Number = 0
            // Bumped by search so that responses to earlier requests are ignored.
            var generation = 0
            val stopPlay = fun() {
                audio.stop()
            }
            // Acts as a toggle. Pressing play on the role whose URL is loaded and playing stops
            // it; any other case hands that role's URL to audio.load.
            val play = fun(role: MateAudioRole) {
                val url = role.example
                if (audio.src.value == url && audio.playing.value) {
                    audio.stop()
                } else {
                    audio.load(url)
                }
            }
            val select = fun(role: MateAudioRole) {
                emit("select", role)
            }
            val createOrEdit = fun(role: MateAudioRole?) {
                emit("edit", role)
            }
            // The guard stops scroll events from firing a second request while one is pending, and
            // from asking again once the last page has arrived.
            val loadMore = fun() {
                if (loading.value || finished.value) {
                    return
                }
                val current = generation
                loading.value = true
                // Incremented before the request, so the request and the finished check both use
                // the page number being fetched.
                page++
                manager.getAudioRoles(object : UTSJSONObject() {
                    var pageNo = page
                    var pageSize = pageSize
                    var type = `$props`.type
                    var sex = `$props`.sex
                    var language = `$props`.language
                }).then(fun(`$res`: GetAudioRolesRes) {
                    // Discards a reply that belongs to a request made before the latest search.
                    if (current != generation) {
                        return
                    }
                    roles.value = roles.value.concat(`$res`.roles)
                    // Example: with total 250, page 2 gives 250 <= 200, which is false; page 3
                    // gives 250 <= 300, which is true, so no more pages are requested.
                    finished.value = `$res`.total <= page * pageSize
                }
                ).catch {
                    console.log(it)
                    // The failure is reported through the global app-page-toast event rather than
                    // a component event.
                    `$emit`("app-page-toast", LoadFailToast(__instance))
                }.finally {
                    // Runs on success and on failure, so the spinner is cleared unless a newer
                    // search has started its own request.
                    if (current == generation) {
                        loading.value = false
                    }
                }
            }
            // Clears the list, the finished flag and the page count and discards any pending
            // request, so the next request starts again at page 1.
            val search = fun() {
                roles.value = UTSArray()
                finished.value = false
                page = 0
                // Resetting loading here is needed because a request from before the search may
                // still be pending. Without it, the guard in loadMore would return at once and the
                // new search would fetch nothing.
                generation++
                loading.value = false
                loadMore()
            }
            // Appends to the end of the loaded list. It does not change page or finished and does
            // not check for duplicate ids.
            val add = fun(role: MateAudioRole) {
                roles.value.push(role)
            }
            `$expose`(_uM("search" to search, "add" to add, "stopPlay" to stopPlay))
            // Because immediate is true, this callback also makes the first load, so no separate
            // initial fetch is needed.
            watch({
                `$props`.type
            }, fun() {
                search()
            }, WatchOptions(
                immediate = true
            )
            )
            onMounted(fun() {
                // Passing the same add reference to $on and $off lets the unmount hook remove
                // exactly this listener.
                `$on`("new-audio-role", add)
            }
            )
            onUnmounted(fun() {
                `$off`("new-audio-role", add)
                // Stops and releases the player so audio does not keep playing after the list is
                // gone, nor start again when the app is shown.
                audio.stop()
                audio.destroy()
            }
            )
            // Returns the render function, which is re-run whenever roles, loading, finished or
            // the player state it reads changes.
            return fun(): Any? {
                val _component_voice_item = resolveEasyComponent("voice-item", GenComponentsVoiceItemVoiceItemClass)
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                // Reaching the bottom of the scroll view calls loadMore, which fetches the next
                // page.
                return _cE("view", _uM("class" to "voice-list"), _uA(
                    _cE("scroll-view", _uM("class" to "main", "onScrolltolower" to loadMore), _uA(
                        if (numberEquals(_ctx.type, 2)) {
                            // Passing null to createOrEdit emits edit with no role, which asks for
                            // a new clone rather than editing an existing one.
                            _cE("view", _uM("key" to 0, "class" to "empty", "onClick" to fun(){
                                createOrEdit(null)
                            }), _uA(
                                _cE("text", _uM("class" to "text"), "+ " + _tD(
                                    `$t`(_ctx, "mate.cloneVoice")
                                ), 1)
                            ), 8, _uA(
                                "onClick"
                            ))
                        } else {
                            // Leaves a placeholder comment node so the children keep their
                            // positions when the card is hidden.
                            _cC("v-if", true)
                        }
                        ,
                        _cE(Fragment, null, RenderHelpers.renderList(unref(roles), fun(role, index, __index, _cached): Any {
                            // playing is true only for the row whose example URL is the one loaded
                            // in the shared player while it plays, so at most rows sharing that
                            // URL show it.
                            return _cV(_component_voice_item, _uM("key" to role.id, "audio-role" to role, "actived" to (_ctx.audioRole != null && numberEquals(_ctx.audioRole!!.id, role.id)), "playing" to (role.example == unref(audio).src.value && unref(audio).playing.value), "onEdit" to fun(){
                                createOrEdit(role)
                            }, "onPlay" to fun(){
                                play(role)
                            }, "onClick" to fun(){
                                select(role)
                            }), null, 8, _uA(
                                "audio-role",
                                "actived",
                                "playing",
                                "onEdit",
                                "onPlay",
                                "onClick"
                            )
                            )
                        }
                        ), 128),
                        _cE("view", _uM("class" to "loading-space"), _uA(
                            if (isTrue(unref(finished))) {
                                _cE("text", _uM("key" to 0, "class" to "no-more"), _tD(
                                    `$t`(_ctx, "common.noMore")
                                ), 1)
                            } else if (isTrue(unref(loading))) {
                                // Shown only while a request for the current search is pending and
                                // more pages remain.
                                _cV(_component_uni_loading, _uM("key" to 1, "color" to "#ffffff", "size" to 22))
                            } else _cC("v-if", true)
                        ))
                    ), 32)
                ))
            }
            ;
        }
        ;
    }
}
