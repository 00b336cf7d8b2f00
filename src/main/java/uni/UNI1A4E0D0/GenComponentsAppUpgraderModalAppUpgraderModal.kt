/*
 * Shows an update prompt for the Android package. A parent calls the exposed check(mutely), which
 * asks /app/version with this build's versionCode. When the reply is newer, check fills the
 * modal's refs from it and opens the modal. The update button downloads the file, moves the
 * progress bar as bytes arrive and hands the result to installApk, while ignore stores the offered
 * version under IGNORED_VERSION_KEY. The checking and downloading flags stop a second call from
 * starting, and force, downloading and downloaded decide which controls the modal shows.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.installApk
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.OnProgressDownloadResult
import uts.sdk.modules.DCloudUniInstallApk.InstallApkFail
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Update check. The parent calls check(mutely) through its ref: the server's latest version is
 * compared with this build's versionCode, and a newer one opens a modal offering update or ignore.
 * Loudly (mutely false) the check shows a loading text and says when the app is already the latest.
 */
open class GenComponentsAppUpgraderModalAppUpgraderModal : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Reads the function that setup published through __expose under "check".
     */
    open var check: (mutely: Boolean) -> Unit
        get() {
            // The value comes from the map that setup fills through __expose, so it can only be
            // read after setup has run; unref unwraps it if it was stored as a ref.
            return unref(this.`$exposed`["check"]) as (mutely: Boolean) -> Unit
        }
        set(value) {
            // Writing replaces the "check" entry in the same exposed map that the getter reads.
            setRefValue(this.`$exposed`, "check", value)
        }
    companion object {
        // The version the user chose to ignore; quiet checks skip it, loud ones still offer it.
        const val IGNORED_VERSION_KEY = "upgradeIgnoredVersion"
        /**
         * Builds the component's state and handlers once per instance and returns the render
         * function; everything declared here is shared by the closures below.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsAppUpgraderModalAppUpgraderModal, __ctx: SetupContext) -> Any? = fun(__props: GenComponentsAppUpgraderModalAppUpgraderModal, __ctx: SetupContext): Any? {
            val __expose = __ctx.expose
            // The !! throws if no component is being set up; proxy is the same instance the render
            // function uses for $t.
            val instance = getCurrentInstance()!!
            val _ctx = instance.proxy as GenComponentsAppUpgraderModalAppUpgraderModal
            // visible drives the modal; checking, downloading and downloaded are the flags that
            // gate check, handleClose and handleUpdate.
            val visible = ref(false)
            val checking = ref(false)
            val downloading = ref(false)
            val downloaded = ref(false)
            // percent feeds the progress bar, from 0 up to 100; versionCode through force hold the
            // last offer that check accepted.
            val percent = ref<Number>(0)
            val versionCode = ref<Number>(0)
            val versionName = ref("")
            val title = ref("")
            val content = ref("")
            val url = ref("")
            val force = ref(false)
            // This build's version, e.g. "309" gives 309.
            val localVersionCode: Number = parseInt(UniAppConfig().versionCode)
            // Short text-only toast used for every message this component shows.
            val toast = fun(message: String){
                showToast(ShowToastOptions(title = message, icon = "none", duration = 1500))
            }
            val check = fun(mutely: Boolean){
                // One check at a time; a download in progress also keeps the current offer.
                if (checking.value || downloading.value) {
                    return
                }
                // Set before the request, so a second call during the round trip returns at the
                // guard; the finally block is the only place it is cleared.
                checking.value = true
                if (!mutely) {
                    showLoading(ShowLoadingOptions(title = instance.proxy!!.`$t`("upgrade.checking")))
                }
                // The query sends the platform and this build's code; of the reply, only
                // versionCode, force, versionName, title, content and url are read.
                apiInstance.get("/app/version", object : UTSJSONObject() {
                    var platform = "android"
                    var versionCode = localVersionCode
                }).then(fun(res: ReqRes){
                    val data = res.data as UTSJSONObject
                    // A missing versionCode becomes 0, which is never above a positive local code,
                    // so the reply counts as latest. Example: local 309 and server 309 fail the
                    // comparison, and the check ends here.
                    val latest = data.getNumber("versionCode") ?: 0
                    if (!(latest > localVersionCode)) {
                        if (!mutely) {
                            toast(instance.proxy!!.`$t`("upgrade.isLatest"))
                        }
                        return
                    }
                    val isForce = data.getBoolean("force") ?: false
                    // Example: local 309, server 310, stored 310. A quiet, unforced check returns
                    // silently. A loud check, or any check where force is true, still opens the
                    // modal.
                    val ignored = getStorageSync(IGNORED_VERSION_KEY)
                    if (mutely && !isForce && ignored is Number && numberEquals(ignored, latest)) {
                        return
                    }
                    // The new offer overwrites the previous one, and percent and downloaded are
                    // reset so that the footer and the update button work again for it.
                    versionCode.value = latest
                    versionName.value = data.getString("versionName") ?: ""
                    title.value = data.getString("title") ?: ""
                    content.value = data.getString("content") ?: ""
                    url.value = data.getString("url") ?: ""
                    force.value = isForce
                    percent.value = 0
                    downloaded.value = false
                    visible.value = true
                }).`catch`(fun(err: Any?){
                    console.warn("check upgrade", err)
                    if (!mutely && err is ReqRes) {
                        toast(err.message)
                    }
                }).`finally`(fun(){
                    checking.value = false
                    if (!mutely) {
                        hideLoading()
                    }
                })
            }
            // Wired to the modal's onClose; for a forced offer the modal's own close button and
            // its mask tap are also turned off.
            val handleClose = fun(){
                // A forced update and a running download cannot be dismissed.
                if (force.value || downloading.value) {
                    return
                }
                visible.value = false
            }
            val handleIgnore = fun(){
                // Stores the offered version, which the next quiet check compares with the reply's
                // versionCode; the ignore button is rendered only when the offer is not forced.
                setStorageSync(IGNORED_VERSION_KEY, versionCode.value)
                visible.value = false
            }
            // Downloads the package with its progress on the bar, then hands it to the system
            // installer: the full bar stays and the buttons are gone.
            val handleUpdate = fun(){
                // downloaded stays true after a successful download, so further presses do nothing
                // until the next accepted check resets it; an empty url leaves nothing to fetch.
                if (downloading.value || downloaded.value || url.value == "") {
                    return
                }
                // Setting downloading first hides the footer and shows the progress bar. It also
                // blocks handleClose and check until a callback clears it.
                downloading.value = true
                percent.value = 0
                val task = downloadFile(DownloadFileOptions(url = url.value, success = fun(res: DownloadFileSuccess){
                    console.log("upgrade package", res.tempFilePath)
                    downloading.value = false
                    // Any other status is the server's refusal, not the package.
                    if (!numberEquals(res.statusCode, 200)) {
                        toast("downloadFile:fail statusCode " + res.statusCode)
                        return
                    }
                    downloaded.value = true
                    percent.value = 100
                    // An installer failure only shows its message; downloaded stays true, so the
                    // buttons do not come back for this offer.
                    installApk(InstallApkOptions(filePath = res.tempFilePath, fail = fun(err: InstallApkFail){
                        toast(err.errMsg)
                    }))
                }, fail = fun(err: DownloadFileFail){
                    downloading.value = false
                    toast(err.errMsg)
                }))
                // The listener is attached to the task after downloadFile returns; each progress
                // event replaces percent, and success then pins it at 100.
                task.onProgressUpdate(fun(res: OnProgressDownloadResult){
                    percent.value = res.progress
                })
            }
            // This map is what the class's check property reads, and it is how a parent reaches
            // check.
            __expose(_uM(
                "check" to check
            ))
            return fun(): Any? {
                val _component_app_modal = resolveEasyComponent("app-modal", GenComponentsAppModalAppModalClass)
                val _component_jeek_progress = resolveEasyComponent("jeek-progress", GenUniModulesJeekUiComponentsJeekProgressJeekProgressClass)
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                // The title joins the find text, " v" and versionName; e.g. versionName 1.2.0
                // gives "... v1.2.0". A forced offer hides the close button and ignores mask taps.
                // The footer is hidden from the moment a download starts.
                return _cV(_component_app_modal, _uM("visible" to unref(visible), "title" to (_ctx.`$t`("upgrade.find") + " v" + unref(versionName)), "show-close" to !unref(force), "show-footer" to !(unref(downloading) || unref(downloaded)), "close-on-click-mask" to !unref(force), "onClose" to handleClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "upgrader"), _uA(
                            if (isTrue(unref(title) != "")) {
                                // The title line is rendered only for a non-empty title, while
                                // content is always rendered, even when blank.
                                _cE("text", _uM("key" to 0, "class" to "text middle bold upgrader-title"), _tD(unref(title)), 1)
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("text", _uM("class" to "text small sub upgrader-content"), _tD(unref(content)), 1),
                            if (isTrue(unref(downloading) || unref(downloaded))) {
                                // The bar appears when the download starts and stays full after
                                // success, since downloaded keeps it shown.
                                _cV(_component_jeek_progress, _uM("key" to 1, "class" to "upgrader-progress", "percent" to unref(percent)), null, 8, _uA(
                                    "percent"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    )
                }), "footer" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "upgrader-footer"), _uA(
                            if (isTrue(!unref(force))) {
                                // Ignore is left out for forced offers, so update is the only
                                // choice.
                                _cV(_component_jeek_button, _uM("key" to 0, "class" to "upgrader-btn", "type" to "info", "plain" to true, "text" to _ctx.`$t`("upgrade.ignore"), "onClick" to handleIgnore), null, 8, _uA(
                                    "text"
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            _cV(_component_jeek_button, _uM("class" to "upgrader-btn", "type" to "primary", "text" to _ctx.`$t`("upgrade.update"), "onClick" to handleUpdate), null, 8, _uA(
                                "text"
                            ))
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "visible",
                    "title",
                    "show-close",
                    "show-footer",
                    "close-on-click-mask"
                ))
            }
        }
        /**
         * No props, emits or injections: the parent drives this component only through the exposed
         * check.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * Computed once, on first access, from styles0, which builds a new map each time it is
         * read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Rules are keyed by class, then by context: entries under ".upgrader>" or
                // ".upgrader-footer>" apply only to direct children of those classes, and
                // @FONT-FACE registers the two fonts from /static.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "upgrader" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "column")), "upgrader-title" to _uM(".upgrader>" to _uM("marginBottom" to "16rpx")), "upgrader-content" to _uM(".upgrader>" to _uM("lineHeight" to 1.6)), "upgrader-progress" to _uM(".upgrader>" to _uM("marginTop" to "32rpx")), "upgrader-footer" to _pS(_uM("width" to "100%", "paddingTop" to "24rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around")), "upgrader-btn" to _uM(".upgrader-footer>" to _uM("width" to "40%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
