/*
 * Reactive wrapper for one ImgSceneActionSrcItem that sends url and speakingUrl through the raw
 * item. Each getter returns what _tRG yields for the raw field with the current readonly and
 * shallow flags. Each setter gives up silently when __v_canSet refuses the key, and otherwise
 * writes the raw field and reports old and new values to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class ImgSceneActionSrcItemReactiveObject(__v_raw: ImgSceneActionSrcItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ImgSceneActionSrcItem(__v_raw.url, __v_raw.speakingUrl), IUTSReactive<ImgSceneActionSrcItem> {
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_raw: ImgSceneActionSrcItem = __v_raw
    override var __v_skip: Boolean = __v_skip
    /**
     * The clone points at the same raw item, so a write through either wrapper changes the value
     * both of them read.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ImgSceneActionSrcItemReactiveObject {
        return ImgSceneActionSrcItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var url: String
        get() {
            return _tRG(__v_raw, "url", __v_raw.url, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("url")) {
                return
            }
            val oldValue = __v_raw.url
            __v_raw.url = value
            _tRS(__v_raw, "url", oldValue, value)
        }
    override var speakingUrl: String?
        get() {
            return _tRG(__v_raw, "speakingUrl", __v_raw.speakingUrl, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("speakingUrl")) {
                return
            }
            // Clearing speakingUrl to null still follows this path, so _tRS receives the previous
            // string as oldValue and null as value.
            val oldValue = __v_raw.speakingUrl
            __v_raw.speakingUrl = value
            _tRS(__v_raw, "speakingUrl", oldValue, value)
        }
}
