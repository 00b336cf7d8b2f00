/*
 * Describes a Bluetooth device by id, name, advertising data and service list, and every one of
 * these is optional. __v_create wraps this instance in a JeekBluetoothDeviceOptionsReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Every argument defaults to null, so a call with no arguments gives an object with all four
 * fields null.
 */
open class JeekBluetoothDeviceOptions(deviceId: String? = null, name: String? = null, advertisData: ArrayBuffer? = null, serviceList: UTSArray<UTSJSONObject>? = null): UTSReactiveObject() {
    open var deviceId: String? = deviceId // 蓝牙设备 id
    open var name: String? = name // 蓝牙设备名称
    open var advertisData: ArrayBuffer? = advertisData // 蓝牙设备广播数据段中的 ManufacturerData 数据段
    open var serviceList: UTSArray<UTSJSONObject>? = serviceList // 蓝牙设备服务列表

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return JeekBluetoothDeviceOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
