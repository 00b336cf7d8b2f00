/*
 * Shows a paged feed of moments under a tab header, loading pages from an injected MateManager
 * into a scroll view. The setup function holds the reactive list, the loading and noMore flags,
 * and a plain page counter, which are shared by loadMore, reset and the render closure. reset runs
 * on mount and clears the state before requesting the first page. Each time the scroll view
 * reaches its bottom it calls loadMore, and each success appends one page. A failed request is
 * sent out as an "app-page-toast" event, and the moment callbacks navigate to the details or chat
 * page.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.plus
import io.dcloud.uts.toString

open class GenComponentsAppMomentsAppMoments : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    companion object {
        // Runs once per instance: it creates the state, registers the mount hook and returns the
        // render closure, which reads refs through unref on every render.
        var setup: (__props: GenComponentsAppMomentsAppMoments) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppMomentsAppMoments
            val _cache = __ins.renderCache
            val instance = getCurrentInstance()!!
            // The cast throws if the value provided under "$mate" is not a MateManager, so the
            // component needs a provider above it.
            val manager = injectWithoutGeneric("\$mate") as MateManager
            // Holds a single tab whose code "public" matches the initial tabCode, so the first tab
            // starts highlighted. Its label comes from the translation lookup.
            val tabs = ref(_uA<MomentsTab>(MomentsTab(code = "public", name = instance.proxy!!.`$t`("mate.square"))))
            val tabCode = ref("public")
            val noMore = ref(false)
            val loading = ref(false)
            val list = ref(UTSArray<Moment>())
            // Each request asks for 10 items. The same number is the threshold that sets noMore.
            val size: Number = 10
            // A plain var rather than a ref, captured by loadMore and reset, that counts pages
            // loaded so far. Requests always ask for page + 1.
            var page: Number = 0
            val loadMore = fun() {
                // noMore stops a request, and so does a request that is still loading.
                if (noMore.value == true || loading.value == true) {
                    return
                }
                loading.value = true
                // page is only advanced in the success handler, so after a failure the next call
                // asks for the same page again. For example, after two successful loads page is 2
                // and the next request asks for page 3.
                manager.getMoments(page + 1, size).then(fun(array: UTSArray<Moment>){
                    page++;
                    // A short page ends the feed: 7 items makes 7 < 10 true. A full page of
                    // exactly 10 still allows one more request, and if that request returns 0
                    // items it sets noMore.
                    noMore.value = array.length.toInt() < size.toInt();
                    // Appends the items in place to the existing array instead of replacing it.
                    list.value.push(*array.toTypedArray());
                }).`catch`(fun(err: Any?){
                    // Assumes the rejection value is a ReqRes. Any other value makes this cast
                    // throw inside the catch handler.
                    val res = err as ReqRes
                    uni__emit("app-page-toast", object : UTSJSONObject() {
                        var type = "error"
                        var message = res.message
                    });
                }).`finally`(fun(){
                    // Clears the flag on both success and failure, otherwise the loading guard
                    // would block every later call.
                    loading.value = false;
                })
            }
            // page and noMore are cleared before loadMore runs, because loadMore returns early
            // while noMore is true. If a request is still loading, loadMore returns without
            // starting a new one.
            val reset = fun() {
                page = 0;
                noMore.value = false;
                list.value = UTSArray();
                loadMore();
            }
            // Only changes which tab is highlighted. It neither resets nor reloads the list.
            val onTab = fun(tab: MomentsTab) {
                tabCode.value = tab.code;
            }
            val onDetails = fun(mate: Mate) {
                // Puts the mate id into the query string as a base-10 number.
                uni_navigateTo(NavigateToOptions(url = "/pages/mate/details/details?id=" + mate.id.toString(10)));
            }
            val onChat = fun(session: Session) {
                console.log("handleChat", session.id); // 在这里可以触发创建或进入会话的逻辑
                uni_navigateTo(NavigateToOptions(url = "/pages/chat/room/room?id=" + session.id.toString(10)));
            }
            // The first page is fetched only after mount, through reset.
            onMounted(fun(){
                reset();
            });
            return fun(): Any? {
                // Resolved by name on every render, with the imported class used as the fallback
                // registration.
                val _component_app_moment = resolveEasyComponent("app-moment", GenComponentsAppMomentAppMomentClass)
                return _cE("view", _uM("class" to "app-moments"), _uA(
                    _cE("view", _uM("class" to "header"), _uA(
                        _cE("view", _uM("class" to "tabs"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(tabs), fun(tab, _, _, _): Any {
                                return _cE("view", _uM("class" to "tab-item", "onClick" to fun(){
                                    onTab(tab);
                                }), _uA(
                                    _cE("text", _uM("class" to _nC(_uM("text" to true, "large" to true, "sub" to (tab.code != unref(tabCode)), "bold" to (tab.code == unref(tabCode))))), _tD(tab.name), 3),
                                    _cE("view", _uM("class" to _nC(_uM("actived-dot" to true, "actived" to (tab.code == unref(tabCode))))), null, 2)
                                ), 8, _uA(
                                    "onClick"
                                ));
                            }), 256)
                        ))
                    )),
                    _cE("scroll-view", _uM("class" to "main", "scroll-y" to "true", "onScrolltolower" to loadMore), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(list), fun(moment, key, _, _): Any {
                            // key is the renderList index, so items are keyed by their position in
                            // the list.
                            return _cE("view", _uM("key" to key, "class" to "moments-item"), _uA(
                                _cV(_component_app_moment, _uM("moment" to moment, "onDetails" to onDetails, "onChat" to onChat), null, 8, _uA(
                                    "moment"
                                ))
                            ));
                        }), 128),
                        _cE("view", _uM("class" to "loading-space"), _uA(
                            if (isTrue(unref(noMore))) {
                                _cE("text", _uM("key" to 0, "class" to "no-more"), _tD(_ctx.`$t`("common.noMore")), 1);
                            } else {
                                if (isTrue(unref(loading))) {
                                    _cE("text", _uM("key" to 1, "class" to "app-loading"));
                                } else {
                                    _cC("v-if", true);
                                }
                            }
                        ))
                    ), 32)
                ));
            }
        }
        // The style maps are normalized once, on first access, from styles0.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        // A getter, so each read builds fresh maps. Here it is read only by the lazy styles
        // initializer.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")),
                    "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
                    "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
                    "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "app-moments" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "header" to _uM(".app-moments>" to _uM("flexShrink" to 0, "width" to "100%", "height" to "100rpx", "backgroundColor" to "#0d0c11", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start")),
                    "tabs" to _uM(".app-moments>.header>" to _uM("paddingTop" to "14rpx", "paddingRight" to 0, "paddingBottom" to "14rpx", "paddingLeft" to 0, "display" to "flex", "flexDirection" to "row")),
                    "tab-item" to _uM(".app-moments>.header>.tabs>" to _uM("position" to "relative", "marginRight" to "36rpx", "minWidth" to "50rpx", "paddingBottom" to "12rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
                    "actived-dot" to _uM(".app-moments>.header>.tabs>.tab-item>" to _uM("position" to "absolute", "bottom" to 0, "left" to "50%", "height" to "4rpx", "width" to "40rpx", "backgroundColor" to "#fa7598", "transform" to "translate(-50%)", "borderTopLeftRadius" to "2rpx", "borderTopRightRadius" to "2rpx", "borderBottomRightRadius" to "2rpx", "borderBottomLeftRadius" to "2rpx", "opacity" to 0), ".app-moments>.header>.tabs>.tab-item>.actived" to _uM("opacity" to 1)),
                    "main" to _uM(".app-moments>" to _uM("width" to "100%", "height" to "100%")),
                    "moments-item" to _uM(".app-moments>.main " to _uM("marginBottom" to "20rpx", "width" to "100%", "backgroundColor" to "#1c1c1e")),
                    "loading-space" to _uM(".app-moments>.main>" to _uM("display" to "flex", "alignItems" to "center", "marginBottom" to "36rpx")),
                    "no-more" to _uM(".app-moments>.main>.loading-space>" to _uM("marginTop" to "12rpx", "textAlign" to "center", "fontSize" to "24rpx", "color" to "#808080")),
                    "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"))
                )
            }
        // The maps below are all empty. The component declares no props, emits, injects or local
        // components, and it obtains "$mate" in setup instead.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
