/*
 * Renders a modal dialog: a full-screen dimmed mask, a centered container with an optional title
 * bar and close icon, a default-slot body, and an optional footer whose default buttons fall back
 * to translated labels. The parent owns visibility through the visible prop. The shown code never
 * writes it and only emits open, close, confirm and cancel, with a watch turning each change of
 * visible into open or close. While mounted, the component hands its back handler to a global
 * event so that a back press can be consumed by emitting close. Styles come from a static selector
 * map that the companion normalizes once.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uniEmit
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Each prop below is read through the `$props` delegate, so it holds what the parent passed or
 * else the default declared in props.
 */
open class GenComponentsAppModalAppModal: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins)
    open var visible: Boolean by `$props`
    open var title: String by `$props`
    open var showClose: Boolean by `$props`
    open var showFooter: Boolean by `$props`
    open var confirmText: String by `$props`
    open var cancelText: String by `$props`
    open var closeOnClickMask: Boolean by `$props`
    open var duration: Number by `$props`
    /**
     * Passed unchanged as the container's inline height style; the default auto leaves the
     * container sized by its content.
     */
    open var height: String by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsAppModalAppModal) -> Any = fun(__props): Any {
            // getCurrentInstance is non-null only while a component is being set up, so the !!
            // throws if this function is ever invoked outside that phase.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppModalAppModal
            val _cache = __ins.renderCache
            getCurrentInstance()!!
            // Forwards the event name and spread arguments to the instance emitter; every name
            // used below appears in the emits declaration.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val _doOpen = fun() {
                emit("open")
            }
            val _doClose = fun() {
                emit("close")
            }
            // The callback fires only when visible changes, so a modal that starts visible emits
            // no open until it is hidden and shown again.
            watch(fun(): Boolean {
                return __props.visible
            }
            , fun(newVisible: Boolean) {
                if (newVisible) {
                    _doOpen()
                } else {
                    _doClose()
                }
            }
            )
            val _doConfirm = fun() {
                emit("confirm")
            }
            val _doCancel = fun() {
                emit("cancel")
            }
            // The close icon only emits close; the modal stays on screen until the parent sets
            // visible to false.
            val _onCloseClick = fun() {
                _doClose()
            }
            // Only clicks that land on the mask itself get here, because the container stops
            // propagation; with closeOnClickMask false, a mask click does nothing.
            val _onMaskClick = fun() {
                if (__props.closeOnClickMask) {
                    _doClose()
                }
            }
            // Returns true when the back action was consumed by closing this modal
            val _handleBack = fun(): Boolean {
                // When hidden, it reports the back action as not consumed and emits nothing.
                if (__props.visible) {
                    emit("close")
                    return true
                }
                return false
            }
            onMounted(fun(){
                // _handleBack is created once per setup, so the bind and unbind events carry the
                // same function reference.
                uniEmit("bind-index-back", _handleBack)
            }
            )
            onUnmounted(fun(){
                uniEmit("unbind-index-back", _handleBack)
            }
            )
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                // The mask stays in the tree while vShow toggles its display, and the visible
                // class drives the 0.5s opacity and scale transitions defined in styles0. The
                // container's flag 14 is Vue's CLASS 2 + STYLE 4 + PROPS 8, with onClick as the
                // dynamic prop, while the mask's flag 2 marks only its class as dynamic.
                return withDirectives(_cE("view", _uM("class" to _nC(_uM("modal-mask" to true, "visible" to _ctx.visible)), "onClick" to _onMaskClick), _uA(
                    _cE("view", _uM("class" to _nC(_uM("modal-container" to true, "visible" to _ctx.visible)), "style" to _nS(_uM("height" to _ctx.height)), "onClick" to withModifiers(fun(){}
                    // the "stop" modifier keeps clicks inside the container from reaching the mask
                    , _uA("stop"))), _uA(
                        if (isTrue(_ctx.title)) {
                            // The header appears only when isTrue accepts the title; key 0 and the
                            // comment placeholder in the else branch keep sibling positions stable
                            // between renders.
                            _cE("view", _uM("key" to 0, "class" to "modal-header"), _uA(
                                _cE("text", _uM("class" to "modal-title"), _tD(_ctx.title), 1),
                                if (isTrue(_ctx.showClose)) {
                                    // Size and color are fixed here, and the modal-close rule in
                                    // styles0 pins the icon absolutely at 32rpx from the header's
                                    // top and right.
                                    _cV(_component_uni_icons, _uM("key" to 0, "class" to "modal-close", "onClick" to _onCloseClick, "type" to "closeempty", "size" to 18, "color" to "#ffffff"))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                        ,
                        _cE("view", _uM("class" to "modal-body"), _uA(
                            renderSlot(_ctx.`$slots`, "default")
                        )),
                        if (isTrue(_ctx.showFooter)) {
                            // A parent-supplied footer slot replaces the whole button row; the
                            // function passed here supplies the fallback buttons only when no
                            // footer slot is given.
                            _cE("view", _uM("key" to 1, "class" to "modal-footer"), _uA(
                                renderSlot(_ctx.`$slots`, "footer", UTSJSONObject(), fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("button", _uM("class" to "modal-btn modal-btn-cancel", "onClick" to _doCancel), _tD(if (_ctx.cancelText != "") {
                                            _ctx.cancelText
                                        } else {
                                            _ctx.`$t`("common.cancel")
                                        }
                                        ), 1),
                                        _cE("button", _uM("class" to "modal-btn modal-btn-confirm", "onClick" to _doConfirm), _tD(if (_ctx.confirmText != "") {
                                            _ctx.confirmText
                                        } else {
                                            _ctx.`$t`("common.confirm")
                                        }
                                        ), 1)
                                    )
                                })
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ),
                    14, _uA(
                        "onClick"
                    ))
                ), 2), _uA(
                    _uA(
                        vShow,
                        _ctx.visible
                    )
                ))
            }
        }
        /**
         * Built once, on first access, by normalizing the single styles0 map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                _uA(
                    styles0
                )
            )
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "modal-mask" to _uM("" to _uM("position" to "fixed", "width" to "100%", "height" to "100%", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(0,0,0,0.4)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "zIndex" to 999, "opacity" to 0, "transitionProperty" to "opacity", "transitionDuration" to "0.5s"), ".visible" to _uM("opacity" to 1)), "modal-container" to _uM(".modal-mask>" to _uM("width" to "80%", "maxWidth" to "600rpx", "backgroundImage" to "none", "backgroundColor" to "#010101", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#0d0c11", "borderRightColor" to "#0d0c11", "borderBottomColor" to "#0d0c11", "borderLeftColor" to "#0d0c11", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "overflow" to "hidden", "transform" to "scale(0.8)", "transitionProperty" to "transform", "transitionDuration" to "0.5s", "display" to "flex", "flexDirection" to "column"), ".modal-mask>.visible" to _uM("transform" to "scale(1)")), "modal-header" to _uM(".modal-mask>.modal-container>" to _uM("flexShrink" to 0, "width" to "100%", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "position" to "relative", "backgroundImage" to "none", "backgroundColor" to "#0d0c11", "zIndex" to 2, "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "modal-title" to _uM(".modal-mask>.modal-container>.modal-header>" to _uM("fontSize" to "30rpx", "color" to "#ffffff")), "modal-close" to _uM(".modal-mask>.modal-container>.modal-header>" to _uM("position" to "absolute", "right" to "32rpx", "top" to "32rpx")), "modal-body" to _uM(".modal-mask>.modal-container>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "overflow" to "visible", "zIndex" to 1)), "modal-footer" to _uM(".modal-mask>.modal-container>" to _uM("flexShrink" to 0, "width" to "100%", "display" to "flex", "flexDirection" to "row", "borderTopWidth" to "1rpx", "borderTopStyle" to "solid", "borderTopColor" to "#1c1c1e", "zIndex" to 2)), "modal-btn" to _uM(".modal-mask>.modal-container>.modal-footer>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "lineHeight" to 3, "backgroundImage" to "none", "backgroundColor" to "#0d0c11", "fontSize" to "28rpx", "borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "whiteSpace" to "nowrap", "textOverflow" to "ellipsis"), ".modal-mask>.modal-container>.modal-footer>.modal-btn-cancel" to _uM("color" to "#808080", "borderRightWidth" to "1rpx", "borderRightStyle" to "solid", "borderRightColor" to "#1c1c1e"), ".modal-mask>.modal-container>.modal-footer>.modal-btn-confirm" to _uM("color" to "#fa7598")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")), "@TRANSITION" to _uM("modal-mask" to _uM("property" to "opacity", "duration" to "0.5s"), "modal-container" to _uM("property" to "transform", "duration" to "0.5s")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Lists every event name the setup passes to emit, with no payload validation.
         */
        var emits: Map<String, Any?> = _uM(
            "open" to null,
            "close" to null,
            "confirm" to null,
            "cancel" to null
        )
        /**
         * visible is marked required. The other defaults mean an empty title hides the header,
         * empty button texts fall back to translations, showFooter false hides the footer, and
         * closeOnClickMask true lets a mask click emit close.
         */
        var props = _nP(_uM(
            "visible" to _uM(
                "type" to "Boolean",
                "required" to true,
                "default" to false
            ),
            "title" to _uM(
                "type" to "String",
                "required" to false,
                "default" to ""
            ),
            "showClose" to _uM(
                "type" to "Boolean",
                "required" to false,
                "default" to true
            ),
            "showFooter" to _uM(
                "type" to "Boolean",
                "required" to false,
                "default" to false
            ),
            "confirmText" to _uM(
                "type" to "String",
                "required" to false,
                "default" to ""
            ),
            "cancelText" to _uM(
                "type" to "String",
                "required" to false,
                "default" to ""
            ),
            "closeOnClickMask" to _uM(
                "type" to "Boolean",
                "required" to false,
                "default" to true
            ),
            "duration" to _uM(
                "type" to "Number",
                "required" to false,
                "default" to 300
            ),
            "height" to _uM(
                "type" to "String",
                "required" to false,
                "default" to "auto"
            )
        ))
        var propsNeedCastKeys = _uA(
            "visible",
            "title",
            "showClose",
            "showFooter",
            "confirmText",
            "cancelText",
            "closeOnClickMask",
            "duration",
            "height"
        )
        /**
         * No local registrations; uni-icons is resolved inside the render function through
         * resolveEasyComponent.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
