/*
 * Preloads every media file named by the bound scene's sprite actions into the app cache and shows
 * a loading mask with the overall percentage while the files download. Once all of them have
 * finished, it plays the cached file that matches the scene's current action resource. The setup
 * closure holds an item list, a non-reactive ready flag and reactive counters. A watcher on the
 * scene prop rebuilds all of this whenever the scene changes. Cache listeners send progress to
 * updateProgress and completions to checkDone, and after that the scene's "resource-change" events
 * choose which cached path to play.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray

open class GenComponentsMateSceneSpriteSceneSpriteScene : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Reads and writes the prop through $props with an unchecked cast to Scene?; the prop is
     * declared required with a null default.
     */
    open var scene: Scene?
        get() {
            return this.`$props`["scene"] as Scene?
        }
        set(value) {
            this.`$props`["scene"] = value
        }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenComponentsMateSceneSpriteSceneSpriteScene) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMateSceneSpriteSceneSpriteScene
            val __renderCache = __ins.renderCache
            val scene = __props
            // This array is replaced rather than cleared on each scene change and on unmount, so a
            // cache listener can compare it with the array it captured to tell whether it is out
            // of date.
            var items: UTSArray<LocalResourceItem> = utsArrayOf()
            val cache = useAppCache()
            val loading = ref(false)
            val loaded: Ref<Number> = ref(0)
            val total: Ref<Number> = ref(0)
            val percent: Ref<Number> = ref(0)
            val count: Ref<Number> = ref(0)
            val src: Ref<String> = ref("")
            // This flag is not reactive; it stops onResourceChange from choosing a source until
            // every queued download has succeeded.
            var ready: Boolean = false
            val onResourceChange: (spriteAction: Any) -> Unit = fun(spriteAction: Any){
                ready != false || return
                // The callback argument is not used; the resource is always read from the current
                // scene.
                val scene = scene.scene!!
                val findItem = items.find(fun(it): Boolean {
                    return it.url == scene.spriteActionResource?.url
                }
                )
                // If no item matches the resource URL, src becomes empty and the render drops the
                // video element.
                src.value = findItem?.path ?: ""
            }
            val updateProgress: () -> Unit = fun(){
                var l: Number = 0
                var t: Number = 0
                for(item in items){
                    l += item.loaded
                    t += item.total
                }
                loaded.value = l
                total.value = t
                // For example, 3000 of 12000 bytes gives Math.round(25) = 25.
                percent.value = Math.round(((l / t) * 100))
            }
            val checkDone: () -> Unit = fun(){
                // addItem skips duplicate URLs, so count reaches items.length only when each
                // distinct URL has succeeded once.
                if (numberEquals(count.value, items.length)) {
                    ready = true
                    val scene = scene.scene ?: return
                    scene.resetResource()
                    // Applies the scene's current resource right away, because no
                    // "resource-change" event may follow the reset.
                    onResourceChange(scene.spriteActionResource!!)
                }
            }
            val addItem: (src: String) -> Unit = fun(src: String){
                val exist = items.find(fun(item): Boolean {
                    return item.url == src
                }
                )
                // The same URL used by several actions or speaking variants starts only one
                // download.
                exist == null || return
                val item = LocalResourceItem(url = src, path = "", loaded = 0, total = 0)
                items.push(item)
                // Captured so that a listener still running after a scene change or unmount finds
                // items replaced, detaches itself and leaves the new counters alone.
                val owner = items
                lateinit var listener: (task: CacheTask) -> Unit
                listener = fun(task: CacheTask){
                    if (owner !== items) {
                        task.off(listener)
                        return
                    }
                    when (task.type) {
                        "progress" -> {
                            // The first progress event is taken to carry the total and sets only
                            // that; later events update only loaded.
                            if (numberEquals(item.total, 0)) {
                                item.total = task.total
                            } else {
                                item.loaded = task.loaded
                            }
                            updateProgress()
                        }
                        "success" -> {
                            item.path = task.path
                            // A finished item counts as fully loaded, so the mask hides once all are.
                            if (item.total > 0) {
                                item.loaded = item.total
                                updateProgress()
                            }
                            // The success is counted and the listener detached before checkDone
                            // runs, so this item is already included in the comparison with
                            // items.length.
                            count.value = count.value + 1
                            task.off(listener)
                            checkDone()
                        }
                    }
                }
                // The item is pushed before this call, so items.length already includes it if the
                // cache reports completion immediately.
                cache.saveCache(src, listener)
            }
            val addSource: (item: SpriteSceneActionSrcItem) -> Unit = fun(item: SpriteSceneActionSrcItem){
                addItem(item.url)
                // A speaking variant is a second file that is tracked and counted like the main
                // one.
                item.speakingUrl?.let(fun(it){
                    addItem(it)
                }
                )
            }
            watch(fun(): Scene? {
                return scene.scene
            }
            , fun(scene: Scene?, oldScene: Scene?){
                // All per-scene state is reset before the old scene is unsubscribed, which also
                // makes the listeners of the previous items stale.
                items = utsArrayOf()
                src.value = ""
                total.value = 0
                loaded.value = 0
                percent.value = 0
                count.value = 0
                ready = false
                oldScene?.off("resource-change", onResourceChange)
                if (scene == null) {
                    return
                }
                // If the scene has no spriteData or actions, the callback returns here and never
                // subscribes to "resource-change".
                for(action in scene.spriteData?.actions ?: return){
                    // The normal source is always queued; the happy, sad and angry sources are
                    // queued only when they are present.
                    addSource(action.src.normal)
                    action.src.happy?.let(fun(it){
                        addSource(it)
                    }
                    )
                    action.src.sad?.let(fun(it){
                        addSource(it)
                    }
                    )
                    action.src.angry?.let(fun(it){
                        addSource(it)
                    }
                    )
                }
                // The subscription happens after every download has been queued, and it is removed
                // when the scene changes or the component unmounts.
                scene.on("resource-change", onResourceChange)
            }
            , WatchOptions(immediate = true))
            // Replacing items here makes any in-flight cache listener detach itself on its next
            // event.
            onBeforeUnmount(fun(){
                ready = false
                items = utsArrayOf()
                scene.scene?.off("resource-change", onResourceChange)
            }
            )
            // The video is created only once src is non-empty. The mask shows only while loaded is
            // below total, so it stays hidden when both are 0, for example before any progress
            // event or when there are no actions.
            return fun(): Any? {
                val _component_jeek_chat_video = resolveEasyComponent("jeek-chat-video", GenUniModulesJeekChatVideoComponentsJeekChatVideoJeekChatVideoClass)
                return _cE("view", utsMapOf("class" to "sprite-scene"), utsArrayOf(
                    if (isTrue(unref(src))) {
                        // The trailing 8 and the "src" list mark src as the only dynamic prop for
                        // patching.
                        _cV(_component_jeek_chat_video, utsMapOf("key" to 0, "class" to "sprite-scene-content", "src" to unref(src)), null, 8, utsArrayOf(
                            "src"
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    withDirectives(_cE("view", utsMapOf("class" to "loading-mask"), utsArrayOf(
                        _cE("view", utsMapOf("class" to "loading-progress", "style" to _nS(utsMapOf("height" to "${unref(percent).toString(10)}%"))), null, 4),
                        _cE("text", utsMapOf("class" to "loading-text"), _tD(unref(percent)) + "%", 1)
                    ), 512), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            unref(loaded) < unref(total)
                        )
                    ))
                ))
            }
        }
        ;
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        /**
         * The single prop is marked required but defaults to null, which is why every read of
         * scene.scene is null-checked or forced.
         */
        var props = _nP(utsMapOf("scene" to utsMapOf("required" to !!(true), "default" to null)))
        var propsNeedCastKeys = utsArrayOf(
            "scene"
        )
        var components: Map<String, CreateVueComponent> = utsMapOf()
        /**
         * The raw style table is normalized once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(utsArrayOf(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The text rules key each class selector under the text tag, while the
                // scene-specific rules key them by ancestor selectors such as ".sprite-scene ".
                return utsMapOf("text" to utsMapOf("" to utsMapOf("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to utsMapOf("fontSize" to "24rpx"), ".min" to utsMapOf("fontSize" to "20rpx"), ".small" to utsMapOf("fontSize" to "26rpx"), ".middle" to utsMapOf("fontSize" to "30rpx"), ".big" to utsMapOf("fontSize" to "36rpx"), ".large" to utsMapOf("fontSize" to "44rpx"), ".general" to utsMapOf("color" to "#979797"), ".sub" to utsMapOf("color" to "#808080"), ".primary" to utsMapOf("color" to "#fa7598"), ".success" to utsMapOf("color" to "#3bd4ae"), ".warn" to utsMapOf("color" to "#ffb98e"), ".danger" to utsMapOf("color" to "#ff5858"), ".info" to utsMapOf("color" to "#65b2e8"), ".bold" to utsMapOf("fontWeight" to "bold")), "normal-text" to _pS(utsMapOf("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(utsMapOf("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(utsMapOf("width" to "100%", "height" to "100%")), "sprite-scene" to _pS(utsMapOf("position" to "relative", "width" to "100%", "height" to "100%")), "sprite-scene-content" to utsMapOf(".sprite-scene>" to utsMapOf("width" to "100%", "height" to "100%")), "loading-progress" to utsMapOf(".sprite-scene " to utsMapOf("position" to "absolute", "bottom" to 0, "left" to 0, "width" to "100%", "backgroundColor" to "rgba(0,0,0,0.4)")), "loading-text" to utsMapOf(".sprite-scene " to utsMapOf("fontSize" to "48rpx", "color" to "#ffffff")), "@FONT-FACE" to utsMapOf("0" to utsMapOf("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to utsMapOf("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
