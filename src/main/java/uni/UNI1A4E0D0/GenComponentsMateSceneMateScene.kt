/*
 * Shows a chat session's scene as a stack of layers and runs two looping audio players, one for
 * the current action's audio and one for the scene's background music. Two watchers on the session
 * and the muted prop set up listeners and volumes right away. After that, session, scene and call
 * events go to handlers that swap audio sources, bind device waves and update the refs the render
 * function reads. Mount registers the app show/hide and call status listeners, and unmount removes
 * every listener and destroys both players.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$off` as uni_off
import io.dcloud.uniapp.extapi.`$on` as uni_on
import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.runtime.UniAnimation
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals

open class GenComponentsMateSceneMateScene : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Required and untyped, so the value is not checked at runtime; `muted` is declared Boolean
     * with a default of false.
     */
    open var session: Session by `$props`
    open var muted: Boolean by `$props`
    companion object {
        var inheritAttrs = true
        /**
         * Built once on first access, by normalizing the single sheet from `styles0`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys such as ".mate-scene>" limit a rule to direct children of the scene root.
                // The stacking order is background/video 0, control board 1, sensor box 2, emotion
                // mask 9 and loading 999. The emotion mask shows a tinted gradient only for the
                // classes anger, sad, normal and happy; any other emotion keeps the fully
                // transparent default.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-scene" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "backgroundColor" to "#1c1c1e")), "video" to _uM(".mate-scene>" to _uM("position" to "absolute", "width" to "100%", "height" to "100%", "top" to 0, "left" to 0, "zIndex" to 0)), "bg-img" to _uM(".mate-scene>" to _uM("position" to "absolute", "width" to "100%", "height" to "100%", "top" to 0, "left" to 0, "zIndex" to 0)), "control-board" to _uM(".mate-scene>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "zIndex" to 1, "width" to "100%", "height" to "100%")), "sensor-box" to _uM(".mate-scene>" to _uM("position" to "absolute", "bottom" to 0, "left" to 0, "zIndex" to 2, "width" to "100%", "height" to "100%")), "emotion-mask" to _uM(".mate-scene>" to _uM("position" to "absolute", "bottom" to 0, "left" to 0, "zIndex" to 9, "width" to "100%", "height" to "100rpx", "pointerEvents" to "none", "backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0), rgba(0, 0, 0, 0))"), ".mate-scene>.anger" to _uM("backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0), rgba(255, 88, 88, 0.36))"), ".mate-scene>.sad" to _uM("backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0), rgba(146, 146, 146, 0.36))"), ".mate-scene>.normal" to _uM("backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0), rgba(250, 117, 152, 0.36))"), ".mate-scene>.happy" to _uM("backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0), rgba(59, 212, 174, 0.36))")), "loading" to _uM(".mate-scene>" to _uM("position" to "absolute", "width" to "100%", "height" to "100%", "top" to 0, "left" to 0, "zIndex" to 999, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "rgba(0,0,0,0.6)", "pointerEvents" to "none")), "loading-mask" to _uM(".mate-scene>.loading>" to _uM("position" to "absolute", "bottom" to 0, "left" to 0, "width" to "100%", "backgroundColor" to "rgba(0,0,0,0.6)")), "loading-text" to _uM(".mate-scene>.loading>" to _uM("fontSize" to "28rpx", "color" to "#ffffff")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        
        var setup: (__props: GenComponentsMateSceneMateScene) -> Any? = fun(__props): Any? {
            // The `!!` throws unless setup runs while a component instance is being set up.
            val instance = getCurrentInstance()!!
            val `$props` = instance.proxy as GenComponentsMateSceneMateScene
            
            val `$data` = instance.renderCache
            // The cast throws if no MateManager was provided under this key by an ancestor.
            val `$mate` = injectWithoutGeneric("\$mate") as MateManager
            // `ctx` plays the current action's audio and `ctxBgm` plays the scene music. Both
            // loop, so they keep playing until stopped or their source is replaced.
            val ctx = createInnerAudioContext().apply {
                loop = true
            }
            val ctxBgm = createInnerAudioContext().apply {
                loop = true
            }
            // Holds the scene whose "action-change" listener is registered, so the listener can be
            // removed later; the render function also reads it to pick a renderer.
            val boundScene = ref<Scene?>(null);
            val boundAction = ref<SceneAction?>(null);
            val emotionMaskRef = ref<UniElement?>(null);
            var anim: UniAnimation? = null
            // Ignores its argument and reads `session.speaking` again. Action audio stops while
            // the session speaks and resumes afterwards, but only if a source is set;
            // `__bindScene` clears the source to "".
            val __sub = fun(speaking: Any?){
                if (__props.session.speaking) {
                    ctx.stop()
                } else {
                    if (ctx.src != "") {
                        ctx.play()
                    }
                }
            }
            // Always applies the scene's current action, whatever the event passes
            val __handleAction = fun(action: Any?){
                // Both `!!` throw if the event fires while the session has no scene or the scene
                // has no current action.
                val mScene = __props.session.scene!!
                val mAction = mScene.currentAction!!
                // Device waves are bound only when `bluetoothFlag` is positive; with 0 nothing is
                // sent to the device.
                if (mScene.bluetoothFlag > 0) {
                    `$mate`.deviceManager.bindWave(mAction.wave)
                }
                // An action with empty audio leaves `ctx` unchanged. Otherwise the new source
                // starts right away unless the session is speaking.
                if (mAction.audio != "") {
                    ctx.src = mAction.audio
                    __sub(__props.session.speaking)
                }
                boundAction.value = mAction
            }
            val __playBgm = fun(){
                // Music starts only while the call status is "closed"; any other status leaves it
                // stopped.
                if (`$mate`.call.status == "closed") {
                    ctxBgm.play()
                }
            }
            // The order matters. Waves and both players are reset first, then the old scene's
            // listener is detached, and only then is the new one attached, so only one scene
            // drives this component at a time. For example, on a switch from scene A to scene B,
            // A's listener is removed, B's music is loaded, B's current action is applied and B's
            // listener is added. With a null scene, `boundScene` becomes null and nothing renders.
            val __bindScene = fun(newSession: Any?){
                `$mate`.deviceManager.clearWave()
                ctx.src = ""
                ctx.stop()
                ctxBgm.stop()
                if (boundScene.value != null) {
                    boundScene.value!!.off("action-change", __handleAction)
                }
                val mScene = __props.session.scene
                if (mScene != null) {
                    ctxBgm.src = mScene.music
                    __playBgm()
                    if (mScene.currentAction != null) {
                        __handleAction(mScene.currentAction!!)
                    }
                    mScene.on("action-change", __handleAction)
                }
                boundScene.value = mScene
            }
            // Runs on "app-show" and resumes each player only under its usual condition: speaking
            // state for action audio, call status for music.
            val __play = fun(){
                __sub(__props.session.speaking)
                __playBgm()
            }
            val __pause = fun(){
                ctx.stop()
                ctxBgm.stop()
            }
            // Call status handler. "connecting" silences the music and "closed" resumes it; other
            // statuses change nothing.
            val __bindSpeak = fun(speaking: Any?){
                val status = `$mate`.call.status
                if (status == "connecting") {
                    ctxBgm.stop()
                } else if (status == "closed") {
                    __playBgm()
                }
            }
            // The immediate option makes this run once during setup with `preSession` null, so it
            // also does the first scene binding. On a later session swap, the old session's
            // listeners are removed before the new session's listeners are added, which keeps
            // handlers from being registered twice.
            watch({ -> __props.session }, fun(session: Session, preSession: Session?){
                `$mate`.deviceManager.clearWave()
                ctx.stop()
                if (preSession != null) {
                    preSession.off("scene-change", __bindScene)
                    preSession.off("speak-change", __sub)
                }
                __bindScene(session)
                __sub(session.speaking)
                session.on("scene-change", __bindScene)
                session.on("speak-change", __sub)
            }, WatchOptions(immediate = true))
            // Also immediate, so volumes are set before anything plays. Unmuted, action audio
            // plays at 1 and music at 0.1; muted, both are 0.
            watch({ -> __props.muted }, fun(){
                ctx.volume = (if (__props.muted) {
                    0
                } else {
                    1
                })
                ctxBgm.volume = (if (__props.muted) {
                    0
                } else {
                    0.1
                })
            }, WatchOptions(immediate = true))
            // App and call listeners are added only after mount. Until then, only the session
            // watcher's calls can start playback.
            onMounted(fun(){
                uni_on("app-show", __play)
                uni_on("app-hide", __pause)
                `$mate`.call.on("status-change", __bindSpeak)
            })
            // Reverses every registration from mount and from the session watcher. The players are
            // destroyed, so nothing keeps playing after the component is gone.
            onBeforeUnmount(fun(){
                ctx.destroy()
                ctxBgm.destroy()
                anim?.cancel()
                `$mate`.deviceManager.clearWave()
                `$mate`.call.off("status-change", __bindSpeak)
                uni_off("app-show", __play)
                uni_off("app-hide", __pause)
                __props.session.off("speak-change", __sub)
                __props.session.off("scene-change", __bindScene)
                if (boundScene.value != null) {
                    boundScene.value!!.off("action-change", __handleAction)
                }
            })
            // The render function reads `boundScene` and the session's `chatBg` and `emotion`, so
            // changes to them re-render the view.
            return fun(): Any? {
                // Resolves the device sensor component, which is placed in the full-size sensor
                // box above the scene renderer.
                val _component_mate_device_sensor = resolveEasyComponent("mate-device-sensor", GenComponentsMateDeviceSensorMateDeviceSensorClass)
                // Children are drawn in order: background image, scene renderer, sensor box and
                // emotion mask. The session's emotion value is added as a class on the mask and
                // selects one of the gradient rules.
                return _cE("view", _uM("class" to "mate-scene"), _uA(
                    _cE("image", _uM("class" to "bg-img", "mode" to "aspectFill", "src" to `$props`.session.chatBg), null, 8, _uA(
                        "src"
                    )),
                    if (boundScene.value != null) {
                        // Scene type picks the renderer: 1 image, 2 sprite, 3 spine (with its data).
                        // Anything else renders only a placeholder comment. Distinct keys make a type
                        // change remount instead of reusing the old renderer.
                        _cE(Fragment, _uM("key" to 0), _uA(
                            if (numberEquals(boundScene.value!!.type, 1)) {
                                _cV(unref(GenComponentsMateSceneImgSceneImgSceneClass), _uM("key" to 0, "scene" to boundScene.value), null, 8, _uA(
                                    "scene"
                                ))
                            } else {
                                if (numberEquals(boundScene.value!!.type, 2)) {
                                    _cV(unref(GenComponentsMateSceneSpriteSceneSpriteSceneClass), _uM("key" to 1, "scene" to boundScene.value), null, 8, _uA(
                                        "scene"
                                    ))
                                } else {
                                    if (numberEquals(boundScene.value!!.type, 3) && boundScene.value!!.spineData != null) {
                                        _cV(unref(GenComponentsMateSceneSpineSceneSpineSceneClass), _uM("key" to 2, "scene" to boundScene.value), null, 8, _uA(
                                            "scene"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                }
                            }
                        ), 64)
                    } else {
                        // With no bound scene, only the background, sensor box and emotion mask
                        // are drawn.
                        _cC("v-if", true)
                    },
                    _cE("view", _uM("class" to "sensor-box"), _uA(
                        _cV(_component_mate_device_sensor)
                    )),
                    _cE("view", _uM("ref_key" to "emotionMaskRef", "ref" to emotionMaskRef, "class" to _nC(_uA(
                        "emotion-mask",
                        `$props`.session.emotion
                    ))), null, 2)
                ))
            }
        }
        
        /**
         * Injection is not declared here; the manager is fetched inside setup with
         * `injectWithoutGeneric`.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * `muted` is required yet also has a default of false. Its listing in `propsNeedCastKeys`
         * marks it for Boolean conversion.
         */
        var props = _nP(_uM("session" to _uM("required" to true), "muted" to _uM("type" to "Boolean", "required" to true, "default" to false)))
        var propsNeedCastKeys = _uA(
            "muted"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
