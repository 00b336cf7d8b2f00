/*
 * Shows a Spine animation inside a full-size native view. Its assets come from the src URL as a
 * zip archive and are cached unpacked on local storage. When the native view reports init, setup
 * wraps its element in a JeekSpine. initSpine then checks the cache folder derived from src: an
 * existing folder is loaded at once, and otherwise the archive is downloaded, each entry is
 * written under that folder, and loading follows. progress and load events report to the parent,
 * which can switch animations through the exposed updateAnimation; the Spine is destroyed on
 * unmount.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.replaceAll
import io.dcloud.uts.split
import io.dcloud.uts.times
import uts.sdk.modules.DCloudUniFileSystemManager.AccessOptions
import uts.sdk.modules.DCloudUniFileSystemManager.EntriesResult
import uts.sdk.modules.DCloudUniFileSystemManager.FileManagerSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.IFileSystemManagerFail
import uts.sdk.modules.DCloudUniFileSystemManager.ReadZipEntryOptions
import uts.sdk.modules.DCloudUniFileSystemManager.RmDirOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ZipFileItem
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.OnProgressDownloadResult
import uts.sdk.modules.jeekPath.getCachePath
import uts.sdk.modules.jeekSpine.JeekSpine

open class GenUniModulesJeekSpineComponentsJeekSpineJeekSpine : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance) {}
    open var src: String by `$props`
    open var scale: Number by `$props`
    open var offsetX: Number by `$props`
    open var offsetY: Number by `$props`
    open var defaultAnimation: String by `$props`
    /**
     * Reads and writes the function that setup exposes under the key updateAnimation, so a parent
     * holding a ref to this component can call it.
     */
    open var updateAnimation: (trackIndex: Number, animationName: String, loop: Boolean) -> Unit
        get() {
            return unref(this.`$exposed`["updateAnimation"]) as (trackIndex: Number, animationName: String, loop: Boolean) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "updateAnimation", value)
        }
    companion object {
        /**
         * Runs once per component instance. The locals below, spineRef, fileManager and the
         * closures, are shared by every callback and live as long as the instance.
         */
        var setup: (__props: GenUniModulesJeekSpineComponentsJeekSpineJeekSpine, ctx: SetupContext) -> Any = fun(__props: GenUniModulesJeekSpineComponentsJeekSpineJeekSpine, ctx: SetupContext): Any {
            val __expose = ctx.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesJeekSpineComponentsJeekSpineJeekSpine
            val __renderCache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Stays null until the native view fires init, so every use goes through a safe call
            // and initSpine returns early while it is unset.
            var spineRef: JeekSpine? = null
            val fileManager = uni_getFileSystemManager()
            // Forwards straight to the Spine; before the view exists the call does nothing.
            val init = fun(trackIndex: Number, animationName: String, loop: Boolean) {
                spineRef?.updateAnimation(trackIndex, animationName, loop);
            }
            val loadConfig = fun(cachePath: String) {
                // Assets are looked up by the fixed names spine.atlas and spine.json directly
                // under cachePath, so the archive must hold them at that level once its top folder
                // is dropped. The callback applies scale and offsets, passing offsetY before
                // offsetX.
                spineRef?.updateSpine(("" + cachePath + "/spine.atlas"), ("" + cachePath + "/spine.json"), __props.defaultAnimation) {
                    spineRef?.resetSpineAttributes(__props.scale, __props.offsetY, __props.offsetX);
                };
                // Emitted right after updateSpine is called, not from its callback.
                emit("load", true)
            }
            val downloadFile = fun(cachePath: String) {
                val tip = "正在从远程下载文件";
                console.log(tip);
                uni_downloadFile(
                    DownloadFileOptions(
                        url = __props.src,
                        success = fun(res: DownloadFileSuccess) {
                            console.log("download success", res.tempFilePath);
                            // The zip is read from the temporary download path, and its entries
                            // come back as a map from entry path to item.
                            fileManager.readZipEntry(ReadZipEntryOptions(
                                filePath = res.tempFilePath,
                                success = fun(data: EntriesResult) {
                                    // Recursive, so missing parents of cachePath are created too.
                                    fileManager.mkdirSync(cachePath, true);
                                    data.entries.forEach(fun(value: ZipFileItem, key: String){
                                        // drop the archive's top-level folder from the entry path
                                        val newKey = key.substring(key.indexOf("/") + 1);
                                        // For key "pack/" newKey is "", and folder entries end in
                                        // "/"; both are skipped. A key with no slash keeps its
                                        // full name, since indexOf gives -1 and substring then
                                        // starts at 0.
                                        if (newKey == "" || newKey.endsWith("/")) {
                                            return;
                                        }
                                        // For "pack/sub/spine.json" newKey is "sub/spine.json" and
                                        // slash is 3, so cachePath/sub is created before the
                                        // write. Errors from that mkdir are ignored.
                                        val slash = newKey.lastIndexOf("/");
                                        if (slash > 0) {
                                            try {
                                                fileManager.mkdirSync("" + cachePath + "/" + newKey.substring(0, slash), true);
                                            } catch (e: Throwable) {
                                            }
                                        }
                                        fileManager.writeFileSync("" + cachePath + "/" + newKey, value.data!!, "utf-8");
                                    }
                                    );
                                    // Runs once after all entries are written, since forEach and
                                    // writeFileSync are synchronous.
                                    loadConfig(cachePath);
                                }
                                ,
                                fail = fun(err: IFileSystemManagerFail) {
                                    console.error(err);
                                    emit("load", false)
                                }
                            )
                            );
                        }
                        ,
                        fail = fun(err: DownloadFileFail) {
                            console.error("下载文件失败", err);
                            // Any folder at cachePath is removed recursively, so a later access
                            // check does not find it and skip the download. Only a failure of the
                            // removal is logged.
                            fileManager.rmdir(RmDirOptions(
                                dirPath = cachePath,
                                recursive = true,
                                fail = fun(err: IFileSystemManagerFail) {
                                    console.error(err);
                                }
                            )
                            );
                        }
                    )
                ).onProgressUpdate(fun(res: OnProgressDownloadResult){
                    // Scales progress by 0.99 and rounds, so a finished download at 100 reports
                    // 99.
                    emit("progress", Math.round((res.progress * 0.99)));
                }
                );
            }
            val initSpine = fun() {
                // An empty src, which is the default, loads nothing.
                if (__props.src == "") {
                    return;
                }
                // The immediate watch runs before the native view exists and returns here; onInit
                // calls initSpine again once spineRef is set.
                if (spineRef == null) {
                    return;
                }
                // The folder name is src with "/" turned into "_" and "." into "-". For example,
                // "assets/hero.zip" becomes "assets_hero-zip" under the cache path, so each src
                // gets its own folder.
                val cachePath = "" + getCachePath() + "/" + __props.src.replaceAll("/", "_").replaceAll(".", "-");
                // Only the folder's existence is checked. When it exists it is loaded as is;
                // otherwise the archive is fetched.
                fileManager.access(AccessOptions(
                    path = cachePath,
                    success = fun(data: FileManagerSuccessResult) {
                        val tip = "文件已存在，直接加载";
                        console.log(tip);
                        loadConfig(cachePath);
                    }
                    ,
                    fail = fun(err: IFileSystemManagerFail) {
                        console.warn(err);
                        downloadFile(cachePath);
                    }
                )
                );
            }
            // Fired by the native-view element; replaces any earlier spineRef with a new JeekSpine
            // for this element.
            val onInit = fun(e: UniNativeViewInitEvent) {
                spineRef = JeekSpine(e.detail.element);
                initSpine();
            }
            // Makes init callable by the parent as updateAnimation.
            __expose(_uM("updateAnimation" to init))
            // Each change of src reloads, using the cache folder derived from the new value.
            watch({__props.src}, {
                initSpine();
            }
            , WatchOptions(immediate = true))
            // Destroys the Spine; this does nothing if the view never initialized.
            onUnmounted({
                spineRef?.destroy();
            }
            );
            // Render function: a single native-view filling its parent, with onInit wired to
            // create the Spine.
            return fun(): Any? {
                return _cE("native-view", _uM("style" to _nS(_uM("width" to "100%", "height" to "100%")), "onInit" to onInit), null, 36 /* STYLE, NEED_HYDRATION */)
            }
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the two events this component emits: progress with a rounded percentage, and
         * load with true or false.
         */
        var emits: Map<String, Any?> = _uM("progress" to null, "load" to null)
        /**
         * Each prop is marked required and has a default: src "", scale 1, both offsets 0, and
         * defaultAnimation "idle".
         */
        var props = _nP(_uM("src" to _uM("type" to "String", "required" to true, "default" to ""), "scale" to _uM("type" to "Number", "required" to true, "default" to 1), "offsetX" to _uM("type" to "Number", "required" to true, "default" to 0), "offsetY" to _uM("type" to "Number", "required" to true, "default" to 0), "defaultAnimation" to _uM("type" to "String", "required" to true, "default" to "idle")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "src",
            "scale",
            "offsetX",
            "offsetY",
            "defaultAnimation"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
