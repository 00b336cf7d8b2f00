/*
 * Gives reactive access to a MomentOptions by forwarding each of its six properties to a single
 * raw object. Reads pass the raw value, key and readonly and shallow flags to _tRG. Writes are
 * gated by __v_canSet and then reported to _tRS with the value held before the write. Proxies made
 * by __v_clone share the raw object, so a write through one is seen by all of them.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

// Reactive proxy: reads are tracked and writes go to the raw MomentOptions and trigger updates
class MomentOptionsReactiveObject : MomentOptions, IUTSReactive<MomentOptions> {
    override var __v_raw: MomentOptions
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Fills the inherited constructor parameters from the raw object only to satisfy the
     * superclass; the accessors below never read those copies.
     */
    constructor(__v_raw: MomentOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(id = __v_raw.id, type = __v_raw.type, mate = __v_raw.mate, time = __v_raw.time, text = __v_raw.text, urls = __v_raw.urls) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MomentOptionsReactiveObject {
        // The clone keeps this.__v_raw, so only the flags differ between the two proxies.
        return MomentOptionsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            // Must be taken before the raw field changes, or _tRS would get the new value as both
            // old and new.
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var type: Number
        get() {
            return _tRG(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("type")) {
                return
            }
            val oldValue = this.__v_raw.type
            this.__v_raw.type = value
            _tRS(__v_raw, "type", oldValue, value)
        }
    /**
     * Mate is non-null here, so the proxy cannot hold an empty mate the way Moment can.
     */
    override var mate: Mate
        get() {
            return _tRG(this.__v_raw, "mate", this.__v_raw.mate, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mate")) {
                return
            }
            val oldValue = this.__v_raw.mate
            this.__v_raw.mate = value
            _tRS(__v_raw, "mate", oldValue, value)
        }
    override var time: Number
        get() {
            return _tRG(this.__v_raw, "time", this.__v_raw.time, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("time")) {
                return
            }
            val oldValue = this.__v_raw.time
            this.__v_raw.time = value
            _tRS(__v_raw, "time", oldValue, value)
        }
    override var text: String
        get() {
            return _tRG(this.__v_raw, "text", this.__v_raw.text, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("text")) {
                return
            }
            val oldValue = this.__v_raw.text
            this.__v_raw.text = value
            _tRS(__v_raw, "text", oldValue, value)
        }
    override var urls: UTSArray<String>
        get() {
            return _tRG(this.__v_raw, "urls", this.__v_raw.urls, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("urls")) {
                return
            }
            val oldValue = this.__v_raw.urls
            // Assigning a new array replaces the reference. Adding to or removing from the
            // existing UTSArray does not pass through this setter.
            this.__v_raw.urls = value
            _tRS(__v_raw, "urls", oldValue, value)
        }
}
