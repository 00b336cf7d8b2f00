/*
 * Defines a Vue component with no props, emits or injections that draws a video message tile: an
 * image filling a rounded, clipped box, with a white camera icon centred over it. The companion's
 * setup runs once per instance and returns a render function, which the framework calls to build
 * the element tree. The style rules come from styles0 and are passed through _nCS once, on the
 * first read of styles.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.`_uA`
import io.dcloud.uts.`_uM`

open class GenComponentsMsgItemTypesVideoVideo : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsMsgItemTypesVideoVideo) -> Any? = fun(__props: GenComponentsMsgItemTypesVideoVideo): Any? {
            // getCurrentInstance() returns an instance only while setup runs during component
            // creation, so the !! throws if setup is called any other way.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenComponentsMsgItemTypesVideoVideo;
            val _cache = __ins.renderCache;
            
            return fun(): Any? {
                // The uni-icons component is resolved by its tag name on each render call, and the
                // given class supplies its implementation.
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                
                // The image's 256rpx height matches the box, and heightFix scales its width to
                // that height; the play-icon view is placed over the image's centre by the
                // absolute position and translate rule in styles0.
                return _cE("view", _uM("class" to "mate-video-msg"), _uA(
                    _cE("image", _uM("class" to "img", "src" to "/static/logo_white.png", "mode" to "heightFix", "width" to "auto", "height" to "256rpx")),
                    _cE("view", _uM("class" to "play-icon"), _uA(
                        _cV(_component_uni_icons, _uM("type" to "videocam-filled", "size" to "32", "color" to "#ffffff"))
                    ))
                ))
            }
            
        }
        // Because of by lazy, the map is built on first access and then shared by every instance.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM<String, Map<String, Any?>>())
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        // As a getter, styles0 builds a new map on every read; the lazy styles above reads it
        // once.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The outer keys are tag or class names, and each inner key is either a parent
                // selector (empty for the bare tag) or a modifier class. So the img and play-icon
                // rules apply only to direct children of .mate-video-msg, and .primary text, for
                // example, gets #fa7598.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-video-msg" to _pS(_uM("position" to "relative", "height" to "256rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "overflow" to "hidden")), "img" to _uM(".mate-video-msg>" to _uM("width" to "100%", "height" to "100%")), "play-icon" to _uM(".mate-video-msg>" to _uM("position" to "absolute", "top" to "50%", "left" to "50%", "fontSize" to "64rpx", "transform" to "translate(-50%, -50%)", "color" to "#ffffff")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
