/*
 * Wraps an ImgSceneAction so each of its four properties is read and written through the raw
 * instance rather than the wrapper's own fields. A read passes the raw value, the property name
 * and the readonly and shallow flags to _tRG and returns its result. A write first asks
 * __v_canSet, then stores into the raw object and hands the old and new values to _tRS. Several
 * wrappers can share one raw object, so a change made through any of them is visible through all.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor copies the raw object's current values, but the overridden accessors
 * never read those copies; __v_raw is the only storage they consult.
 */
internal class ImgSceneActionReactiveObject(__v_raw: ImgSceneAction, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ImgSceneAction(__v_raw.desc, __v_raw.audio, __v_raw.wave, __v_raw.src), IUTSReactive<ImgSceneAction> {
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_raw: ImgSceneAction = __v_raw
    override var __v_skip: Boolean = __v_skip
    /**
     * Builds a new wrapper over the same raw object with different flags, so a readonly view and a
     * writable one can share one ImgSceneAction.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ImgSceneActionReactiveObject {
        return ImgSceneActionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var desc: String
        get() {
            return _tRG(__v_raw, "desc", __v_raw.desc, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("desc")) {
                return
            }
            // The old value is read before assigning; otherwise _tRS would get the new value as
            // both old and new.
            val oldValue = __v_raw.desc
            __v_raw.desc = value
            _tRS(__v_raw, "desc", oldValue, value)
        }
    override var audio: String
        get() {
            return _tRG(__v_raw, "audio", __v_raw.audio, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audio")) {
                return
            }
            val oldValue = __v_raw.audio
            __v_raw.audio = value
            _tRS(__v_raw, "audio", oldValue, value)
        }
    override var wave: UTSArray<Number>
        get() {
            return _tRG(__v_raw, "wave", __v_raw.wave, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("wave")) {
                return
            }
            val oldValue = __v_raw.wave
            __v_raw.wave = value
            _tRS(__v_raw, "wave", oldValue, value)
        }
    override var src: ImgSceneActionSrc
        get() {
            return _tRG(__v_raw, "src", __v_raw.src, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("src")) {
                return
            }
            val oldValue = __v_raw.src
            __v_raw.src = value
            _tRS(__v_raw, "src", oldValue, value)
        }
}
