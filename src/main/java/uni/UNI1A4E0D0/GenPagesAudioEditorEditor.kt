/*
 * Runs the page for editing an audio role. On load it reads the "id" option. For a nonzero id it
 * fetches that role's details and turns them, through the injected MateManager, into the reactive
 * audioRoleRef; otherwise it marks the page as new. The render function wraps a voice-editor
 * inside an app-page, passing audioRoleRef as its audio-role prop so the editor re-renders once
 * the fetch resolves, while loadingRef drives the page's loading flag. Styles merge this page's
 * sheet with the app-wide styles.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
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
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt

/**
 * The constructor only forwards the component instance and renderer to Page; the page's state
 * lives in the closures that setup creates.
 */
open class GenPagesAudioEditorEditor : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        var setup: (__props: GenPagesAudioEditorEditor) -> Any? = fun(__props: GenPagesAudioEditorEditor): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesAudioEditorEditor
            val _cache = __ins.renderCache
            // A plain variable rather than a ref: it is set in onLoad and used only to build the
            // request, so the render function never needs to track it.
            var roleId: Number = 0;
            // The cast fails at runtime if no MateManager was provided under "$mate".
            val manager = injectWithoutGeneric("\$mate") as MateManager;
            val audioRoleRef: Ref<MateAudioRole?> = ref<MateAudioRole?>(null);
            val isNewRef: Ref<Boolean> = ref(false);
            val loadingRef: Ref<Boolean> = ref(false);
            // An id of 0 (or none) means a new audio role is being created
            onLoad(fun(options: OnLoadOptions){
                // A missing id falls back to "0", so it parses to 0 and takes the new-role branch;
                // for example, id "12" becomes 12 and triggers a fetch.
                roleId = parseInt(options.get("id") ?: "0");
                if (!numberEquals(roleId, 0)) {
                    // Set before the request starts; the finally block clears it on both success
                    // and failure, so the spinner cannot stay on after an error.
                    loadingRef.value = true;
                    getAudioRoleDetails(object : UTSJSONObject() {
                        var audioRoleId: Number = roleId;
                    }).then(fun(res: ReqRes){
                        // res.data is cast to UTSJSONObject, so a response without an object
                        // payload fails here and lands in the catch handler.
                        audioRoleRef.value = manager.getAudioRole(res.data as UTSJSONObject);
                    }).`catch`(fun(error: Any?){
                        // The error is assumed to be a ReqRes so its message can be shown through
                        // the global toast event.
                        `$emit`("app-page-toast", object : UTSJSONObject() { var type = "error"; var message = (error as ReqRes).message });
                    }).`finally`(fun(){
                        loadingRef.value = false;
                    });
                } else {
                    // For existing roles isNewRef keeps its initial false.
                    isNewRef.value = true;
                }
            });
            return fun(): Any? {
                val _component_voice_editor = resolveEasyComponent("voice-editor", GenComponentsVoiceEditorVoiceEditorClass);
                val _component_app_page = resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass);
                // Patch flag 8 with the list ["loading"] marks loading as the only dynamic prop to
                // diff; "_" to 1 flags the slot as stable.
                return _cV(_component_app_page, _uM("ref" to "pageRef", "loading" to unref(loadingRef)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // audio-role is null until the fetch resolves, and stays null when creating a
                    // new role.
                    return _uA(_cE("view", _uM("class" to "audio-editor-page"), _uA(_cV(_component_voice_editor, _uM("audio-role" to unref(audioRoleRef)), null, 8, _uA("audio-role")))));
                }), "_" to 1), 8, _uA("loading"));
            }
        }
        // Computed once on first access; later reads reuse the merged map.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
            _uA(
            styles0
            ), _uA(
            GenApp.styles
            )
            )
        }
        // The getter builds a fresh map on every read, which is why styles caches the merged
        // result.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM(
                "" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"),
                ".mini" to _uM("fontSize" to "24rpx"),
                ".min" to _uM("fontSize" to "20rpx"),
                ".small" to _uM("fontSize" to "26rpx"),
                ".middle" to _uM("fontSize" to "30rpx"),
                ".big" to _uM("fontSize" to "36rpx"),
                ".large" to _uM("fontSize" to "44rpx"),
                ".general" to _uM("color" to "#979797"),
                ".sub" to _uM("color" to "#808080"),
                ".primary" to _uM("color" to "#fa7598"),
                ".success" to _uM("color" to "#3bd4ae"),
                ".warn" to _uM("color" to "#ffb98e"),
                ".danger" to _uM("color" to "#ff5858"),
                ".info" to _uM("color" to "#65b2e8"),
                ".bold" to _uM("fontWeight" to "bold")
                ), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "audio-editor-page" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%")), "@FONT-FACE" to _uM(
                "0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"),
                "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")
                )
                )
            }
        // The page declares no props, emits, injections or local components; fallthrough
        // attributes go to the root element.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
