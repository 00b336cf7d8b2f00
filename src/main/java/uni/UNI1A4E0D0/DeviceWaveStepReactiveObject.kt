/*
 * A reactive proxy for DeviceWaveStep. Speed, strength, depth and time are read from and written
 * to the wrapped raw step. Reads pass through _tRG with this proxy's readonly and shallow flags,
 * and accepted writes are reported to _tRS. Several proxies with different flags can share one raw
 * step, which is what __v_clone produces.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class DeviceWaveStepReactiveObject(
    __v_raw: DeviceWaveStep,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean,
): DeviceWaveStep(__v_raw.speed, __v_raw.strength, __v_raw.depth, __v_raw.time), IUTSReactive<DeviceWaveStep> {
    /**
     * Holds all state. The values given to the superclass constructor are a snapshot that the
     * accessors never read, so later changes to the raw step show through this proxy.
     */
    override lateinit var __v_raw: DeviceWaveStep
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false

    /**
     * The constructor parameters shadow these properties, so the this. prefix is needed to store
     * them.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone keeps the same raw step, so a write through the clone reaches the original step
     * and this proxy alike.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DeviceWaveStepReactiveObject {
        return DeviceWaveStepReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var speed: Number
        get() {
            return _tRG(__v_raw, "speed", __v_raw.speed, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the write is dropped silently. The raw step keeps
            // its value and _tRS is not told.
            if (!__v_canSet("speed")) {
                return
            }
            // The old value is taken before the write so _tRS gets both values. For example,
            // changing speed from 5 to 8 reports 5 and 8.
            val oldValue = __v_raw.speed
            __v_raw.speed = value
            _tRS(__v_raw, "speed", oldValue = oldValue, value = value)
        }
    override var strength: Number
        get() {
            return _tRG(__v_raw, "strength", __v_raw.strength, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("strength")) {
                return
            }
            val oldValue = __v_raw.strength
            __v_raw.strength = value
            _tRS(__v_raw, "strength", oldValue = oldValue, value = value)
        }
    override var depth: Number
        get() {
            return _tRG(__v_raw, "depth", __v_raw.depth, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("depth")) {
                return
            }
            val oldValue = __v_raw.depth
            __v_raw.depth = value
            _tRS(__v_raw, "depth", oldValue = oldValue, value = value)
        }
    override var time: Number
        get() {
            return _tRG(__v_raw, "time", __v_raw.time, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("time")) {
                return
            }
            val oldValue = __v_raw.time
            __v_raw.time = value
            _tRS(__v_raw, "time", oldValue = oldValue, value = value)
        }
}
