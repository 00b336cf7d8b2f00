/*
 * Wraps a JeekBluetoothDeviceNotifyOpts so that reads and writes of serviceId and characteristicId
 * go to __v_raw. Reads pass through _tRG together with the readonly and shallow flags. Writes are
 * stored into the raw object and then passed to _tRS with the old and new values, but only if
 * __v_canSet allows them. The callbacks are not overridden, so they are copies taken from the raw
 * object when the wrapper is built, and reassigning one on either object later is not seen by the
 * other.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class JeekBluetoothDeviceNotifyOptsReactiveObject(__v_raw: JeekBluetoothDeviceNotifyOpts, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): JeekBluetoothDeviceNotifyOpts(__v_raw.serviceId, __v_raw.characteristicId, __v_raw.success, __v_raw.fail, __v_raw.complete), IUTSReactive<JeekBluetoothDeviceNotifyOpts> {
    override var __v_raw: JeekBluetoothDeviceNotifyOpts
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var serviceId: String
        get() {
            return _tRG(__v_raw, "serviceId", __v_raw.serviceId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the write is dropped silently and the raw value stays as it
            // was.
            if (!__v_canSet("serviceId")) {
                return
            }
            // The old value is captured before the store so that _tRS receives both values.
            val result = __v_raw.serviceId
            __v_raw.serviceId = value
            _tRS(__v_raw, "serviceId", result, value)
        }
    override var characteristicId: String
        get() {
            return _tRG(__v_raw, "characteristicId", __v_raw.characteristicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("characteristicId")) {
                return
            }
            val result = __v_raw.characteristicId
            __v_raw.characteristicId = value
            _tRS(__v_raw, "characteristicId", result, value)
        }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): JeekBluetoothDeviceNotifyOptsReactiveObject {
        return JeekBluetoothDeviceNotifyOptsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
