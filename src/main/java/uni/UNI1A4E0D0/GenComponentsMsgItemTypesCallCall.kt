/*
 * Shows a call message by wrapping the text-message component and placing a phone-filled uni-icons
 * icon in its default slot, inside a round dark badge. The companion object holds the style table,
 * the setup function and empty component options. setup has to run while a component instance is
 * current, because getCurrentInstance()!! throws otherwise. The closure that setup returns is the
 * render function and runs on every render. The call-icon rule only applies under .mate-call-msg,
 * so the wrapper's class is what places the badge.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsMsgItemTypesCallCall : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance) {}
    companion object {
        /**
         * The lazy delegate builds this merged table once, on first access. styles0 builds a new
         * map on every read of its getter.
         */
        open val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        open val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // call-icon is keyed under ".mate-call-msg ", so it only matches inside that
                // class. It is 128rpx square and offset by -64rpx on the top and left, so its
                // centre sits on the wrapper's top-left corner. A radius of 9999 on every corner
                // makes it a circle. flex-end alignment plus 19.2rpx of padding pushes the icon
                // into the bottom-right quarter, which is the part that overlaps the wrapper.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-call-msg" to _pS(_uM("position" to "relative")), "call-icon" to _uM(".mate-call-msg " to _uM("position" to "absolute", "top" to "-64rpx", "left" to "-64rpx", "width" to "128rpx", "height" to "128rpx", "backgroundColor" to "rgba(0,0,0,0.4)", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "display" to "flex", "justifyContent" to "flex-end", "alignItems" to "flex-end", "paddingBottom" to "19.2rpx", "paddingRight" to "19.2rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        open var inheritAttrs = true
        var setup: (GenComponentsMsgItemTypesCallCall) -> Any? = fun(component: GenComponentsMsgItemTypesCallCall): Any? {
            // The !! throws a NullPointerException when setup is called outside an active
            // component instance.
            val currentInstance = getCurrentInstance()!!
            val ctx = currentInstance.proxy as GenComponentsMsgItemTypesCallCall
            val cache = currentInstance.renderCache
            return fun(): Any? {
                        // This sits inside the render closure, so uni-icons is resolved again on
                        // every render, not once per instance.
                        val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                        // Both class and custom-class carry mate-call-msg, so the scoped call-icon
                        // rule can match whichever of the two the wrapped text component applies
                        // to its root.
                        return _cV(unref(GenComponentsMsgItemTypesTextTextClass), _uM("class" to "mate-call-msg", "custom-class" to "mate-call-msg"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "call-icon"), _uA(
                                    _cV(_component_uni_icons, _uM("type" to "phone-filled", "size" to 16, "color" to "#ffffff"))
                                ))
                            )
                        }
                        ), "_" to 1))
                    }
                    
        }
        ;
        /**
         * There are no injections, props, emits or registered components. uni-icons is resolved by
         * name at render time instead.
         */
        open var inject: Map<String, Map<String, Any?>> = _uM()
        open var props: Map<String, Map<String, Any?>> = _nP(_uM())
        open var propsNeedCastKeys: UTSArray<String> = _uA()
        open var emits: Map<String, Any?> = _uM()
        open var components: Map<String, CreateVueComponent> = _uM()
    }
}
