/*
 * Hosts the voice cloning component inside the app page shell and returns to the previous route
 * when that component emits add. The setup function injects the router, and the render function
 * wires its back call to the onAdd handler. The page sheet is rebuilt on every read, but it is
 * merged with the app styles only once, on first use.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesAudioCloneClone : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenPagesAudioCloneClone) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesAudioCloneClone
            val _cache = __ins.renderCache
            // The injected "$router" value must be an AppRouter; a null or any other type makes
            // this cast throw during setup.
            val router = injectWithoutGeneric("\$router") as AppRouter
            // Runs on the child's add event and only pops the route; nothing else happens on this
            // page.
            val handleAdd = fun() {
                router.back()
            }
            return fun(): Any? {
                val _component_voice_clone = resolveEasyComponent("voice-clone", GenComponentsVoiceCloneVoiceCloneClass)
                val _component_app_page = resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass)
                // The "pageRef" ref registers the shell instance, and flag 512 marks the vnode for
                // patching because of that ref.
                return _cV(_component_app_page, _uM("ref" to "pageRef"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cE("view", _uM("class" to "audio-clone-page"), _uA(_cV(_component_voice_clone, _uM("onAdd" to handleAdd)))))
                }
                ), "_" to 1), 512)
            }
        }
        // This is a getter, so each read builds a fresh map; the lazy styles below reads it only
        // once.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The text rule sets a base font and colour, and modifier classes such as .mini or
                // .primary override size or colour. The two @FONT-FACE entries register the
                // iconfont and HanSansSC families from static files.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "audio-clone-page" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        // Combines this page's sheet with GenApp.styles once, on first access.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(GenApp.styles))
        }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
