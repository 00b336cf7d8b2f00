/*
 * Gives GetMatesRes a reactive view in which mates and total live on the wrapped __v_raw object.
 * Reads go through _tRG with this view's readonly and shallow flags. Writes stop silently when
 * __v_canSet refuses the key; otherwise they replace the raw value and pass the old and new values
 * to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class GetMatesResReactiveObject : GetMatesRes, IUTSReactive<GetMatesRes> {
    override var __v_raw: GetMatesRes
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: GetMatesRes, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.mates, __v_raw.total) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone wraps the same raw object, so a change made through either view is seen by both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): GetMatesResReactiveObject {
        return GetMatesResReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var mates: UTSArray<Mate>
        get() {
            return _tRG(__v_raw, "mates", __v_raw.mates, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mates")) {
                return
            }
            // The old value must be taken before the raw field is overwritten, or _tRS would get
            // the new value twice.
            var oldValue = __v_raw.mates
            __v_raw.mates = value
            _tRS(__v_raw, "mates", oldValue, value)
        }
    override var total: Number
        get() {
            return _tRG(__v_raw, "total", __v_raw.total, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("total")) {
                return
            }
            var oldValue = __v_raw.total
            __v_raw.total = value
            _tRS(__v_raw, "total", oldValue, value)
        }
}
