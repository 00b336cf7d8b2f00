/*
 * Adapts the shared bluetoothManager to an options-object API. Each action method passes its
 * arguments to the manager and maps the manager's two result lambdas to the caller's success or
 * fail, followed by complete. Each instance registers three event listeners on the manager in
 * init. Those listeners read the callback fields at event time, so the on... setters can be called
 * before or after events start. Until a setter stores a callback, events of that kind are dropped.
 * Raw UTSJSONObject payloads become typed option objects, with missing strings turned into empty
 * strings and a missing connected flag turned into false.
 */
package uts.sdk.modules.jeekBluetooth

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class JeekBluetooth {
	/**
	 * Each of these three fields stays null until its setter runs. The init listeners check them
	 * on every event.
	 */
	var foundCallback: ((JeekBluetoothFoundCallbackOpts) -> Unit)? = null
	var stateCallback: ((JeekBluetoothStateCallbackOpts) -> Unit)? = null
	var notifyCallback: ((JeekBluetoothNotifyCallbackOpts) -> Unit)? = null

	init{
		// 监听发现外设事件
		bluetoothManager.onBluetoothDeviceFound{result -> 
			val callback = foundCallback
			if (callback == null) {
				return@onBluetoothDeviceFound
			}
			// A missing devices array is treated as empty, so no call is made. Otherwise there is
			// one callback call per entry, so a batch of 3 devices gives 3 calls.
			val devices = result.getArray<UTSJSONObject>("devices")
			for (item in devices ?: UTSArray()){
				// A missing advertisData becomes a zero-length ArrayBuffer. Missing deviceId and
				// name become empty strings.
				val advertisData = item.getAny("advertisData") ?: ArrayBuffer(0);
				val deviceId = item.getString("deviceId") ?: ""
				val name = item.getString("name") ?: ""
				callback(JeekBluetoothFoundCallbackOpts(deviceId, name, advertisData as ArrayBuffer))
			}
		}
		// 监听蓝牙连接状态改变事件
		bluetoothManager.onBLEConnectionStateChange {
			val callback = stateCallback
			if (callback == null) {
				return@onBLEConnectionStateChange
			}
			val deviceId = it.getString("deviceId") ?: ""
			// A payload without a connected flag is reported as disconnected.
			val connected = it.getBoolean("connected") ?: false
			callback(JeekBluetoothStateCallbackOpts(deviceId, connected))
		}
		// 监听蓝牙数据返回事件
		bluetoothManager.onBLECharacteristicValueChange {
			val callback = notifyCallback
			if(callback == null) {
				return@onBLECharacteristicValueChange
			}
			val deviceId = it.getString("deviceId") ?: ""
			val serviceId = it.getString("serviceId") ?: ""
			val characteristicId = it.getString("characteristicId") ?: ""
			val value = it.getAny("value") as ArrayBuffer
			callback(JeekBluetoothNotifyCallbackOpts(deviceId, serviceId, characteristicId, value))
		}
	}

	/**
	 * 外设发现后返回值
	 */
	public fun onBluetoothDeviceFound(callback: (res: JeekBluetoothFoundCallbackOpts)->Unit) {
		// This replaces any earlier callback. Only the latest one receives events, because the
		// init listener reads the field each time.
		foundCallback = callback
	}

	/**
	 * 监听外设连接状态变化的回调
	 */
	public fun onBLEConnectionStateChange(callback: (res: JeekBluetoothStateCallbackOpts)-> Unit){
		stateCallback = callback
	}

	/**
	 * 监听特征值变化的回调
	 */
	public fun onBLECharacteristicValueChange(callback: (res: JeekBluetoothNotifyCallbackOpts)-> Unit){
		notifyCallback = callback
	}

	/**
	 * 用于打开蓝牙设配器
	 */
	public fun openBluetoothAdapter(opts: JeekBluetoothOpenOpts):Unit{
		// The first lambda is the manager's success path and the second its failure path. Both end
		// by calling complete, so complete runs once after either outcome.
		bluetoothManager.openBluetoothAdapter(
			{
				opts.success?.invoke()
				opts.complete?.invoke()
			},
			{
				opts.fail?.invoke(it)
				opts.complete?.invoke()
			}
		)
	}

	/**
	 * 搜索附近的蓝牙外设。此操作比较耗费系统资源，请在搜索并连接到设备后调用 [stopBluetoothDevicesDiscovery] 方法停止搜索。
	 */
	public fun startBluetoothDevicesDiscovery(opts: JeekBluetoothSearchOpts):Unit{
		// The manager always gets null and 0 for its first two parameters. The caller's options
		// cannot change them.
		bluetoothManager.startBluetoothDevicesDiscovery(
			null,
			0,
			{
				opts.success?.invoke()
				opts.complete?.invoke()
			},
			{
				opts.fail?.invoke(it)
				opts.complete?.invoke()
			}
		)
	}

	/**
	 * 停止搜寻附近的蓝牙外围设备
	 */
	public fun stopBluetoothDevicesDiscovery(){
		// No callbacks are taken, so the caller gets no report of the outcome.
		bluetoothManager.stopBluetoothDevicesDiscovery()
	}

	/**
	 * 连接低功耗蓝牙设备
	 * deviceId
	 * success
	 * fail
	 * complete
	 */
	public fun createBLEConnection(opts:JeekBluetoothConnectOpts){
		// As in the other action methods, success and fail are each followed by complete.
		bluetoothManager.createBLEConnection(
			opts.deviceId,
			{
				if(opts == null) {
					return@createBLEConnection
				}
				opts.success?.invoke()
				opts.complete?.invoke()
			},
			{
				if(opts == null) {
					return@createBLEConnection
				}
				opts.fail?.invoke(it)
				opts.complete?.invoke()
			}
		)
	}

	/**
	 * 关闭与低功耗蓝牙设备的连接
	 */
	public fun closeBLEConnection(deviceId: String){
		bluetoothManager.closeBLEConnection(deviceId)
	}

	/**
	 * 获取蓝牙设备的服务列表
	 */
	public fun getBLEDeviceServices(opts: JeekBluetoothServiceOpts) {
		// Unlike the other success callbacks, this one receives the manager's service result
		// unchanged.
		bluetoothManager.getBLEDeviceServices(
			opts.deviceId,
			{
				if (opts == null) {
					return@getBLEDeviceServices
				}
				opts.success?.invoke(it)
				opts.complete?.invoke()
			},
			{
				if (opts == null) {
					return@getBLEDeviceServices
				}
				opts.fail?.invoke(it)
				opts.complete?.invoke()
			}
		)
	}

	/**
	 * 向低功耗蓝牙设备的特征值写入数据
	 */
	public fun writeBLECharacteristicValue(opts: JeekBluetoothWriteOpts) {
		// The value buffer and ids are forwarded as given, with no conversion.
		bluetoothManager.writeBLECharacteristicValue(
			opts.deviceId,
			opts.serviceId,
			opts.characteristicId,
			opts.value,
			{
				opts.success?.invoke()
				opts.complete?.invoke()

			},
			{
				opts.fail?.invoke(it)
				opts.complete?.invoke()
			}
		)
	}

	/**
	 * 启用低功耗蓝牙设备某个特征值的 notify
	 */
	public fun notifyBLECharacteristicValueChange(opts: JeekBluetoothNotifyOpts) {
		// When the options omit state, it defaults to false and that is what is passed. Values are
		// delivered through notifyCallback by the init listener.
		bluetoothManager.notifyBLECharacteristicValueChange(
			opts.deviceId,
			opts.serviceId,
			opts.characteristicId,
			opts.state,
			{
				opts.success?.invoke()
				opts.complete?.invoke()
			},
			{
				opts.fail?.invoke(it)
				opts.complete?.invoke()
			}
		)
	}
}
