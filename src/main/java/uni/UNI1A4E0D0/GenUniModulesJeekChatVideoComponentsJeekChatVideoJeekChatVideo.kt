/*
 * Wraps a native video player in a Vue component that fills its parent with a native view and
 * plays the file named by the src prop. The player object exists only after the native view fires
 * its init event, and every operation first checks that it is present. Playback starts on init,
 * whenever src changes, and when the app returns to the foreground. Playback stops when the app is
 * hidden. Unmounting removes the app listeners and destroys the player.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import uts.sdk.modules.jeekChatVideo.JeekPlayVideo
import uts.sdk.modules.jeekPath.getRealPath

open class GenUniModulesJeekChatVideoComponentsJeekChatVideoJeekChatVideo : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var src: String by `$props`
    open var count: Number by `$props`
    companion object {
        var setup: (__props: GenUniModulesJeekChatVideoComponentsJeekChatVideoJeekChatVideo) -> Any? = { __props: GenUniModulesJeekChatVideoComponentsJeekChatVideoJeekChatVideo ->
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesJeekChatVideoComponentsJeekChatVideoJeekChatVideo
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            var player: JeekPlayVideo? = null
            val loadVideo = fun(){
                // A src change or app-show that arrives before init is dropped, and onInit then
                // plays whatever src holds at that moment.
                if (player != null) {
                    console.log("loadVideo")
                    // The path is resolved from src on each call rather than stored, so every
                    // start uses the current prop value.
                    val path = getRealPath(__props.src)
                    player!!.startPlay(path)
                    // The load event fires right after startPlay is called, not on any signal from
                    // the player.
                    emit("load", true)
                }
            }
            val onInit = fun(params: UniNativeViewInitEvent) {
                // The player is bound to the element that the native view hands over in its init
                // event.
                player = JeekPlayVideo(params.detail.element)
                loadVideo()
            }
            val _handleAppShow = fun(){
                console.log("_handleAppShow")
                // Returning to the foreground starts playback of src again through the same path
                // used on init and on src changes.
                loadVideo()
            }
            val _handleAppHide = fun(){
                console.log("_handleAppHide")
                if (player != null) {
                    player!!.stopPlay()
                }
            }
            watch({__props.src}, {
                console.log("watch", __props.src)
                loadVideo()
            }, WatchOptions(deep = true));
            onMounted(fun(){
                // These exact function values are later passed to $off, so removal depends on
                // keeping the same references.
                `$on`("app-show", _handleAppShow)
                `$on`("app-hide", _handleAppHide)
            })
            onUnmounted(fun(){
                `$off`("app-show", _handleAppShow)
                `$off`("app-hide", _handleAppHide)
                // The player is destroyed only if init ever ran, and the variable is not reset to
                // null afterward.
                if (player != null) {
                    player!!.destroy()
                }
            })
            fun(): Any? {
                return _cE("native-view", _uM("style" to _nS(_uM("width" to "100%", "height" to "100%")), "onInit" to onInit), null, 36 /* STYLE, HYDRATE_EVENTS */)
            }
        }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("progress" to null, "load" to null)
        /**
         * Both props are marked required, and the defaults are an empty string for src and 0 for
         * count.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("src" to _uM("type" to "String", "required" to true, "default" to ""), "count" to _uM("type" to "Number", "required" to true, "default" to 0)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "src",
            "count"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                )
            )
        }
    }
}
