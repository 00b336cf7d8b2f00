/*
 * Renders a header with a row of tabs and a create button above a mate list, and sends taps to
 * other pages. The companion's setup reads the injected "$mate" manager and keeps the tab list and
 * selected tab code as reactive refs. It returns a render function that rebuilds the view tree
 * from those refs. Picking a tab stores its code, which restyles the tab row and is passed as the
 * list's "type" prop, so the list follows the selection. The styles are built once from styles0
 * and held in the companion.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

open class GenComponentsAppMateAppMate : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        // Runs once per instance during component setup; getCurrentInstance()!! throws when no
        // instance is current, and the cast throws if nothing usable as a MateManager is provided
        // under "$mate".
        var setup: (__props: GenComponentsAppMateAppMate) -> Any? = fun(__props): Any? {
            var __ins = getCurrentInstance()!!;
            var _ctx = __ins.proxy as GenComponentsAppMateAppMate;
            val _cache = __ins.renderCache;
            val `$mate` = injectWithoutGeneric("\$mate") as MateManager;
            // The codes 0 and 2 are the values the mate list receives as its type. The labels go
            // through t once here, so they keep the locale they had at setup, while the button
            // text below calls $t on every render.
            val tabs = ref<UTSArray<AppMateTab>>(_uA(
                AppMateTab(0, t("mate.all")),
                AppMateTab(2, t("mate.mine"))
            ));
            // Starts at 0, so the first tab is selected when the page opens.
            val selectedCode = ref<Number>(0);
            val onTabSelect = fun(item: AppMateTab) {
                selectedCode.value = item.code;
            }
            val onCreate = fun() {
                // A status of -1 sends the user to the login page instead of the editor; any other
                // status opens the editor.
                if (numberEquals(`$mate`.status, -1)) {
                    uni_navigateTo(NavigateToOptions(url = "/pages/login/login"));
                    return;
                }
                uni_navigateTo(NavigateToOptions(url = "/pages/mate/editor/editor"));
            }
            val onMateSelect = fun(item: Mate) {
                // The id is written in base 10, so a mate with id 15 opens
                // "/pages/mate/details/details?id=15".
                uni_navigateTo(NavigateToOptions(url = "/pages/mate/details/details?id=" + item.id.toString(10)));
            }
            // Reading unref(tabs) and unref(selectedCode) here makes the view re-render whenever
            // either ref changes.
            return fun(): Any? {
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass);
                val _component_mate_list = resolveEasyComponent("mate-list", GenComponentsMateListMateListClass);
                // Each tab compares its code with selectedCode. With selectedCode 2, the second
                // tab's text gets "bold" and its dot gets "actived", while the first tab's text
                // gets "sub" and turns grey.
                return _cE("view", _uM("class" to "app-mate"), _uA(
                    _cE("view", _uM("class" to "header"), _uA(
                        _cE("view", _uM("class" to "tabs"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(tabs), { item, _, _, _ ->
                                return@renderList _cE("view", _uM("class" to "tab-item", "onClick" to fun(){ onTabSelect(item) }), _uA(
                                    _cE("text", _uM("class" to _nC(_uM("text" to true, "middle" to true, "sub" to !numberEquals(item.code, unref(selectedCode)), "bold" to numberEquals(item.code, unref(selectedCode))))), _tD(item.name), 3 /* TEXT, CLASS */),
                                    _cE("view", _uM("class" to _nC(_uM("actived-dot" to true, "actived" to numberEquals(item.code, unref(selectedCode))))), null, 2 /* CLASS */)
                                ), 8, _uA(
                                    "onClick"
                                ));
                            }), 256 /* UNKEYED_FRAGMENT */)
                        )),
                        _cV(_component_jeek_button, _uM("type" to "primary", "size" to "mini", "text" to _ctx.`$t`("mate.create"), "onClick" to onCreate), null, 8, _uA(
                            "text"
                        ))
                    )),
                    _cE("view", _uM("class" to "main"), _uA(
                        _cV(_component_mate_list, _uM("type" to unref(selectedCode), "onSelect" to onMateSelect), null, 8, _uA(
                            "type"
                        ))
                    ))
                ));
            }
        };
        // Normalized by _nCS on first access only; later reads return the same map without
        // rebuilding it.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        // A getter that builds a new map on each read. Here it is read only through the lazy
        // styles above. In it, "actived-dot" has opacity 0 unless "actived" is also set, which is
        // why only the selected tab shows its underline.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-mate" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "header" to _uM(".app-mate>" to _uM("flexShrink" to 0, "width" to "100%", "paddingTop" to 0, "paddingRight" to "24rpx", "paddingBottom" to 0, "paddingLeft" to "24rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start")), "tabs" to _uM(".app-mate>.header>" to _uM("display" to "flex", "flexDirection" to "row", "paddingTop" to "14rpx", "paddingRight" to 0, "paddingBottom" to "14rpx", "paddingLeft" to 0)), "tab-item" to _uM(".app-mate>.header>.tabs>" to _uM("position" to "relative", "marginRight" to "36rpx", "minWidth" to "50rpx", "paddingBottom" to "12rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "actived-dot" to _uM(".app-mate>.header>.tabs>.tab-item>" to _uM("position" to "absolute", "bottom" to 0, "left" to "50%", "height" to "4rpx", "width" to "40rpx", "backgroundColor" to "#fa7598", "transform" to "translate(-50%)", "borderTopLeftRadius" to "2rpx", "borderTopRightRadius" to "2rpx", "borderBottomRightRadius" to "2rpx", "borderBottomLeftRadius" to "2rpx", "opacity" to 0), ".app-mate>.header>.tabs>.tab-item>.actived" to _uM("opacity" to 1)), "main" to _uM(".app-mate>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "paddingTop" to 0, "paddingRight" to "24rpx", "paddingBottom" to 0, "paddingLeft" to "24rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")));
            }
        var inheritAttrs = true;
        // Empty, although setup reads "$mate" directly with injectWithoutGeneric. Emits and props
        // are empty as well, so the component declares no props or events of its own.
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>();
        // Empty because the two child components are resolved by name inside the render function.
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
