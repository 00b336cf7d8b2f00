/*
 * Reactive wrapper for UnitConfig that uses the same pattern for all four fields. Each getter
 * hands the raw field to _tRG together with this wrapper's readonly and shallow flags. Each setter
 * returns early unless __v_canSet allows the field, stores the value on __v_raw, and then calls
 * _tRS with the old and new values.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The constructor arguments copy the raw fields into the superclass, yet reads and writes go to
 * __v_raw.
 */
class UnitConfigReactiveObject(__v_raw: UnitConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UnitConfig(__v_raw.type, __v_raw.min, __v_raw.max, __v_raw.opts), IUTSReactive<UnitConfig> {
    override var __v_raw: UnitConfig = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * The clone wraps the same raw UnitConfig, so changing the flags does not detach it from
     * shared state.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UnitConfigReactiveObject {
        return UnitConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var type: String
        get() {
            return _tRG<UnitConfig, String>(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("type")) {
                return
            }
            val oldValue = this.__v_raw.type
            this.__v_raw.type = value
            _tRS<String>(this.__v_raw, "type", oldValue, value)
        }
    /**
     * Null is a valid value here and passes through _tRG and _tRS like any number.
     */
    override var min: Number?
        get() {
            return _tRG<UnitConfig, Number?>(this.__v_raw, "min", this.__v_raw.min, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("min")) {
                return
            }
            val oldValue = this.__v_raw.min
            this.__v_raw.min = value
            _tRS<Number?>(this.__v_raw, "min", oldValue, value)
        }
    override var max: Number?
        get() {
            return _tRG<UnitConfig, Number?>(this.__v_raw, "max", this.__v_raw.max, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("max")) {
                return
            }
            val oldValue = this.__v_raw.max
            this.__v_raw.max = value
            _tRS<Number?>(this.__v_raw, "max", oldValue, value)
        }
    /**
     * Assigning a new array replaces the reference on the raw object, and both the old and new
     * arrays go to _tRS.
     */
    override var opts: UTSArray<String>?
        get() {
            return _tRG<UnitConfig, UTSArray<String>?>(this.__v_raw, "opts", this.__v_raw.opts, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("opts")) {
                return
            }
            val oldValue = this.__v_raw.opts
            this.__v_raw.opts = value
            _tRS<UTSArray<String>?>(this.__v_raw, "opts", oldValue, value)
        }
}
