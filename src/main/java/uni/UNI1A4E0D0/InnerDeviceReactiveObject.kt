/*
 * Reactive wrapper for an InnerDevice. Each of its seven properties reads from and writes to the
 * shared __v_raw instance. Reads return what _tRG gives for the key and current raw value. Writes
 * are checked by __v_canSet, stored on __v_raw, then reported to _tRS with the old and new value.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass receives the raw object's seven values, so the inherited InnerDevice fields hold
 * a snapshot from construction time that the overriding accessors below never touch.
 */
class InnerDeviceReactiveObject(__v_raw: InnerDevice, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : InnerDevice(__v_raw.device, __v_raw.brandName, __v_raw.productName, __v_raw.mac, __v_raw.blueState, __v_raw.battery, __v_raw.productAvatar), IUTSReactive<InnerDevice> {
    override var __v_raw: InnerDevice;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON();
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog();
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple();
    }
    /**
     * The clone shares this wrapper's __v_raw, so only the flags differ and writes through either
     * wrapper land on the same InnerDevice.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): InnerDeviceReactiveObject {
        return InnerDeviceReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var device: MateDevice
        get() {
            // Each getter, this one included, returns _tRG's result for the key, the current raw
            // value and this wrapper's readonly and shallow flags, rather than returning the raw
            // field directly.
            return _tRG(__v_raw, "device", __v_raw.device, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns early, leaving __v_raw.device
            // unchanged and sending nothing to _tRS.
            if (!__v_canSet("device")) {
                return;
            }
            var from = __v_raw.device;
            __v_raw.device = value;
            _tRS(__v_raw, "device", from, value);
        }
    override var brandName: String
        get() {
            return _tRG(__v_raw, "brandName", __v_raw.brandName, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("brandName")) {
                return;
            }
            var from = __v_raw.brandName;
            __v_raw.brandName = value;
            _tRS(__v_raw, "brandName", from, value);
        }
    override var productName: String
        get() {
            return _tRG(__v_raw, "productName", __v_raw.productName, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("productName")) {
                return;
            }
            var from = __v_raw.productName;
            __v_raw.productName = value;
            _tRS(__v_raw, "productName", from, value);
        }
    override var mac: String
        get() {
            return _tRG(__v_raw, "mac", __v_raw.mac, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("mac")) {
                return;
            }
            var from = __v_raw.mac;
            __v_raw.mac = value;
            _tRS(__v_raw, "mac", from, value);
        }
    override var blueState: Number
        get() {
            return _tRG(__v_raw, "blueState", __v_raw.blueState, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("blueState")) {
                return;
            }
            var from = __v_raw.blueState;
            __v_raw.blueState = value;
            _tRS(__v_raw, "blueState", from, value);
        }
    override var battery: Number
        get() {
            return _tRG(__v_raw, "battery", __v_raw.battery, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("battery")) {
                return;
            }
            // For a change from 80 to 75, from still holds 80 when _tRS runs, while
            // __v_raw.battery already holds 75.
            var from = __v_raw.battery;
            __v_raw.battery = value;
            _tRS(__v_raw, "battery", from, value);
        }
    override var productAvatar: String
        get() {
            return _tRG(__v_raw, "productAvatar", __v_raw.productAvatar, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("productAvatar")) {
                return;
            }
            var from = __v_raw.productAvatar;
            __v_raw.productAvatar = value;
            _tRS(__v_raw, "productAvatar", from, value);
        }
    /**
     * The four wrapper flags are set here, after the InnerDevice constructor has run.
     */
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
