/*
 * Wraps a ReqRes so that its code, message and data are read and written through the reactivity
 * helpers, with all state kept in the shared __v_raw. Reads pass the raw value and the readonly
 * and shallow flags to _tRG; writes ask __v_canSet first, then assign and report the old and new
 * values to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ReqResReactiveObject : ReqRes, IUTSReactive<ReqRes> {
    override var __v_raw: ReqRes;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The values passed to the superclass are a one-time copy that the accessors never read.
     */
    constructor(__v_raw: ReqRes, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.code, __v_raw.message, __v_raw.data) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * The clone shares __v_raw, so a response seen through a readonly clone still changes when it
     * is written through this wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ReqResReactiveObject {
        return ReqResReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var code: Number
        get() {
            return _tRG(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // A refused write returns silently, leaving the previous code in place.
            if (!__v_canSet("code")) {
                return;
            }
            val oldValue = __v_raw.code;
            __v_raw.code = value;
            _tRS(__v_raw, "code", oldValue, value);
        }
    override var message: String
        get() {
            return _tRG(__v_raw, "message", __v_raw.message, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("message")) {
                return;
            }
            val oldValue = __v_raw.message;
            __v_raw.message = value;
            _tRS(__v_raw, "message", oldValue, value);
        }
    /**
     * Any value, including null, is accepted and passed through without a type check, so readers
     * must cast data themselves.
     */
    override var data: Any?
        get() {
            return _tRG(__v_raw, "data", __v_raw.data, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("data")) {
                return;
            }
            val oldValue = __v_raw.data;
            __v_raw.data = value;
            _tRS(__v_raw, "data", oldValue, value);
        }
}
