/*
 * Renders a drawer for topping up a coin balance, with a swiper holding two pages: a grid of
 * packages and a payment-method page. Parent code opens and closes the drawer through the exposed
 * show and close functions, which set showFlag, the ref bound to the drawer's visible prop; the
 * drawer's own close event also goes to close. Tapping a package stores it in selectedCoin, and
 * the render function maps that ref to the swiper's current-item-id, so the page changes without
 * any swipe gesture. Tapping the WeChat pay row clears the selection, which returns to the list
 * page. Styles are a static nested map that is normalized once, on first use.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.div

/**
 * Component class built around the framework's internal instance; all state and rendering come
 * from the companion's setup, while the instance itself only adds typed accessors for the exposed
 * show and close functions.
 */
open class GenComponentsMateCoinMateCoin : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance)

    companion object {
        // Runs once per mounted instance: it creates the refs and local functions, exposes show
        // and close, and returns a render closure that captures them. Because the refs are created
        // inside each call, two mounted drawers keep separate visibility and selection.
        var setup: (GenComponentsMateCoinMateCoin, SetupContext) -> Any? = setup@{ __props: GenComponentsMateCoinMateCoin, __ins: SetupContext ->
            val expose = __ins.expose
            // getCurrentInstance only yields an instance while setup is executing, so this lookup
            // has to stay at the top level of setup and not move into the render closure or a
            // click handler; the !! throws if no instance is current.
            val __props_body = getCurrentInstance()!!
            // The proxy is cast to this class so the render closure can call $t for the translated
            // service name shown in the agreement line.
            val __ins_t = __props_body.proxy as GenComponentsMateCoinMateCoin
            val _cache = __props_body.renderCache
            // Starts false, so the drawer stays hidden until a parent calls show.
            val showFlag = ref(false)
            // The selected package switches the swiper to the payment page; null goes back to the list
            val selectedCoin = ref<CoinItem?>(null)
            // Reactive package list, rendered in order into a wrapping grid where each wrapper is
            // 50% wide, so the four entries form two rows of two.
            val coinList = ref(_uA(
                CoinItem(1000, 990),
                CoinItem(5000, 4490),
                CoinItem(10000, 7990),
                CoinItem(50000, 34900)
            ))
            // The only writer of selectedCoin: a package tap passes its item and the pay row
            // passes null. Swapping the value is what moves the swiper between pages.
            fun select(item: CoinItem?) {
                selectedCoin.value = item
            }
            // Only sets the flag; the selection is left as it was.
            fun show() {
                showFlag.value = true
            }
            // Also the drawer's onClose handler, so closing from inside the drawer and from the
            // parent ends in the same state. selectedCoin is not cleared here, so reopening after
            // picking a package shows the payment page again.
            fun close() {
                showFlag.value = false
            }
            // These keys must match the names the show and close accessors read from $exposed;
            // renaming one side alone makes that accessor's cast fail.
            expose(_uM("show" to ::show, "close" to ::close))
            // Render closure, re-run whenever a ref it reads changes; the unref calls on showFlag,
            // selectedCoin and coinList are what register those dependencies.
            return@setup fun(): Any? {
                // Resolved on each render call, so the icon component is looked up again whenever
                // the payment page re-renders.
                val uniIcons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                // Patch flag 8 with the list ["visible"] tells the renderer that visible is the
                // only prop that changes between renders. The default slot is wrapped in
                // withSlotCtx, and "_" set to 1 marks it as a stable slot.
                return _cV(resolveEasyComponent("app-drawer", GenComponentsAppDrawerAppDrawerClass), _uM("visible" to unref(showFlag), "title" to "我的饼干", "onClose" to ::close), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The swiper page comes only from state: a null selection gives "list" and any
                    // package gives "pay". Since disable-touch is true, the user cannot swipe
                    // between the two items. Flag 8 with ["current-item-id"] marks that prop as
                    // the dynamic one.
                    return _uA(
                        _cE("swiper", _uM("class" to "mate-coin", "disable-touch" to true, "current-item-id" to (if (unref(selectedCoin) == null) "list" else "pay")), _uA(
                            _cE("swiper-item", _uM("item-id" to "list"), _uA(
                                _cE("view", _uM("class" to "coin-list"), _uA(
                                    _cE("view", _uM("class" to "header"), _uA(
                                        _cE("text", _uM("class" to "text bold"), "剩余饼干"),
                                        _cE("view", _uM("class" to "my-coin"), _uA(
                                            _cE("image", _uM("class" to "icon", "src" to "/static/images/icons/vip.png", "mode" to "aspectFit")),
                                            _cE("text", _uM("class" to "text large bold"), _tD(100))
                                        ))
                                    )),
                                    _cE("scroll-view", _uM("class" to "main"), _uA(
                                        _cE("view", _uM("class" to "coin-list-content"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(unref(coinList), fun(item, __key, __index, _cached): Any {
                                                // Each wrapper's onClick closes over its own item,
                                                // so a tap selects exactly that package. Flag 8 with
                                                // ["onClick"] marks the handler as a dynamic prop,
                                                // the texts passed with 1 are dynamic text, and the
                                                // enclosing fragment's 256 marks the list as
                                                // unkeyed, so rows are patched by position when
                                                // coinList changes.
                                                return _cE("view", _uM("class" to "coin-item-wrapper", "onClick" to fun(){
                                                    // Sets selectedCoin to this package, which switches
                                                    // the swiper to the payment page and fills the price
                                                    // header there.
                                                    select(item)
                                                }), _uA(
                                                    _cE("view", _uM("class" to "coin-item"), _uA(
                                                        _cE("view", _uM("class" to "coin-line"), _uA(
                                                            _cE("image", _uM("class" to "icon", "src" to "/static/images/icons/vip.png", "mode" to "aspectFit")),
                                                            _cE("text", _uM("class" to "text large bold"), _tD(item.count), 1)
                                                        )),
                                                        _cE("text", _uM("class" to "text bold"), "￥" + _tD(item.price / 100), 1)
                                                    ))
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            }), 256)
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "footer"), _uA(
                                        _cE("view", _uM("class" to "agreement"), _uA(
                                            _cE("text", _uM("class" to "text mini bold"), "已阅读并同意"),
                                            _cE("text", _uM("class" to "text mini bold primary"), "\"" + _tD(__ins_t.`$t`("common.jeekAI")) + "\"饼干充值服务协议", 1)
                                        )),
                                        _cE("text", _uM("class" to "tip text mini sub"), "温馨提示：请在网络状态良好的情况下进行充值，为保证充值顺利请耐心等待充值返回，不要进行其他无关操作。")
                                    ))
                                ))
                            )),
                            _cE("swiper-item", _uM("item-id" to "pay"), _uA(
                                _cE("view", _uM("class" to "coin-pay"), _uA(
                                    _cE("view", _uM("class" to "header"), _uA(
                                        _cE("text", _uM("class" to "text bold"), "选择付款方式"),
                                        _cE("view", _uM("class" to "my-coin"), _uA(
                                            _cE("text", _uM("class" to "text large bold"), "￥" + _tD((unref(selectedCoin)?.price ?: 0) / 100), 1)
                                        ))
                                    )),
                                    _cE("scroll-view", _uM("class" to "main"), _uA(
                                        _cE("view", _uM("class" to "pay-item", "onClick" to fun(){
                                            // Sends the swiper back to the list page. The price
                                            // header on this page uses ?.price ?: 0, so it still
                                            // renders (as 0) while no package is selected.
                                            select(null)
                                        }), _uA(
                                            _cE("view", _uM("class" to "icon wechat"), _uA(
                                                _cV(uniIcons, _uM("type" to "weixin", "size" to 36, "color" to "#ffffff"))
                                            )),
                                            _cE("text", _uM("class" to "text"), "微信支付")
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    ))
                                ))
                            ))
                        ), 8, _uA("current-item-id"))
                    )
                }), "_" to 1), 8, _uA("visible"))
            }
        }
        // With no declared props, every attribute the parent passes falls through to the root
        // app-drawer node.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits = _uM<String, Any?>()
        // An empty, normalized prop map: the component takes no input from its parent apart from
        // the show and close calls.
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        // _nCS merges the listed style maps once, on first access. The styles0 getter builds a
        // fresh map on every call, so reading styles0 directly repeats that work.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Shape is class name, then selector prefix, then properties; the prefix "" means
                // the bare class, while an ancestor chain ending in ">" matches a direct child and
                // one ending in a space matches any descendant. For example, "header" gets the
                // same box under both .coin-list> and .coin-pay>. The "@FONT-FACE" entry registers
                // the two font files that the fontFamily values refer to.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".mate-coin .coin-pay>.main .pay-item>" to _uM("marginLeft" to "16rpx")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-coin" to _pS(_uM("width" to "100%", "height" to "100%")), "coin-list" to _uM(".mate-coin " to _uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "header" to _uM(".mate-coin .coin-list>" to _uM("marginBottom" to "24rpx", "flexShrink" to 0, "width" to "100%", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center"), ".mate-coin .coin-pay>" to _uM("marginBottom" to "24rpx", "flexShrink" to 0, "width" to "100%", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center")), "my-coin" to _uM(".mate-coin .coin-list>.header>" to _uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to "32rpx", "paddingRight" to "64rpx", "paddingBottom" to "32rpx", "paddingLeft" to "64rpx"), ".mate-coin .coin-pay>.header>" to _uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to "32rpx", "paddingRight" to "64rpx", "paddingBottom" to "32rpx", "paddingLeft" to "64rpx")), "icon" to _uM(".mate-coin .coin-list>.header>.my-coin>" to _uM("marginRight" to "8rpx", "width" to "48rpx", "height" to "48rpx"), ".mate-coin .coin-list>.main .coin-list-content .coin-item-wrapper .coin-item>.coin-line>" to _uM("marginRight" to "8rpx", "width" to "48rpx", "height" to "48rpx"), ".mate-coin .coin-pay>.main .pay-item>" to _uM("width" to "80rpx", "height" to "80rpx", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx", "backgroundColor" to "#fa7598", "display" to "flex", "justifyContent" to "center", "alignItems" to "center"), ".mate-coin .coin-pay>.main .pay-item>.wechat" to _uM("backgroundColor" to "#3bd4ae"), ".mate-coin .coin-pay>.main .pay-item>.apple" to _uM("backgroundColor" to "#ffffff")), "main" to _uM(".mate-coin .coin-list>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%"), ".mate-coin .coin-pay>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%")), "coin-list-content" to _uM(".mate-coin .coin-list>.main " to _uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "flex-start", "alignContent" to "flex-start", "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8)), "coin-item-wrapper" to _uM(".mate-coin .coin-list>.main .coin-list-content " to _uM("position" to "relative", "width" to "50%", "height" to "228rpx", "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8)), "coin-item" to _uM(".mate-coin .coin-list>.main .coin-list-content .coin-item-wrapper " to _uM("width" to "100%", "height" to "100%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "rgba(250,117,152,0.2)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center")), "coin-line" to _uM(".mate-coin .coin-list>.main .coin-list-content .coin-item-wrapper .coin-item>" to _uM("marginBottom" to "48rpx", "display" to "flex", "flexDirection" to "row")), "footer" to _uM(".mate-coin .coin-list>" to _uM("marginTop" to "24rpx", "flexShrink" to 0, "width" to "100%", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)), "agreement" to _uM(".mate-coin .coin-list>.footer>" to _uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start")), "tip" to _uM(".mate-coin .coin-list>.footer>" to _uM("marginTop" to "24rpx", "lineHeight" to 2)), "coin-pay" to _uM(".mate-coin " to _uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "pay-item" to _uM(".mate-coin .coin-pay>.main " to _uM("width" to "100%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#1c1c1e", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx")), "icon-img" to _uM(".mate-coin .coin-pay>.main .pay-item>.icon.apple>" to _uM("width" to 24, "height" to 24)), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
    /**
     * Lets a parent holding a ref to this component call show() directly. It goes through
     * $exposed, so it only works after setup has run.
     */
    open var show: () -> Unit
        get() {
            // The cast assumes setup exposed a function under "show"; a missing or non-function
            // entry makes the cast throw.
            return unref(this.`$exposed`["show"]) as () -> Unit
        }
        set(value) {
            // Replaces the exposed entry. Later callers of the accessor get the new function, but
            // the drawer's own visibility binding still goes through showFlag inside setup.
            setRefValue(this.`$exposed`, "show", value)
        }
    /**
     * Same pattern as show, for the exposed "close" entry.
     */
    open var close: () -> Unit
        get() {
            // Throws on the cast if setup has not exposed a "close" function.
            return unref(this.`$exposed`["close"]) as () -> Unit
        }
        set(value) {
            // Writing here changes what callers of the accessor get, not the drawer's own onClose,
            // which is bound to setup's local close.
            setRefValue(this.`$exposed`, "close", value)
        }
}
