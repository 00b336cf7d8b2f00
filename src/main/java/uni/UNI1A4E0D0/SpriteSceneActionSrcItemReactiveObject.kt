/*
 * Wraps a SpriteSceneActionSrcItem so its url and speakingUrl accessors act on the held raw
 * object. A write is dropped when __v_canSet refuses. Otherwise the raw field is replaced and _tRS
 * receives key, old and new value. A read passes the raw value and the readonly and shallow flags
 * to _tRG.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME")
class SpriteSceneActionSrcItemReactiveObject : SpriteSceneActionSrcItem, IUTSReactive<SpriteSceneActionSrcItem> {
    override var __v_raw: SpriteSceneActionSrcItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * super gets copies of the raw values only to construct; the overridden accessors never use
     * them.
     */
    constructor(__v_raw: SpriteSceneActionSrcItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.url, __v_raw.speakingUrl) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The new wrapper shares __v_raw with this one; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SpriteSceneActionSrcItemReactiveObject {
        return SpriteSceneActionSrcItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var url: String
        set(value) {
            if (!this.__v_canSet("url")) {
                return
            }
            val oldValue = this.__v_raw.url
            this.__v_raw.url = value
            _tRS(this.__v_raw, "url", oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "url", this.__v_raw.url, this.__v_isReadonly, this.__v_isShallow)
        }
    override var speakingUrl: String?
        set(value) {
            if (!this.__v_canSet("speakingUrl")) {
                return
            }
            // speakingUrl may be null both before and after; null is written and reported like any
            // other value.
            val oldValue = this.__v_raw.speakingUrl
            this.__v_raw.speakingUrl = value
            _tRS(this.__v_raw, "speakingUrl", oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "speakingUrl", this.__v_raw.speakingUrl, this.__v_isReadonly, this.__v_isShallow)
        }
}
