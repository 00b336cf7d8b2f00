package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsAppDiscoverAppDiscover : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun `$render`(): Any? {
        with(this) {
            val _cache = this.`$`.renderCache
            val _component_app_moments = resolveEasyComponent("app-moments", GenComponentsAppMomentsAppMomentsClass)
            return _cV(_component_app_moments)
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-discover" to _pS(_uM("height" to "100%", "width" to "100%", "display" to "flex", "flexDirection" to "column")), "header" to _uM(".app-discover>" to _uM("flexShrink" to 0, "width" to "100%", "height" to "100rpx", "backgroundColor" to "#0d0c11", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "main" to _uM(".app-discover>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "100%", "width" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
