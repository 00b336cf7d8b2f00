/*
 * Renders an audio message by wrapping the text message component and overlaying a round,
 * translucent dark badge with a white speaker icon; tapping the wrapper emits "play". Setup
 * creates reactive state, a keyframe bob animation and a ref to the icon view, then returns the
 * render function that binds that ref and reads playing to set the "playing" class. On mount, the
 * icon animation starts only if playing is already true. The component's styles are normalized
 * lazily from the styles0 map on first use.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.runtime.UniAnimationKeyframe
import io.dcloud.uniapp.runtime.UniAnimationOption
import io.dcloud.uniapp.runtime.UniViewElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.Infinity
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsMsgItemTypesAudioAudio : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins){}
    companion object {
        /**
         * Runs once per component instance; getCurrentInstance only returns the instance while
         * setup is running, so it is read first, and the !! throws if it is absent.
         */
        var setup: (__props: GenComponentsMsgItemTypesAudioAudio) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsMsgItemTypesAudioAudio
            val __cache = __ins.renderCache
            // Forwards to the instance's emit; "play" is the only event declared in emits.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Drives both the "playing" class in render and the mount-time check, so a change
            // after mount alters only the class in this code.
            val playing = ref(false)
            val showInnerIcon = ref(true)
            // Three steps of 0, -4rpx and 0 lift the icon 4rpx and return it to the start, so
            // back-to-back repeats join without a jump.
            val keyFrame = UniAnimationKeyframe(
                transform = _uA<String>(
                    "translateY(0rpx)",
                    "translateY(-4rpx)",
                    "translateY(0rpx)"
                )
            )
            // Filled when render binds this ref to the icon-content view; it is null before mount,
            // hence the safe call below.
            val animationRef = ref<UniViewElement?>(null)
            // Start the endless icon animation once mounted, if already playing
            onMounted(fun(){
                    if (playing.value) {
                        // One bob lasts 1000 ms, and an iteration count of Infinity makes it
                        // repeat until the view is destroyed.
                        animationRef.value?.animate(keyFrame, UniAnimationOption(duration = 1000, iterationCount = Infinity))
                    }
                }
            )
            // Re-runs whenever a reactive value it reads changes, such as playing.value.
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                // Patch flag 8 with the dynamic list ["onClick"] tells the diff to compare only
                // the onClick prop, because the handler is a new lambda on each render.
                return _cV(unref(GenComponentsMsgItemTypesTextTextClass), _uM("class" to "mate-audio-msg", "custom-class" to "mate-audio-msg", "onClick" to fun(){
                    emit("play")
                }
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The class map gives "audio-icon-content playing" while playing is true and
                    // "audio-icon-content" otherwise; patch flag 2 limits diffing of this view to
                    // its class.
                    return _uA(
                        _cE("view", _uM("class" to "audio-icon"), _uA(
                            _cE("view", _uM("class" to _nC(_uM("audio-icon-content" to true, "playing" to playing.value)), "ref_key" to "animationRef", "ref" to animationRef), _uA(
                                _cV(_component_uni_icons, _uM("type" to "sound-filled", "size" to 16, "color" to "#ffffff"))
                            ), 2)
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "onClick"
                ))
            }
            ;
        }
        ;
        /**
         * Non-prop attributes such as class pass through to the root text component.
         */
        var inheritAttrs = true
        /**
         * Declares no props, so propsNeedCastKeys stays empty.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var emits: Map<String, Any?> = _uM("play" to null)
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed once on first access, merging the single sheet from styles0 through _nCS.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Builds a fresh map on each read; in the shown code it is only read through the lazy
         * styles.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // A radius far larger than the 128rpx box clamps every corner to fully rounded, so
                // the badge is a circle.
                val border_radius = 9999
                // The "audio-icon" rule applies only to a direct child of .mate-audio-msg. At
                // -64rpx top and left with a 128rpx size, the badge spans -64 to 64rpx on each
                // axis, centred on the wrapper's top-left corner. Flex-end alignment with 19.2rpx
                // padding puts the icon near 44.8rpx, inside the quarter of the circle that lies
                // over the wrapper.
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
                    "normal-text" to _pS(_uM(
                        "fontFamily" to "HanSansSC",
                        "fontSize" to "28rpx",
                        "color" to "#ffffff"
                    )),
                    "desc-text" to _pS(_uM(
                        "fontFamily" to "HanSansSC",
                        "fontSize" to "24rpx",
                        "color" to "#808080"
                    )),
                    "swiper" to _pS(_uM(
                        "width" to "100%",
                        "height" to "100%"
                    )),
                    "mate-audio-msg" to _pS(_uM(
                        "position" to "relative"
                    )),
                    "audio-icon" to _uM(
                        ".mate-audio-msg>" to _uM(
                            "position" to "absolute",
                            "top" to "-64rpx",
                            "left" to "-64rpx",
                            "width" to "128rpx",
                            "height" to "128rpx",
                            "backgroundColor" to "rgba(0,0,0,0.4)",
                            "borderTopLeftRadius" to border_radius,
                            "borderTopRightRadius" to border_radius,
                            "borderBottomRightRadius" to border_radius,
                            "borderBottomLeftRadius" to border_radius,
                            "display" to "flex",
                            "justifyContent" to "flex-end",
                            "alignItems" to "flex-end",
                            "paddingBottom" to "19.2rpx",
                            "paddingRight" to "19.2rpx"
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
         * No injections are requested.
         */
        var inject: Map<String, Map<String, Any>> = _uM()
    }
}
