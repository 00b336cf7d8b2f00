/*
 * Exposes the code and name of a MomentsTab through a proxy that keeps the values on one raw
 * object. Getters return what _tRG yields for the raw value, and setters write the raw field only
 * when __v_canSet allows, then call _tRS with the old and new values.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads are tracked and writes go to the raw MomentsTab and trigger updates
class MomentsTabReactiveObject : MomentsTab, IUTSReactive<MomentsTab> {
    override var __v_raw: MomentsTab
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Passes the raw code and name up only because the superclass requires them; both overrides
     * read __v_raw instead.
     */
    constructor(__v_raw: MomentsTab, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(code = __v_raw.code, name = __v_raw.name) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MomentsTabReactiveObject {
        // Shares the raw MomentsTab, so a name set through the clone is what the original returns.
        return MomentsTabReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var code: String
        get() {
            return _tRG(this.__v_raw, "code", this.__v_raw.code, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("code")) {
                return
            }
            // Captured first so that _tRS receives the value from before the write.
            val oldValue = this.__v_raw.code
            this.__v_raw.code = value
            _tRS(__v_raw, "code", oldValue, value)
        }
    override var name: String
        get() {
            return _tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = this.__v_raw.name
            this.__v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
}
