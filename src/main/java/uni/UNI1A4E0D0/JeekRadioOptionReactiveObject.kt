/*
 * Wraps a JeekRadioOption so that reads and writes of value and label go through the reactive
 * helpers. Each getter passes the raw field and the readonly and shallow flags to _tRG. Each
 * setter first asks __v_canSet, then writes into __v_raw, and then reports the old and new values
 * to _tRS. __v_clone builds another wrapper with new flags over the same raw option.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class JeekRadioOptionReactiveObject<TVALUE : Any>(__v_raw: JeekRadioOption<TVALUE>, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : JeekRadioOption<TVALUE>(__v_raw.value, __v_raw.label), IUTSReactive<JeekRadioOption<TVALUE>> {
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override var __v_raw: JeekRadioOption<TVALUE> = __v_raw
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override var __v_isReadonly: Boolean = __v_isReadonly
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override var __v_isShallow: Boolean = __v_isShallow
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override var __v_skip: Boolean = __v_skip
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): JeekRadioOptionReactiveObject<TVALUE> {
        // The clone shares this.__v_raw, so a write through either wrapper changes the same
        // underlying option.
        return JeekRadioOptionReactiveObject(this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override var value: TVALUE
        get() {
            return (_tRG(this.__v_raw, "value", this.__v_raw.value, this.__v_isReadonly, this.__v_isShallow) as TVALUE)
        }
        set(value) {
            // If the field can't be set, the setter returns silently: the raw object is left as it
            // was and _tRS is not called.
            if (!__v_canSet("value")) {
                return
            }
            // The old value is read before the assignment so that _tRS gets both the previous and
            // the new value.
            val _v_oldValue = this.__v_raw.value
            this.__v_raw.value = value
            _tRS(this.__v_raw, "value", _v_oldValue, value)
        }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override var label: String
        get() {
            return (_tRG(this.__v_raw, "label", this.__v_raw.label, this.__v_isReadonly, this.__v_isShallow) as String)
        }
        set(value) {
            if (!__v_canSet("label")) {
                return
            }
            val _v_oldValue = this.__v_raw.label
            this.__v_raw.label = value
            _tRS(this.__v_raw, "label", _v_oldValue, value)
        }
}
