/*
 * Shows a scene's current image as a full-size picture and fades it out for 500 ms whenever the
 * scene's action or emotion changes. Setup watches the scene prop. For each new scene it detaches
 * the listener from the old one, starts local caching of remote image URLs, subscribes to
 * "resource-change" and loads the current resource. Each successful download raises count, and
 * once count equals total the scene's resource is reset and the image refreshed. The render
 * function binds the image element, the changing class and the resource url, so updateResource
 * decides what appears.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.runtime.UniImageElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout

open class GenComponentsMateSceneImgSceneImgScene : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    open var scene: Scene by `$props`
    companion object {
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        /**
         * The scene prop is required, and no prop keys need casting.
         */
        var props = _nP(_uM("scene" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var setup: (__props: GenComponentsMateSceneImgSceneImgScene) -> Any? = fun(__props): Any? {
            val instance = getCurrentInstance()!!
            val vm = instance.proxy as GenComponentsMateSceneImgSceneImgScene
            val cache = instance.renderCache
            val cacheImg = useAppCache()
            // total counts downloads started and count counts those that succeeded; check compares
            // the two.
            val total = ref<Number>(0)
            val count = ref<Number>(0)
            val isChanging = ref(false)
            val imgElRef = ref<UniImageElement?>(null)
            val resourceRef = ref(ImgActionResource(""))
            // These hold the action description and emotion last shown, so on_resource_change can
            // tell whether a fade is needed.
            var lastDesc = ""
            var lastEmotion: String? = ""
            // Returns early until the image element ref is bound, which is why onMounted calls it
            // again later. A scene with no resource falls back to an ImgActionResource with an
            // empty url.
            val updateResource = fun(){
                if (imgElRef.value == null) {
                    return
                }
                val resource = __props.scene.imgActionResource
                resourceRef.value = if (resource != null) {
                    resource
                } else {
                    ImgActionResource("")
                }
            }
            // Once every pending download has finished, refresh the shown image
            val check = fun(){
                // Runs after every successful download. For example, with three URLs started, only
                // the third success makes count 3 equal total 3.
                if (numberEquals(count.value, total.value)) {
                    __props.scene.resetResource()
                    updateResource()
                }
            }
            val handleUrl: (ImgSceneActionSrcItem) -> Unit = fun(urls: ImgSceneActionSrcItem){
                // Only URLs containing "http" are downloaded; other URLs are left unchanged and
                // not counted.
                if (urls.url.includes("http")) {
                    total.value = total.value + 1
                    cacheImg.saveCache(urls.url, fun(res){
                        if (res.type == "success") {
                            count.value = count.value + 1
                            // The item is changed in place, so from then on it points to the
                            // cached local path instead of the remote URL.
                            urls.url = res.path
                            check()
                        }
                    })
                }
                // The speaking variant is counted separately, so an item with two remote URLs adds
                // 2 to total.
                val speakingUrl = urls.speakingUrl
                if (speakingUrl != null) {
                    if (speakingUrl.includes("http")) {
                        total.value = total.value + 1
                        cacheImg.saveCache(speakingUrl, fun(res){
                            if (res.type == "success") {
                                count.value = count.value + 1
                                urls.speakingUrl = res.path
                                check()
                            }
                        })
                    }
                }
            }
            // Same action and emotion: swap directly; otherwise fade out before switching
            val on_resource_change = fun(_: Any?){
                val current = __props.scene
                // currentEmotion may be null, and null on both sides counts as unchanged. For
                // example, "wave"/"happy" to "wave"/"happy" swaps at once, while "wave"/"happy" to
                // "wave"/"sad" fades first.
                if (lastDesc == current.currentAction?.desc && lastEmotion == current.currentEmotion) {
                    updateResource()
                } else {
                    // The new values are stored before the timer starts, so a second event during
                    // the fade is compared against them.
                    lastDesc = current.currentAction?.desc ?: ""
                    lastEmotion = current.currentEmotion
                    isChanging.value = true
                    // The changing class drops opacity to 0; after 500 ms, matching the CSS
                    // transition, the resource is swapped and the opacity returns to 1.
                    setTimeout(fun(){
                        isChanging.value = false
                        updateResource()
                    }, 500)
                }
            }
            // immediate = true runs the handler for the initial prop with oldScene null. That
            // first run happens before the image ref is bound, so its updateResource returns
            // early.
            watch(fun(): Scene {
                return __props.scene
            }, fun(scene: Scene, oldScene: Scene?){
                // Detaching here stops events from the previous scene from changing this image.
                oldScene?.off("resource-change", on_resource_change)
                val imgData = scene.imgData
                // A scene without imgData gets no caching and no listener, and lastDesc and
                // lastEmotion keep their old values.
                if (imgData == null) {
                    return
                }
                lastDesc = scene.currentAction?.desc ?: ""
                lastEmotion = scene.currentEmotion
                // The normal variant is processed for every action; happy, sad and angry are
                // processed only when present.
                imgData.actions.forEach(fun(item){
                    handleUrl(item.src.normal)
                    val happy = item.src.happy
                    if (happy != null) {
                        handleUrl(happy)
                    }
                    val sad = item.src.sad
                    if (sad != null) {
                        handleUrl(sad)
                    }
                    val angry = item.src.angry
                    if (angry != null) {
                        handleUrl(angry)
                    }
                })
                scene.on("resource-change", on_resource_change)
                updateResource()
            }, WatchOptions(immediate = true))
            onMounted(fun(){
                // Loads the resource 100 ms after mount, once imgElRef is set.
                setTimeout(fun(){
                    updateResource()
                }, 100)
            })
            onBeforeUnmount(fun(){
                // Guards at runtime even though the prop is declared non-null.
                if (__props.scene != null) {
                    __props.scene.off("resource-change", on_resource_change)
                }
            })
            return fun(): Any? {
                // "src" is listed as the dynamic prop, so the image re-renders when resourceRef
                // changes.
                return _cE("view", _uM("class" to "img-scene"), _uA(
                    _cE("image", _uM("ref_key" to "imageRef", "ref" to imgElRef, "class" to _nC(_uM("img" to true, "changing" to unref(isChanging))), "mode" to "aspectFill", "src" to unref(resourceRef)?.url), null, 10, _uA(
                        "src"
                    ))
                ))
            }
        }
        ;
        /**
         * styles is built once, on first use, from styles0; styles0 builds a new map on every
         * access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(styles0)) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The img rule gives a 500 ms opacity transition, and .img-scene>.changing sets
                // opacity to 0; together they produce the fade timed in on_resource_change.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "img-scene" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "backgroundColor" to "#1c1c1e")), "img" to _uM(".img-scene>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "opacity" to 1, "transitionDuration" to "500ms", "transitionProperty" to "opacity"), ".img-scene>.changing" to _uM("opacity" to 0)), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")), "@TRANSITION" to _uM("img" to _uM("duration" to "500ms", "property" to "opacity")))
            }
        var inject: Map<String, Map<String, Any?>> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
