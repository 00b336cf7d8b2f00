/*
 * Shows a drawer that lists Bluetooth devices found by the injected device manager and reports
 * which one the user picks. Setup copies the manager's current search list into a reactive list,
 * and each later "found" event adds a device whose MAC is not yet listed. A watcher on the visible
 * prop starts scanning when the drawer opens and stops it when it closes. Each row's connect event
 * is forwarded as "connect" with its device, and the drawer's close is forwarded as "close". The
 * listener is attached on mount, and before unmount it is detached and scanning is stopped.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenComponentsBluetoothSelectModalBluetoothSelectModal : VueComponent, BluetoothSelectModalProps {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Read from `$props`; the prop is declared as a required Boolean in props below.
     */
    override var visible: Boolean by `$props`
    companion object {
        var setup = fun(modal: GenComponentsBluetoothSelectModalBluetoothSelectModal): Any {
            val currentInstance = getCurrentInstance()!!
            val _ctx = currentInstance.proxy as GenComponentsBluetoothSelectModalBluetoothSelectModal
            val _modal = modal
            val _cache = currentInstance.renderCache
            fun emit(event: String, vararg args: Any?) {
                currentInstance.emit(event, *args)
            }
            // Fails with a cast exception if nothing is provided under "$mate" or the provided
            // value is not a MateManager.
            val assetsMate = injectWithoutGeneric("\$mate") as MateManager
            val deviceManager = assetsMate.deviceManager
            // The slice is a separate array, so devices pushed here are not added to
            // deviceManager.searchList. Devices found before the drawer opened appear at once.
            val filteredList = ref(deviceManager.searchList.slice())
            // Adds a newly found device unless one with the same MAC is already listed
            val handleDeviceFound = fun(data: Any?){
                // A payload that is not a MateDevice makes this cast throw inside the event
                // callback.
                val device = data as MateDevice
                // This is a linear scan over the list on every event, so duplicate reports of one
                // MAC keep a single row.
                val exists = filteredList.value.find({ item -> item.mac == device.mac }) != null;
                if (!exists) {
                    filteredList.value.push(device);
                }
            }
            val onClose = fun() {
                emit("close");
            }
            // Scan while the drawer is shown, stop scanning when it is hidden
            watch({
                _modal.visible
            }, fun(isVisible: Boolean){
                // Because of immediate = true, this also runs once during setup with the initial
                // value. If it starts as true, scanning begins at once; if false, stopSearch is
                // called.
                if (isVisible) {
                    deviceManager.search(null);
                } else {
                    deviceManager.stopSearch();
                }
            }, WatchOptions(immediate = true))
            onMounted(fun(){
                // The same function reference is passed to off before unmount, so the removal
                // matches this registration.
                deviceManager.on("found", handleDeviceFound);
            })
            onBeforeUnmount(fun(){
                deviceManager.off("found", handleDeviceFound);
                // Scanning is stopped here as well, because a component removed while visible
                // never gets a false value through the watcher.
                deviceManager.stopSearch();
            })
            // Returns the render function, which re-runs when filteredList or visible changes.
            return fun(): Any? {
                val _component_bluetooth_item = resolveEasyComponent("bluetooth-item", GenComponentsBluetoothItemBluetoothItemClass)
                val _component_app_drawer = resolveEasyComponent("app-drawer", GenComponentsAppDrawerAppDrawerClass)
                return _cV(_component_app_drawer, _uM("visible" to _ctx.visible, "title" to _ctx.`$t`("play.bluetoothDeviceSelection"), "onClose" to onClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("list-view", _uM("class" to "bluetooth-select-modal"), _uA(
                            _cE("list-item", _uM("class" to "blue-list-content"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(filteredList), fun(device, key, index, cached): Any {
                                    // Keying by MAC matches the deduplication key, so each device
                                    // keeps a stable row. Connecting only emits the device;
                                    // closing the drawer is left to the parent.
                                    return _cV(_component_bluetooth_item, _uM("key" to device.mac, "device" to device, "onConnect" to fun(){
                                        emit("connect", device);
                                    }), null, 8, _uA(
                                        "device",
                                        "onConnect"
                                    ))
                                }), 128)
                            )),
                            _cE("list-item", _uM("class" to "loading-space"), _uA(
                                _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("play.searching")), 1)
                            ))
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "visible",
                    "title"
                ))
            }
            
        }
        /**
         * visible is required, so the parent must always pass it to control both display and
         * scanning.
         */
        var props = _nP(_uM("visible" to _uM("type" to "Boolean", "required" to true)))
        var propsNeedCastKeys = _uA(
            "visible"
        )
        /**
         * The declared events are "connect", which carries a MateDevice, and "close", which
         * carries no arguments.
         */
        var emits = _uM("connect" to null, "close" to null)
        var components = _uM<String, CreateVueComponent>()
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each key is a class or tag, mapping a scope selector to declarations. "" means
                // unscoped, and ".bluetooth-select-modal " limits a rule to descendants of the
                // list.
                return _uM(
                    "text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".bluetooth-select-modal .loading-space>" to _uM("marginTop" to "12rpx", "textAlign" to "center", "fontSize" to "24rpx", "color" to "#808080")),
                    "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
                    "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
                    "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "bluetooth-select-modal" to _pS(_uM("width" to "100%", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "blue-list-content" to _uM(".bluetooth-select-modal " to _uM("width" to "100%")),
                    "loading-space" to _uM(".bluetooth-select-modal " to _uM("display" to "flex", "alignItems" to "center")),
                    "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"))
                )
            }
        /**
         * The styles are normalized once on first access and then reused by every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenComponentsBluetoothSelectModalBluetoothSelectModal.styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
    }
}
