/*
 * Shows one mate's details page. onLoad reads the mate id and origin from the query, and onMounted
 * then fetches the mate from the server and hands the result to mate-details. onLoad must run
 * first, because onMounted relies on mateId and from being filled. When the fetch fails, the page
 * falls back to a mate the manager already holds; with none, it shows an error toast and leaves.
 * The chat event from mate-details either opens the chat room or returns to it.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateBackFail
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.toString

/**
 * /pages/mate/details/details?id=<mate id>[&from=chat]: the mate-details component for one mate.
 * Its "chat" event opens the chat room, or goes back when the page was opened from that room.
 */
open class GenPagesMateDetailsDetails : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesMateDetailsDetails) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMateDetailsDetails
            val _cache = __ins.renderCache
            val manager = injectWithoutGeneric("\$mate") as MateManager
            // Stays null until onLoad finds the mate; mate-details renders nothing meanwhile.
            val mate = ref<Mate?>(null)
            // Only the value "chat" changes behaviour, in onChat; a missing query value leaves it
            // "".
            val from = ref("")
            val goBack = fun(){
                // Without a page to go back to, the app restarts at the home path.
                navigateBack(NavigateBackOptions(fail = fun(err: NavigateBackFail){
                    reLaunch(ReLaunchOptions(url = getApp().globalData.homePath))
                }))
            }
            // Shared by handleLoad and loadMate; it stays 0 until onLoad and becomes NaN for a
            // missing or non-numeric id.
            var mateId: Number = 0
            // mate-details reads a mate (and starts listening to its "update") only when its prop
            // changes, so the mate is handed over after the first render, never during onLoad.
            val loadMate = fun(){
                // Copies the id so the callbacks below keep the value this request was made for.
                val id = mateId
                // The mate is handed over once, so mate-details loads it (and its albums) once: the
                // server copy, merged into a mate the manager already holds.
                val existMate = manager.mates.find(fun(item: Mate): Boolean {
                    return numberEquals(item.id, id)
                })
                getMateDetails(object : UTSJSONObject() {
                    var partnerInfoId = id
                }).then(fun(res: ReqRes){
                    // Round-trips the response data through a JSON string to read it as
                    // MateOptions.
                    val info = JSON.parse<MateOptions>((res.data as UTSJSONObject).toJSONObject().toJSONString())
                    // Assigning the ref re-renders the page with this mate as the mate-details
                    // prop.
                    mate.value = manager.getMate(id, info)
                }).`catch`(fun(err: Any?){
                    // Only an unknown mate leaves the page; a failed refresh shows the cached one.
                    mate.value = existMate
                    if (mate.value == null) {
                        // The error is read as ReqRes to use its message as the toast text.
                        val res = err as ReqRes
                        uni__emit("app-page-toast", object : UTSJSONObject() {
                            var type = "error"
                            var message = res.message
                        })
                        goBack()
                    }
                })
            }
            val handleLoad = fun(options: OnLoadOptions){
                // A missing id becomes "" and parseInt gives NaN, which onMounted checks before
                // loading.
                mateId = parseInt((options["id"] ?: "") as String)
                from.value = (options["from"] ?: "") as String
            }
            val onChat = fun(session: Session?){
                // A null session means there is no room to open, so nothing happens.
                if (session == null) {
                    return
                }
                // Opened from the room's header: that room is the previous page.
                if (from.value == "chat") {
                    goBack()
                    return
                }
                // The room id is written in base 10 into the room page's query.
                navigateTo(NavigateToOptions(url = "/pages/chat/room/room?id=" + session.id.toString(10)))
            }
            onLoad(fun(options: OnLoadOptions){
                handleLoad(options)
            })
            onMounted(fun(){
                // Leaves instead of sending a request with an unusable id.
                if (isNaN(mateId)) {
                    goBack()
                    return
                }
                loadMate()
            })
            return fun(): Any? {
                val _component_mate_details = resolveEasyComponent("mate-details", GenComponentsMateDetailsMateDetailsClass)
                val _component_app_page = resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass)
                // app-page gets a translated title; mate-details gets the mate ref (null until
                // loaded) and onChat as its chat handler.
                return _cV(_component_app_page, _uM("title" to _ctx.`$t`("pages.mateInformation")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "mate-details-page"), _uA(
                            _cV(_component_mate_details, _uM("mate" to unref(mate), "onChat" to onChat), null, 8, _uA(
                                "mate"
                            ))
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "title"
                ))
            }
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // Merges this page's own rules with the app-wide GenApp styles.
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "mate-details-page" to _pS(_uM("width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
