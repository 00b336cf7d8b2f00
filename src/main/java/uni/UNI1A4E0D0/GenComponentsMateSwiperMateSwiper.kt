/*
 * Shows a swiper of matching users, one slide per mate, each with a button to message or befriend
 * them. On mount it chooses a sex filter and a language, then loads one page of mates through the
 * injected mate manager. Each mate is paired with its existing chat session, if any. Tapping a
 * card emits details, and the button either emits chat for the existing session or has the manager
 * create one first. A global delete-mate event, subscribed on mount and removed on unmount, drops
 * mates by id, and failures surface through the app-page-toast event.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.getDeviceInfo
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.inc
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsMateSwiperMateSwiper : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    companion object {
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        // Declares the two events this component raises: chat carries a Session and details
        // carries a Mate.
        var emits: Map<String, Any?> = _uM("chat" to null, "details" to null)
        // No props are accepted; all input comes from injected services and global events.
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        // Built once, on first access, from the styles0 table; styles0 itself builds a new map on
        // every read.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
        }
        
        
        // Runs once per component instance; the locals declared here are the component's state,
        // closed over by the handlers and the returned render function.
        var setup: (__props: GenComponentsMateSwiperMateSwiper) -> Any? = fun(__props): Any? { 
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsMateSwiperMateSwiper
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Same instance as __ins, kept so LoadFailToast can translate its message through it.
            val parent = getCurrentInstance()!!
            // Both services must be provided by an ancestor; the casts fail if the injected value
            // is missing or of another type.
            val auth = injectWithoutGeneric("\$auth") as Auth;
            val manager = injectWithoutGeneric("\$mate") as MateManager;
            val mates = ref(UTSArray<MateItem>());
            val loading = ref(false);
            // Stays 0 unless onMounted finds that the signed-in user's sex is 1 or 2.
            val targetSex = ref<Number>(0);
            val language = ref("zh-CN");
            // Blocks a second createChat while one is in flight, and drives the add button's
            // loading spinner.
            val adding = ref(false);
            val pageLimit: Number = 10;
            // Page counter shared by fetchMates and onMounted; it is incremented before each
            // request, so the first request asks for page 1.
            var page: Number = 0;
            // Each call requests the next page and replaces the mates list with the result;
            // loading stays true until the request settles, whether it succeeds or fails.
            val fetchMates = fun(){
                // maps the UI locale to the language code sent to the server
                val localeMap = object : UTSJSONObject(){
                    var zh_CN = "zh";
                    var en_US = "en";
                    var ja_JP = "ja";
                    var ko_KR = "ko";
                    var zh_HK = "yue";
                }
                loading.value = true;
                page++;
                manager.getMates(object : UTSJSONObject(){
                    var pageNo: Number = page;
                    var pageSize: Number = pageLimit;
                    // Example: language zh-HK becomes zh_HK, which maps to yue; a language missing
                    // from localeMap yields null.
                    var lang: Any? = localeMap.get(language.value.replace("-", "_"));
                    var userId: Number = 0;
                    var sex: Number = targetSex.value;
                }).then(fun(res: GetMatesRes){
                    // Each mate is paired with the manager's chat for its id, which decides which
                    // button its slide shows.
                    mates.value = res.mates.map(fun(item: Mate): MateItem {
                        return MateItem(
                            item,
                            manager.getChatByMateId(item.id)
                        );
                    });
                }).`catch`(fun(){
                    // A failed load shows a translated toast, and mates keeps its previous value.
                    uni__emit("app-page-toast", LoadFailToast(parent));
                }).`finally`(fun(){
                    loading.value = false;
                });
            }
            // Used by the send-message button; a manager status of -1 opens the login page instead
            // of emitting chat.
            val chatClick = fun(chat: Session){
                if (numberEquals(manager.status, -1)) {
                    navigateTo(NavigateToOptions(
                        url = "/pages/login/login"
                    ));
                    return;
                }
                emit("chat", chat);
            }
            // Ignored while an add is pending; otherwise, unless the status is -1 (which opens the
            // login page), it creates a chat and emits it.
            val addClick = fun(mate: Mate){
                if (adding.value) {
                    return;
                }
                if (numberEquals(manager.status, -1)) {
                    navigateTo(NavigateToOptions(
                        url = "/pages/login/login"
                    ));
                    return;
                }
                // Set before the request and cleared in finally, so a failure also re-enables
                // adding.
                adding.value = true;
                manager.createChat(mate).then(fun(res: Session?){
                    emit("chat", res as Session);
                }).`catch`(fun(e: Any?){
                    // The rejection value is treated as a ReqRes, and its message is shown as an
                    // error toast.
                    uni__emit("app-page-toast", AddFriendErrorToast(e as ReqRes));
                }).`finally`(fun(){
                    adding.value = false;
                });
            }
            // Handler for the global delete-mate event; it removes every item whose mate id equals
            // the given id and changes nothing if none match.
            val deleteMate = fun(id: Number){
                mates.value = mates.value.filter(fun(item: MateItem): Boolean {
                    return !numberEquals(item.mate.id, id);
                });
            }
            // Order matters here: targetSex and language are set before fetchMates reads them, and
            // page is reset so the fetch asks for page 1.
            onMounted(fun(){
                // Targets the other sex: own sex 1 gives 2, own sex 2 gives 1, and any other value
                // leaves 0.
                if (numberEquals(auth.mine.sex, 1)) {
                    targetSex.value = 2;
                } else if (numberEquals(auth.mine.sex, 2)) {
                    targetSex.value = 1;
                }
                val locale = getStorageSync("uVueI18nLocale");
                if (locale != "") {
                    language.value = locale as String;
                } else {
                    // The device language picks the locale: zh-Hant-TW gives zh-HK, zh-Hans gives
                    // zh-CN, ja gives ja-JP and ko gives ko-KR; anything else, including a null
                    // osLanguage, gives en-US.
                    val defaultLocale = getDeviceInfo(null).osLanguage ?: "en";
                    if (defaultLocale.includes("zh")) {
                        language.value = if (defaultLocale.includes("Hant")) "zh-HK" else "zh-CN";
                    } else if (defaultLocale.includes("ja")) {
                        language.value = "ja-JP";
                    } else if (defaultLocale.includes("ko")) {
                        language.value = "ko-KR";
                    } else {
                        language.value = "en-US";
                    }
                }
                page = 0;
                mates.value = UTSArray();
                fetchMates();
                // The same function reference is passed to off in onUnmounted, so exactly this
                // listener is removed.
                uni__on("delete-mate", deleteMate);
            });
            onUnmounted(fun(){
                uni__off("delete-mate", deleteMate);
            });
            // Render function, rerun when mates or adding change.
            return fun(): Any? {
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                val _component_mate_details = resolveEasyComponent("mate-item", GenComponentsMateItemMateItemClass)
                return _cE("view", _uM("class" to "mate-swiper"), _uA(
                    _cE("swiper", _uM("class" to "mate-swiper-wrapper", "indicator-dots" to true, "circular" to true, "indicator-color" to "rgba(255,255,255,0.3)", "indicator-active-color" to "#ffffff"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(mates.value, fun(item, index, __index, _cached): Any {
                            // Slides are keyed by mate id, so deleting a mate removes that mate's
                            // own slide.
                            return _cE("swiper-item", _uM("key" to item.mate.id, "item-id" to item.mate.id, "class" to "mate-item-wrapper"), _uA(
                                _cV(_component_mate_details, _uM("mate" to item.mate, "details-mode" to "", "onClick" to fun(){
                                    emit("details", item.mate);
                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("class" to "mate-item-footer"), _uA(
                                            if (item.session != null) {
                                                // Shown when a session exists; the stop modifier
                                                // keeps the tap from also reaching the card's
                                                // onClick, which would emit details. Sex 1 gets the
                                                // info style and any other value gets primary.
                                                _cV(_component_jeek_button, _uM("key" to 0, "type" to if (numberEquals(item.mate.sex, 1)) "info" else "primary", "size" to "small", "text" to `$t`(__ctx, "mate.sendMessage"), "onClick" to withModifiers(fun(){
                                                    chatClick(item.session!!);
                                                }, _uA(
                                                    "stop"
                                                ))), null, 8, _uA(
                                                    "type",
                                                    "text",
                                                    "onClick"
                                                ))
                                            } else {
                                                // Shown when the mate has no session; its loading
                                                // flag mirrors the shared adding ref, so every add
                                                // button spins while any add is pending.
                                                _cV(_component_jeek_button, _uM("key" to 1, "type" to if (numberEquals(item.mate.sex, 1)) "info" else "primary", "loading" to adding.value, "size" to "small", "text" to `$t`(__ctx, "mate.addFriends"), "onClick" to withModifiers(fun(){
                                                    addClick(item.mate);
                                                }, _uA(
                                                    "stop"
                                                ))), null, 8, _uA(
                                                    "type",
                                                    "loading",
                                                    "text",
                                                    "onClick"
                                                ))
                                            }
                                        ))
                                    );
                                }), "_" to 2), 1032, _uA(
                                    "mate",
                                    "onClick"
                                ))
                            ), 8, _uA(
                                "item-id"
                            ));
                        }), 128)
                    ))
                ));
            }
            ;
        }  
        
        // Style table keyed by class name, then by the ancestor selector the rule applies under;
        // an empty key applies with no ancestor.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // @FONT-FACE registers the iconfont and HanSansSC fonts from static files, and the
                // text rules use HanSansSC with size and colour variants chosen by class.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-swiper-wrapper" to _uM(".mate-swiper>" to _uM("width" to "100%", "height" to "100%")), "mate-item-wrapper" to _uM(".mate-swiper " to _uM("position" to "relative", "width" to "100%", "height" to "100%", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")), "mate-item-footer" to _uM(".mate-swiper .mate-item-wrapper " to _uM("paddingTop" to "40rpx", "paddingRight" to 0, "paddingBottom" to "40rpx", "paddingLeft" to 0, "width" to "100%", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
