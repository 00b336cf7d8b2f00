/*
 * Gives reactive access to an InnerDevice__1 by overriding each of its seven properties: reads go
 * through _tRG and writes go through _tRS, while the values themselves stay in the wrapped __v_raw
 * object. The stored readonly and shallow flags are passed on every read. Every write first asks
 * __v_canSet about the property name. __v_clone builds a second wrapper over the same raw object
 * with new flags, so writes through either wrapper reach the same data.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
class InnerDevice__1ReactiveObject : InnerDevice__1, IUTSReactive<InnerDevice__1> {
    /**
     * The wrapped object. Every overridden getter reads from it and every setter writes to it, so
     * the fields inherited from the superclass are not used by these accessors.
     */
    override var __v_raw: InnerDevice__1
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass is built from the raw object's current values, but those inherited copies are
     * not read afterwards, since every property here is overridden to use __v_raw.
     */
    constructor(__v_raw: InnerDevice__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(
        __v_raw.device,
        __v_raw.brandName,
        __v_raw.productName,
        __v_raw.mac,
        __v_raw.blueState,
        __v_raw.battery,
        __v_raw.productAvatar
    ) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a new wrapper that gets the same __v_raw reference, so only the three flags differ
     * from this wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): InnerDevice__1ReactiveObject {
        return InnerDevice__1ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Like every getter below, this hands the raw value and property name to _tRG along with the
     * readonly and shallow flags, and whatever _tRG returns becomes the property's value.
     */
    @get:JvmName("getDevice")
    @set:JvmName("setDevice")
    override var device: MateDevice
        get() = _tRG<MateDevice>(__v_raw, "device", __v_raw.device, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet refuses, the assignment is dropped silently: the raw object keeps
            // its value and _tRS is not called.
            if (!__v_canSet("device")) {
                return
            }
            // The old value must be read before the assignment below so that _tRS receives both
            // the previous and the new value.
            val __v_oldValue = __v_raw.device
            run {
                __v_raw.device = value
            }
            // _tRS runs only after the raw field already holds the new value.
            _tRS(__v_raw, "device", __v_oldValue, value)
        }
    @get:JvmName("getBrandName")
    @set:JvmName("setBrandName")
    override var brandName: String
        get() = _tRG<String>(__v_raw, "brandName", __v_raw.brandName, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("brandName")) {
                return
            }
            val __v_oldValue = __v_raw.brandName
            run {
                __v_raw.brandName = value
            }
            _tRS(__v_raw, "brandName", __v_oldValue, value)
        }
    @get:JvmName("getProductName")
    @set:JvmName("setProductName")
    override var productName: String
        get() = _tRG<String>(__v_raw, "productName", __v_raw.productName, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("productName")) {
                return
            }
            val __v_oldValue = __v_raw.productName
            run {
                __v_raw.productName = value
            }
            _tRS(__v_raw, "productName", __v_oldValue, value)
        }
    @get:JvmName("getMac")
    @set:JvmName("setMac")
    override var mac: String
        get() = _tRG<String>(__v_raw, "mac", __v_raw.mac, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("mac")) {
                return
            }
            val __v_oldValue = __v_raw.mac
            run {
                __v_raw.mac = value
            }
            _tRS(__v_raw, "mac", __v_oldValue, value)
        }
    @get:JvmName("getBlueState")
    @set:JvmName("setBlueState")
    override var blueState: Number
        get() = _tRG<Number>(__v_raw, "blueState", __v_raw.blueState, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("blueState")) {
                return
            }
            val __v_oldValue = __v_raw.blueState
            run {
                __v_raw.blueState = value
            }
            _tRS(__v_raw, "blueState", __v_oldValue, value)
        }
    @get:JvmName("getBattery")
    @set:JvmName("setBattery")
    override var battery: Number
        get() = _tRG<Number>(__v_raw, "battery", __v_raw.battery, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("battery")) {
                return
            }
            val __v_oldValue = __v_raw.battery
            run {
                __v_raw.battery = value
            }
            _tRS(__v_raw, "battery", __v_oldValue, value)
        }
    @get:JvmName("getProductAvatar")
    @set:JvmName("setProductAvatar")
    override var productAvatar: String
        get() = _tRG<String>(__v_raw, "productAvatar", __v_raw.productAvatar, __v_isReadonly, __v_isShallow)
        set(value) {
            // This setter follows the same pattern as the others: a refused write leaves
            // productAvatar unchanged, and an accepted one is stored in __v_raw and then reported
            // to _tRS with its old value.
            if (!__v_canSet("productAvatar")) {
                return
            }
            val __v_oldValue = __v_raw.productAvatar
            run {
                __v_raw.productAvatar = value
            }
            _tRS(__v_raw, "productAvatar", __v_oldValue, value)
        }
}
