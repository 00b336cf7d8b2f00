/*
 * Gives a reactive view over a MsgItem, in which each property read and write goes to the wrapped
 * __v_raw instance and not to the inherited fields. Reads go through _tRG with the raw value and
 * the readonly and shallow flags. A write is dropped when __v_canSet refuses the key. Otherwise
 * the new value is stored on __v_raw, and the old and new values are passed to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("USELESS_CAST")
class MsgItemReactiveObject(
    __v_raw: MsgItem,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean,
) : MsgItem(__v_raw.isMsg, __v_raw.msg, __v_raw.time), IUTSReactive<MsgItem> {

    override var __v_raw: MsgItem;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;

    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * A clone keeps the same __v_raw, so changes made through either wrapper land on one MsgItem.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MsgItemReactiveObject {
        return MsgItemReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }

    override var isMsg: Boolean
        get() {
            return _tRG(this.__v_raw, "isMsg", this.__v_raw.isMsg, this.__v_isReadonly, this.__v_isShallow) as Boolean
        }
        set(value) {
            if (!__v_canSet("isMsg")) {
                return
            }
            val oldValue = this.__v_raw.isMsg
            this.__v_raw.isMsg = value
            _tRS(this.__v_raw, "isMsg", oldValue, value)
        }
    override var msg: Msg?
        get() {
            return _tRG(this.__v_raw, "msg", this.__v_raw.msg, this.__v_isReadonly, this.__v_isShallow) as Msg?
        }
        set(value) {
            if (!__v_canSet("msg")) {
                return
            }
            val oldValue = this.__v_raw.msg
            this.__v_raw.msg = value
            _tRS(this.__v_raw, "msg", oldValue, value)
        }
    override var time: Number
        get() {
            return _tRG(this.__v_raw, "time", this.__v_raw.time, this.__v_isReadonly, this.__v_isShallow) as Number
        }
        set(value) {
            if (!__v_canSet("time")) {
                return
            }
            val oldValue = this.__v_raw.time
            this.__v_raw.time = value
            _tRS(this.__v_raw, "time", oldValue, value)
        }
}
