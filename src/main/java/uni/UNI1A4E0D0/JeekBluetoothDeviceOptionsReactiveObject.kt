/*
 * Wraps a JeekBluetoothDeviceOptions so that all four device fields are read from and written to
 * __v_raw instead of this object's own fields. Each getter hands the raw value, along with the
 * readonly and shallow flags, to _tRG. Each setter checks __v_canSet, stores into the raw object,
 * and then reports the old and new values to _tRS. A clone made by __v_clone shares the same raw
 * object and only takes new flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * The values passed to the base constructor fill the inherited backing fields, which the
 * overriding accessors never read.
 */
class JeekBluetoothDeviceOptionsReactiveObject(__v_raw: JeekBluetoothDeviceOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): JeekBluetoothDeviceOptions(__v_raw.deviceId, __v_raw.name, __v_raw.advertisData, __v_raw.serviceList), IUTSReactive<JeekBluetoothDeviceOptions> {
    override var __v_raw: JeekBluetoothDeviceOptions
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var deviceId: String?
        get() {
            return _tRG(__v_raw, "deviceId", __v_raw.deviceId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("deviceId")) {
                return
            }
            val result = __v_raw.deviceId
            __v_raw.deviceId = value
            _tRS(__v_raw, "deviceId", result, value)
        }
    override var name: String?
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val result = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", result, value)
        }
    override var advertisData: ArrayBuffer?
        get() {
            return _tRG(__v_raw, "advertisData", __v_raw.advertisData, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns before touching __v_raw, so _tRS is not called either.
            if (!__v_canSet("advertisData")) {
                return
            }
            val result = __v_raw.advertisData
            __v_raw.advertisData = value
            _tRS(__v_raw, "advertisData", result, value)
        }
    override var serviceList: UTSArray<UTSJSONObject>?
        get() {
            return _tRG(__v_raw, "serviceList", __v_raw.serviceList, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("serviceList")) {
                return
            }
            val result = __v_raw.serviceList
            // Assigning a new array replaces the reference, while changing elements of the
            // existing array does not go through this setter.
            __v_raw.serviceList = value
            _tRS(__v_raw, "serviceList", result, value)
        }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): JeekBluetoothDeviceOptionsReactiveObject {
        return JeekBluetoothDeviceOptionsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
