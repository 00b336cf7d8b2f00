/*
 * Shows an external link in a full-page web-view under app-page. The link is read once from
 * globalData.outLink when the page loads. A custom left header button with an arrow icon goes
 * back.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * /pages/webview/webview: shows the link left in globalData.outLink (the page has no query).
 */
open class GenPagesWebviewWebview : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesWebviewWebview) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesWebviewWebview
            val _cache = __ins.renderCache
            val url = ref("")
            val handleBack = fun() {
                // With null options no fail handler is set, so nothing else happens if there is no
                // previous page.
                navigateBack(null)
            }
            // Read on load, so the link written just before navigateTo is the one shown.
            onLoad(fun(options: OnLoadOptions){
                url.value = getApp().globalData.outLink
            })
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_app_page = resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass)
                // Empty title. The custom-header-left-btn attribute goes with the header-left-btn
                // slot, which supplies the left arrow icon that calls handleBack.
                return _cV(_component_app_page, _uM("title" to "", "custom-header-left-btn" to ""), _uM("header-left-btn" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cV(_component_uni_icons, _uM("type" to "left", "size" to 24, "color" to "#ffffff", "onClick" to handleBack)))
                }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                    // src is bound to url, which is "" until onLoad copies the link in.
                    return _uA(_cE("web-view", _uM("class" to "uni-flex-item", "src" to unref(url)), null, 8, _uA(
                        "src"
                    )))
                }), "_" to 1))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // No page-specific rules; only the app-wide styles apply.
            _nCS(UTSArray(), _uA(GenApp.styles))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
