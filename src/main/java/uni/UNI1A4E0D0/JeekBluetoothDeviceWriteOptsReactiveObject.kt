/*
 * Wraps a JeekBluetoothDeviceWriteOpts in a reactive proxy. Reads of serviceId, characteristicId
 * and buffer go through _tRG with the raw object and the readonly and shallow flags. Writes go
 * through __v_canSet, update the raw object, then pass the old and new values to _tRS. The three
 * overridden properties read and write __v_raw, so the wrapper and the raw object share those
 * fields.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.ArrayBuffer

class JeekBluetoothDeviceWriteOptsReactiveObject(
    override var __v_raw: JeekBluetoothDeviceWriteOpts,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : JeekBluetoothDeviceWriteOpts(__v_raw.serviceId, __v_raw.characteristicId, __v_raw.buffer, __v_raw.success, __v_raw.fail, __v_raw.complete), IUTSReactive<JeekBluetoothDeviceWriteOpts> {
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * The clone keeps the same __v_raw, so clones with different flags still see and change one
     * shared object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): JeekBluetoothDeviceWriteOptsReactiveObject {
        return JeekBluetoothDeviceWriteOptsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var serviceId: String
        get() = _tRG(__v_raw, "serviceId", __v_raw.serviceId, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet refuses, the assignment is dropped silently and no change is
            // reported.
            if (!__v_canSet("serviceId")) {
                return
            }
            // The old value is captured before the raw write so that _tRS receives both the before
            // and after values.
            var oldValue = __v_raw.serviceId
            __v_raw.serviceId = value
            _tRS(__v_raw, "serviceId", oldValue, value)
        }
    override var characteristicId: String
        get() = _tRG(__v_raw, "characteristicId", __v_raw.characteristicId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("characteristicId")) {
                return
            }
            var oldValue = __v_raw.characteristicId
            __v_raw.characteristicId = value
            _tRS(__v_raw, "characteristicId", oldValue, value)
        }
    override var buffer: ArrayBuffer
        get() = _tRG(__v_raw, "buffer", __v_raw.buffer, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("buffer")) {
                return
            }
            var oldValue = __v_raw.buffer
            __v_raw.buffer = value
            _tRS(__v_raw, "buffer", oldValue, value)
        }
}
