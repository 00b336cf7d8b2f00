/*
 * Wraps a SpriteSceneActionSrc so the normal, happy, sad and angry properties read and write the
 * held raw object rather than inherited fields. Each setter checks __v_canSet for its key and
 * returns early if refused. It then captures the old value, writes the raw field and calls _tRS
 * with key, old and new value. Each getter returns what _tRG yields for the raw value under the
 * readonly and shallow flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME")
class SpriteSceneActionSrcReactiveObject : SpriteSceneActionSrc, IUTSReactive<SpriteSceneActionSrc> {
    /**
     * Single holder of the four items; wrappers made by __v_clone point at the same instance.
     */
    override var __v_raw: SpriteSceneActionSrc
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The arguments to super just fill the parent's constructor; since every property is
     * overridden, those copies are not read.
     */
    constructor(__v_raw: SpriteSceneActionSrc, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.normal, __v_raw.happy, __v_raw.sad, __v_raw.angry) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Keeps __v_raw and swaps only the three flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SpriteSceneActionSrcReactiveObject {
        return SpriteSceneActionSrcReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var normal: SpriteSceneActionSrcItem
        set(value) {
            // Without permission the set is ignored, leaving the raw field untouched and _tRS
            // uncalled.
            if (!this.__v_canSet("normal")) {
                return
            }
            // Captured before the write so the notification carries the replaced item.
            val oldValue = this.__v_raw.normal
            this.__v_raw.normal = value
            _tRS(this.__v_raw, "normal", oldValue, value)
        }
        get() {
            // The readonly and shallow flags are passed here with the raw item, so one raw field
            // can be read through wrappers cloned with different flags.
            return _tRG(this.__v_raw, "normal", this.__v_raw.normal, this.__v_isReadonly, this.__v_isShallow)
        }
    override var happy: SpriteSceneActionSrcItem?
        set(value) {
            if (!this.__v_canSet("happy")) {
                return
            }
            // happy, sad and angry may be null; clearing one to null still stores the null and
            // reports it through _tRS.
            val oldValue = this.__v_raw.happy
            this.__v_raw.happy = value
            _tRS(this.__v_raw, "happy", oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "happy", this.__v_raw.happy, this.__v_isReadonly, this.__v_isShallow)
        }
    override var sad: SpriteSceneActionSrcItem?
        set(value) {
            if (!this.__v_canSet("sad")) {
                return
            }
            val oldValue = this.__v_raw.sad
            this.__v_raw.sad = value
            _tRS(this.__v_raw, "sad", oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "sad", this.__v_raw.sad, this.__v_isReadonly, this.__v_isShallow)
        }
    override var angry: SpriteSceneActionSrcItem?
        set(value) {
            if (!this.__v_canSet("angry")) {
                return
            }
            val oldValue = this.__v_raw.angry
            this.__v_raw.angry = value
            _tRS(this.__v_raw, "angry", oldValue, value)
        }
        get() {
            // A null angry is passed to _tRG as it is.
            return _tRG(this.__v_raw, "angry", this.__v_raw.angry, this.__v_isReadonly, this.__v_isShallow)
        }
}
