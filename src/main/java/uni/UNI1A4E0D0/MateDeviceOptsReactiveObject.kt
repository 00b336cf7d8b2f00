/*
 * Wraps a MateDeviceOpts so that all eleven of its properties are read and written through the
 * uni-app reactivity helpers instead of directly. Each getter passes the raw object, the property
 * key, its current raw value and the readonly and shallow flags to _tRG, then casts the result
 * back to the declared type. Each setter first asks __v_canSet, then writes into the raw object
 * and reports the key with its old and new values to _tRS. All data lives in __v_raw; the wrapper
 * itself holds only the flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.InternalVueApi
import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

/**
 * The superclass arguments copy the raw values once at construction, but the overriding accessors
 * below never read those copies, so later changes made directly on __v_raw still show through this
 * wrapper.
 */
@OptIn(
    InternalVueApi::class
)
@Suppress("SENSELESS_COMPARISON")
internal class MateDeviceOptsReactiveObject(override var __v_raw: MateDeviceOpts, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): MateDeviceOpts(
    bluetooth = __v_raw.bluetooth,
    blueVersion = __v_raw.blueVersion,
    brand = __v_raw.brand,
    product = __v_raw.product,
    session = __v_raw.session,
    battery = __v_raw.battery,
    id = __v_raw.id,
    mac = __v_raw.mac,
    online = __v_raw.online,
    deviceType = __v_raw.deviceType,
    values = __v_raw.values,
), IUTSReactive<MateDeviceOpts> {

    /**
     * Returns a new wrapper over the same __v_raw with different flags, so a readonly or shallow
     * view and this one share and change a single underlying object; the receiver's own flags are
     * left as they were.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MateDeviceOptsReactiveObject {
        return MateDeviceOptsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }

    override var bluetooth: JeekBluetoothDevice?
        get() {
            // The key string must match the property name exactly, since it is what _tRG and _tRS
            // receive to identify the field.
            return _tRG(__v_raw, "bluetooth", __v_raw.bluetooth, __v_isReadonly, __v_isShallow) as JeekBluetoothDevice?
        }
        set(value) {
            // When __v_canSet refuses, the setter returns silently: no exception is thrown, the
            // raw value stays, and _tRS is not called.
            if (!__v_canSet("bluetooth")) {
                return
            }
            // The old value must be read before the write so _tRS gets both values; reading it
            // afterwards would pass the new value twice.
            val from = __v_raw.bluetooth
            __v_raw.bluetooth = value
            // By the time _tRS runs, __v_raw already holds the new value.
            _tRS(__v_raw, "bluetooth", from, value)
        }

    override var blueVersion: Number?
        get() {
            return _tRG(__v_raw, "blueVersion", __v_raw.blueVersion, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("blueVersion")) {
                return
            }
            val from = __v_raw.blueVersion
            __v_raw.blueVersion = value
            _tRS(__v_raw, "blueVersion", from, value)
        }

    override var brand: Brand?
        get() {
            return _tRG(__v_raw, "brand", __v_raw.brand, __v_isReadonly, __v_isShallow) as Brand?
        }
        set(value) {
            if (!__v_canSet("brand")) {
                return
            }
            val from = __v_raw.brand
            __v_raw.brand = value
            _tRS(__v_raw, "brand", from, value)
        }

    override var product: Product?
        get() {
            return _tRG(__v_raw, "product", __v_raw.product, __v_isReadonly, __v_isShallow) as Product?
        }
        set(value) {
            if (!__v_canSet("product")) {
                return
            }
            val from = __v_raw.product
            __v_raw.product = value
            _tRS(__v_raw, "product", from, value)
        }

    override var session: Session?
        get() {
            return _tRG(__v_raw, "session", __v_raw.session, __v_isReadonly, __v_isShallow) as Session?
        }
        set(value) {
            if (!__v_canSet("session")) {
                return
            }
            val from = __v_raw.session
            __v_raw.session = value
            _tRS(__v_raw, "session", from, value)
        }

    override var battery: Number?
        get() {
            return _tRG(__v_raw, "battery", __v_raw.battery, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("battery")) {
                return
            }
            val from = __v_raw.battery
            __v_raw.battery = value
            _tRS(__v_raw, "battery", from, value)
        }

    override var id: Number?
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val from = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", from, value)
        }

    override var mac: String?
        get() {
            return _tRG(__v_raw, "mac", __v_raw.mac, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("mac")) {
                return
            }
            val from = __v_raw.mac
            __v_raw.mac = value
            _tRS(__v_raw, "mac", from, value)
        }

    override var online: Number?
        get() {
            return _tRG(__v_raw, "online", __v_raw.online, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("online")) {
                return
            }
            val from = __v_raw.online
            __v_raw.online = value
            _tRS(__v_raw, "online", from, value)
        }

    override var deviceType: Number?
        get() {
            return _tRG(__v_raw, "deviceType", __v_raw.deviceType, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (!__v_canSet("deviceType")) {
                return
            }
            val from = __v_raw.deviceType
            __v_raw.deviceType = value
            _tRS(__v_raw, "deviceType", from, value)
        }

    /**
     * Follows the same get and set pattern as the properties above; only the key string, the raw
     * field and the cast type differ.
     */
    override var values: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "values", __v_raw.values, __v_isReadonly, __v_isShallow) as UTSJSONObject?
        }
        set(value) {
            if (!__v_canSet("values")) {
                return
            }
            val from = __v_raw.values
            __v_raw.values = value
            _tRS(__v_raw, "values", from, value)
        }
}
