/*
 * Wraps a SpriteSceneAction so each property read and write goes through the held raw object
 * instead of the fields this subclass inherits. Setters first ask __v_canSet and stop if it
 * refuses. They then keep the old value, store the new one on the raw object and pass key, old and
 * new value to _tRS. Getters hand the raw value, with the readonly and shallow flags, to _tRG and
 * return its result.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME")
class SpriteSceneActionReactiveObject : SpriteSceneAction, IUTSReactive<SpriteSceneAction> {
    /**
     * The object all four properties read and write; several wrappers made by __v_clone can share
     * it.
     */
    override var __v_raw: SpriteSceneAction
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The values passed to super only satisfy the parent constructor; the overriding accessors
     * below never read them, so the state lives in __v_raw.
     */
    constructor(__v_raw: SpriteSceneAction, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.desc, __v_raw.audio, __v_raw.wave, __v_raw.src) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Same raw object with new flags, so a change made through either wrapper is seen by both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SpriteSceneActionReactiveObject {
        return SpriteSceneActionReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var desc: String
        set(value) {
            // A refused set is dropped silently, with no write and no _tRS call.
            if (!this.__v_canSet("desc")) {
                return
            }
            // Read before the write, so _tRS gets the value being replaced.
            val oldValue = this.__v_raw.desc
            this.__v_raw.desc = value
            _tRS(this.__v_raw, "desc", oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "desc", this.__v_raw.desc, this.__v_isReadonly, this.__v_isShallow)
        }
    override var audio: String
        set(value) {
            if (!this.__v_canSet("audio")) {
                return
            }
            val oldValue = this.__v_raw.audio
            this.__v_raw.audio = value
            _tRS(this.__v_raw, "audio", oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "audio", this.__v_raw.audio, this.__v_isReadonly, this.__v_isShallow)
        }
    override var wave: UTSArray<Number>
        set(value) {
            if (!this.__v_canSet("wave")) {
                return
            }
            // wave is a whole array; replacing it reports the old array, while edits made inside
            // the array do not pass through this setter.
            val oldValue = this.__v_raw.wave
            this.__v_raw.wave = value
            _tRS(this.__v_raw, "wave", oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "wave", this.__v_raw.wave, this.__v_isReadonly, this.__v_isShallow)
        }
    override var src: SpriteSceneActionSrc
        set(value) {
            if (!this.__v_canSet("src")) {
                return
            }
            val oldValue = this.__v_raw.src
            this.__v_raw.src = value
            _tRS(this.__v_raw, "src", oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "src", this.__v_raw.src, this.__v_isReadonly, this.__v_isShallow)
        }
}
