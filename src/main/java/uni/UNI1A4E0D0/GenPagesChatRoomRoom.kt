/*
 * Chat room page that loads one chat session by the id in its route parameters and renders it
 * through a single mate-chat-room component. setup runs once per page instance: it injects the
 * shared MateManager, creates a reactive session reference, registers an onLoad handler that fills
 * that reference, and returns a render function. If no session matches, the page navigates back,
 * and if that fails it relaunches at the app's home path. Page styles are built lazily from this
 * page's own rules plus the app-wide rules.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateBackFail
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import kotlin.lazy

open class GenPagesChatRoomRoom : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer){
    }
    companion object {
        var setup = fun(__props: GenPagesChatRoomRoom): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy!! as GenPagesChatRoomRoom
            val _cache = __ins.renderCache
            val `$these` = injectWithoutGeneric("\$mate") as MateManager
            // Starts as an empty Session so the first render has a value before onLoad replaces it
            // with the stored session.
            val session = ref<Session>(Session())
            var handleLoad = fun(params: UTSJSONObject){
                // The route must carry id as a string; the cast throws if the key is absent or
                // holds another type.
                var id = params["id"] as String
                var numberId = parseInt(id)
                // The string id is parsed, then compared numerically with numberEquals, so "12"
                // matches the session whose id is 12; find returns null when nothing matches.
                var target = `$these`.sessions.find(fun(s): Boolean {
                    return numberEquals(s.id, numberId)
                }
                )
                if (target != null) {
                    session.value = target
                } else {
                    console.warn("current chat is not exist", target)
                    // Leaving is the only recovery for an unknown id; if navigateBack reports
                    // failure, reLaunch clears the page stack and opens the configured home path
                    // instead.
                    navigateBack(NavigateBackOptions(fail = fun(err: NavigateBackFail){
                    reLaunch(ReLaunchOptions(url = app.globalData.homePath))
                }
                    ))
                }
            }
            onLoad(fun(options){
                handleLoad(options)
            })
            return fun(): Any? {
                // Passes session as the only prop; patch flag 8 with the list ["session"] marks
                // that prop as dynamic, so each re-render after session.value changes updates the
                // child.
                return _cV(resolveEasyComponent("mate-chat-room", GenComponentsMateChatRoomMateChatRoomClass), _uM("session" to session.value), null, 8, _uA(
                    "session"
                ))
            }
        }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed once, on first access, from styles0 and GenApp.styles in that order.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * A getter, so each read builds a fresh map; styles reads it only once because of lazy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() = _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
    }
    
}
