/*
 * A reactive proxy over a raw ChatAction. The raw values passed to the super constructor are never
 * used for access, because name and color are overridden to read and write __v_raw. Getters pass
 * the raw value through _tRG together with the readonly and shallow flags. Setters check
 * __v_canSet, write the raw object, then hand the old and new values to _tRS. Serialization and
 * logging use the IUTSReactive defaults, and __v_clone builds another proxy over the same raw
 * object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ChatActionReactiveObject(__v_raw: ChatAction, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ChatAction(__v_raw.name, __v_raw.color), IUTSReactive<ChatAction> {
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override var __v_raw: ChatAction = __v_raw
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
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChatActionReactiveObject {
        // The clone shares __v_raw and changes only the flags.
        return ChatActionReactiveObject(this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override var name: String
        get() {
            return (_tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow) as String)
        }
        set(value) {
            // When __v_canSet refuses the property, the write is dropped without any error.
            if (!__v_canSet("name")) {
                return
            }
            // The old value is read before the write so that _tRS receives both values.
            val _v_oldValue = this.__v_raw.name
            this.__v_raw.name = value
            _tRS(this.__v_raw, "name", _v_oldValue, value)
        }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override var color: String
        get() {
            return (_tRG(this.__v_raw, "color", this.__v_raw.color, this.__v_isReadonly, this.__v_isShallow) as String)
        }
        set(value) {
            if (!__v_canSet("color")) {
                return
            }
            val _v_oldValue = this.__v_raw.color
            this.__v_raw.color = value
            _tRS(this.__v_raw, "color", _v_oldValue, value)
        }
}
