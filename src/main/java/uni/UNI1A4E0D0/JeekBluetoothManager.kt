/*
 * Keeps two device lists fed by the jeekBluetooth listeners registered in the constructor.
 * Discovery events add new devices to searchList once filterFunc accepts them. Connection events
 * move searchList entries into or out of devices and change their state. Characteristic
 * notifications go to the matching entry in devices, so a device must be found and then connected
 * before it receives data. destroy stops discovery, clears searchList, disconnects the devices and
 * empties devices.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSArray
import io.dcloud.uts.Uint8Array
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.padStart
import io.dcloud.uts.toString
import uts.sdk.modules.jeekBluetooth.JeekBluetoothFoundCallbackOpts
import uts.sdk.modules.jeekBluetooth.JeekBluetoothNotifyCallbackOpts
import uts.sdk.modules.jeekBluetooth.JeekBluetoothOpenOpts
import uts.sdk.modules.jeekBluetooth.JeekBluetoothSearchOpts
import uts.sdk.modules.jeekBluetooth.JeekBluetoothStateCallbackOpts

open class JeekBluetoothManager {
	companion object {
		/**
		 * Each byte becomes two lowercase hex digits, for example bytes 10 and 255 give "0a" and
		 * "ff".
		 */
		fun ab2hexArr(buffer: ArrayBuffer): UTSArray<String> {
			val array = Uint8Array(buffer);
			val retArr: UTSArray<String> = UTSArray<String>();

			array.forEach(fun(value: Number, index: Number, arr: Uint8Array): Unit{
				retArr.push(
					value.toString(16).padStart(2, "0")
				);
			 });
			 return retArr;
		}
		fun ab2hex(buffer: ArrayBuffer): String {
			// Joins with colons, so bytes 10 and 255 give "0a:ff", and an empty buffer gives "".
			return ab2hexArr(buffer).join(":");
		}
	}

	/**
	 * The default accepts every device. The filter runs only at first sighting, so setFilter
	 * affects only devices found later.
	 */
	open var filterFunc: (device: JeekBluetoothDevice) -> Boolean = fun(device): Boolean {
		return true
	};

	open var searchList: UTSArray<JeekBluetoothDevice> = UTSArray();

	open var devices: UTSArray<JeekBluetoothDevice> = UTSArray();

	open var foundCallback: (device: JeekBluetoothDevice) -> Unit = fun(_: JeekBluetoothDevice) { }

	constructor() {
		// that holds the manager for the listener lambdas below.
		val that = this;
		// 监听新设备找到事件
		jeekBluetooth.onBluetoothDeviceFound(fun(res: JeekBluetoothFoundCallbackOpts){
			//1.当前查询设备列表 中是否存在该设备
			val device: JeekBluetoothDevice? = that.searchList.slice().find{ item ->
				res.deviceId == item.deviceId
			};
			//2.设备不存在  格式化 并且过滤
			if(!(device != null)) {
				// A device that filterFunc rejects is not stored, so each later event for it
				// rebuilds it and checks it again.
				val deviceData: JeekBluetoothDeviceOptions = JeekBluetoothDeviceOptions(
					res.deviceId,
					res.name,
					res.advertisData
				) ;
				val deviceIns: JeekBluetoothDevice = JeekBluetoothDevice(deviceData);
				// 过滤
				if(that.filterFunc(deviceIns)) {
					that.searchList.push(deviceIns);

					that.foundCallback(deviceIns);
				}
			// 3. 设备存在 更新设备广播
			}else {
				// A device already known gets its name and advertising data refreshed, without
				// another filter check or foundCallback call.
				device.name = res.name;
				device.advertisData = res.advertisData;
			}
		});

		// 监听设备连接状态改变
		jeekBluetooth.onBLEConnectionStateChange(fun(res: JeekBluetoothStateCallbackOpts){
			console.log("设备连接状态改变", res.connected);
			// This copy is taken before any change and is used only by findIndex in the disconnect
			// branch.
			val devices = that.devices.slice();
			val device: JeekBluetoothDevice? = that.searchList.slice().find{ item ->
				res.deviceId == item.deviceId
			};

			// State changes for devices never added to searchList are ignored.
			if(device == null) {
				return;
			}
			if(res.connected) {
				// There is no duplicate check, so a repeated connected event adds the device
				// again, and one disconnect removes only the first entry.
				that.devices.push(device);

				device.changeState(2);
			}else {
				// 假如存在 则删除
				val idx = devices.findIndex{ item ->
					item == device
				};
				// findIndex gives -1 when the device was not connected, and then the splice is
				// skipped.
				if(!numberEquals(idx, -1)) {
					that.devices.splice(idx, 1);
				}
				// 将状态修改为 无连接状态
				device.changeState(0);
			}
		});

		// 监听设备通知
		jeekBluetooth.onBLECharacteristicValueChange(fun(res: JeekBluetoothNotifyCallbackOpts){
			// 1. 根据数据查找设备
			val device: JeekBluetoothDevice? = that.devices.slice().find{ item ->
				res.deviceId == item.deviceId
			};
			// Notifications for devices that are not in devices are dropped.
			if(device == null) {
				return;
			}

			device?.notice(res.value);
		});
	}
	// 设置找到设备时的回调
	open fun onFound(callback: (device: JeekBluetoothDevice) -> Unit):Unit {
		foundCallback = callback;
	}
	open fun setFilter(filter: (device: JeekBluetoothDevice) -> Boolean):Unit {
		filterFunc = filter;
	}

	open fun open(opts: JeekBluetoothOpenOpts):Unit {
		jeekBluetooth.openBluetoothAdapter(opts);
	}
	open fun search(opts: JeekBluetoothSearchOpts):Unit {
		jeekBluetooth.startBluetoothDevicesDiscovery(opts);
	}
	open fun stopSearch():Unit {
		jeekBluetooth.stopBluetoothDevicesDiscovery();
	}

	//销毁
	open fun destroy():Unit {
		console.log("jeek bluetooth destroy");
		stopSearch();
		// 清除数据
		searchList = UTSArray();
		// A copy is iterated, so changes to devices during the loop do not disturb it.
		for ( device in devices.slice()) {
			device.disconnect();
		}

		devices = UTSArray();
	}
}
