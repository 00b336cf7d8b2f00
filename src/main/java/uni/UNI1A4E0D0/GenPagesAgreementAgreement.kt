/*
 * Shows a document page. onLoad copies the "title" and "url" navigation options into refs. The
 * render function builds a translated header from the title and loads the url in a full-width web
 * view. A left icon in the header goes back one page.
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
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesAgreementAgreement : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenPagesAgreementAgreement) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesAgreementAgreement
            val _cache = __ins.renderCache
            // Until onLoad runs, the header uses this default, so the translation key is
            // "login.协议".
            val title = ref("协议")
            val url = ref("")
            val handleBack = fun() {
                navigateBack(null)
            }
            onLoad(fun(options: OnLoadOptions){
                // A null or non-String option makes either cast throw, so the page depends on both
                // options being passed as strings.
                var message = options["title"]
                title.value = message as String
                message = options["url"]
                url.value = message as String
            }
            )
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_app_page = resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass)
                // The key is rebuilt on every render, so title "privacy" gives "login.privacy".
                // Flag 8 with ["title"] tells the diff that title is the only dynamic prop.
                return _cV(_component_app_page, _uM("title" to _ctx.`$t`("login.".plus(unref(title))), "custom-header-left-btn" to "", "custom-header-right-btn" to ""), _uM("header-left-btn" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cV(_component_uni_icons, _uM("type" to "left", "size" to 24, "color" to "#ffffff", "onClick" to handleBack)))
                }
                ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                    // src is read through unref on each render, so it changes from the empty
                    // default to the passed url after onLoad sets it.
                    return _uA(_cE("web-view", _uM("class" to "uni-flex-item", "src" to unref(url)), null, 8, _uA(
                        "src"
                    )))
                }
                ), "_" to 1), 8, _uA(
                    "title"
                ))
            }
        }
        // No page-specific sheet is merged here, only the app styles, and the result is built once
        // on first access.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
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
