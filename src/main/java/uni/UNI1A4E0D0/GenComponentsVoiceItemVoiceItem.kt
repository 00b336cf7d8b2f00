/*
 * Renders one selectable row for an audio role: an emoji avatar picked by the role's language, the
 * role's name with a sex icon, its description, a round play button and, when not editable, a menu
 * button. Props are stored in the shared `$props` map and read back through typed accessors. setup
 * checks that it runs inside a live instance, injects `$mate` and returns a render closure. The
 * closure reads every prop through the component proxy each time it runs, so a new prop value
 * shows on the next render. Styles come from the styles0 getter and are built once, lazily.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals

open class GenComponentsVoiceItemVoiceItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * All four delegates point at the same `$props` map, so each accessor below is just a keyed
     * read or write on that map.
     */
    private val audioRoleDelegate = `$props`
    @Suppress("UNCHECKED_CAST")
    open var audioRole: MateAudioRole?
        get() {
            // A nullable cast: the prop's default is null, and the render closure draws nothing in
            // that case.
            return audioRoleDelegate.get("audioRole") as MateAudioRole?;
        }
        set(value) {
            audioRoleDelegate.put("audioRole", value);
        }
    private val activedDelegate = `$props`
    @Suppress("UNCHECKED_CAST")
    open var actived: Boolean
        get() {
            // The cast is to a non-null Boolean, so a null entry would throw; the props default of
            // false keeps an entry present.
            return activedDelegate.get("actived") as Boolean;
        }
        set(value) {
            activedDelegate.put("actived", value);
        }
    private val playingDelegate = `$props`
    @Suppress("UNCHECKED_CAST")
    open var playing: Boolean
        get() {
            return playingDelegate.get("playing") as Boolean;
        }
        set(value) {
            playingDelegate.put("playing", value);
        }
    private val editableDelegate = `$props`
    @Suppress("UNCHECKED_CAST")
    open var editable: Boolean
        get() {
            // editable defaults to true, so the menu button stays hidden unless a parent passes
            // false.
            return editableDelegate.get("editable") as Boolean;
        }
        set(value) {
            editableDelegate.put("editable", value);
        }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UnusedImport")
        var setup = fun(__props: GenComponentsVoiceItemVoiceItem): Any {
            // The non-null assertion throws if setup runs outside a component instance being set
            // up.
            val __ins = getCurrentInstance()!!;
            // The render closure reads props through this proxy, not through __props, so each
            // render sees current values.
            val _ctx = __ins.proxy as GenComponentsVoiceItemVoiceItem;
            val __renderCache = __ins.renderCache;
            // An ancestor must provide a MateManager under this key, because the non-null cast
            // throws on a missing or different value.
            val `$mate` = injectWithoutGeneric("\$mate") as MateManager;
            // This closure is the render function and runs again on every re-render.
            return fun(): Any? {
                // Resolved on each render and shared by the play icon and the menu icon below.
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass);
                // The non-null assertions on audioRole further down rely on this check made in the
                // same render pass. The sex icon path also follows from it: sex 1 gives
                // "/static/images/icons/male_color.png", and any other value, 0 or 2 for example,
                // gives the female image.
                return if (_ctx.audioRole != null) {
                    // voice-item is always set, and actived follows the prop, which switches to
                    // the ".actived" background in _style_4.
                    _cE("view", _uM("key" to 0, "class" to _nC(_uM("voice-item" to true, "actived" to _ctx.actived))), _uA(
                        _cE("view", _uM("class" to "aside"), _uA(
                            _cE("view", _uM("class" to "avatar"), _uA(
                                if (_ctx.audioRole!!.language == "en") {
                                    // The language codes are compared in order, and each branch
                                    // has its own key from 0 to 4 so a change of language swaps
                                    // the element. For example, "ja" falls through to key 1. Any
                                    // other code, null included, leaves the avatar circle empty.
                                    _cE("text", _uM("key" to 0, "class" to "text large"), "🇺🇲")
                                } else {
                                    if (_ctx.audioRole!!.language == "ja") {
                                        _cE("text", _uM("key" to 1, "class" to "text large"), "🇯🇵")
                                    } else {
                                        if (_ctx.audioRole!!.language == "ko") {
                                            _cE("text", _uM("key" to 2, "class" to "text large"), "🇰🇷")
                                        } else {
                                            if (_ctx.audioRole!!.language == "zh") {
                                                _cE("text", _uM("key" to 3, "class" to "text large"), "🇨🇳")
                                            } else {
                                                if (_ctx.audioRole!!.language == "yue") {
                                                    _cE("text", _uM("key" to 4, "class" to "text large"), "🇭🇰")
                                                } else {
                                                    // No matching language: the v-if fallback is used in
                                                    // place of an emoji.
                                                    _cC("v-if", true)
                                                }
                                            }
                                        }
                                    }
                                }
                            )),
                            _cE("view", _uM("class" to "title-line"), _uA(
                                _cE("view", _uM("class" to "title"), _uA(
                                    _cE("text", _uM("class" to "text middle bold"), _tD(_ctx.audioRole!!.name), 1),
                                    _cE("image", _uM("class" to "icon", "src" to "/static/images/icons/" + (if (numberEquals(_ctx.audioRole!!.sex, 1)) {
                                        "male"
                                    } else {
                                        "female"
                                    }) + "_color.png"), null, 8, _uA(
                                        "src"
                                    ))
                                )),
                                _cE("text", _uM("class" to "desc"), _tD(_ctx.audioRole!!.description), 1)
                            ))
                        )),
                        _cE("view", _uM("class" to "right"), _uA(
                            _cE("view", _uM("class" to "audio-btn", "onClick" to withModifiers(fun(){
                                // Emits "play" with no payload, and the "stop" modifier keeps the
                                // click from bubbling to the row's ancestors. The parent decides
                                // on playback and reports back through the playing prop.
                                __ins.emit("play");
                            }, _uA(
                                "stop"
                            ))), _uA(
                                _cV(_component_uni_icons, _uM("fontFamily" to "iconfont", "size" to "24", "color" to "#ffffff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The slot returns one iconfont glyph, and the playing prop
                                    // chooses which of the two code points is shown.
                                    return _uA(
                                        _tD(if (_ctx.playing) {
                                            "\ue66f"
                                        } else {
                                            "\ue67a"
                                        })
                                    );
                                }), "_" to 1))
                            ), 8, _uA(
                                "onClick"
                            )),
                            if (isTrue(!_ctx.editable)) {
                                // Shown only when editable is false; this code attaches no click
                                // handler to it.
                                _cE("view", _uM("key" to 0, "class" to "menu-btn"), _uA(
                                    _cV(_component_uni_icons, _uM("type" to "list", "color" to "#ffffff", "size" to "24"))
                                ))
                            } else {
                                // Editable rows get the v-if fallback, so no menu button.
                                _cC("v-if", true)
                            }
                        ))
                    ), 2)
                } else {
                    // Without an audioRole the component renders only the v-if fallback.
                    _cC("v-if", true)
                }
            }
        }
        ;
        /**
         * Because of lazy, this is computed once on first access, while the styles0 getter builds
         * fresh maps on every call.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        @Suppress("UNCHECKED_CAST")
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keyed by class name, then by a qualifier: the empty key holds the base text look
                // (28rpx white HanSansSC), and ".large", ".bold" and the other keys apply when
                // combined with that class.
                val _style_0: Map<String, Map<String, Any>> = _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"));
                val _style_1: Map<String, Map<String, Any>> = _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"));
                val _style_2: Map<String, Map<String, Any>> = _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080"));
                val _style_3: Map<String, Map<String, Any>> = _pS(_uM("width" to "100%", "height" to "100%"));
                // The row is 148rpx tall with 20rpx corners. ".actived" tints it pink at 0.4
                // alpha, and ".disabled" drops opacity to 0.8 and turns off pointer events.
                val _style_4: Map<String, Map<String, Any>> = _uM("" to _uM("marginTop" to "8rpx", "position" to "relative", "width" to "100%", "height" to "148rpx", "paddingTop" to 0, "paddingRight" to "32rpx", "paddingBottom" to 0, "paddingLeft" to "32rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "pointerEvents" to "auto"), ".actived" to _uM("backgroundColor" to "rgba(250,117,152,0.4)"), ".disabled" to _uM("opacity" to 0.8, "pointerEvents" to "none"));
                val _style_5: Map<String, Map<String, Any>> = _uM(".voice-item>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "row", "alignItems" to "center"));
                // A 100rpx square with a 50rpx radius (half the side), which makes a circle with
                // the emoji centred in it.
                val _style_6: Map<String, Map<String, Any>> = _uM(".voice-item>.aside>" to _uM("marginRight" to "24rpx", "width" to "100rpx", "height" to "100rpx", "borderTopLeftRadius" to "50rpx", "borderTopRightRadius" to "50rpx", "borderBottomRightRadius" to "50rpx", "borderBottomLeftRadius" to "50rpx", "backgroundColor" to "#010101", "overflow" to "hidden", "display" to "flex", "justifyContent" to "center", "alignItems" to "center"));
                val _style_7: Map<String, Map<String, Any>> = _uM(".voice-item>.aside>.title-line>" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center"));
                val _style_8: Map<String, Map<String, Any>> = _uM(".voice-item>.aside>.title-line>.title>" to _uM("marginLeft" to "8rpx", "width" to "32rpx", "height" to "32rpx"));
                val _style_9: Map<String, Map<String, Any>> = _uM(".voice-item>.aside>.title-line>.title>" to _uM("marginLeft" to "8rpx", "width" to "auto", "height" to "28rpx", "lineHeight" to "28rpx", "paddingTop" to "2rpx", "paddingRight" to "8rpx", "paddingBottom" to "2rpx", "paddingLeft" to "8rpx", "borderTopLeftRadius" to "4rpx", "borderTopRightRadius" to "4rpx", "borderBottomRightRadius" to "4rpx", "borderBottomLeftRadius" to "4rpx", "backgroundColor" to "#3bd4ae", "fontSize" to "24rpx", "color" to "#ffffff"));
                val _style_10: Map<String, Map<String, Any>> = _uM(".voice-item>.aside>.title-line>" to _uM("marginTop" to "6rpx", "color" to "#808080", "fontSize" to "24rpx"));
                val _style_11: Map<String, Map<String, Any>> = _uM(".voice-item>" to _uM("width" to "132rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-end", "alignItems" to "center"));
                val _style_12: Map<String, Map<String, Any>> = _uM(".voice-item " to _uM("marginLeft" to "24rpx", "width" to "40rpx", "color" to "#808080", "fontSize" to "40rpx"));
                // A 64rpx button with a 32rpx radius, so it is round, holding the play glyph
                // centred.
                val _style_13: Map<String, Map<String, Any>> = _uM(".voice-item " to _uM("marginLeft" to "12rpx", "width" to "64rpx", "height" to "64rpx", "borderTopLeftRadius" to "32rpx", "borderTopRightRadius" to "32rpx", "borderBottomRightRadius" to "32rpx", "borderBottomLeftRadius" to "32rpx", "backgroundColor" to "rgba(0,0,0,0.1)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center"));
                val _style_14: Map<String, Map<String, Any>> = _uM(".voice-item>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "backgroundColor" to "rgba(0,0,0,0.6)", "transitionProperty" to "all", "transitionDuration" to "200ms", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "color" to "#ffffff"));
                val _style_15: Map<String, Map<String, Any>> = _uM(".voice-item>.lock-mask>" to _uM("marginLeft" to "56rpx", "fontSize" to "28rpx"));
                // Registers the iconfont and HanSansSC families from static files. The play
                // button's fontFamily "iconfont" depends on the first of these.
                val _style_16: Map<String, Map<String, Any>> = _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"));
                // A 200ms transition on all properties for lock-mask, matching the
                // transitionDuration in _style_14.
                val _style_17: Map<String, Map<String, Any>> = _uM("lock-mask" to _uM("property" to "all", "duration" to "200ms"));
                // The outer keys are the class names used in the render closure, plus the at-rule
                // entries for fonts and transitions.
                return _uM("text" to _style_0, "normal-text" to _style_1, "desc-text" to _style_2, "swiper" to _style_3, "voice-item" to _style_4, "aside" to _style_5, "avatar" to _style_6, "title" to _style_7, "icon" to _style_8, "tag" to _style_9, "desc" to _style_10, "right" to _style_11, "menu-btn" to _style_12, "audio-btn" to _style_13, "lock-mask" to _style_14, "tip" to _style_15, "@FONT-FACE" to _style_16, "@TRANSITION" to _style_17);
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * Declares both "edit" and "play", and the render closure emits "play".
         */
        var emits: Map<String, Any?> = _uM("edit" to null, "play" to null)
        /**
         * Defaults: a null audioRole renders nothing, actived and playing start false, and
         * editable starts true.
         */
        var props = _nP(_uM("audioRole" to _uM("type" to "Object", "required" to false, "default" to null as Any?), "actived" to _uM("type" to "Boolean", "required" to false, "default" to false), "playing" to _uM("type" to "Boolean", "required" to false, "default" to false), "editable" to _uM("type" to "Boolean", "required" to false, "default" to true)));
        /**
         * Lists every declared prop so each one is cast to its declared type.
         */
        var propsNeedCastKeys = _uA(
            "audioRole",
            "actived",
            "playing",
            "editable"
        );
        /**
         * Left empty, because uni-icons is resolved by name inside the render closure instead.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
