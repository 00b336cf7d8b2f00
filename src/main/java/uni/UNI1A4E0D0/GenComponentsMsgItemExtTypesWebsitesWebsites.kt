/*
 * Renders a message card that lists websites, each showing a title and a snippet, and opens the
 * tapped site in the app's webview page. Setup runs once per instance. It builds a reactive array
 * of three fixed Website entries and a click handler, then returns a render closure that walks the
 * array on every render. Tapping a card first writes its link into the app's global data and then
 * navigates, so the link reaches the webview only through that shared field. Styles are built from
 * a selector map and normalised once, on first use.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Component whose props are read through the delegated `$props` map. Its options (props, styles,
 * emits) come from the companion object.
 */
open class GenComponentsMsgItemExtTypesWebsitesWebsites : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    /**
     * Delegates to `$props["msg"]`. Because props marks msg as required, the component expects a
     * parent to pass it.
     */
    open var msg: Msg by `$props`

    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (`__props`: GenComponentsMsgItemExtTypesWebsitesWebsites) -> Any? = fun(`__props`): Any? {
            // The `!!` throws a NullPointerException if setup runs outside an active component
            // setup, where there is no current instance.
            val `__ins` = getCurrentInstance()!!
            val `__renderer` = `__ins`.proxy as GenComponentsMsgItemExtTypesWebsitesWebsites
            val __ctx = `__ins`.renderCache
            // Holds exactly three entries, and nothing in setup reassigns or mutates it. The
            // render closure unrefs it on each call, so replacing the array's value would
            // re-render the list.
            val websiteRef = ref<UTSArray<Website>>(
                _uA(
                    Website("https://www.example1.com", "\u7f51\u7ad9\u4e00", "\u8fd9\u662f\u7f51\u7ad9\u4e00\u7684\u7b80\u4ecb"),
                    Website("https://www.example2.com", "\u7f51\u7ad9\u4e8c", "\u8fd9\u662f\u7f51\u7ad9\u4e8c\u7684\u7b80\u4ecb"),
                    Website("https://www.example3.com", "\u7f51\u7ad9\u4e09", "\u8fd9\u662f\u7f51\u7ad9\u4e09\u7684\u7b80\u4ecb")
                )
            )
            // The target route carries no query string, so `globalData.outLink` is the only
            // channel for the URL. The assignment must come before navigateTo, or the webview
            // would see the previous link.
            val openWebView = fun(url: String) {
                getApp().globalData.outLink = url
                navigateTo(NavigateToOptions(url = "/pages/webview/webview"))
            }
            // Produces a root view containing a fragment with one card per array element. Here
            // that is three cards, and an empty array would leave only the padded root.
            return fun(): Any? {
                return _cE(
                    "view",
                    _uM("class" to "mate-websites-ext-msg"),
                    _uA(
                        _cE(
                            Fragment,
                            null,
                            RenderHelpers.renderList(
                                unref(websiteRef) as UTSArray<Website>,
                                fun(website: Website, _, `@index`, _): Any {
                                    // Each card's click closure captures its own website, so
                                    // tapping the second card opens the second entry's link. Flag
                                    // 8 with the list ["onClick"] marks onClick as the card's only
                                    // dynamic prop. Flag 256 on the fragment marks its children as
                                    // unkeyed.
                                    return _cE(
                                        "view",
                                        _uM("class" to "website", "onClick" to fun(){
                                            // Passes the captured entry's link unchanged. No
                                            // validation or encoding happens before it is stored
                                            // in global data.
                                            openWebView(website.link)
                                        }),
                                        _uA(
                                            _cE(
                                                "view",
                                                _uM("class" to "title"),
                                                _uA(
                                                    _cE(
                                                        "text",
                                                        _uM("class" to "normal-text"),
                                                        _tD(website.title),
                                                        1
                                                    )
                                                )
                                            ),
                                            _cE(
                                                "view",
                                                _uM("class" to "desc"),
                                                _uA(
                                                    _cE(
                                                        "text",
                                                        _uM("class" to "desc-text"),
                                                        _tD(website?.snippet),
                                                        1
                                                    )
                                                )
                                            )
                                        ),
                                        8,
                                        _uA("onClick")
                                    )
                                }
                            ),
                            256
                        )
                    )
                )
            }
        }
        /**
         * Computed on first access and then cached. styles0 builds a fresh map on every read, but
         * this value normalises it only once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each top-level key is a tag or class name. An inner "" key applies to the bare
                // element, while other inner keys restrict the rule to a parent chain. For
                // example, "title" gets width 100% only under `.mate-websites-ext-msg>.website>`.
                // Text under a card's title or desc is clipped to one line with an ellipsis.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".mate-websites-ext-msg>.website>.title>" to _uM("width" to "100%", "fontWeight" to "bold", "whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis", "color" to "#ffffff"), ".mate-websites-ext-msg>.website>.desc>" to _uM("width" to "100%", "color" to "#808080", "fontSize" to "24rpx", "whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-websites-ext-msg" to _pS(_uM("position" to "relative", "overflow" to "hidden", "width" to "100%", "paddingTop" to "24rpx", "paddingRight" to "36rpx", "paddingBottom" to "24rpx", "paddingLeft" to "36rpx", "backgroundImage" to "none", "backgroundColor" to "#181818", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "boxShadow" to "0rpx 0rpx 9rpx 0rpx rgba(250, 117, 152, 0.26)")), "website" to _uM(".mate-websites-ext-msg>" to _uM("position" to "relative", "overflow" to "hidden", "width" to "100%", "paddingTop" to "18rpx", "paddingRight" to "24rpx", "paddingBottom" to "18rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#1c1c1e", "fontSize" to "28rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "lineHeight" to 1.5, "marginBottom" to "18rpx")), "title" to _uM(".mate-websites-ext-msg>.website>" to _uM("width" to "100%")), "desc" to _uM(".mate-websites-ext-msg>.website>" to _uM("marginTop" to "12rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        /**
         * Lets attributes the parent passes that are not declared props fall through to the root
         * view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Declares msg as the only prop and marks it required. No type is given here.
         */
        var props = _nP(_uM("msg" to _uM("required" to true)))
        /**
         * Empty, so no prop values are marked for casting.
         */
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        /**
         * No child components are registered, because the template uses only built-in view and
         * text elements.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
