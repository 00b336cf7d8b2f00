/*
 * Boots the app and holds the state that every page shares. The root component's setup wires the
 * launch sign-in and the mate manager's "status-change" events into a single app status, which it
 * keeps in globalData and also emits as an event. Top-level singletons are created when the file
 * loads: the recorder, the Bluetooth module, the file system manager, auth and the mate manager.
 * The file cache is the exception and is only built on first use. getFile and upload sit on top of
 * these singletons. main creates the Vue app from GenAppClass, installs i18n, provides auth, the
 * mate manager and a router built from routesConfig, registers the page routes, and only then
 * mounts.
 */
@file:Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")

package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.uploadFile
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.definePageRoute
import io.dcloud.uniapp.framework.mountUniApp
import io.dcloud.uniapp.framework.onAppHide
import io.dcloud.uniapp.framework.onAppShow
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.framework.uniApp
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.createApp
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.utsArrayOf
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.jeekBluetooth.JeekBluetooth
import uts.sdk.modules.jeekRecorder.JeekRecorder

/**
 * App.uvue: signs in with the stored token on launch and mirrors the status into
 * globalData.appStatus (-1 logged out, 0 signing in, 1 logged in), emitted as "app-status".
 */
open class GenApp : BaseApp {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        // Runs once for the root instance. It registers the listener and the lifecycle hooks
        // before any of them can fire, and returns a render function that yields null, so the root
        // component draws nothing of its own.
        var setup: (__props: GenApp) -> Any? = fun(__props): Any? {
            // Writes globalData.appStatus before emitting, so a handler of "app-status" can also
            // read the new value from getApp().globalData.
            val setStatus = fun(status: Number){
                getApp().globalData.appStatus = status
                uni__emit("app-status", status)
            }
            // The mate manager's status (0 connecting, 1 online, -1 given up) is the app's status,
            // whether the launch or a login page connected it.
            mateManager.on("status-change", fun(status: Any){
                // The payload is cast to Number, so a non-numeric payload throws a
                // ClassCastException here instead of reaching globalData.
                setStatus(status as Number)
            })
            onLaunch(fun(_: UTSJSONObject){
                // Auth and the domain are bound first within this handler, so the brand request
                // started on the next line begins after the binding.
                mateManager.bindAuth(auth, API_DOMAIN)
                // The product catalogue (brands) must be in before terminals or adverts are read.
                val brands = mateManager.deviceManager.getRemoteBrands()
                // With no stored token the app goes straight to status -1. No sign-in is
                // attempted, and the mate manager is not connected here.
                if (auth.token == "") {
                    setStatus(-1)
                    return
                }
                // Status 0 is published at once, while the brand request may still be pending, so
                // pages can show a signing-in state right away.
                setStatus(0)
                // finally runs whether the brand request resolves or rejects. A failed catalogue
                // load therefore delays sign-in but never stops it.
                brands.`finally`(fun(){
                    // connect runs only after signin resolves. From that point, further status
                    // values arrive through the "status-change" listener above, not from this
                    // chain.
                    auth.signin().then(fun(){
                        mateManager.connect()
                    }).`catch`(fun(_: Any?){
                        // Only a rejected signin reaches this branch. Its error is dropped, and
                        // the status falls back to -1.
                        setStatus(-1)
                    })
                })
            })
            onAppShow(fun(_: UTSJSONObject?){
                // Lifecycle changes are re-broadcast as events with no payload, so pages can react
                // through the same event bus that carries "app-status".
                uni__emit("app-show")
            })
            onAppHide(fun(){
                uni__emit("app-hide")
            })
            // The root renders nothing itself; the pages registered in definePageRoutes supply
            // every view.
            return fun(): Any? {
                return null
            }
        }
        // The root component has no styles of its own; the map is empty and is built lazily on
        // first read.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _uM()
        }
    }
}

/**
 * The component handle that main passes to createApp.
 */
val GenAppClass = CreateVueComponent(GenApp::class, "App")

/** The REST server; the API module adds "/api". */
const val API_DOMAIN = "https://api.example"
const val COSY_DOMAIN = "wss://cosy.example"
val FRAME_DURATION: Number = 60
const val WX_SERVICE_APP_ID = "wx0000000000000000"
const val WX_MP_APP_ID = "gh_000000000000"
/**
 * Target of every upload() call; each request carries a cookie header built from a fresh
 * UploadTaskAuth.
 */
const val UPLOAD_URL = "https://oss.example/upload"

val `$recorder` = JeekRecorder()
/**
 * A second name for the same recorder instance, not a separate recorder.
 */
val recorder = `$recorder`
val jeekBluetooth = JeekBluetooth()
/**
 * Obtained once when the file loads and then shared by all callers.
 */
val fileManager__1 = getFileSystemManager()
/**
 * A single Auth shared app-wide: onLaunch binds it into mateManager, and main provides it to
 * components as "$auth".
 */
val auth = Auth()
/**
 * A single MateManager shared app-wide: setup subscribes to its status, and main provides it as
 * "$mate".
 */
val mateManager = MateManager()
/**
 * Stays null until useAppCache first runs; nothing else in this file assigns it.
 */
private var appCache: AppCache? = null

fun getApp(): GenUniApp {
    // Casts the framework's current app. This works when it is the GenUniApp that main mounts; any
    // other value throws a ClassCastException.
    return uniApp as GenUniApp
}
val app: GenUniApp
    /**
     * Without this name, the property's JVM getter would be getApp(), which clashes with the
     * function above.
     */
    @JvmName("appValue")
    get() {
        return getApp()
    }
fun isWxH5(): Boolean {
    // Always false in this build, so any branch guarded by it never runs.
    return false
}
fun getSystemInfo(): GetSystemInfoResult {
    return getSystemInfoSync()
}
fun useAppCache(): AppCache {
    // The first call builds the cache, and every later call returns that same instance. The !!
    // reads the value assigned just before it.
    if (appCache == null) {
        appCache = AppCache()
    }
    return appCache!!
}
/**
 * Gives the cached local path when the file is already cached, else the url itself; cb gets the
 * local path once a download succeeds.
 */
fun getFile(url: String, cb: (path: String) -> Unit): String {
    // An empty url returns immediately: no cache task is created and cb is never called.
    if (url == "") {
        return url
    }
    // saveCache returns a task at once and reports later through the callback. Only a result whose
    // type is "success" reaches cb; any other type is ignored.
    val task = useAppCache().saveCache(url, fun(res: CacheTask){
        if (res.type == "success") {
            cb(res.path)
        }
    })
    // For example, a file already cached at /cache/a.png yields a "success" task with that path,
    // and the local path is returned. A file not yet cached returns the url itself, so the caller
    // can show the remote file at once and switch when cb receives the local path.
    return if (task.type == "success" && task.path != "") task.path else url
}
fun upload(options: AppUploadOptions) {
    // Builds the form fields from the caller's options. assign below copies them into a new
    // UTSJSONObject before the request is sent.
    val formData = UploadTaskOptions(options)
    uploadFile(UploadFileOptions(url = UPLOAD_URL, filePath = options.filePath, name = "file", header = _uO("Cookie" to ("miniocookie=" + UploadTaskAuth().miniocookie)), formData = UTSJSONObject.assign(UTSJSONObject(), formData), success = fun(res){
        // The response body is parsed as JSON. If it parses to null, or has no string "url", the
        // raw body goes to fail instead of success.
        val data = JSON.parse(res.data) as UTSJSONObject?
        val url = data?.getString("url")
        if (url == null) {
            options.fail?.invoke(res.data)
        } else {
            // Progress is reported only once, as 100, just before success. This function sends no
            // intermediate progress.
            options.progress?.invoke(100)
            options.success?.invoke(url)
        }
    }, fail = fun(err){
        // Transport failures pass errMsg, so fail always receives a string: either the raw
        // response body or the error message.
        options.fail?.invoke(err.errMsg)
    }))
}

/**
 * A UTSJSONObject subclass, so each item can be passed wherever a plain JSON object is expected
 * while still having typed fields.
 */
open class LocalResourceItem(
    open var url: String,
    open var path: String,
    open var loaded: Number,
    open var total: Number
) : UTSJSONObject()

/**
 * The nine preset waves of play.deviceMode; each step packs speed, strength, depth and time/10 ms.
 */
val baseModes: UTSArray<ModeOptions> = _uA(
    ModeOptions(id = 1, userId = 0, name = "soft", actions = _uA<Number>(0x1E1E0A32, 0x28281432)),
    ModeOptions(id = 2, userId = 0, name = "comfort", actions = _uA<Number>(0x32320A32, 0x3C3C1432)),
    ModeOptions(id = 3, userId = 0, name = "stimulate", actions = _uA<Number>(0x50500A14, 0x1E1E0A14)),
    ModeOptions(id = 4, userId = 0, name = "stairs", actions = _uA<Number>(0x14140A32, 0x28281432, 0x3C3C1E32, 0x50502832)),
    ModeOptions(id = 5, userId = 0, name = "climbing", actions = _uA<Number>(0x1E1E0A19, 0x32321419, 0x46461E19, 0x5A5A2819, 0x64643219)),
    ModeOptions(id = 6, userId = 0, name = "massif", actions = _uA<Number>(0x28281432, 0x5A5A3232, 0x28281432)),
    ModeOptions(id = 7, userId = 0, name = "prelude", actions = _uA<Number>(0x0A0A0A64, 0x1E1E0A64)),
    ModeOptions(id = 8, userId = 0, name = "theMostEnjoyable", actions = _uA<Number>(0x64643214, 0x50502814, 0x64643214)),
    ModeOptions(id = 9, userId = 0, name = "finalChapter", actions = _uA<Number>(0x64643264, 0x00000032))
)

/**
 * The footer's five tabs, home at index 2, with the pages each one opens as children.
 */
val routesConfig: UTSArray<UTSJSONObject> = utsArrayOf(
    _uO("name" to "play", "title" to "play", "icon" to "/static/images/tabs/play.png", "activedIcon" to "/static/images/tabs/play_active.png"),
    _uO("name" to "mate", "title" to "mate", "icon" to "/static/images/tabs/mate.png", "activedIcon" to "/static/images/tabs/mate_active.png", "children" to utsArrayOf<UTSJSONObject>(RouteChildMateDetails(), RouteChildMateEditor(), RouteChildMateAlbum(), RouteChildMateMoments(), RouteChildMateAudioClone(), RouteChildMateAudioEditor())),
    _uO("name" to "home", "title" to "chatRoom", "path" to "/pages/index/index", "icon" to "/static/images/tabs/home.png", "activedIcon" to "/static/images/tabs/home_active.png", "children" to utsArrayOf<UTSJSONObject>(RouteChatRoom(), RouteChatSetting())),
    _uO("name" to "discover", "title" to "discover", "icon" to "/static/images/tabs/discover.png", "activedIcon" to "/static/images/tabs/discover_active.png"),
    _uO("name" to "mine", "title" to "mine", "icon" to "/static/images/tabs/mine.png", "activedIcon" to "/static/images/tabs/mine_active.png", "children" to utsArrayOf<UTSJSONObject>(RouteMineEditor(), RouteMinePlan(), RouteMineAgent()))
)

/**
 * Maps each page path to its component handle. main calls this after the provides and before
 * mountUniApp. "/pages/index/index" is also the path that routesConfig gives the home tab.
 */
fun definePageRoutes() {
    definePageRoute("/pages/index/index", GenPagesIndexIndexClass)
    definePageRoute("/pages/login/login", GenPagesLoginLoginClass)
    definePageRoute("/pages/verification-code/verification-code", GenPagesVerificationCodeVerificationCodeClass)
    definePageRoute("/pages/welcome/welcome", GenPagesWelcomeWelcomeClass)
    definePageRoute("/pages/agreement/agreement", GenPagesAgreementAgreementClass)
    definePageRoute("/pages/chat/room/room", GenPagesChatRoomRoomClass)
    definePageRoute("/pages/mate/editor/editor", GenPagesMateEditorEditorClass)
    definePageRoute("/pages/mate/details/details", GenPagesMateDetailsDetailsClass)
    definePageRoute("/pages/mine/editor/editor", GenPagesMineEditorEditorClass)
    definePageRoute("/pages/mine/plan/plan", GenPagesMinePlanPlanClass)
    definePageRoute("/pages/audio/clone/clone", GenPagesAudioCloneCloneClass)
    definePageRoute("/pages/audio/editor/editor", GenPagesAudioEditorEditorClass)
    definePageRoute("/pages/webview/webview", GenPagesWebviewWebviewClass)
}

/**
 * The entry the launcher activity runs: the app with its i18n plug-in and provides, the pages,
 * then the mount.
 */
fun main() {
    // The app is created from the root component first, because every step below configures this
    // instance.
    val app = createApp(GenAppClass)
    // i18n is installed before mounting, so pages have it from their first render.
    app.use(i18n.getInstall())
    // auth and mateManager are the same objects that the root's setup uses, so injected and
    // module-level access share their state.
    app.provide("\$auth", auth)
    app.provide("\$mate", mateManager)
    // A single router is built from routesConfig and shared by every component that injects
    // "$router".
    app.provide("\$router", AppRouter(routesConfig))
    // Routes are registered before mountUniApp, so the page paths are defined by the time the app
    // is mounted.
    definePageRoutes()
    // Mounts with a new GenUniApp; from then on, getApp() casts uniApp to this type.
    mountUniApp(app, GenUniApp())
}

/**
 * Page handles keyed by their page path. Each one is passed to definePageRoute under the same
 * path.
 */
val GenPagesIndexIndexClass = CreateVueComponent(GenPagesIndexIndex::class, "pages/index/index")
val GenPagesLoginLoginClass = CreateVueComponent(GenPagesLoginLogin::class, "pages/login/login")
val GenPagesVerificationCodeVerificationCodeClass = CreateVueComponent(GenPagesVerificationCodeVerificationCode::class, "pages/verification-code/verification-code")
val GenPagesWelcomeWelcomeClass = CreateVueComponent(GenPagesWelcomeWelcome::class, "pages/welcome/welcome")
val GenPagesAgreementAgreementClass = CreateVueComponent(GenPagesAgreementAgreement::class, "pages/agreement/agreement")
val GenPagesChatRoomRoomClass = CreateVueComponent(GenPagesChatRoomRoom::class, "pages/chat/room/room")
val GenPagesMateEditorEditorClass = CreateVueComponent(GenPagesMateEditorEditor::class, "pages/mate/editor/editor")
val GenPagesMateDetailsDetailsClass = CreateVueComponent(GenPagesMateDetailsDetails::class, "pages/mate/details/details")
val GenPagesMineEditorEditorClass = CreateVueComponent(GenPagesMineEditorEditor::class, "pages/mine/editor/editor")
val GenPagesMinePlanPlanClass = CreateVueComponent(GenPagesMinePlanPlan::class, "pages/mine/plan/plan")
val GenPagesAudioCloneCloneClass = CreateVueComponent(GenPagesAudioCloneClone::class, "pages/audio/clone/clone")
val GenPagesAudioEditorEditorClass = CreateVueComponent(GenPagesAudioEditorEditor::class, "pages/audio/editor/editor")
val GenPagesWebviewWebviewClass = CreateVueComponent(GenPagesWebviewWebview::class, "pages/webview/webview")

/**
 * Component handles keyed by tag name. Each tag is the name under which its component is created.
 */
val GenComponentsAppAvatarSelectorAppAvatarSelectorClass = CreateVueComponent(GenComponentsAppAvatarSelectorAppAvatarSelector::class, "app-avatar-selector")
val GenComponentsAppCodeAppCodeClass = CreateVueComponent(GenComponentsAppCodeAppCode::class, "app-code")
val GenComponentsAppContextmenuAppContextmenuClass = CreateVueComponent(GenComponentsAppContextmenuAppContextmenu::class, "app-contextmenu")
val GenComponentsAppControlBoardAppControlBoardClass = CreateVueComponent(GenComponentsAppControlBoardAppControlBoard::class, "app-control-board")
val GenComponentsAppDiscoverAppDiscoverClass = CreateVueComponent(GenComponentsAppDiscoverAppDiscover::class, "app-discover")
val GenComponentsAppDrawerAppDrawerClass = CreateVueComponent(GenComponentsAppDrawerAppDrawer::class, "app-drawer")
val GenComponentsAppFooterAppFooterClass = CreateVueComponent(GenComponentsAppFooterAppFooter::class, "app-footer")
val GenComponentsAppFormItemAppFormItemClass = CreateVueComponent(GenComponentsAppFormItemAppFormItem::class, "app-form-item")
val GenComponentsAppHeaderAppHeaderClass = CreateVueComponent(GenComponentsAppHeaderAppHeader::class, "app-header")
val GenComponentsAppHomeAppHomeClass = CreateVueComponent(GenComponentsAppHomeAppHome::class, "app-home")
val GenComponentsAppMateAppMateClass = CreateVueComponent(GenComponentsAppMateAppMate::class, "app-mate")
val GenComponentsAppMineAppMineClass = CreateVueComponent(GenComponentsAppMineAppMine::class, "app-mine")
val GenComponentsAppModalAppModalClass = CreateVueComponent(GenComponentsAppModalAppModal::class, "app-modal")
val GenComponentsAppMomentAppMomentClass = CreateVueComponent(GenComponentsAppMomentAppMoment::class, "app-moment")
val GenComponentsAppMomentsAppMomentsClass = CreateVueComponent(GenComponentsAppMomentsAppMoments::class, "app-moments")
val GenComponentsAppPageAppPageClass = CreateVueComponent(GenComponentsAppPageAppPage::class, "app-page")
val GenComponentsAppPlayAppPlayClass = CreateVueComponent(GenComponentsAppPlayAppPlay::class, "app-play")
val GenComponentsAppTimeAppTimeClass = CreateVueComponent(GenComponentsAppTimeAppTime::class, "app-time")
val GenComponentsAppUpgraderModalAppUpgraderModalClass = CreateVueComponent(GenComponentsAppUpgraderModalAppUpgraderModal::class, "app-upgrader-modal")
val GenComponentsAppVerCodeAppVerCodeClass = CreateVueComponent(GenComponentsAppVerCodeAppVerCode::class, "app-ver-code")
val GenComponentsBluetoothBoxBluetoothBoxClass = CreateVueComponent(GenComponentsBluetoothBoxBluetoothBox::class, "bluetooth-box")
val GenComponentsBluetoothItemBluetoothItemClass = CreateVueComponent(GenComponentsBluetoothItemBluetoothItem::class, "bluetooth-item")
val GenComponentsBluetoothSelectModalBluetoothSelectModalClass = CreateVueComponent(GenComponentsBluetoothSelectModalBluetoothSelectModal::class, "bluetooth-select-modal")
val GenComponentsBluetoothSquareBluetoothSquareClass = CreateVueComponent(GenComponentsBluetoothSquareBluetoothSquare::class, "bluetooth-square")
val GenComponentsCustomVerifyCodeCustomVerifyCodeClass = CreateVueComponent(GenComponentsCustomVerifyCodeCustomVerifyCode::class, "custom-verify-code")
val GenComponentsMateChatItemMateChatItemClass = CreateVueComponent(GenComponentsMateChatItemMateChatItem::class, "mate-chat-item")
val GenComponentsMateChatListMateChatListClass = CreateVueComponent(GenComponentsMateChatListMateChatList::class, "mate-chat-list")
val GenComponentsMateChatRoomMateChatRoomClass = CreateVueComponent(GenComponentsMateChatRoomMateChatRoom::class, "mate-chat-room")
val GenComponentsMateCoinMateCoinClass = CreateVueComponent(GenComponentsMateCoinMateCoin::class, "mate-coin")
val GenComponentsMateDeviceBatteryMateDeviceBatteryClass = CreateVueComponent(GenComponentsMateDeviceBatteryMateDeviceBattery::class, "mate-device-battery")
val GenComponentsMateDeviceBoardMateDeviceBoardClass = CreateVueComponent(GenComponentsMateDeviceBoardMateDeviceBoard::class, "mate-device-board")
val GenComponentsMateDeviceCapsuleMateDeviceCapsuleClass = CreateVueComponent(GenComponentsMateDeviceCapsuleMateDeviceCapsule::class, "mate-device-capsule")
val GenComponentsMateDeviceSensorMateDeviceSensorClass = CreateVueComponent(GenComponentsMateDeviceSensorMateDeviceSensor::class, "mate-device-sensor")
val GenComponentsMateDeviceUnitControlMateDeviceUnitControlClass = CreateVueComponent(GenComponentsMateDeviceUnitControlMateDeviceUnitControl::class, "mate-device-unit-control")
/**
 * Registered under the bare tag "slider", as "text", "image", "audio", "video", "call", "pois",
 * "sexy" and "websites" are further down, rather than under a prefixed name.
 */
val GenComponentsMateDeviceUnitControlSliderSliderClass = CreateVueComponent(GenComponentsMateDeviceUnitControlSliderSlider::class, "slider")
val GenComponentsMateDeviceWaveListMateDeviceWaveListClass = CreateVueComponent(GenComponentsMateDeviceWaveListMateDeviceWaveList::class, "mate-device-wave-list")
val GenComponentsMateEditorAdderMateEditorAdderClass = CreateVueComponent(GenComponentsMateEditorAdderMateEditorAdder::class, "mate-editor-adder")
val GenComponentsMateItemMateItemClass = CreateVueComponent(GenComponentsMateItemMateItem::class, "mate-item")
val GenComponentsMateListMateListClass = CreateVueComponent(GenComponentsMateListMateList::class, "mate-list")
val GenComponentsMateSceneImgSceneImgSceneClass = CreateVueComponent(GenComponentsMateSceneImgSceneImgScene::class, "img-scene")
val GenComponentsMateSceneListMateSceneListClass = CreateVueComponent(GenComponentsMateSceneListMateSceneList::class, "mate-scene-list")
val GenComponentsMateSceneMateSceneClass = CreateVueComponent(GenComponentsMateSceneMateScene::class, "mate-scene")
val GenComponentsMateSceneSpineSceneSpineSceneClass = CreateVueComponent(GenComponentsMateSceneSpineSceneSpineScene::class, "spine-scene")
val GenComponentsMateSceneSpriteSceneSpriteSceneClass = CreateVueComponent(GenComponentsMateSceneSpriteSceneSpriteScene::class, "sprite-scene")
val GenComponentsMateSwiperMateSwiperClass = CreateVueComponent(GenComponentsMateSwiperMateSwiper::class, "mate-swiper")
val GenComponentsMineEditorMineEditorClass = CreateVueComponent(GenComponentsMineEditorMineEditor::class, "mine-editor")
val GenComponentsMsgActionsMsgActionsClass = CreateVueComponent(GenComponentsMsgActionsMsgActions::class, "msg-actions")
val GenComponentsMsgItemExtTypesPoisPoisClass = CreateVueComponent(GenComponentsMsgItemExtTypesPoisPois::class, "pois")
val GenComponentsMsgItemExtTypesSexySexyClass = CreateVueComponent(GenComponentsMsgItemExtTypesSexySexy::class, "sexy")
val GenComponentsMsgItemExtTypesWebsitesWebsitesClass = CreateVueComponent(GenComponentsMsgItemExtTypesWebsitesWebsites::class, "websites")
val GenComponentsMsgItemMsgItemClass = CreateVueComponent(GenComponentsMsgItemMsgItem::class, "msg-item")
val GenComponentsMsgItemTypesAudioAudioClass = CreateVueComponent(GenComponentsMsgItemTypesAudioAudio::class, "audio")
val GenComponentsMsgItemTypesCallCallClass = CreateVueComponent(GenComponentsMsgItemTypesCallCall::class, "call")
val GenComponentsMsgItemTypesImageImageClass = CreateVueComponent(GenComponentsMsgItemTypesImageImage::class, "image")
val GenComponentsMsgItemTypesTextTextClass = CreateVueComponent(GenComponentsMsgItemTypesTextText::class, "text")
val GenComponentsMsgItemTypesVideoVideoClass = CreateVueComponent(GenComponentsMsgItemTypesVideoVideo::class, "video")
val GenComponentsMsgListMsgListClass = CreateVueComponent(GenComponentsMsgListMsgList::class, "msg-list")
val GenComponentsMsgSenderMsgSenderClass = CreateVueComponent(GenComponentsMsgSenderMsgSender::class, "msg-sender")
val GenComponentsNetworkBoxNetworkBoxClass = CreateVueComponent(GenComponentsNetworkBoxNetworkBox::class, "network-box")
val GenComponentsNetworkConnectionNetworkConnectionClass = CreateVueComponent(GenComponentsNetworkConnectionNetworkConnection::class, "network-connection")
val GenComponentsNetworkItemNetworkItemClass = CreateVueComponent(GenComponentsNetworkItemNetworkItem::class, "network-item")
val GenComponentsVoiceCloneVoiceCloneClass = CreateVueComponent(GenComponentsVoiceCloneVoiceClone::class, "voice-clone")
val GenComponentsVoiceEditorVoiceEditorClass = CreateVueComponent(GenComponentsVoiceEditorVoiceEditor::class, "voice-editor")
val GenComponentsVoiceItemVoiceItemClass = CreateVueComponent(GenComponentsVoiceItemVoiceItem::class, "voice-item")
val GenComponentsVoiceListVoiceListClass = CreateVueComponent(GenComponentsVoiceListVoiceList::class, "voice-list")
val GenComponentsVoiceSelectorVoiceSelectorClass = CreateVueComponent(GenComponentsVoiceSelectorVoiceSelector::class, "voice-selector")
/**
 * The handles from here on use the tag names given to them here: "jeek-chat-video", "jeek-spine",
 * the jeek-ui controls, "uni-icons" and "uni-loading".
 */
val GenUniModulesJeekChatVideoComponentsJeekChatVideoJeekChatVideoClass = CreateVueComponent(GenUniModulesJeekChatVideoComponentsJeekChatVideoJeekChatVideo::class, "jeek-chat-video")
val GenUniModulesJeekSpineComponentsJeekSpineJeekSpineClass = CreateVueComponent(GenUniModulesJeekSpineComponentsJeekSpineJeekSpine::class, "jeek-spine")
val GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass = CreateVueComponent(GenUniModulesJeekUiComponentsJeekButtonJeekButton::class, "jeek-button")
val GenUniModulesJeekUiComponentsJeekInputJeekInputClass = CreateVueComponent(GenUniModulesJeekUiComponentsJeekInputJeekInput::class, "jeek-input")
val GenUniModulesJeekUiComponentsJeekRadioJeekRadioClass = CreateVueComponent(GenUniModulesJeekUiComponentsJeekRadioJeekRadio::class, "jeek-radio")
val GenUniModulesUniIconsComponentsUniIconsUniIconsClass = CreateVueComponent(GenUniModulesUniIconsComponentsUniIconsUniIcons::class, "uni-icons")
val GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass = CreateVueComponent(GenUniModulesUniLoadingComponentsUniLoadingUniLoading::class, "uni-loading")
/**
 * These last two handles are declared after the others but are built in the same way.
 */
val GenComponentsMateDetailsMateDetailsClass = CreateVueComponent(GenComponentsMateDetailsMateDetails::class, "mate-details")
val GenUniModulesJeekUiComponentsJeekProgressJeekProgressClass = CreateVueComponent(GenUniModulesJeekUiComponentsJeekProgressJeekProgress::class, "jeek-progress")
