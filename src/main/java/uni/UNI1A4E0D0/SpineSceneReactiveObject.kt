/*
 * Wraps a SpineScene so that reads and writes of its six fields go through _tRG and _tRS. Each
 * getter passes the raw object, the field name, the raw value and the readonly and shallow flags
 * to _tRG. Each setter checks __v_canSet, stores into the raw object, then reports the old and new
 * values to _tRS. Clones share the raw object, so they share its state.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class SpineSceneReactiveObject : SpineScene, IUTSReactive<SpineScene> {
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false
    override var __v_raw: SpineScene
    @Suppress("USELESS_CAST")
    constructor(__v_raw: SpineScene, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(music = __v_raw.music, zip = __v_raw.zip, scale = __v_raw.scale, offsetX = __v_raw.offsetX, offsetY = __v_raw.offsetY, defaultAnimation = __v_raw.defaultAnimation) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SpineSceneReactiveObject {
        // Same raw object with new flags, so a shallow clone and this wrapper see one scale value.
        return SpineSceneReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var music: String?
        get() {
            return _tRG(__v_raw, "music", __v_raw.music, __v_isReadonly, __v_isShallow)
        }
        set(music) {
            // A refused write returns before touching __v_raw, so no _tRS notification is sent.
            if (!__v_canSet("music")) {
                return
            }
            val oldValue = __v_raw.music
            // music may be set to null; the null goes to the raw object and to _tRS unchanged.
            __v_raw.music = music
            _tRS(__v_raw, "music", oldValue, music)
        }
    override var zip: String
        get() {
            return _tRG(__v_raw, "zip", __v_raw.zip, __v_isReadonly, __v_isShallow)
        }
        set(zip) {
            if (!__v_canSet("zip")) {
                return
            }
            val oldValue = __v_raw.zip
            __v_raw.zip = zip
            _tRS(__v_raw, "zip", oldValue, zip)
        }
    override var scale: Number
        get() {
            return _tRG(__v_raw, "scale", __v_raw.scale, __v_isReadonly, __v_isShallow)
        }
        set(scale) {
            if (!__v_canSet("scale")) {
                return
            }
            val oldValue = __v_raw.scale
            // Example: setting scale from 1 to 1.5 stores 1.5 in the raw object, then calls
            // _tRS(raw, "scale", 1, 1.5).
            __v_raw.scale = scale
            _tRS(__v_raw, "scale", oldValue, scale)
        }
    override var offsetX: Number
        get() {
            return _tRG(__v_raw, "offsetX", __v_raw.offsetX, __v_isReadonly, __v_isShallow)
        }
        set(offsetX) {
            if (!__v_canSet("offsetX")) {
                return
            }
            val oldValue = __v_raw.offsetX
            __v_raw.offsetX = offsetX
            _tRS(__v_raw, "offsetX", oldValue, offsetX)
        }
    override var offsetY: Number
        get() {
            return _tRG(__v_raw, "offsetY", __v_raw.offsetY, __v_isReadonly, __v_isShallow)
        }
        set(offsetY) {
            if (!__v_canSet("offsetY")) {
                return
            }
            val oldValue = __v_raw.offsetY
            __v_raw.offsetY = offsetY
            _tRS(__v_raw, "offsetY", oldValue, offsetY)
        }
    override var defaultAnimation: String
        get() {
            return _tRG(__v_raw, "defaultAnimation", __v_raw.defaultAnimation, __v_isReadonly, __v_isShallow)
        }
        set(defaultAnimation) {
            if (!__v_canSet("defaultAnimation")) {
                return
            }
            val oldValue = __v_raw.defaultAnimation
            __v_raw.defaultAnimation = defaultAnimation
            _tRS(__v_raw, "defaultAnimation", oldValue, defaultAnimation)
        }
}
