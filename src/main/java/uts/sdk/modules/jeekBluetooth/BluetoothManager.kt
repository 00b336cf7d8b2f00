/*
 * Wraps the Android Bluetooth Low Energy stack in callback-style methods that take optional
 * success, fail and complete lambdas and return results as UTSJSONObject maps. Scanning goes
 * through LeScanCallBack, which stores each ScanResult in scanResultMap by device address and
 * sends parsed device entries to the listener set by onBluetoothDeviceFound. Connections go
 * through GattCallBack, which keeps a connected BluetoothGatt in gattArrayMap by address. The
 * read, write, service, characteristic and notify methods all look the device up there, so a
 * connection must be reported before they can work. After connecting, the callback discovers
 * services and then asks for a larger MTU, and only the MTU reply sends connected=true to the
 * onBLEConnectionStateChange listener. openBluetoothAdapter must run first because it is the only
 * place that sets bluetoothAdapter, and scanning and connecting depend on it.
 */
package uts.sdk.modules.jeekBluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import android.util.SparseArray

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console

import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BluetoothManager {
    /**
     * Request code passed with the enable-Bluetooth intent in openBluetoothAdapter; no result
     * handler in this class reads it back.
     */
    private val REQUEST_ENABLE_BT = 10086

    // 用于存储已连接的设备蓝牙连接
    private val gattArrayMap: ConcurrentMap<String, BluetoothGatt> = ConcurrentHashMap()

    // 用于存储扫描到的设备信息
    private val scanResultMap: ConcurrentMap<String, ScanResult> = ConcurrentHashMap()

    /**
     * Descriptor looked up on a characteristic in notifyBLECharacteristicValueChange; writing an
     * enable or disable value to it switches remote notify or indicate delivery.
     */
    private val Cccd_Uuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    // 蓝牙适配器对象
    private var bluetoothAdapter: BluetoothAdapter? = null

    // 蓝牙管理对象
    private var bluetoothManager: android.bluetooth.BluetoothManager? = null

    // 是否正在扫描
    private var isScanning: Boolean = false

    // 扫描回调对象
    private var scanCallback: ScanCallback? = null

    // 所需权限
    private val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // From Android 12 (API S), scanning and connecting need the runtime BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT permissions, so they are added only on those releases.
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN
        )
    } else {
        // Older releases have no BLUETOOTH_SCAN or BLUETOOTH_CONNECT, so fine location plus the
        // legacy Bluetooth permissions are checked instead.
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
        )
    }

    /**
     * Set by onBluetoothDeviceFound; it receives {devices:[...]} with one entry per onScanResult
     * or several per batch.
     */
    private var bluetoothDeviceCallBack: ((UTSJSONObject) -> Unit)? = null

    /**
     * Set by onBluetoothAdapterStateChange; it receives getStateChange() whenever discovery starts
     * or stops.
     */
    private var bluetoothStateChangeCallBack: ((UTSJSONObject) -> Unit)? = null

    /**
     * Set by onBLEConnectionStateChange; GattCallBack sends it deviceId plus connected, true only
     * after a successful MTU change.
     */
    private var connectionStateChangeCallBack: ((UTSJSONObject) -> Unit)? = null

    /**
     * Set by onBLECharacteristicValueChange; it is fed by characteristicChangeInvoke for both
     * completed reads and incoming notifications.
     */
    private var characteristicChangeCallBack: ((UTSJSONObject) -> Unit)? = null

    /**
     * Pending result of the last notifyBLECharacteristicValueChange whose descriptor write was
     * queued. onDescriptorWrite calls it once and clears it. A second call made before the first
     * write reports replaces both slots.
     */
    private var notificationChangeSuccessCallBack: (() -> Unit)? = null

    private var notificationChangeFailCallBack: ((Number) -> Unit)? = null

    private var currentGatt: BluetoothGatt? = null

    /**
     * True only if every entry of requiredPermissions is granted; one missing permission makes the
     * whole check fail.
     */
    private fun checkPermissions(): Boolean {
        return requiredPermissions.all { permission ->
            getAppContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestPermissions() {
        // The grant arrives later and is not awaited here, so a caller that was refused must call
        // openBluetoothAdapter again after the user answers.
        getUniActivity()?.requestPermissions(requiredPermissions, 1)
    }

    /**
     * 初始化蓝牙模块
     */
    fun openBluetoothAdapter(
        success: (() -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // On missing permissions this starts the system request but fails at once with 10008, and
        // the adapter fields stay unset.
        if (!checkPermissions()) {
            requestPermissions()
            if (fail != null) fail(10008)
            complete?.invoke()
        } else {
            bluetoothManager =
                getAppContext().getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager
            // bluetoothAdapter is null on hardware without Bluetooth; in that case neither branch
            // below calls success or fail, and only complete runs.
            bluetoothAdapter = bluetoothManager?.adapter

            // When the adapter is off, the system enable prompt is started and success is reported
            // once the request has been launched.
            if (bluetoothAdapter != null && !bluetoothAdapter!!.isEnabled) {
                getUniActivity()?.startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_ENABLE_BT
                )
                success?.invoke()
            } else if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
                success?.invoke()
            }
            complete?.invoke()
        }
    }

    /**
     * 开始搜索蓝牙设备
     * @param services 要搜索的蓝牙设备主 service 的 uuid 列表。某些蓝牙设备会广播自己的主 service 的 uuid
     * @param interval 上报设备的间隔
     */
    fun startBluetoothDevicesDiscovery(
        services: UTSArray<String>?,
        interval: Number,
        success: (() -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // Checks run in this order: permissions, then adapter set by openBluetoothAdapter, then
        // service filter parsing, then scanner availability.
        if (!this.checkPermissions()) {
            fail?.invoke(10008)
            complete?.invoke()
            return
        }
        if (bluetoothAdapter == null) {
            fail?.invoke(10000)
            complete?.invoke()
            return
        }

        // 如果正在扫描，则停止扫描
        if (isScanning) {
            // Restarting a running scan stops it first, which also sends a state change with
            // discovering false before the new true one.
            stopBluetoothDevicesDiscovery()
        }

        // stopBluetoothDevicesDiscovery passes this same instance to stopScan, so it must be the
        // object handed to startScan below.
        scanCallback = LeScanCallBack()

        // A non-zero interval is used as the report delay, so results arrive grouped in
        // onBatchScanResults; with 0 each result comes through onScanResult. For example, 1000
        // delivers a batch about once a second.
        val scanSettings =
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED)  // 设置扫描模式
                .setReportDelay(interval.toLong())  // 设置报告延迟
                .setNumOfMatches(ScanSettings.MATCH_NUM_FEW_ADVERTISEMENT)  // 设置匹配数量
                .build()

        // The flag is raised before filters are built, so each failure path below has to lower it
        // again.
        isScanning = true

        // 开始扫描，并设置扫描结果回调
        val scanFilters = mutableListOf<ScanFilter>()
        try {
            // A null or empty list adds no filter, so the scan reports every advertising device.
            if (!services.isNullOrEmpty()) {
                services.forEach { uuid ->
                    val parcelUuid = ParcelUuid.fromString(uuid)
                    val filter = ScanFilter.Builder() // 设置过滤条件
                        .setServiceUuid(parcelUuid) // 设置服务 uuid
                        .build()
                    scanFilters.add(filter) // 添加过滤条件
                }
            }
        } catch (e: IllegalArgumentException) {
            isScanning = false
            fail?.invoke(10013)
            complete?.invoke()
            return
        }
        // The platform returns no scanner while the adapter is off, which becomes fail 10001.
        val scanner = bluetoothAdapter?.bluetoothLeScanner
        if (scanner == null) {
            isScanning = false
            fail?.invoke(10001)
            complete?.invoke()
            return
        }
        scanner.startScan(scanFilters, scanSettings, scanCallback)
        success?.invoke()
        complete?.invoke()
        // Listeners are called in this order: success, complete, then the state listener with
        // discovering true.
        bluetoothStateChangeCallBack?.invoke(getStateChange())
    }

    /** 监听寻找到新设备的事件
     * 监听寻找到新设备的事件
     */
    fun onBluetoothDeviceFound(callBack: (UTSJSONObject) -> Unit) {
        this.bluetoothDeviceCallBack = callBack
    }

    /**
     * 停止搜寻附近的蓝牙外围设备
     */
    fun stopBluetoothDevicesDiscovery(
        success: (() -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        if (!this.checkPermissions()) {
            fail?.invoke(10008)
            complete?.invoke()
            return
        }
        if (bluetoothAdapter == null) {
            fail?.invoke(10000)
            complete?.invoke()
            return
        }
        // An adapter that is off fails 10001 here, and isScanning keeps its old value.
        if (bluetoothAdapter != null && !bluetoothAdapter!!.isEnabled) {
            fail?.invoke(10001)
            complete?.invoke()
            return
        }
        isScanning = false
        // scanCallback is not cleared, so a repeated stop passes the same callback to stopScan
        // again.
        scanCallback?.let {
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(it)
        }
        bluetoothStateChangeCallBack?.invoke(getStateChange())
        success?.invoke()
        complete?.invoke()
    }

    fun onBluetoothAdapterStateChange(
        callBack: ((UTSJSONObject) -> Unit)? = null
    ) {
        this.bluetoothStateChangeCallBack = callBack
    }

    /**
     * 根据 uuid 获取处于已连接状态的设备
     * @param services 要查找的服务 uuid 列表
     * @return 已连接的设备列表，格式如下：
     * {
     *   "devices": [
     *     {
     *       "deviceId": "xx:xx:xx:xx:xx:xx",
     *       "name": "设备名称"
     *     }
     *   ]
     * }
     */
    fun getConnectedBluetoothDevices(
        services: UTSArray<String>?,
        success: ((UTSJSONObject) -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // An empty filter list is refused with 10013 rather than matching all devices.
        if (services == null || services.isEmpty()) {
            fail?.invoke(10013)
            complete?.invoke()
            return
        }

        // Matching runs on the Default dispatcher, and callbacks are switched back to Main below.
        MainScope().launch(Dispatchers.Default) {
            // 查找匹配的服务 UUID
            val devices = UTSArray<UTSJSONObject>()
            // Only connections held in gattArrayMap are searched. Matching is exact string
            // equality against UUID.toString(), which is lowercase 128-bit text, so uppercase or
            // short-form ids never match.
            services.forEach { uuid ->
                gattArrayMap.forEach { (_, gatt) ->
                    gatt.services?.forEach { service ->
                        if (service.uuid.toString() == uuid) {
                            // The device is pushed once for each matching uuid and service pair.
                            devices.push(UTSJSONObject().apply {
                                set("name", gatt.device.name)
                                set("deviceId", gatt.device.address)
                            }
                            )
                        }
                    }
                }
            }

            val result = UTSJSONObject()
            result.set("devices", devices)
            // 返回主线程，触发成功回调
            withContext(Dispatchers.Main) {
                success?.invoke(result)
                complete?.invoke()
            }
        }
    }

    /**
     * 获取所有已发现的蓝牙设备，包括已经连接的设备和新发现的并未连接的设备
     * @return
     * {
     *   "devices": [
     *     {
     *       "deviceId": "",
     *       "name": "",
     *       "RSSI": 0,
     *       "advertisServiceUUIDs":[],
     *       "advertisData":ArrayBuffer,
     *     }
     *   ]
     * }
     */
    fun getBluetoothDevices(
        success: ((UTSJSONObject) -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // Lists only devices stored by scanning. fail is never called, and an empty map yields an
        // empty devices array.
        val devices = UTSArray<UTSJSONObject>()
        for ((_, scanResult) in scanResultMap) {
            val deviceInfo = parseScanResult(scanResult)
            devices.push(deviceInfo)
        }
        val result = UTSJSONObject()
        result.set("devices", devices)
        success?.invoke(result)
        complete?.invoke()
    }

    /**
     * 连接目标低功耗蓝牙设备
     */
    fun createBLEConnection(
        address: String?,
        success: (() -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // checkBluetoothAddress accepts only uppercase colon-separated MAC text and rejects null.
        // An invalid address or a missing adapter gives fail 10001.
        val bluetoothDevice = if (BluetoothAdapter.checkBluetoothAddress(address)) bluetoothAdapter?.getRemoteDevice(address) else null
        if (bluetoothDevice == null) {
            fail?.invoke(10001)
            complete?.invoke()
            return
        }
        // Bonding is requested before connecting, and its return value is ignored.
        bluetoothDevice.createBond()
        // success, fail and complete are not called here; GattCallBack calls them on the first
        // connection state change.
        val gattCallback = GattCallBack(success, fail, complete)
        // 连接设备，并设置蓝牙连接的回调
        bluetoothDevice.connectGatt(
            getAppContext(), false, gattCallback, BluetoothDevice.TRANSPORT_LE
        )

    }

    /**
     * 断开与低功耗蓝牙设备的连接
     */
    fun closeBLEConnection(
        address: String,
        success: (() -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // Only disconnect is requested. Removal from gattArrayMap and close happen when
        // GattCallBack receives the disconnected state.
        if (gattArrayMap.containsKey(address)) {
            gattArrayMap[address]?.disconnect()
            success?.invoke()
        } else {
            fail?.invoke(10002)
        }
        complete?.invoke()
    }

    /**
     * 向低功耗蓝牙设备特征值中写入二进制数据。
     * 注意：必须设备的特征值支持write。
     * @param deviceId 蓝牙设备 id
     * @param serviceId 蓝牙特征对应服务的 uuid
     * @param characteristicId 蓝牙特征的 uuid
     * @param buffer 蓝牙设备特征对应的二进制值 ArrayBuffer 类型
     * @param success 接口调用成功的回调函数
     * @param fail 接口调用失败的回调函数
     * @param complete 接口调用结束的回调函数（调用成功、失败都会执行）
     */
    fun writeBLECharacteristicValue(
        deviceId: String?,
        serviceId: String?,
        characteristicId: String?,
        buffer: ArrayBuffer,
        success: (() -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        if (!gattArrayMap.containsKey(deviceId)) {
            fail?.invoke(10001)
            complete?.invoke()
            return
        }
        val gatt = gattArrayMap[deviceId]
        if (gatt == null) {
            fail?.invoke(10001)
            complete?.invoke()
            return
        }
        // The buffer bytes become the characteristic value through array() below.
        val byteBuffer = buffer.toByteBuffer()
        val service = gatt.getService(UUID.fromString(serviceId))
        val characteristic = service?.getCharacteristic(UUID.fromString(characteristicId))
        // A missing service gives 10004, and a missing characteristic gives 10005. The let block
        // below is then skipped, so only complete follows.
        if (service == null) {
            fail?.invoke(10004)
        } else if (characteristic == null) {
            fail?.invoke(10005)
        }
        characteristic?.let {
            it.value = byteBuffer.array()
            // true only means the write was queued. The outcome in onCharacteristicWrite is not
            // passed to the caller.
            val writeBool = gatt.writeCharacteristic(it)
            if (writeBool) {
                success?.invoke()
            } else {
                fail?.invoke(10003)
            }
        }
        complete?.invoke()
    }

    /**
     * 读取低功耗蓝牙设备的特征值中的二进制数据值。
     * 注意：必须设备的特征值支持read。
     * @param deviceId 蓝牙设备 id
     * @param serviceId 蓝牙特征对应服务的 uuid
     * @param characteristicId 蓝牙特征的 uuid
     * @param success 接口调用成功的回调函数
     * @param fail 接口调用失败的回调函数
     * @param complete 接口调用结束的回调函数（调用成功、失败都会执行）
     */
    fun readBLECharacteristicValue(
        deviceId: String?,
        serviceId: String?,
        characteristicId: String?,
        success: (() -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // Validation order is device id, service id, characteristic id, then the live lookups,
        // each with its own fail code.
        if (deviceId.isNullOrBlank() || !gattArrayMap.containsKey(deviceId)) {
            fail?.invoke(10002)
            complete?.invoke()
            return
        }
        // 判断服务uuid是否有值
        if (serviceId.isNullOrBlank()) {
            fail?.invoke(10004)
            complete?.invoke()
            return
        }
        // 判断特征uuid是否有值
        if (characteristicId.isNullOrBlank()) {
            fail?.invoke(10005)
            complete?.invoke()
            return
        }
        val bluetoothGatt = gattArrayMap[deviceId]
        if (bluetoothGatt == null) {
            fail?.invoke(10002)
            complete?.invoke()
            return
        }
        val service = bluetoothGatt.getService(UUID.fromString(serviceId))
        if (service == null) {
            fail?.invoke(10004)
            complete?.invoke()
            return
        }
        val characteristic = service.getCharacteristic(UUID.fromString(characteristicId))
        if (characteristic == null) {
            fail?.invoke(10005)
            complete?.invoke()
            return
        }
        // success only means the read was queued. The value comes later through
        // onCharacteristicRead to characteristicChangeCallBack, not to success.
        if (!bluetoothGatt.readCharacteristic(characteristic)) {
            fail?.invoke(10007)
        } else {
            success?.invoke()
        }
        complete?.invoke()
    }

    /** 注册蓝牙连接状态变化的事件
     * @param callback
     */
    fun onBLEConnectionStateChange(callback: ((UTSJSONObject) -> Unit)? = null) {
        connectionStateChangeCallBack = callback
    }

    /** 注册蓝牙特征Notify和Indicate状态变化的事件
     * @param callback
     */
    fun onBLECharacteristicValueChange(callback: ((UTSJSONObject) -> Unit)? = null) {
        characteristicChangeCallBack = callback
    }

    /**
     * 获取本机所有连接的设备, 输出all device
     */
    private fun getConnectedBleDevices(): List<BluetoothDevice> {
        // Asks the system for all GATT-connected devices, including ones not connected through
        // this class; it returns an empty list before openBluetoothAdapter.
        return bluetoothManager?.getConnectedDevices(BluetoothProfile.GATT) ?: ArrayList()
    }

    fun getBLEDeviceRSSI(
        deviceId: String?,
        success: ((Number) -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // The RSSI comes from the last stored scan result, not a live reading, so a device that
        // was connected but never scanned fails 10002.
        if (scanResultMap.containsKey(deviceId)) {
            val scanResult = scanResultMap[deviceId]
            val rssi = scanResult?.rssi
            if (rssi != null) {
                success?.invoke(rssi)
            } else {
                fail?.invoke(10002)
            }
        } else {
            fail?.invoke(10002)
        }
        complete?.invoke()
    }

    fun getBluetoothAdapterState(
        callBack: ((UTSJSONObject) -> Unit)? = null
    ) {
        // Synchronous: the listener gets the current discovering and available flags at once.
        callBack?.invoke(getStateChange())
    }

    fun getBLEDeviceServices(
        deviceId: String?,
        success: ((UTSJSONObject) -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        if (deviceId.isNullOrBlank()) {
            fail?.invoke(10001)
            complete?.invoke()
            return
        }
        if (gattArrayMap.containsKey(deviceId)) {
            val gatt = gattArrayMap[deviceId]
            if (gatt == null) {
                fail?.invoke(10002)
                complete?.invoke()
                return
            }
            val services = UTSArray<UTSJSONObject>()
            // gatt.services is the cache filled by service discovery, so calling this before
            // onServicesDiscovered gives an empty list.
            gatt.services.forEach { service ->
                services.push(UTSJSONObject().apply {
                    set("uuid", service.uuid.toString())
                    set("isPrimary", service.type == BluetoothGattService.SERVICE_TYPE_PRIMARY)
                })
            }

            // Each entry has uuid and isPrimary, where isPrimary is false for secondary services.
            var result = UTSJSONObject()
            result.set("services", services)
            success?.invoke(result)
            complete?.invoke()
        } else {
            fail?.invoke(10002)
            complete?.invoke()
        }
    }

    fun getBLEDeviceCharacteristics(
        deviceId: String?,
        serviceId: String?,
        success: ((UTSJSONObject) -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        if (deviceId.isNullOrBlank() || serviceId.isNullOrBlank()) {
            fail?.invoke(10001)
            complete?.invoke()
            return
        }
        if (gattArrayMap.containsKey(deviceId)) {
            val gatt = gattArrayMap[deviceId]
            if (gatt == null) {
                fail?.invoke(10003)
                complete?.invoke()
                return
            }
            // The error codes here differ from readBLECharacteristicValue: a missing service gives
            // 10002, and an unknown device gives 10004.
            val service = gatt.getService(UUID.fromString(serviceId))
            if (service == null) {
                fail?.invoke(10002)
                complete?.invoke()
                return
            }
            val characteristicList = UTSArray<UTSJSONObject>()
            val characteristics = service.characteristics
            if (characteristics != null) {
                for (index in characteristics.indices) {
                    // write is true only when the properties allow a write with or without
                    // response and the write type is no-response or default. For example,
                    // PROPERTY_WRITE with a signed write type gives false.
                    val properties = UTSJSONObject().apply {
                        set(
                            "read",
                            (characteristics[index].properties and BluetoothGattCharacteristic.PROPERTY_READ) != 0
                        )
                        set(
                            "write",
                            (characteristics[index].properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0 && (characteristics[index].writeType == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE || characteristics[index].writeType == BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                        )
                        set(
                            "notify",
                            (characteristics[index].properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        )
                        set(
                            "indicate",
                            (characteristics[index].properties and BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                        )
                    }
                    val characteristicInfo = UTSJSONObject().apply {
                        set("uuid", characteristics[index].uuid.toString())
                        set("properties", properties)
                    }
                    // One entry per characteristic in service order; a null list yields an empty
                    // characteristics array.
                    characteristicList.push(characteristicInfo)
                }
            }
            val response = UTSJSONObject()
            response.set("characteristics", characteristicList)
            success?.invoke(response)
        } else {
            fail?.invoke(10004)
        }
        complete?.invoke()
    }

    fun notifyBLECharacteristicValueChange(
        deviceId: String?,
        serviceId: String?,
        characteristicId: String?,
        state: Boolean?,
        success: (() -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // 启用或禁用 Notify/Indicate 模式
        // 判断deviceID是否有值
        if (deviceId.isNullOrBlank() || !gattArrayMap.containsKey(deviceId)) {
            // Validation runs in the same order and with the same codes as
            // readBLECharacteristicValue.
            fail?.invoke(10002)
            complete?.invoke()
            return
        }
        // 判断服务uuid是否有值
        if (serviceId.isNullOrBlank()) {
            fail?.invoke(10004)
            complete?.invoke()
            return
        }
        // 判断特征uuid是否有值
        if (characteristicId.isNullOrBlank()) {
            fail?.invoke(10005)
            complete?.invoke()
            return
        }
        val bluetoothGatt: BluetoothGatt? = this.gattArrayMap[deviceId]
        if (bluetoothGatt == null) {
            fail?.invoke(10002)
            complete?.invoke()
            return
        }
        // 获取服务
        val service = bluetoothGatt.getService(UUID.fromString(serviceId))
        if (service == null) {
            fail?.invoke(10004)
            complete?.invoke()
            return
        }
        // 获取特征
        val characteristic = service.getCharacteristic(UUID.fromString(characteristicId))
        if (characteristic == null) {
            fail?.invoke(10005)
            complete?.invoke()
            return
        }
        val charaProp = characteristic.properties
        val supportsNotify = (charaProp and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
        // A characteristic can support both modes; the descriptor value below chooses notify
        // first.
        val supportsIndicate = (charaProp and BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0


        // A characteristic with neither property is refused before anything on the device is
        // changed.
        if (!supportsNotify && !supportsIndicate) {
            fail?.invoke(10007)  // 不支持
            complete?.invoke()
            return
        }

        // 设置特征的 Notification 状态
        val enableState = state ?: false  // 默认值：不订阅
        // This only turns local delivery on or off. The remote side changes only after the
        // descriptor write below.
        val notificationEnabled = bluetoothGatt.setCharacteristicNotification(characteristic, enableState)
        if (!notificationEnabled) {
            // Failed to enable characteristic notification
            fail?.invoke(10007)
            complete?.invoke()
            return
        }
        // 获取 CCCD 描述符
        val descriptor = characteristic.getDescriptor(this.Cccd_Uuid)
        // Without the descriptor, local delivery stays in the state just set, and the call reports
        // 10007.
        if (descriptor == null) {
            fail?.invoke(10007)  // 不支持
            complete?.invoke()
            return
        }

        // Example: properties with both NOTIFY and INDICATE and state true give
        // ENABLE_NOTIFICATION_VALUE; state false or null always gives the disable value.
        val descriptorValue = when {
            enableState && supportsNotify -> BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            enableState && supportsIndicate -> BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            else -> BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        }
        descriptor.setValue(descriptorValue)
        // true only means the write was queued; its result arrives in
        // GattCallBack.onDescriptorWrite.
        val writeDescriptorResult = bluetoothGatt.writeDescriptor(descriptor)
        if (!writeDescriptorResult) {
            fail?.invoke(10007)
            complete?.invoke()
            return
        } else {
            // 设置成功回调以便在后续处理
            this.notificationChangeSuccessCallBack = success
            // Stored only after the write is queued, so onDescriptorWrite can report the real
            // outcome to this caller.
            this.notificationChangeFailCallBack = fail
        }
        // complete runs here, before the descriptor write reports, so success or fail may still be
        // called after complete.
        complete?.invoke()
    }

    /**
     * 关闭蓝牙模块
     */
    fun closeBluetoothAdapter(
        success: (() -> Unit)? = null,
        fail: ((Number) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ) {
        // Discovery is stopped without callbacks, so if stopping is refused the adapter is still
        // disabled below.
        stopBluetoothDevicesDiscovery()
        // success is called whatever disable returns.
        bluetoothAdapter?.disable()
        success?.invoke()
        complete?.invoke()
    }

    /**
     * 将 SparseArray<ByteArray> 转换为 ByteBuffer
     */
    private fun convertSparseArrayToByteBuffer(sparseArray: SparseArray<ByteArray>?): ByteBuffer? {
        // Null or empty manufacturer data returns null, and parseScanResult then sets advertisData
        // to null.
        if (sparseArray == null || sparseArray.size() == 0) return null
        // 计算总字节数
        val totalBytes = (0 until sparseArray.size()).sumOf { index ->
            2 + (sparseArray.valueAt(index)?.size ?: 0)
        }
        // Each entry needs a 2-byte key plus its data. Example: entries of 3 and 5 bytes give
        // 2+3+2+5 = 12 bytes.
        val byteBuffer = ByteBuffer.allocate(totalBytes)
        for (index in 0 until sparseArray.size()) {
            // toShort keeps only the low 16 bits of the key.
            val key = sparseArray.keyAt(index).toShort()
            val value = sparseArray.valueAt(index)
            // 交换 key 的高低字节后写入
            val highToLow: Int = (key.toInt() ushr 8) and 0xFF shl 0
            val lowToHigh: Int = (key.toInt() and 0xFF) shl 8
            // putShort writes big-endian, so after the swap the low key byte comes first. Example:
            // key 0x1234 gives highToLow 0x12 and lowToHigh 0x3400, written as bytes 0x34 0x12.
            byteBuffer.putShort((lowToHigh or highToLow).toShort())
            value?.let {
                byteBuffer.put(it)
            }
        }
        // 切换到读取模式
        byteBuffer.rewind()
        // The buffer is filled to its capacity, so after rewind the position is 0 and the limit
        // covers every written byte.
        return byteBuffer
    }

    /**
     * Scan listener created fresh by each startBluetoothDevicesDiscovery; it fills scanResultMap,
     * which getBluetoothDevices and getBLEDeviceRSSI read later.
     */
    inner class LeScanCallBack : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            result?.let {
                // A newer result for the same address replaces the older one, so RSSI and
                // advertisement data reflect the latest sighting.
                scanResultMap[it.device.address] = it
                val deviceInfo = parseScanResult(it)
                val devices = UTSArray<UTSJSONObject>()
                devices.push(deviceInfo)
                val response = UTSJSONObject()
                response.set("devices", devices)
                bluetoothDeviceCallBack?.invoke(response)
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            // The batch is parsed off the main thread, and the device listener is called on Main.
            MainScope().launch(Dispatchers.Default) {
                var devices = UTSArray<UTSJSONObject>()
                results?.forEach { scanResult ->
                    scanResultMap[scanResult.device.address] = scanResult
                    devices.push(parseScanResult(scanResult))
                }
                // Empty batches are dropped, so the listener never gets an empty devices array
                // from here.
                if (devices.size > 0) {
                    withContext(Dispatchers.Main) {
                        val response = UTSJSONObject()
                        response.set("devices", devices)
                        bluetoothDeviceCallBack?.invoke(response)
                    }
                }
            }

        }
    }

    /**
     * The success, fail and complete callbacks run only for the first state change; later
     * changes reach connectionStateChangeCallBack alone.
     */
    private inner class GattCallBack(
        val success: (() -> Unit)? = null,
        val fail: ((Number) -> Unit)? = null,
        val complete: (() -> Unit)? = null
    ) : BluetoothGattCallback() {
        /**
         * Set after the first state change whatever its outcome, so a later disconnect does not
         * call fail or complete a second time.
         */
        private var reported = false

        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            // The address is the key shared with gattArrayMap and all deviceId arguments.
            val addressKey = gatt.device.address

            val result = UTSJSONObject()
            result.set("deviceId", addressKey)

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Stored before discovery starts, so lookups work during discovery, but
                // getBLEDeviceServices sees an empty list until discovery finishes.
                gattArrayMap[addressKey] = gatt
                gatt.requestConnectionPriority(android.bluetooth.BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                // This starts the chain onServicesDiscovered, then requestMtu, then onMtuChanged,
                // and only the last step reports connected=true.
                gatt.discoverServices()
                if (!reported) success?.invoke()
            } else {
                // Every non-connected state closes this BluetoothGatt, so reconnecting needs a new
                // createBLEConnection.
                gatt.close()
                gattArrayMap.remove(addressKey)
                result.set("connected", false)
                // A first state that is not connected means the connect attempt failed, so it is
                // reported as 10003.
                if (!reported) fail?.invoke(10003)
                connectionStateChangeCallBack?.invoke(result)
            }
            if (!reported) complete?.invoke()
            reported = true
        }

        /**
         * The MTU result decides the connected flag sent to the listener; a failed MTU change
         * reports false even though the link may still be up.
         */
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            val addressKey = gatt.device.address
            val result = UTSJSONObject()
            result.set("deviceId", addressKey)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                console.log("BLE", "MTU changed to: $mtu")
                result.set("connected", true)
                connectionStateChangeCallBack?.invoke(result)
            } else {
                console.log("BLE", "Failed to change MTU")
                result.set("connected", false)
                connectionStateChangeCallBack?.invoke(result)
            }
        }

        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            super.onServicesDiscovered(gatt, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                console.log("获取服务成功")
                // 512 is only a request; the value in onMtuChanged may be lower.
                gatt.requestMtu(512)
            } else {
                // Failed discovery reports connected false, but the connection stays in
                // gattArrayMap.
                console.log("获取服务失败", status)
                val addressKey = gatt.device.address
                val result = UTSJSONObject()
                result.set("deviceId", addressKey)
                result.set("connected", false)
                connectionStateChangeCallBack?.invoke(result)
            }
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            // Both pending slots are cleared on either outcome, so each notify request is answered
            // at most once.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                console.log("CCCD写入成功")
                val descriptorValue = StringBuilder()
                descriptor?.value?.forEach { byte ->
                    descriptorValue.append(String.format("%02X ", byte))
                }
                notificationChangeSuccessCallBack?.invoke()
                notificationChangeSuccessCallBack = null
                notificationChangeFailCallBack = null
            } else {
                console.log("CCCD写入失败，status=$status")
                // A failed write reaches the stored fail with 10007, the same code used for
                // synchronous refusals.
                notificationChangeFailCallBack?.invoke(10007)
                notificationChangeSuccessCallBack = null
                notificationChangeFailCallBack = null
            }
        }

        /**
         * Two descriptor read forms exist for older and newer platform callbacks; neither sends
         * the value to any listener.
         */
        override fun onDescriptorRead(
            gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int
        ) {
            super.onDescriptorRead(gatt, descriptor, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val descriptorValue = StringBuilder()
                descriptor.value?.forEach { byte ->
                    descriptorValue.append(String.format("%02X ", byte))
                }
            }
        }

        override fun onDescriptorRead(
            gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int, value: ByteArray
        ) {
            super.onDescriptorRead(gatt, descriptor, status, value)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val descriptorValue = StringBuilder()
                value.forEach { byte ->
                    descriptorValue.append(String.format("%02X ", byte))
                }
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic?, status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val characteristicValue = StringBuilder()
                characteristic?.value?.forEach { byte ->
                    characteristicValue.append(String.format("%02X ", byte))
                }
            }
        }

        /**
         * The older read form takes the value from the characteristic, and null becomes an empty
         * array.
         */
        override fun onCharacteristicRead(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                characteristicChangeInvoke(
                    gatt.device.address, characteristic, characteristic.value ?: ByteArray(0)
                )
            }
        }

        /**
         * The newer read form gets the value as a parameter; failed reads are dropped silently in
         * both forms.
         */
        override fun onCharacteristicRead(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int
        ) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                characteristicChangeInvoke(gatt.device.address, characteristic, value)
            }
        }

        /**
         * The older notification form reads the value from the characteristic object.
         */
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic
        ) {
            super.onCharacteristicChanged(gatt, characteristic)
            characteristicChangeInvoke(
                gatt.device.address, characteristic, characteristic.value
            )
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray
        ) {
            // No super call: the base forwards to the two-argument form, which would deliver it again.
            characteristicChangeInvoke(
                gatt.device.address, characteristic, value
            )
        }
    }

    /**
     * Common exit for reads and notifications: it packs the bytes with the device, service and
     * characteristic ids for characteristicChangeCallBack.
     */
    private fun characteristicChangeInvoke(
        address: String, characteristic: BluetoothGattCharacteristic, value: ByteArray
    ) {
        // Copies the bytes into a new direct buffer; flip sets the limit to value.size and the
        // position to 0, so the whole value is readable. An empty array gives an empty buffer.
        val byteBuffer = ByteBuffer.allocateDirect(value.size)
        byteBuffer.put(value, 0, value.size)
        byteBuffer.flip()
        val utsArrayBuffer = ArrayBuffer.fromByteBuffer(byteBuffer)
        val result = UTSJSONObject()
        result.set("deviceId", address)
        // The service id comes from the characteristic's own parent service, not from any id the
        // caller passed in.
        result.set("serviceId", characteristic.service.uuid.toString())
        result.set("characteristicId", characteristic.uuid.toString())
        result.set("value", utsArrayBuffer)
        characteristicChangeCallBack?.invoke(result)
    }

    /**
     * 扫描获取蓝牙设备后，将收到的设备数据转为一个 UTSJSONObject 对象
     * @param it 扫描到的设备信息
     * @return
     * {
     *   "deviceId": "xx:xx:xx:xx:xx:xx",
     *   "name": "设备名称",
     *   "RSSI": -50  // 信号强度
     * }
     */
    private fun parseScanResult(it: ScanResult): UTSJSONObject {
        val device = it.device
        val scanRecord = it.scanRecord
        val deviceInfo = UTSJSONObject().apply {
            set("deviceId", device.address) // MAC 地址
            set("name", device.name ?: "Unknown") // 设备名称
            set("RSSI", it.rssi) // 信号强度
            set("advertisServiceUUIDs", parseServiceUUIDs(scanRecord))  // 广播包中的 UUID 列表
            // Only manufacturer-specific data is packed into advertisData; other advertisement
            // fields are not included.
            val arrayBuffer = convertSparseArrayToByteBuffer(scanRecord?.manufacturerSpecificData)
            if (arrayBuffer != null) {
                set("advertisData", ArrayBuffer.fromByteBuffer(arrayBuffer))
            } else {
                set("advertisData", null)
            }
        }
        return deviceInfo
    }

    /**
     * discovering is the local flag set by start and stop here, not the platform scanner state;
     * available is false before openBluetoothAdapter.
     */
    fun getStateChange(): UTSJSONObject {
        // 包含发现设备等搜索状态信息。
        return UTSJSONObject().apply {
            set("discovering", isScanning)
            var enabled = false
            if (bluetoothAdapter != null) {
                enabled = bluetoothAdapter!!.isEnabled
            }
            set("available", enabled)
        }
    }

    /**
     * 解析广播包中的 UUID 列表
     * @param scanRecord 扫描记录
     * @return 广播包中的 UUID 列表
     */
    private fun parseServiceUUIDs(scanRecord: ScanRecord?): List<String> {
        // A null record or a record without service UUIDs gives an empty list.
        val uuids = scanRecord?.serviceUuids?.map { it.toString() } ?: emptyList()
        return uuids
    }

    private fun getUniActivity(): Activity? {
        return UTSAndroid.getUniActivity()
    }

    private fun getAppContext(): Context {
        // The !! makes a missing context throw here, so every caller depends on the UTS runtime
        // having set it.
        return UTSAndroid.getAppContext()!!
    }

}
