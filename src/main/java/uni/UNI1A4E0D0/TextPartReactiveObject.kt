/*
 * Gives TextPart a reactive view: type and text are read from the wrapped raw TextPart through
 * _tRG using this wrapper's flags. Writes land on the raw object and are reported through _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class TextPartReactiveObject(__v_raw: TextPart, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TextPart(__v_raw.type, __v_raw.text), IUTSReactive<TextPart> {
    override var __v_raw: TextPart = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Only the flags change; the raw TextPart is reused, not copied.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TextPartReactiveObject {
        return TextPartReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var type: String
        get() {
            return _tRG<TextPart, String>(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write returns early, leaving the raw value unchanged and sending no _tRS
            // notification.
            if (!this.__v_canSet("type")) {
                return
            }
            val oldValue = this.__v_raw.type
            // The old value was captured just above, so _tRS receives both sides of the change.
            this.__v_raw.type = value
            _tRS<String>(this.__v_raw, "type", oldValue, value)
        }
    override var text: String
        get() {
            return _tRG<TextPart, String>(this.__v_raw, "text", this.__v_raw.text, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("text")) {
                return
            }
            val oldValue = this.__v_raw.text
            this.__v_raw.text = value
            _tRS<String>(this.__v_raw, "text", oldValue, value)
        }
}
