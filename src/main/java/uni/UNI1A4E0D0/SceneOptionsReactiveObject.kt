/*
 * Wraps a SceneOptions so that each property access goes through the reactivity helpers. Each
 * getter reads the raw object through _tRG. Each setter first asks __v_canSet, then writes the raw
 * object and reports the old and new values to _tRS. The superclass fields copied in at
 * construction are never read by the overriding accessors. Clones share one raw object, so a
 * change made through any wrapper shows in all of them.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw object's current values go to the SceneOptions constructor, which stores them in its own
 * fields without running the overriding setters, so building a wrapper calls neither __v_canSet
 * nor _tRS.
 */
class SceneOptionsReactiveObject(__v_raw: SceneOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SceneOptions(__v_raw.id, __v_raw.name, __v_raw.poster, __v_raw.description, __v_raw.voice, __v_raw.resourceData, __v_raw.mateId, __v_raw.type, __v_raw.level, __v_raw.price, __v_raw.bluetoothFlag), IUTSReactive<SceneOptions> {
    /**
     * This is the shared target of every accessor below: reads and writes reach this object, not
     * the copied superclass fields.
     */
    override var __v_raw: SceneOptions = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip

    /**
     * Builds a new wrapper over the same __v_raw with other flags, for example a readonly view of
     * data already wrapped as mutable; writes through either wrapper reach the same data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SceneOptionsReactiveObject {
        return SceneOptionsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    /**
     * Each getter passes the raw object, the key name, the raw value and both flags to _tRG and
     * returns its result instead of the raw value.
     */
    override var id: Number?
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet refuses the key, the write is dropped silently: the raw object keeps
            // its value and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is read before the assignment so that _tRS receives both the previous
            // and the new value.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var name: String?
        get() = _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    override var poster: String?
        get() = _tRG(__v_raw, "poster", __v_raw.poster, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("poster")) {
                return
            }
            val oldValue = __v_raw.poster
            __v_raw.poster = value
            _tRS(__v_raw, "poster", oldValue, value)
        }
    override var description: String?
        get() = _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("description")) {
                return
            }
            val oldValue = __v_raw.description
            __v_raw.description = value
            _tRS(__v_raw, "description", oldValue, value)
        }
    override var voice: String?
        get() = _tRG(__v_raw, "voice", __v_raw.voice, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("voice")) {
                return
            }
            val oldValue = __v_raw.voice
            __v_raw.voice = value
            _tRS(__v_raw, "voice", oldValue, value)
        }
    override var resourceData: String?
        get() = _tRG(__v_raw, "resourceData", __v_raw.resourceData, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("resourceData")) {
                return
            }
            val oldValue = __v_raw.resourceData
            __v_raw.resourceData = value
            _tRS(__v_raw, "resourceData", oldValue, value)
        }
    override var mateId: Number?
        get() = _tRG(__v_raw, "mateId", __v_raw.mateId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("mateId")) {
                return
            }
            val oldValue = __v_raw.mateId
            __v_raw.mateId = value
            _tRS(__v_raw, "mateId", oldValue, value)
        }
    override var type: Number?
        get() = _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("type")) {
                return
            }
            val oldValue = __v_raw.type
            __v_raw.type = value
            _tRS(__v_raw, "type", oldValue, value)
        }
    override var level: Number?
        get() = _tRG(__v_raw, "level", __v_raw.level, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("level")) {
                return
            }
            val oldValue = __v_raw.level
            __v_raw.level = value
            _tRS(__v_raw, "level", oldValue, value)
        }
    override var price: Number?
        get() = _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("price")) {
                return
            }
            val oldValue = __v_raw.price
            __v_raw.price = value
            _tRS(__v_raw, "price", oldValue, value)
        }
    /**
     * Renaming a property means changing its key string in the getter, in the __v_canSet call and
     * in the _tRS call.
     */
    override var bluetoothFlag: Number?
        get() = _tRG(__v_raw, "bluetoothFlag", __v_raw.bluetoothFlag, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("bluetoothFlag")) {
                return
            }
            val oldValue = __v_raw.bluetoothFlag
            __v_raw.bluetoothFlag = value
            _tRS(__v_raw, "bluetoothFlag", oldValue, value)
        }
}
