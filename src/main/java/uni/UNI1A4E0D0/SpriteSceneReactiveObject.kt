/*
 * Wraps a SpriteScene so reads and writes of music and actions go through the reactive runtime.
 * Each getter passes the raw object's current value to _tRG along with this wrapper's readonly and
 * shallow flags. Each setter asks __v_canSet first, then writes to the raw object and reports the
 * old and new values to _tRS. Values live on __v_raw, not on this wrapper.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class SpriteSceneReactiveObject(__v_raw: SpriteScene, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SpriteScene(__v_raw.music, __v_raw.actions), IUTSReactive<SpriteScene> {
    override var __v_raw: SpriteScene = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Clones share the same raw object, so a readonly clone and a writable one see each other's
     * changes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SpriteSceneReactiveObject {
        return SpriteSceneReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var music: String?
        get() {
            return _tRG<SpriteScene, String?>(this.__v_raw, "music", this.__v_raw.music, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("music")) {
                return
            }
            val oldValue = this.__v_raw.music
            this.__v_raw.music = value
            _tRS<String?>(this.__v_raw, "music", oldValue, value)
        }
    override var actions: UTSArray<SpriteSceneAction>
        get() {
            return _tRG<SpriteScene, UTSArray<SpriteSceneAction>>(this.__v_raw, "actions", this.__v_raw.actions, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("actions")) {
                return
            }
            val oldValue = this.__v_raw.actions
            this.__v_raw.actions = value
            _tRS<UTSArray<SpriteSceneAction>>(this.__v_raw, "actions", oldValue, value)
        }
}
