/*
 * Shows one Bluetooth device as a panel with its connection state, battery level, two swiper pages
 * chosen by tabs, a row of unit controls and a loading overlay while it connects. The setup
 * function copies fields of the device prop into refs and subscribes to the device's
 * "blue-state-change" and "battery-change" events inside a watch that runs immediately. The same
 * watch unsubscribes from the previous device, and onBeforeUnmount unsubscribes from the current
 * one. Connect and disconnect act through the injected `$mate` manager and the device's bluetooth
 * object, then emit events to the parent. The returned render function reads the refs, so any
 * change to them re-renders the header, tabs and overlay.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo

import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsBluetoothBoxBluetoothBox : VueComponent {

	constructor(__ins: ComponentInternalInstance) : super(__ins) {
	}

	/**
	 * Required prop (see props below). Setup reads it through __props.device, and the render
	 * function passes it on to child components through _ctx.device.
	 */
	open var device: MateDevice? by `$props`

	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenComponentsBluetoothBoxBluetoothBox) -> Any? = fun(__props: GenComponentsBluetoothBoxBluetoothBox): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenComponentsBluetoothBoxBluetoothBox
			val _cache = __ins.renderCache
			fun emit(event: String, vararg args: Any?) {
				__ins.emit(event, *args)
			}
			val instance = getCurrentInstance()!!
			// The cast throws if the value injected under this key is not a MateManager.
			val `$mate` = injectWithoutGeneric("\$mate") as MateManager
			var brandName = ref("");
			var productName = ref("");
			var productAvatar = ref("");
			var blueName = ref("");
			// The render branches treat 2 as connected, 1 as connecting and anything else as
			// disconnected.
			var blueState = ref<Number>(0);
			// A value of 0 hides the battery component through vShow but leaves it mounted.
			var battery = ref<Number>(0);
			// Holds only the device units whose flag is true, filled in by the watch below.
			var units = ref<UTSArray<DeviceUnit>>(UTSArray());
			// Each entry is both a swiper item-id and the suffix of a translation key, for example
			// "play.free". The order must match the swiper items, because onSwiperChange indexes
			// this array by page position.
			var navs = ref<UTSArray<String>>(
				_uA(
					"free",
					"mode"
				)
			);
			// Drives the tab highlight, the swiper's current-item-id and which swiper page mounts
			// its child.
			var selectedItem = ref<String>("free");
			// Does nothing without a device or when blueState is above 0 (connecting or
			// connected). Otherwise it asks the device manager to connect and emits "connect" at
			// once, without waiting for the outcome.
			val connect = fun(){
				val device = __props.device
				if (device == null) {
					return
				}
				if (device.blueState > 0) {
					return;
				}
				`$mate`.deviceManager.connect(device);
				emit("connect");
			}
			
			// Needs a device, its bluetooth object and a blueState of at least 1, so it also
			// applies while connecting. The link is closed only after the user confirms in the
			// modal.
			val disconnect = fun(){
				val device = __props.device
				if (device == null) {
					return
				}
				val bluetooth = device.bluetooth
				if (bluetooth == null) {
					return
				}
				if (device.blueState < 1) {
					return;
				}
				showModal(
					ShowModalOptions(
						title = instance.proxy!!.`$t`("play.disconnect"),
						content = instance.proxy!!.`$t`("play.doYouWantToDisconnect"),
						cancelText = instance.proxy!!.`$t`("common.cancel"),
						confirmText = instance.proxy!!.`$t`("play.break"),
						success = fun(res: UniShowModalResult) {
							// When the user cancels, confirm is false, so nothing is closed and no
							// "disconnect" is emitted.
							if (res.confirm) {
								bluetooth.close()
								emit("disconnect")
							}
						}
					)
				)
			}
			// Maps the swiper page index back to a nav id. For example, swiping to index 1 sets
			// "mode", which updates the tab highlight and mounts the wave list.
			val onSwiperChange = fun(e: UniSwiperChangeEvent){
				selectedItem.value = navs.value[e.detail.current];
			}
			
			// The cast throws if the device passes a non-Number state. The new state is both
			// stored locally and forwarded to the parent.
			val onBlueStateChange = fun(state: Any?){
				blueState.value = state as Number;
				emit("state-change", state);
			}
			
			// Ignores the level argument and rereads device.battery. The !! throws if the prop has
			// become null when the event fires.
			val onBattery = fun(level: Any?){
				battery.value = __props.device!!.battery;
			}
			
			// Because of immediate = true, this runs once during setup with oldDevice null and
			// again on every prop change. The handlers are removed from the old device before they
			// are added to the new one, so a replaced device cannot keep updating this panel. off
			// relies on receiving the same function references that were given to on.
			watch(fun(): MateDevice? {
				return __props.device
			}, fun(device: MateDevice?, oldDevice: MateDevice?) {
				if (oldDevice != null) {
					oldDevice.off("blue-state-change", onBlueStateChange)
					oldDevice.off("battery-change", onBattery)
				}
				if (device == null) {
					return
				}
				device.on("blue-state-change", onBlueStateChange);
				device.on("battery-change", onBattery);
				brandName.value = device.brandName;
				productName.value = device.productName;
				productAvatar.value = device.productAvatar;
				blueState.value = device.blueState;
				battery.value = device.battery;
				// Units with a false flag get no control in the footer.
				units.value = device.units.filter(fun(unit): Boolean {
					return unit.flag;
				}
				);
				// A newly assigned device that is disconnected is connected automatically. connect
				// itself returns early once blueState is above 0.
				if (blueState.value < 1) {
					connect();
				}
			}, WatchOptions(
				immediate = true
			));
			// Only the current device still holds these handlers, because the watch already
			// removed them from earlier devices.
			onBeforeUnmount(fun(){
				val device = __props.device
				if (device == null) {
					return
				}
				device!!.off("blue-state-change", onBlueStateChange);
				device!!.off("battery-change", onBattery);
			}
			);
			// Render function: it runs again whenever any ref read through unref changes.
			return fun(): Any? {
				val _component_mate_device_battery = resolveEasyComponent("mate-device-battery", GenComponentsMateDeviceBatteryMateDeviceBatteryClass)
				val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
				val _component_mate_device_board = resolveEasyComponent("mate-device-board", GenComponentsMateDeviceBoardMateDeviceBoardClass)
				val _component_mate_device_wave_list = resolveEasyComponent("mate-device-wave-list", GenComponentsMateDeviceWaveListMateDeviceWaveListClass)
				val _component_mate_device_unit_control = resolveEasyComponent("mate-device-unit-control", GenComponentsMateDeviceUnitControlMateDeviceUnitControlClass)
				val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
				return _cE("view", _uM("class" to "bluetooth-box"), _uA(
					_cE("view", _uM("class" to "header"), _uA(
						_cE("view", _uM("class" to "info-line"), _uA(
							_cE("view", _uM("class" to "line-header"), _uA(
								if (numberEquals(unref(blueState), 2)) {
									_cE("text", _uM("key" to 0, "class" to "state actived"), _tD(_ctx.`$t`("common.connected")), 1)
								} else if (numberEquals(unref(blueState), 1)) {
									_cE("text", _uM("key" to 1, "class" to "state"), _tD(_ctx.`$t`("common.connecting")), 1)
								} else {
									_cE("text", _uM("key" to 2, "class" to "state"), _tD(_ctx.`$t`("common.disConnected")), 1)
								}
							)),
							withDirectives(_cV(_component_mate_device_battery, _uM("value" to unref(battery)), null, 8, _uA(
								"value"
							)), _uA(
								_uA(
									vShow,
									!numberEquals(unref(battery), 0)
								)
							))
						)),
						_cE("view", _uM("class" to "tab-line"), _uA(
							_cE("scroll-view", _uM("class" to "navs", "direction" to "horizontal", "show-scrollbar" to false), _uA(
								_cE(Fragment, null, RenderHelpers.renderList(unref(navs), fun(mode, mIndex, __index, _cached): Any {
									return _cE("view", _uM("class" to "nav", "onClick" to fun(){
										selectedItem.value = mode;
									}), _uA(
										_cE("text", _uM("class" to _nC(_uM("text" to true, "actived" to (unref(selectedItem) == mode)))), _tD(_ctx.`$t`("play." + mode)), 3),
										_cE("view", _uM("class" to _nC(_uM("dot" to true, "actived" to (unref(selectedItem) == mode)))), null, 2)
									), 8, _uA(
										"onClick"
									))
								}
								), 256)
							)),
							if (unref(blueState) > 0) {
								_cE("view", _uM("key" to 0, "class" to "btn primary", "onClick" to disconnect), _uA(
									_cV(_component_uni_icons, _uM("type" to "closeempty", "color" to "#ffffff", "size" to "36rpx"))
								))
							} else {
								_cE("view", _uM("key" to 1, "class" to "btn", "onClick" to connect), _uA(
									_cV(_component_uni_icons, _uM("type" to "link", "color" to "#ffffff", "size" to "36rpx"))
								))
							}
						))
					)),
					_cE("view", _uM("class" to "main"), _uA(
						_cE("swiper", _uM("class" to "swiper", "disable-touch" to (unref(selectedItem) == "free"), "current-item-id" to unref(selectedItem), "onChange" to onSwiperChange), _uA(
							_cE("swiper-item", _uM("item-id" to "free"), _uA(
								if (unref(selectedItem) == "free") {
									_cV(_component_mate_device_board, _uM("key" to 0, "device" to _ctx.device), null, 8, _uA(
										"device"
									))
								} else {
									_cC("v-if", true)
								}
							)),
							_cE("swiper-item", _uM("item-id" to "mode"), _uA(
								if (unref(selectedItem) == "mode") {
									_cV(_component_mate_device_wave_list, _uM("key" to 0, "device" to _ctx.device), null, 8, _uA(
										"device"
									))
								} else {
									_cC("v-if", true)
								}
							))
						), 40, _uA(
							"disable-touch",
							"current-item-id"
						))
					)),
					if (unref(units).length > 0) {
						_cE("scroll-view", _uM("key" to 0, "class" to "footer", "direction" to "horizontal"), _uA(
							_cE(Fragment, null, RenderHelpers.renderList(unref(units), fun(unit, __key, __index, _cached): Any {
								return _cV(_component_mate_device_unit_control, _uM("key" to unit.id, "device" to _ctx.device, "unit" to unit), null, 8, _uA(
									"device",
									"unit"
								))
							}
							), 128)
						))
					} else {
						_cC("v-if", true)
					}
					,
					if (numberEquals(unref(blueState), 1)) {
						_cE("view", _uM("key" to 1, "class" to "loading-box"), _uA(
							_cE("text", _uM("class" to "text big bold"), _tD(_ctx.`$t`("play.attemptingToConnectDevice")), 1),
							_cE("image", _uM("class" to "img", "mode" to "aspectFit", "src" to _ctx.device?.productAvatar), null, 8, _uA(
								"src"
							)),
							_cV(_component_uni_loading, _uM("color" to "#ffffff", "size" to 32))
						))
					} else {
						_cC("v-if", true)
					}
				))
			}
		}

		/**
		 * Computed on first access by normalizing styles0.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}

		/**
		 * This getter builds a new map on every access. Each class name maps ancestor-selector
		 * prefixes to their declarations, and an empty prefix applies the rule to the class alone.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM(
					"text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".bluetooth-box>.header>.tab-line>.navs>.nav>" to _uM("fontSize" to "36rpx", "color" to "#808080"), ".bluetooth-box>.header>.tab-line>.navs>.nav>.actived" to _uM("color" to "#ffffff", "fontSize" to "44rpx")),
					"normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
					"desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
					"swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
					"bluetooth-box" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")),
					"header" to _uM(".bluetooth-box>" to _uM("flexShrink" to 0, "marginBottom" to "40rpx", "width" to "100%")),
					"info-line" to _uM(".bluetooth-box>.header>" to _uM("width" to "100%", "height" to "80rpx", "backgroundColor" to "#0d0c11", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
					"line-header" to _uM(".bluetooth-box>.header>.info-line>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
					"state" to _uM(".bluetooth-box>.header>.info-line>.line-header>" to _uM("color" to "#979797", "fontSize" to "28rpx"), ".bluetooth-box>.header>.info-line>.line-header>.actived" to _uM("color" to "#3bd4ae")),
					"tab-line" to _uM(".bluetooth-box>.header>" to _uM("marginTop" to "48rpx", "width" to "100%", "display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")),
					"navs" to _uM(".bluetooth-box>.header>.tab-line>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
					"nav" to _uM(".bluetooth-box>.header>.tab-line>.navs>" to _uM("marginRight" to "28rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-end", "alignItems" to "center")),
					"dot" to _uM(".bluetooth-box>.header>.tab-line>.navs>.nav>" to _uM("marginTop" to "12rpx", "width" to "100rpx", "height" to "4rpx", "backgroundColor" to "#fa7598", "borderTopLeftRadius" to "2rpx", "borderTopRightRadius" to "2rpx", "borderBottomRightRadius" to "2rpx", "borderBottomLeftRadius" to "2rpx", "opacity" to 0), ".bluetooth-box>.header>.tab-line>.navs>.nav>.actived" to _uM("opacity" to 1)),
					"btn" to _uM(".bluetooth-box>.header>.tab-line>" to _uM("marginLeft" to "24rpx", "width" to "64rpx", "height" to "64rpx", "borderTopLeftRadius" to "32rpx", "borderTopRightRadius" to "32rpx", "borderBottomRightRadius" to "32rpx", "borderBottomLeftRadius" to "32rpx", "backgroundColor" to "#ffb98e", "justifyContent" to "center", "alignItems" to "center"), ".bluetooth-box>.header>.tab-line>.primary" to _uM("backgroundColor" to "#fa7598")),
					"main" to _uM(".bluetooth-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "position" to "relative", "marginBottom" to "32rpx", "width" to "100%", "height" to "100%", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "pointerEvents" to "auto"), ".bluetooth-box>.disabled" to _uM("opacity" to 0.2, "pointerEvents" to "none")),
					"img" to _uM(".bluetooth-box>.main>" to _uM("position" to "absolute", "bottom" to 0, "left" to 0, "zIndex" to 2, "width" to "100%", "height" to "100%")),
					"footer" to _uM(".bluetooth-box>" to _uM("marginBottom" to "32rpx", "flexShrink" to 0, "width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around")),
					"loading-box" to _uM(".bluetooth-box>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "backgroundColor" to "#1c1c1e", "paddingTop" to "96rpx", "paddingRight" to "96rpx", "paddingBottom" to "96rpx", "paddingLeft" to "96rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "space-between", "alignItems" to "center")),
					"@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"))
				)
			}

		var inheritAttrs = true

		var inject: Map<String, Map<String, Any?>> = _uM()

		/**
		 * Declares the three events that setup emits.
		 */
		var emits: Map<String, Any?> = _uM("connect" to null, "disconnect" to null, "state-change" to null)

		/**
		 * Only device is declared, and it is marked required.
		 */
		var props = _nP(_uM("device" to _uM("required" to true)))

		var propsNeedCastKeys: UTSArray<String> = UTSArray()

		var components: Map<String, CreateVueComponent> = _uM()
	}
}
