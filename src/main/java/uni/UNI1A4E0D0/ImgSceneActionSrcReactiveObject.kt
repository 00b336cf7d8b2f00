/*
 * Reactive wrapper for ImgSceneActionSrc that routes the normal, happy, sad and angry slots
 * through the raw object. Getters hand the raw field, its name and the flags to _tRG; setters
 * check __v_canSet, write the raw field and then call _tRS with the old and new item. The three
 * mood slots are nullable, so their getters can return null, and a setter can replace an item with
 * null or fill an empty slot. Every wrapper made from one raw object shares its state.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values passed to the superclass only satisfy its constructor, since every property below is
 * overridden to use __v_raw.
 */
internal class ImgSceneActionSrcReactiveObject(__v_raw: ImgSceneActionSrc, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ImgSceneActionSrc(__v_raw.normal, __v_raw.happy, __v_raw.sad, __v_raw.angry), IUTSReactive<ImgSceneActionSrc> {
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_raw: ImgSceneActionSrc = __v_raw
    override var __v_skip: Boolean = __v_skip
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ImgSceneActionSrcReactiveObject {
        return ImgSceneActionSrcReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Normal is non-null, so unlike the mood slots below, neither its getter nor its setter ever
     * deals with null.
     */
    override var normal: ImgSceneActionSrcItem
        get() {
            return _tRG(__v_raw, "normal", __v_raw.normal, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("normal")) {
                return
            }
            val oldValue = __v_raw.normal
            __v_raw.normal = value
            _tRS(__v_raw, "normal", oldValue, value)
        }
    override var happy: ImgSceneActionSrcItem?
        get() {
            return _tRG(__v_raw, "happy", __v_raw.happy, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("happy")) {
                return
            }
            // When happy was unset, oldValue is null here, and _tRS is called with null as old and
            // the new item as value.
            val oldValue = __v_raw.happy
            __v_raw.happy = value
            _tRS(__v_raw, "happy", oldValue, value)
        }
    override var sad: ImgSceneActionSrcItem?
        get() {
            return _tRG(__v_raw, "sad", __v_raw.sad, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("sad")) {
                return
            }
            val oldValue = __v_raw.sad
            __v_raw.sad = value
            _tRS(__v_raw, "sad", oldValue, value)
        }
    override var angry: ImgSceneActionSrcItem?
        get() {
            return _tRG(__v_raw, "angry", __v_raw.angry, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("angry")) {
                return
            }
            val oldValue = __v_raw.angry
            __v_raw.angry = value
            _tRS(__v_raw, "angry", oldValue, value)
        }
}
