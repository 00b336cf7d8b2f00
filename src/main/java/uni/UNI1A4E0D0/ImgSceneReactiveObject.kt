/*
 * Reactive wrapper for an ImgScene that passes its optional music string and its actions array
 * through the raw scene. Reads return the result of _tRG for the raw field and the current flags.
 * Writes stop at once if __v_canSet denies the key, and otherwise assign the raw field before
 * telling _tRS the old and new values.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

internal class ImgSceneReactiveObject(__v_raw: ImgScene, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ImgScene(__v_raw.music, __v_raw.actions), IUTSReactive<ImgScene> {
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_raw: ImgScene = __v_raw
    override var __v_skip: Boolean = __v_skip
    /**
     * Gives a wrapper with new flags over the same raw scene, so changes through either one appear
     * in both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ImgSceneReactiveObject {
        return ImgSceneReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var music: String?
        get() {
            return _tRG(__v_raw, "music", __v_raw.music, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("music")) {
                return
            }
            val oldValue = __v_raw.music
            __v_raw.music = value
            _tRS(__v_raw, "music", oldValue, value)
        }
    override var actions: UTSArray<ImgSceneAction>
        get() {
            return _tRG(__v_raw, "actions", __v_raw.actions, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("actions")) {
                return
            }
            // Only assigning a whole new actions array goes through this setter; the previous
            // array is captured as oldValue for _tRS.
            val oldValue = __v_raw.actions
            __v_raw.actions = value
            _tRS(__v_raw, "actions", oldValue, value)
        }
}
