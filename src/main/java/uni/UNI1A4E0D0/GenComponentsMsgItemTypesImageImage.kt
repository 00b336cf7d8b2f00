/*
 * Shows an image message as a rounded, clipped box 256rpx tall that always displays
 * /static/logo_white.png. A click anywhere on the box emits "preview" with no arguments. setup
 * must run while a component instance is current, because getCurrentInstance()!! throws otherwise.
 * The local emit helper captures that instance, so the render closure can emit events later. props
 * is empty, so a parent cannot change the image source.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsMsgItemTypesImageImage : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance) {}
    companion object {
        open val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        open val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // mate-image-msg sets a 256rpx height to match the image's height attribute. Its
                // 20rpx corner radii together with overflow hidden clip the image's corners. The
                // img rule uses the child selector ".mate-image-msg>", so it only styles direct
                // children.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-image-msg" to _pS(_uM("position" to "relative", "height" to "256rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "overflow" to "hidden")), "img" to _uM(".mate-image-msg>" to _uM("width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        open var inheritAttrs = true
        var setup: (GenComponentsMsgItemTypesImageImage) -> Any? = fun(component: GenComponentsMsgItemTypesImageImage): Any? {
            val currentInstance = getCurrentInstance()!!
            val ctx = currentInstance.proxy as GenComponentsMsgItemTypesImageImage
            val cache = currentInstance.renderCache
            // Forwards a component event through the current instance
            fun emit(event: String, vararg args: Any?) {
                // The spread operator passes the vararg as separate arguments. For emit("preview")
                // that means none are passed.
                currentInstance.emit(event, *args)
            }
            return fun(): Any? {
                        // The click handler is a new closure on each render and emits through the
                        // helper that setup captured.
                        return _cE("view", _uM("class" to "mate-image-msg", "onClick" to fun(){
                            emit("preview")
                        }
                        ), _uA(
                            _cE("image", _uM("class" to "img", "src" to "/static/logo_white.png", "mode" to "heightFix", "width" to "auto", "height" to "256rpx"))
                        ), 8, _uA(
                            "onClick"
                        ))
                    }
                    
        }
        ;
        open var inject: Map<String, Map<String, Any?>> = _uM()
        open var props: Map<String, Map<String, Any?>> = _nP(_uM())
        open var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * "preview" is the only declared event. Its null value means no payload validation is
         * attached.
         */
        open var emits: Map<String, Any?> = _uM("preview" to null)
        open var components: Map<String, CreateVueComponent> = _uM()
    }
}
