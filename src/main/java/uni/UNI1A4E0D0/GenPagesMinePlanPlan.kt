/*
 * Renders a membership plan page with plan tabs in the header, three card tiers priced from the
 * selected plan's base price, a striped benefits table, an open button and a modal with a QR code
 * image. The companion's setup builds the reactive state once and returns a render closure. That
 * closure calls buildPage, which draws the header tabs and the modal and hands the page body to
 * buildInfoPage. Clicks only write to the refs planTab, cardIndex and showModal, and the render
 * reads them back to set active classes, prices and modal visibility. The page's style table is
 * merged with the app-wide one.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.saveImageToPhotosAlbum as uni_saveImageToPhotosAlbum
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.rem
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose proxy instance the render receives as plan, and through which it calls $t
 * for labels translated at render time.
 */
open class GenPagesMinePlanPlan : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        /**
         * Runs once per page instance. Every ref, reactive object and local function declared here
         * is captured by the returned closure, so the state lives as long as the page and each
         * re-render reuses it instead of rebuilding it.
         */
        var setup: (GenPagesMinePlanPlan) -> Any? = fun(__props: GenPagesMinePlanPlan): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMinePlanPlan
            val _cache = __ins.renderCache
            // A second lookup of the current instance during setup. Its proxy resolves the
            // translation keys below while setup is still running.
            val instance = getCurrentInstance()!!
            // Index into plans for the selected tab. buildInfoPage reads
            // plans.value[planTab.value]!!, so this must always point at an existing plan. The
            // tabs only pass indices that renderList produced from plans, so clicks keep it in
            // range.
            val planTab = ref<Number>(0)
            // A single plan with base price 60; every card price shown in buildInfoPage is a fixed
            // multiple of this number.
            val plans = ref(_uA(
                Plan(
                    name = instance.proxy!!.`$t`("plan.premiumMember"),
                    price = 60
                )
            ))
            // The six values are passed by position. The render reads openText, benefitText,
            // paymentText and openButtonText from this object. These strings are translated once
            // here and then stored, unlike labels that call $t inside the render.
            val data = reactive(PageData(instance.proxy!!.`$t`("plan.cta"), instance.proxy!!.`$t`("plan.benefitsTitle"), instance.proxy!!.`$t`("plan.actions.subscribe"), instance.proxy!!.`$t`("plan.actions.viewBenefits"), instance.proxy!!.`$t`("plan.finalCta"), "linear-gradient(to right, #4a00e0, #8e2de2)"))
            // Twelve rows. Indices 0, 4 and 8 have type "title" and serve as group headings, and
            // each is followed by three benefit rows. The table shows each row's title and value2,
            // and value1 is set on the rows but not rendered.
            val benefitRows = reactive(_uA(BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[0]"), type = "title"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[1]"), value1 = "✔", value2 = "✔"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[2]"), value1 = "", value2 = "✔"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[3]"), value1 = "", value2 = "✔"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[4]"), type = "title"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[5]"), value1 = "✔", value2 = "✔"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[6]"), value1 = "", value2 = "✔"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[7]"), value1 = "", value2 = "✔"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[8]"), type = "title"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[9]"), value1 = "✔", value2 = "✔"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[10]"), value1 = "✔", value2 = "✔"), BenefitSection(title = instance.proxy!!.`$t`("plan.benefitsTable.rows[11]"), value1 = "✔", value2 = "✔")))
            // Visibility of the QR modal. openModal sets it to true and the modal's onClose sets
            // it back to false.
            val showModal = ref(false)
            fun setPlanTab(index: Number) {
                planTab.value = index
            }
            // Selected card tier, where 0, 1 and 2 match the indices the three cards pass to
            // setCardIndex. It starts at 0. It only drives the active border, and the displayed
            // prices do not depend on it.
            val cardIndex = ref<Number>(0)
            fun setCardIndex(index: Number) {
                cardIndex.value = index
            }
            fun openModal() {
                showModal.value = true
            }
            // Saves the bundled QR image from the same path the modal displays, and the image's
            // long-press triggers it. Success logs and shows a translated toast at the top.
            // Failure only logs the error, so no toast appears.
            fun saveImage() {
                uni_saveImageToPhotosAlbum(SaveImageToPhotosAlbumOptions(filePath = "/static/images/qr-code.jpg", success = fun(res){
                    console.log("保存成功")
                    uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("plan.saveImageSuccess"), icon = "none", position = "top"))
                }, fail = fun(err){
                    console.error("保存失败", err)
                }));
            }
            // The render function. It runs again whenever a ref or reactive value read during its
            // previous run changes. Setup's local functions are passed as references, so buildPage
            // needs no access to setup's scope.
            return fun(): Any {
                return buildPage(showModal = showModal, plan = `_ctx`, plans = plans, planTab = planTab, setPlanTab = ::setPlanTab, data = data, cardIndex = cardIndex, benefitRows = benefitRows, openModal = ::openModal, setCardIndex = ::setCardIndex, saveImage = ::saveImage)
            }
        }
        
        /**
         * Built on first access and cached afterwards: _nCS merges this page's styles0 with
         * GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * The getter builds a fresh map on every access, and styles reads it once through the lazy
         * delegate.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Outer keys are class names, plus the tag "text" and "@FONT-FACE". Inner keys are
                // the ancestor selector a rule needs, and "" applies everywhere. For example,
                // "tab-item" under ".plan-header>.active" gets the pink background that marks the
                // selected tab. Benefit rows with "singular" get #010101 and rows with "even" get
                // #0d0c11, which makes the stripes. The HanSansSC and iconfont fonts are loaded
                // from files under /static.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".info-plan-page>.benefits>.benefits-header " to _uM("fontSize" to "28rpx", "color" to "#ffffff"), ".info-plan-page>.benefits>.benefits-list>.benefit-section " to _uM("fontSize" to "28rpx", "color" to "#ffffff"), ".info-plan-page>.benefits>.benefits-list>.benefit-section .normal-title" to _uM("color" to "#ffffff"), ".info-plan-page>.benefits>.benefits-list>.benefit-section .tpye-title" to _uM("color" to "#808080")), "normal-text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".plan-header>.tab-item>" to _uM("fontWeight" to "bold"), ".info-plan-page>.open-card>" to _uM("fontSize" to "44rpx", "fontWeight" to "bold", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "plan-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundImage" to "none", "backgroundColor" to "#1c1c1e")), "tab-item" to _uM(".plan-header>" to _uM("height" to 32, "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16), ".plan-header>.active" to _uM("backgroundImage" to "none", "backgroundColor" to "#fa7598")), "info-plan-page" to _pS(_uM("height" to "100%")), "open-card" to _uM(".info-plan-page>" to _uM("height" to "120rpx", "display" to "flex", "justifyContent" to "center")), "benefit-text" to _uM(".info-plan-page>.open-card>" to _uM("marginTop" to 5, "color" to "#808080")), "card-options" to _uM(".info-plan-page>" to _uM("height" to "220rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "card-option" to _uM(".info-plan-page>.card-options>" to _uM("width" to "200rpx", "height" to "220rpx", "paddingTop" to "45rpx", "backgroundImage" to "none", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-start", "alignItems" to "center"), ".info-plan-page>.card-options>.active" to _uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598")), "card-price" to _uM(".info-plan-page>.card-options>.card-option>" to _uM("color" to "#ffffff", "fontSize" to "44rpx", "fontWeight" to "bold", "marginTop" to 5, "marginRight" to 0, "marginBottom" to 5, "marginLeft" to 0)), "payment-method" to _uM(".info-plan-page>" to _uM("height" to "80rpx", "display" to "flex", "justifyContent" to "center")), "benefits" to _uM(".info-plan-page>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex")), "benefits-header" to _uM(".info-plan-page>.benefits>" to _uM("height" to "80rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundImage" to "none", "backgroundColor" to "#0d0c11")), "title" to _uM(".info-plan-page>.benefits>.benefits-header>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "100%", "paddingLeft" to "16rpx", "display" to "flex", "justifyContent" to "center"), ".info-plan-page>.benefits>.benefits-list>.benefit-section>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "100%", "paddingLeft" to "16rpx", "display" to "flex", "justifyContent" to "center")), "value1" to _uM(".info-plan-page>.benefits>.benefits-header>" to _uM("width" to "120rpx", "height" to "100%", "display" to "flex", "alignItems" to "center", "justifyContent" to "center"), ".info-plan-page>.benefits>.benefits-header>.active" to _uM("backgroundImage" to "none", "backgroundColor" to "rgba(250,117,152,0.6)"), ".info-plan-page>.benefits>.benefits-list>.benefit-section>" to _uM("width" to "120rpx", "height" to "100%", "display" to "flex", "alignItems" to "center", "justifyContent" to "center"), ".info-plan-page>.benefits>.benefits-list>.benefit-section>.active" to _uM("backgroundImage" to "none", "backgroundColor" to "rgba(250,117,152,0.6)")), "value2" to _uM(".info-plan-page>.benefits>.benefits-header>" to _uM("width" to "120rpx", "height" to "100%", "display" to "flex", "alignItems" to "center", "justifyContent" to "center"), ".info-plan-page>.benefits>.benefits-header>.active" to _uM("backgroundImage" to "none", "backgroundColor" to "rgba(250,117,152,0.6)"), ".info-plan-page>.benefits>.benefits-list>.benefit-section>" to _uM("width" to "120rpx", "height" to "100%", "display" to "flex", "alignItems" to "center", "justifyContent" to "center"), ".info-plan-page>.benefits>.benefits-list>.benefit-section>.active" to _uM("backgroundImage" to "none", "backgroundColor" to "rgba(250,117,152,0.6)")), "benefits-list" to _uM(".info-plan-page>.benefits>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "benefit-section" to _uM(".info-plan-page>.benefits>.benefits-list>" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "height" to "80rpx"), ".info-plan-page>.benefits>.benefits-list>.singular" to _uM("backgroundImage" to "none", "backgroundColor" to "#010101"), ".info-plan-page>.benefits>.benefits-list>.even" to _uM("backgroundImage" to "none", "backgroundColor" to "#0d0c11")), "open-button" to _pS(_uM("paddingTop" to "15rpx", "paddingRight" to 0, "paddingBottom" to "15rpx", "paddingLeft" to 0)), "btn" to _uM(".open-button>" to _uM("fontSize" to "28rpx", "fontWeight" to "bold")), "qrcode-modal" to _pS(_uM("display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center")), "img" to _uM(".qrcode-modal>" to _uM("width" to "360rpx", "height" to "360rpx")), "tip" to _uM(".qrcode-modal>" to _uM("marginTop" to 36, "color" to "#fa7598", "fontSize" to "24rpx", "textAlign" to "center")), "desc" to _uM(".qrcode-modal>" to _uM("marginTop" to "24rpx", "color" to "#808080", "fontSize" to "24rpx", "textAlign" to "center")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        /**
         * Component options: no props, emits, injections or locally registered components, and
         * attributes fall through to the root element.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
/**
 * Builds the whole page tree on each render. The refs are passed unread, so reading .value inside
 * the nested slot functions is what makes those reads count toward the next re-render.
 */
private fun buildPage(showModal: Ref<Boolean>, plan: GenPagesMinePlanPlan, plans: Ref<UTSArray<Plan>>, planTab: Ref<Number>, setPlanTab: (Number) -> Unit, data: PageData, cardIndex: Ref<Number>, benefitRows: UTSArray<BenefitSection>, openModal: () -> Unit, setCardIndex: (Number) -> Unit, saveImage: () -> Unit): Any {
    // Resolves the three custom components by tag name and class on each render. jeekButton is
    // handed down to buildInfoPage instead of being resolved there again.
    val jeekButton = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
    val appPage = resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass)
    val appModal = resolveEasyComponent("app-modal", GenComponentsAppModalAppModalClass)
    // A fragment with two siblings, the app page and the modal, so the modal is not nested in the
    // page content. Flag 64 tells the renderer the order of these children never changes.
    return _cE(Fragment, null, _uA(
        _cV(appPage, _uM("custom-header-title" to ""), _uM("header-title" to withSlotCtx(fun(): UTSArray<Any> {
            // Content for app-page's header-title slot: one tab per entry in plans.
            return _uA(
                _cE("view", _uM("class" to "plan-header"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(plans.value, fun(planItem, index, __index, _cached): Any {
                        // A tab gets "active" only when its index equals planTab. With planTab at
                        // 0, the first tab gets "tab-item active" and the pink background. Flag 10
                        // with "onClick" listed means the class and that handler are the only
                        // parts compared on update.
                        return _cE("view", _uM("class" to _nC(_uM("tab-item" to true, "active" to numberEquals(planTab.value, index))), "key" to "tab-" + index.toString(10), "onClick" to fun(){
                            setPlanTab(index)
                        }), _uA(
                            _cE("text", _uM("class" to "normal-text"), _tD(planItem.name), 1)
                        ), 10, _uA(
                            "onClick"
                        ))
                    }), 128)
                ))
            )
        }
        ), "default" to withSlotCtx(fun(): UTSArray<Any> {
            // Default slot of app-page: the cards, payment text, benefits table and open button.
            return buildInfoPage(data, cardIndex, plan, plans, planTab, benefitRows, openModal, jeekButton, setCardIndex)
        }
        ), "_" to 1)),
        _cV(appModal, _uM("visible" to showModal.value, "title" to plan.`$t`("plan.gotToOfficialAccount"), "show-footer" to false, "onClose" to fun(){
            showModal.value = false
        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
            // Modal body: the QR image, whose long-press calls saveImage, followed by the
            // translated save tip and payment tip. Flag 32 on the image keeps its event listener
            // attached.
            return _uA(
                _cE("view", _uM("class" to "qrcode-modal"), _uA(
                    _cE("image", _uM("class" to "img", "src" to "/static/images/qr-code.jpg", "mode" to "widthFix", "onLongpress" to saveImage), null, 32),
                    _cE("text", _uM("class" to "tip"), _tD(plan.`$t`("plan.saveImage")), 1),
                    _cE("text", _uM("class" to "desc"), _tD(plan.`$t`("plan.payTip")), 1)
                ))
            )
        }
        ), "_" to 1), 8, _uA(
            "visible",
            "title",
            "onClose"
        ))
    ), 64)
}
/**
 * Builds the info page body and returns two siblings: the page itself and an open-button wrapper
 * whose click calls openModal. Each card price reads plans.value[planTab.value]!!, so the selected
 * entry must exist. With the base price 60: monthly shows 60 * 0.9 = 54 beside the original ¥60;
 * quarterly shows 60 * 0.8 = 48 per month and 48 * 3 = 144 in total; yearly shows 60 * 0.6 = 36
 * per month and 36 * 12 = 432 in total.
 */
private fun buildInfoPage(data: PageData, cardIndex: Ref<Number>, plan: GenPagesMinePlanPlan, plans: Ref<UTSArray<Plan>>, planTab: Ref<Number>, benefitRows: UTSArray<BenefitSection>, openModal: () -> Unit, jeekButton: Any, setCardIndex: (Number) -> Unit): UTSArray<Any> {
    return _uA(
        _cE("view", _uM("class" to "info-plan-page"), _uA(
            _cE("view", _uM("class" to "open-card"), _uA(
                _cE("text", _uM("class" to "normal-text"), _tD(data.openText), 1),
                _cE("text", _uM("class" to "desc-text"), _tD(data.benefitText), 1)
            )),
            _cE("view", _uM("class" to "card-options"), _uA(
                _cE("view", _uM("class" to _nC(_uA(
                    "card-option",
                    _uM("active" to numberEquals(cardIndex.value, 0))
                )), "onClick" to fun(){
                    // Selects the monthly card. This card's class becomes "card-option active"
                    // when cardIndex is 0, which gives it the pink border.
                    setCardIndex(0)
                }), _uA(
                    _cE("text", _uM("class" to "normal-text"), _tD(plan.`$t`("plan.monthlyCard")), 1),
                    _cE("text", _uM("class" to "card-price"), "¥" + _tD(plans.value[planTab.value]!!.price * 0.9), 1),
                    _cE("text", _uM("class" to "desc-text"), _tD(plan.`$t`("plan.originalPrice")) + " ¥" + _tD(plans.value[planTab.value]!!.price), 1)
                ), 10, _uA(
                    "onClick"
                )),
                _cE("view", _uM("class" to _nC(_uA(
                    "card-option",
                    _uM("active" to numberEquals(cardIndex.value, 1))
                )), "onClick" to fun(){
                    // Selects the quarterly card at index 1. Its price is the monthly rate at 0.8
                    // of the base price times three months.
                    setCardIndex(1)
                }), _uA(
                    _cE("text", _uM("class" to "normal-text"), _tD(plan.`$t`("plan.quarterlyCard")), 1),
                    _cE("text", _uM("class" to "card-price"), "¥" + _tD((plans.value[planTab.value]!!.price * 0.8) * 3), 1),
                    _cE("text", _uM("class" to "desc-text"), "¥" + _tD(plans.value[planTab.value]!!.price * 0.8) + " / " + _tD(plan.`$t`("plan.month")), 1)
                ), 10, _uA(
                    "onClick"
                )),
                _cE("view", _uM("class" to _nC(_uA(
                    "card-option",
                    _uM("active" to numberEquals(cardIndex.value, 2))
                )), "onClick" to fun(){
                    // Selects the yearly card at index 2. Its price is the monthly rate at 0.6 of
                    // the base price times twelve months.
                    setCardIndex(2)
                }), _uA(
                    _cE("text", _uM("class" to "normal-text"), _tD(plan.`$t`("plan.yearlyCard")), 1),
                    _cE("text", _uM("class" to "card-price"), "¥" + _tD((plans.value[planTab.value]!!.price * 0.6) * 12), 1),
                    _cE("text", _uM("class" to "desc-text"), "¥" + _tD(plans.value[planTab.value]!!.price * 0.6) + " / " + _tD(plan.`$t`("plan.month")), 1)
                ), 10, _uA(
                    "onClick"
                ))
            )),
            _cE("view", _uM("class" to "payment-method"), _uA(
                _cE("text", _uM("class" to "desc-text"), _tD(data.paymentText), 1)
            )),
            _cE("view", _uM("class" to "benefits"), _uA(
                _cE("view", _uM("class" to "benefits-header"), _uA(
                    _cE("view", _uM("class" to "title"), _uA(
                        _cE("text", _uM("class" to "text header-title"), _tD(plan.`$t`("plan.benefitsTable.headers.benefit")), 1)
                    )),
                    _cE("view", _uM("class" to _nC(_uA(
                        "value2",
                        _uM("active" to numberEquals(planTab.value, 1))
                    ))), _uA(
                        _cE("text", _uM("class" to "text"), _tD(plan.`$t`("plan.benefitsTable.headers.premium")), 1)
                    ), 2)
                )),
                _cE("scroll-view", _uM("class" to "benefits-list"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(benefitRows, fun(section, index, __index, _cached): Any {
                        // Stripes follow the index: index % 2 of 0 gives "singular" and 1 gives
                        // "even", so rows 0, 2 and 4 are #010101 and rows 1, 3 and 5 are #0d0c11.
                        // Rows whose type is "title" add "tpye-title", which turns the text grey
                        // (#808080) instead of white. Flag 3 on the title text means both its text
                        // and its class can change.
                        return _cE("view", _uM("class" to _nC(_uA(
                            "benefit-section",
                            _uM("singular" to numberEquals(index % 2, 0), "even" to numberEquals(index % 2, 1))
                        )), "key" to "section" + index.toString(10)), _uA(
                            _cE("view", _uM("class" to "title"), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "text",
                                    "normal-title",
                                    _uM("tpye-title" to (section.type == "title"))
                                ))), _tD(section.title), 3)
                            )),
                            _cE("view", _uM("class" to _nC(_uA(
                                "value2",
                                _uM("active" to numberEquals(planTab.value, 1))
                            ))), _uA(
                                _cE("text", _uM("class" to "text"), _tD(section.value2), 1)
                            ), 2)
                        ), 2)
                    }), 128)
                ))
            ))
        )),
        _cE("view", _uM("class" to "open-button", "onClick" to openModal), _uA(
            _cV(jeekButton, _uM("type" to "primary", "text" to data.openButtonText), null, 8, _uA(
                "text"
            ))
        ))
    )
}
