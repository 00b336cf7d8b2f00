/*
 * Shows the scenes of the required `mate` prop as a vertical list of tappable cards. Setup copies
 * `mate.scenes` into a local reactive array through a deep, immediate watch. The returned render
 * function maps that array to cards with a poster, a name, an optional Bluetooth tag and overlays
 * chosen by `scene.level`. Tapping a card emits "select" with that scene through `emitEvent`,
 * while the buy button only logs the scene. Styles come from `styles0`, which is normalised once
 * and then cached in `styles`.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsMateSceneListMateSceneList : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Reads and writes go straight through the component's `$props` map, so the value is whatever
     * the parent passed as `mate`.
     */
    open var mate: Mate by `$props`
    companion object {
        /**
         * Runs once per instance and returns the render function. The nested helpers and the
         * `scenes` ref are captured by that closure, so every re-render uses the same state.
         */
        var setup: (GenComponentsMateSceneListMateSceneList) -> Any? = fun(__props: GenComponentsMateSceneListMateSceneList): Any? {
            // `getCurrentInstance` is only non-null while setup is running, so the `!!` throws if
            // this lambda is called any other way.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMateSceneListMateSceneList
            val __renderCache = __ins.renderCache
            val props = __props
            // Local copy that the render reads, starting empty so the list is blank until the
            // watch below fills it.
            val scenes = ref(UTSArray<Scene>())
            //监听回调
            fun onSelect(scene: Scene) {
                // Sends the tapped scene to the parent as the payload of the declared "select"
                // event.
                emitEvent(__ins, "select", scene)
            }
            fun onBuy(scene: Scene) {
                // The buy button's handler only writes the scene to the console.
                console.log(scene)
            }
            // The getter reads `props.mate`, so a new `mate` object triggers the callback. `deep =
            // true` also triggers it on nested changes.
            watch({
                props.mate
            }, {
                // When `mate` becomes null the callback skips the assignment, so the list keeps
                // showing the last scenes instead of clearing.
                if (props.mate !== null) {
                    scenes.value = props.mate!!.scenes
                }
            }, WatchOptions(deep = true, immediate = true))
            // Called on every re-render, it rebuilds the tree from `unref(scenes)`: a list-view
            // holding one list-item, whose fragment contains one card per scene.
            return fun(): Any? {
                return _cE("list-view", _uM("class" to "mate-scene-list"), _uA(
                    _cE("list-item", _uM("class" to "scene-list-content"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(scenes), fun(scene: Scene, index: Number, _cached: Number, _memo: Any?): Any {
                            // `scene.id` is the key the renderer uses to match cards between
                            // renders. Tapping anywhere on the card calls `onSelect`.
                            return _cE("view", _uM("key" to scene.id, "class" to "scene-item", "onClick" to fun() {
                                onSelect(scene)
                            }), _uA(
                                _cE("view", _uM("class" to "scene-item-content"), _uA(
                                    _cE("image", _uM("class" to "poster", "src" to scene.poster, "mode" to "aspectFill"), null, 8, _uA(
                                        "src"
                                    )),
                                    _cE("view", _uM("class" to "content"), _uA(
                                        _cE("text", _uM("class" to "title"), _tD(scene.name), 1),
                                        _cE("view", _uM("class" to "tags"), _uA(
                                            if (scene.bluetoothFlag > 0) {
                                                // Rendered only when `bluetoothFlag` is positive.
                                                // For example, a flag of 1 shows the tag and a flag
                                                // of 0 shows nothing.
                                                _cE("view", _uM("key" to 0, "class" to "tag"), _uA(
                                                    _cE("image", _uM("class" to "icon", "mode" to "aspectFit", "src" to "/static/images/icons/play_active.png")),
                                                    _cE("text", _uM("class" to "text mini"), "蓝牙联动场景")
                                                ))
                                            } else {
                                                // A comment placeholder stands in for the missing
                                                // tag, so the `tags` children keep a fixed shape.
                                                _cC("v-if", true)
                                            }
                                        ))
                                    ))
                                )),
                                if (!numberEquals(scene.level, 0)) {
                                    // Any non-zero level covers the card with a dark mask carrying
                                    // the translated VIP text. For example, a level of 1 or 2 gets
                                    // only this mask.
                                    _cE("view", _uM("key" to 0, "class" to "scene-item-mask"), _uA(
                                        _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("play.vipPrivilegeExclusive")), 1)
                                    ))
                                } else {
                                    // Level 0 renders only a placeholder, so the card stays fully
                                    // visible.
                                    _cC("v-if", true)
                                },
                                if (numberEquals(scene.level, 3)) {
                                    // Level 3 also passes the previous check, so such a card gets
                                    // both masks. This one comes later with the same zIndex, so it
                                    // shows the price and buy button over the VIP text. The keys 0
                                    // and 1 keep the two masks apart.
                                    _cE("view", _uM("key" to 1, "class" to "scene-item-mask"), _uA(
                                        _cE("text", _uM("class" to "normal-text"), "$" + _tD(scene.price), 1),
                                        _cE("view", _uM("class" to "btn", "onClick" to fun() {
                                            // Calls `onBuy`, which only logs and emits nothing to
                                            // the parent.
                                            onBuy(scene)
                                        }), _uA(
                                            _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("play.buyNow")), 1)
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    ))
                                } else {
                                    // Placeholder for any level other than 3.
                                    _cC("v-if", true)
                                }
                            ), 8, _uA(
                                "onClick"
                            ))
                        }), 128)
                    ))
                ))
            }
        }
        /**
         * `lazy` runs `_nCS` over `styles0` on first access only, and later reads reuse the same
         * normalised map.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each access builds a new map. `styles` reads it once through the lazy block
         * above.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Keys are class or tag names. Each inner key is the ancestor selector the rule
                // needs ("" for none), mapped to its declarations. For example, `.poster` applies
                // only directly inside `.scene-item-content` within the list. The "@FONT-FACE"
                // entry registers the fonts that the text rules name.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".mate-scene-list .loading-space>" to _uM("marginTop" to "12rpx", "textAlign" to "center", "fontSize" to "24rpx", "color" to "#808080")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-scene-list" to _pS(_uM("width" to "100%", "height" to "100%")), "scene-list-content" to _uM(".mate-scene-list " to _uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "flex-start", "alignContent" to "flex-start")), "scene-item" to _uM(".mate-scene-list .scene-list-content " to _uM("position" to "relative", "width" to "100%", "height" to "480rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx")), "scene-item-content" to _uM(".mate-scene-list .scene-list-content .scene-item>" to _uM("position" to "relative", "width" to "100%", "height" to "100%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx")), "poster" to _uM(".mate-scene-list .scene-list-content .scene-item>.scene-item-content>" to _uM("zIndex" to 0, "position" to "absolute", "width" to "100%", "top" to 0, "left" to 0, "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx")), "content" to _uM(".mate-scene-list .scene-list-content .scene-item>.scene-item-content>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "zIndex" to 1, "width" to "100%", "height" to "100%", "backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0.6), rgba(0, 0, 0, 0))", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "space-between", "alignItems" to "flex-start")), "title" to _uM(".mate-scene-list .scene-list-content .scene-item>.scene-item-content>.content>" to _uM("fontSize" to "36rpx", "color" to "#ffffff")), "tags" to _uM(".mate-scene-list .scene-list-content .scene-item>.scene-item-content>.content>" to _uM("marginTop" to "24rpx", "width" to "100%", "display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "flex-end", "alignContent" to "flex-end")), "tag" to _uM(".mate-scene-list .scene-list-content .scene-item>.scene-item-content>.content>.tags>" to _uM("backgroundColor" to "rgba(250,117,152,0.2)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(250,117,152,0.4)", "borderRightColor" to "rgba(250,117,152,0.4)", "borderBottomColor" to "rgba(250,117,152,0.4)", "borderLeftColor" to "rgba(250,117,152,0.4)", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "paddingTop" to "8rpx", "paddingRight" to "12rpx", "paddingBottom" to "8rpx", "paddingLeft" to "12rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "icon" to _uM(".mate-scene-list .scene-list-content .scene-item>.scene-item-content>.content>.tags>.tag>" to _uM("width" to "36rpx", "height" to "36rpx")), "scene-item-mask" to _uM(".mate-scene-list .scene-list-content .scene-item>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "zIndex" to 1, "width" to "100%", "height" to "100%", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.6)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "loading-space" to _uM(".mate-scene-list " to _uM("display" to "flex", "alignItems" to "center")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        /**
         * Attributes the parent passes that are not declared props fall through to this
         * component's root element.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the event names this component may emit. `onSelect` emits "select", and nothing
         * in setup emits "create".
         */
        var emits: Map<String, Any?> = _uM("select" to null, "create" to null)
        /**
         * `mate` is marked required and has no type or default, so its value goes straight to the
         * `mate` delegate.
         */
        var props = _nP(_uM("mate" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

/**
 * Passes the event name and arguments to the instance's `emit`, spreading the vararg array so each
 * argument arrives as its own value.
 */
private fun emitEvent(instance: ComponentInternalInstance, event: String, vararg args: Any?) {
    instance.emit(event, *args)
}
