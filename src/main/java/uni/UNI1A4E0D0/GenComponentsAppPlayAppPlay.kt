/*
 * Renders a play screen that either shows one selected main device or a grid of every known
 * device, with tiles for Bluetooth search and QR-code binding. Setup takes the injected "$mate"
 * manager and copies its main device and device list into two refs. Those refs are refreshed only
 * by a "main-device-change" listener, which is added on mount and removed before unmount. The
 * render closure branches on whether the device ref is null. A deviceType of 1 selects the
 * Bluetooth child components, and any other value selects the network ones.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.numberEquals
import io.dcloud.uts.rem
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.hwScankit.HWScanResult
import uts.sdk.modules.hwScankit.scan
import uts.sdk.modules.snSigninWeixin.MiniProgramJumpResult
import uts.sdk.modules.snSigninWeixin.MiniProgramRegInfo
import uts.sdk.modules.snSigninWeixin.launchMiniProgram

/**
 * All behaviour lives in the companion's setup. The constructor only hands the internal instance
 * to VueComponent.
 */
open class GenComponentsAppPlayAppPlay : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        // Runs once per instance. It builds refs, handlers and lifecycle hooks, then returns the
        // closure that renders on each update. The `as MateManager` cast throws if the "$mate"
        // injection is missing or of another type.
        var setup = fun(__props: GenComponentsAppPlayAppPlay): Any? {
            var instance = getCurrentInstance()!!
            var _ctx = instance.proxy as GenComponentsAppPlayAppPlay
            var _cache = instance.renderCache;
            getCurrentInstance();
            var manager = injectWithoutGeneric("\$mate") as MateManager;
            var deviceManager = manager.deviceManager;
            // Both refs start as snapshots of the manager's state. They change only when
            // handleChangeMainDevice runs, so updates in the manager reach the view only through a
            // "main-device-change" event.
            var device = ref<MateDevice?>(deviceManager.mainDevice);
            var devices = ref<UTSArray<MateDevice>>(manager.deviceManager.deviceList);
            // Passes the tapped device, or null from the header's close icon, to the manager. The
            // local refs are not touched here.
            var handleClickProduct = fun(item: MateDevice?){
                deviceManager.changeMainDevice(item);
            }
            // Scans with no options. The callback turns the result into a JSON string and parses
            // it back, giving a UTSJSONObject whose "data.originalValue" string is passed to
            // bindTerminal.
            var showScan = fun(){
                scan(null, fun(res: HWScanResult){
                    console.log(JSON.stringify(res));
                    try {
                        // 将结果转成字符串
                        val jsonString = JSON.stringify(res)
                        
                        // 将字符串解析成 JSON 对象
                        val jsonObject = JSON.parse(jsonString)
                        
                        // A missing "data" object, or an "originalValue" that is not a string,
                        // makes one of these casts throw. The catch below then logs the error, and
                        // no binding is attempted.
                        val o = jsonObject as UTSJSONObject
                        val dataObject = o.get("data") as UTSJSONObject;
                        
                        val scanResult = dataObject["originalValue"] as String;
                        // bindTerminal's rejection is handled asynchronously, outside the try
                        // block. The handler expects the rejection reason to be a String and shows
                        // it as an icon-less toast.
                        manager.deviceManager.bindTerminal(scanResult).`catch`(fun(error: Any?) {
                            val msg = error as String;
                            showToast(ShowToastOptions(title = msg, icon = "none"));
                        })
                    
                    } catch (e: Throwable) {
                        console.error("JSON 解析失败：", e)
                    }
                }
                )
            }
            var showBlueTooth = fun(){
                // Sends no payload. The parent listening for "open-bluetooth" decides what to
                // open.
                `$emit`("open-bluetooth", null);
            }
            var miniProgramId = "YOUR_WECHAT_APP_ID";
            var miniProgramPath = "addon/shop/pages/index";
            var websiteUrl = "https://shop.example/app/";
            // Builds the registration info from the three values above plus a fixed userName. The
            // callback stays silent on success and shows res.msg as an error toast only when
            // success is false.
            var openMiniProgram = fun(){
                var option = MiniProgramRegInfo(appId = miniProgramId, userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID", path = miniProgramPath, universalLink = websiteUrl);
                launchMiniProgram(regInfo = option, callback = fun(res: MiniProgramJumpResult){
                    if (!res.success) {
                        showToast(ShowToastOptions(title = res.msg, icon = "error"));
                    }
                });
            }
            // Ignores its argument and re-reads both values from the manager. Assigning the refs
            // triggers a re-render, which also updates the "actived" highlight in the grid.
            var handleChangeMainDevice = fun(event: Any?){
                devices.value = manager.deviceManager.deviceList;
                device.value = manager.deviceManager.mainDevice;
            }
            onMounted(fun(){
                // Syncs once before subscribing, so a change made between setup and mount still
                // shows up. The 0 is a throwaway value for the unused event parameter.
                handleChangeMainDevice(0);
                deviceManager.on("main-device-change", handleChangeMainDevice);
            }
            )
            onBeforeUnmount(fun(){
                // Removes the same function instance that was registered on mount. It is never
                // reassigned, so the listener is actually detached.
                deviceManager.off("main-device-change", handleChangeMainDevice);
            }
            )
            // Child components are resolved on every render. The numeric arguments are Vue patch
            // flags: 1 marks dynamic text, 8 dynamic props (listed in the array), 5 text plus
            // style, 10 class plus props, and 128 a keyed fragment.
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_bluetooth_box = resolveEasyComponent("bluetooth-box", GenComponentsBluetoothBoxBluetoothBoxClass)
                val _component_network_box = resolveEasyComponent("network-box", GenComponentsNetworkBoxNetworkBoxClass)
                val _component_bluetooth_square = resolveEasyComponent("bluetooth-square", GenComponentsBluetoothSquareBluetoothSquareClass)
                val _component_network_item = resolveEasyComponent("network-item", GenComponentsNetworkItemNetworkItemClass)
                // With a device, the header shows its avatar and product name. Without one, it
                // shows the translated page title. Keys 0 and 1 let the renderer replace one
                // branch with the other instead of patching it.
                return _cE("view", _uM("class" to "app-play"), _uA(_cE("view", _uM("class" to "header"), _uA(if (unref(device) != null) {
                    _cE("view", _uM("key" to 0, "class" to "change-btn title"), _uA(_cE("image", _uM("class" to "img", "mode" to "aspectFit", "src" to unref(device)!!.productAvatar), null, 8, _uA("src")), _cE("text", _uM("class" to "text"), _tD(unref(device)!!.productName), 1)))
                } else {
                    _cE("text", _uM("key" to 1, "class" to "text big bold"), _tD(_ctx.`$t`("pages.play")), 1)
                }
                , _cE("view", _uM("class" to "action-list"), _uA(if (unref(device) == null) {
                    _cE("view", _uM("key" to 0, "class" to "change-btn", "onClick" to openMiniProgram), _uA(_cV(_component_uni_icons, _uM("type" to "cart", "color" to "#fff", "size" to "48rpx")), _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("play.jeekStore")), 1)))
                } else {
                    _cV(_component_uni_icons, _uM("key" to 1, "type" to "closeempty", "size" to "48rpx", "color" to "#808080", "onClick" to fun(){
                        handleClickProduct(null)
                    }
                    ), null, 8, _uA("onClick"))
                }
                )))), _cE("view", _uM("class" to "main"), _uA(if (unref(device) != null) {
                    // Only deviceType exactly 1 gets the Bluetooth box. Every other value,
                    // including an unexpected one, falls to the network box.
                    _cE("view", _uM("key" to 0, "class" to "main-device"), _uA(if (numberEquals(unref(device)!!.deviceType, 1)) {
                        _cV(_component_bluetooth_box, _uM("key" to 0, "device" to unref(device)), null, 8, _uA("device"))
                    } else {
                        _cV(_component_network_box, _uM("key" to 1, "device" to unref(device)), null, 8, _uA("device"))
                    }
                    ))
                } else {
                    // The two fixed action tiles fill the first grid row. Device tiles follow, one
                    // per entry, keyed by mac, so macs are expected to be unique within the list.
                    _cE("scroll-view", _uM("key" to 1, "class" to "app-play-terminal-list"), _uA(_cE("view", _uM("class" to "terminal-list-content"), _uA(_cE("view", _uM("class" to "terminal-item btn", "onClick" to showBlueTooth), _uA(_cV(_component_uni_icons, _uM("type" to "plusempty", "size" to "72rpx", "color" to "#dedde4")), _cE("text", _uM("class" to "normal-text", "style" to _nS(_uM("margin-top" to "24rpx"))), _tD(_ctx.`$t`("play.searchByBluetooth")), 5))), _cE("view", _uM("class" to "terminal-item no-margin-right btn", "onClick" to showScan), _uA(_cV(_component_uni_icons, _uM("type" to "scan", "size" to "72rpx", "color" to "#dedde4")), _cE("text", _uM("class" to "normal-text", "style" to _nS(_uM("margin-top" to "24rpx"))), _tD(_ctx.`$t`("play.ScanToConnect")), 5))), _cE(Fragment, null, RenderHelpers.renderList(unref(devices), fun(item, index, __index, _cached): VNode {
                        // Tiles are 320rpx wide with a 28rpx right margin, and odd indexes drop
                        // that margin. For example, index 0 gets the margin and index 1 ends its
                        // row. Because the fixed tiles take the first row, each device pair forms
                        // its own row. "actived" marks the tile equal to the current device.
                        return _cE("view", _uM("key" to item.mac, "class" to _nC(_uM("terminal-item" to true, "no-margin-right" to numberEquals(index % 2, 1), "actived" to (item == unref(device)))), "onClick" to fun(){
                            handleClickProduct(item)
                        }
                        ), _uA(if (numberEquals(item.deviceType, 1)) {
                            _cV(_component_bluetooth_square, _uM("key" to 0, "device" to item), null, 8, _uA("device"))
                        } else {
                            _cV(_component_network_item, _uM("key" to 1, "device" to item), null, 8, _uA("device"))
                        }
                        ), 10, _uA("onClick"))
                    }
                    ), 128)))))
                }
                ))))
            }

        }

        // The style map is normalised lazily, once per class, from styles0.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        // The getter builds a fresh map on every access, but it is read here only through the lazy
        // styles above. Keys are class names mapped to selector prefixes and then to properties. A
        // "" prefix means the rule applies with no ancestor selector. "@FONT-FACE" declares the
        // icon font and the HanSansSC font used by text rules, indexed by string number.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".app-play>.header .change-btn>" to _uM("marginRight" to "12rpx")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-play" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "header" to _uM(".app-play>" to _uM("width" to "100%", "height" to "100rpx", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "backgroundColor" to "#0d0c11")), "change-btn" to _uM(".app-play>.header " to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "48rpx", "borderTopRightRadius" to "48rpx", "borderBottomRightRadius" to "48rpx", "borderBottomLeftRadius" to "48rpx", "paddingTop" to "8rpx", "paddingRight" to "24rpx", "paddingBottom" to "8rpx", "paddingLeft" to "24rpx"), ".app-play>.header .title" to _uM("backgroundColor" to "rgba(0,0,0,0)")), "img" to _uM(".app-play>.header .change-btn>" to _uM("width" to "56rpx", "height" to "56rpx")), "action-list" to _uM(".app-play>.header>" to _uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-end", "alignItems" to "center")), "main" to _uM(".app-play>" to _uM("position" to "relative", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "connect-device" to _uM(".app-play>.main>" to _uM("position" to "relative", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-start", "alignItems" to "center")), "logo" to _uM(".app-play>.main>.connect-device>" to _uM("marginTop" to "92rpx", "width" to "344rpx", "height" to "310rpx")), "connect-device-line" to _uM(".app-play>.main>.connect-device>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "connect-device-content" to _uM(".app-play>.main>.connect-device>.connect-device-line>" to _uM("display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center"), ".app-play>.main>.connect-device>.connect-device-line>.mall" to _uM("marginLeft" to "24rpx")), "main-device" to _uM(".app-play>.main>" to _uM("flexShrink" to 0, "width" to "100%", "height" to "100%")), "footer" to _uM(".app-play>" to _uM("flexShrink" to 0, "width" to "100%", "height" to 80, "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "btn" to _uM(".app-play>.footer>" to _uM("width" to "100%", "height" to 44, "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundImage" to "linear-gradient(to right, #fa7598, #fa7598)", "color" to "#ffffff", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "app-play-terminal-list" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "paddingTop" to "36rpx", "paddingRight" to "36rpx", "paddingBottom" to "36rpx", "paddingLeft" to "36rpx")), "terminal-list-content" to _uM(".app-play-terminal-list " to _uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "flex-start", "alignContent" to "flex-start")), "terminal-item" to _uM(".app-play-terminal-list .terminal-list-content>" to _uM("width" to "320rpx", "height" to "320rpx", "marginBottom" to "28rpx", "marginRight" to "28rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0)", "borderRightColor" to "rgba(0,0,0,0)", "borderBottomColor" to "rgba(0,0,0,0)", "borderLeftColor" to "rgba(0,0,0,0)"), ".app-play-terminal-list .terminal-list-content>.btn" to _uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "rgba(250,117,152,0.1)", "borderTopColor" to "rgba(250,117,152,0.4)", "borderRightColor" to "rgba(250,117,152,0.4)", "borderBottomColor" to "rgba(250,117,152,0.4)", "borderLeftColor" to "rgba(250,117,152,0.4)"), ".app-play-terminal-list .terminal-list-content>.actived" to _uM("borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598"), ".app-play-terminal-list .terminal-list-content>.no-margin-right" to _uM("marginRight" to 0)), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
