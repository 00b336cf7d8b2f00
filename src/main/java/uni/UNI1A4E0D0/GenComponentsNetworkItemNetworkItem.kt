/*
 * Renders a card for one device passed in as the required `device` prop, and keeps local copies of
 * its online state and session in sync. The setup function copies `online` and `session` into
 * refs, then registers listeners on the device's "online-change" and "session-change" events. A
 * watch moves these listeners from the old device to the new one whenever the prop changes. The
 * unmount hook removes them from whichever device is current at that point. The returned render
 * function reads only those refs and the prop to build the avatar, the status row and the footer
 * or product image.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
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
import io.dcloud.uts.numberEquals

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "USELESS_CAST")
open class GenComponentsNetworkItemNetworkItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Backed by the props map, so this is read-only from the component's side and is replaced only
     * when the parent passes a different device.
     */
    open var device: MateDevice? by `$props`
    companion object {
        /**
         * Runs once per instance: it creates the refs and listeners and wires the watch and
         * unmount hook, then returns the render closure.
         */
        var setup: (GenComponentsNetworkItemNetworkItem) -> Any? = fun(item: GenComponentsNetworkItemNetworkItem): Any? {
            val __ins = getCurrentInstance()!!
            val ctx = __ins.proxy as GenComponentsNetworkItemNetworkItem
            val __renderCache = __ins.renderCache
            // Holds the device's current session; null means no session, and the render function
            // then shows the product image instead of the session avatar and name.
            val session = ref<Session?>(null)
            // Starts at 0 so the first render would show the offline label, but the immediate
            // watch overwrites it with the device's real value before that.
            val online = ref<Number>(0)
            // Listeners are kept in variables so the same instances can be detached later
            val toggleOnline = fun(event: Any) {
                // The event payload is ignored; the value is re-read from the current prop, and a
                // missing device falls back to 0 (offline).
                online.value = item.device?.online ?: 0
            }
            val onSessionChange = fun(event: Any) {
                // Like toggleOnline, this ignores the payload and copies the session from the
                // device currently in the prop, which may be null.
                session.value = item.device?.session
            }
            watch(fun(): MateDevice? {
                return item.device
            }
            , fun(_device: MateDevice?, _device1: MateDevice?) {
                var device = _device
                var device1 = _device1
                // The previous device is detached first, so a device that is replaced stops
                // updating this card. On the immediate first run there is no previous device, so
                // this step is skipped.
                if (device1 != null) {
                    device1!!.off("online-change", toggleOnline)
                    device1!!.off("session-change", onSessionChange)
                }
                // If the prop becomes null, the listeners have already been removed from the old
                // device, and the refs keep their last values. The render function hides the whole
                // card in this case anyway.
                if (device == null) {
                    return
                }
                // The current values are seeded before subscribing, because the listeners only
                // fire on later changes.
                online.value = device.online
                session.value = device.session
                device!!.on("online-change", toggleOnline)
                device!!.on("session-change", onSessionChange)
            }
            , WatchOptions(immediate = true));
            // The watch only detaches from a device that is being replaced, so this hook removes
            // the listeners from the last device. Otherwise that device would keep the closures of
            // an unmounted instance alive.
            onUnmounted(fun() {
                item.device?.off("online-change", toggleOnline)
                item.device?.off("session-change", onSessionChange)
            }
            , __ins)
            return fun(): Any? {
                // A null device renders only a v-if comment placeholder, so none of the device
                // fields below are read.
                return if (ctx.device != null) {
                    _cE("view", _uM("key" to 0, "class" to "network-item"), _uA(
                        if (unref(session) != null) {
                            // Patch flag 8 together with the "src" list marks the image source as
                            // the only dynamic prop.
                            _cE("image", _uM("key" to 0, "class" to "session-avatar", "src" to unref(session)!!.mate.avatar, "mode" to "aspectFill"), null, 8 /* PROPS */, _uA(
                                    "src"
                                ))
                        } else {
                            _cC("v-if", true)
                        }
                        ,
                        _cE("view", _uM("class" to "header"), _uA(
                            _cE("text", _uM("class" to "text bold"), _tD(ctx.device!!.productName), 1 /* TEXT */),
                            if (numberEquals(unref(online), 0)) {
                                _cE("view", _uM("key" to 0, "class" to "desc"), _uA(
                                    _cE("view", _uM("class" to "dot")),
                                    _cE("text", _uM("class" to "text bold"), _tD(ctx.`$t`("play.offline")), 1 /* TEXT */)
                                ))
                            } else if (numberEquals(unref(online), 1)) {
                                _cE("view", _uM("key" to 1, "class" to "desc"), _uA(
                                    _cE("view", _uM("class" to "dot actived")),
                                    _cE("text", _uM("class" to "text bold"), _tD(ctx.`$t`("play.standby")), 1 /* TEXT */)
                                ))
                            } else if (numberEquals(unref(online), 2)) {
                                _cE("view", _uM("key" to 2, "class" to "desc"), _uA(
                                    _cE("view", _uM("class" to "dot success")),
                                    _cE("text", _uM("class" to "text bold"), _tD(ctx.`$t`("play.running")), 1 /* TEXT */)
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        if (unref(session) == null) {
                            _cE("view", _uM("key" to 1, "class" to "avatar"), _uA(
                                _cE("image", _uM("class" to "img", "mode" to "aspectFit", "src" to ctx.device!!.productAvatar), null, 8 /* PROPS */, _uA(
                                        "src"
                                    ))
                            ))
                        } else {
                            _cE("view", _uM("key" to 2, "class" to "footer"), _uA(
                                _cE("text", _uM("class" to "text bold"), _tD(unref(session)!!.mate.name), 1 /* TEXT */)
                            ))
                        }
                    ))
                } else {
                    _cC("v-if", true)
                }
            }
            ;
        }
        ;
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * `device` is declared required with a null default. It is listed in propsNeedCastKeys so
         * the framework casts the raw prop to MateDevice.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("device" to _uM("required" to true, "default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "device"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * The styles are normalised once, on first access. styles0 builds a new map on each read,
         * so the lazy cache means that work happens only once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Child rules are keyed by parent selector, for example "dot" applies only under
                // .network-item>.header>.desc, and the .actived and .success variants recolour it.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "network-item" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "paddingTop" to "30rpx", "paddingRight" to "20rpx", "paddingBottom" to "30rpx", "paddingLeft" to "20rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#1c1c1e", "display" to "flex", "flexDirection" to "column", "justifyContent" to "space-between")), "session-avatar" to _uM(".network-item>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "opacity" to 0.8)), "header" to _uM(".network-item>" to _uM("flexShrink" to 0, "width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start")), "desc" to _uM(".network-item>.header>" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "dot" to _uM(".network-item>.header>.desc>" to _uM("marginRight" to "10rpx", "width" to "16rpx", "height" to "16rpx", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "backgroundColor" to "#929292"), ".network-item>.header>.desc>.actived" to _uM("backgroundColor" to "#ffb98e"), ".network-item>.header>.desc>.success" to _uM("backgroundColor" to "#3bd4ae")), "avatar" to _uM(".network-item>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%")), "img" to _uM(".network-item>.avatar>" to _uM("width" to "100%", "height" to "100%")), "footer" to _uM(".network-item>" to _uM("flexShrink" to 0, "marginTop" to 8, "width" to "100%", "display" to "flex", "flexDirection" to "row")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
