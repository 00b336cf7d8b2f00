/*
 * A reactive proxy for DeviceBluetoothOpts. Reads and writes of device and bluetooth go to the
 * wrapped raw object. Each read is passed through _tRG with this proxy's readonly and shallow
 * flags, and each accepted write is reported to _tRS with its old and new values. The flags belong
 * to the proxy, so __v_clone gives another view of the same raw object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class DeviceBluetoothOptsReactiveObject(
    __v_raw: DeviceBluetoothOpts,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean,
): DeviceBluetoothOpts(__v_raw.device, __v_raw.bluetooth), IUTSReactive<DeviceBluetoothOpts> {
    /**
     * All state lives here. The copies given to the superclass constructor are never read by the
     * overridden accessors below.
     */
    override lateinit var __v_raw: DeviceBluetoothOpts
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false

    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DeviceBluetoothOptsReactiveObject {
        return DeviceBluetoothOptsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var device: MateDevice
        get() {
            return _tRG(__v_raw, "device", __v_raw.device, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns silently, so the raw object keeps its value and _tRS is
            // never called.
            if (!__v_canSet("device")) {
                return
            }
            val oldValue = __v_raw.device
            __v_raw.device = value
            _tRS(__v_raw, "device", oldValue = oldValue, value = value)
        }
    override var bluetooth: JeekBluetoothDevice
        get() {
            return _tRG(__v_raw, "bluetooth", __v_raw.bluetooth, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("bluetooth")) {
                return
            }
            val oldValue = __v_raw.bluetooth
            __v_raw.bluetooth = value
            _tRS(__v_raw, "bluetooth", oldValue = oldValue, value = value)
        }
}
