/*
 * Wraps a SpriteActionResource so that its single url field is read through _tRG and written
 * through __v_canSet, the raw object and _tRS, in that order.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class SpriteActionResourceReactiveObject : SpriteActionResource, IUTSReactive<SpriteActionResource> {
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false
    override var __v_raw: SpriteActionResource
    @Suppress("USELESS_CAST")
    constructor(__v_raw: SpriteActionResource, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(url = __v_raw.url) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SpriteActionResourceReactiveObject {
        // Clones keep the same raw object, so a url set through one wrapper is returned by all of
        // them.
        return SpriteActionResourceReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var url: String
        get() {
            return _tRG(__v_raw, "url", __v_raw.url, __v_isReadonly, __v_isShallow)
        }
        set(url) {
            if (!__v_canSet("url")) {
                return
            }
            // oldValue is taken before the write so that _tRS sees the url that was replaced; a
            // refused write leaves the url unchanged and sends nothing.
            val oldValue = __v_raw.url
            __v_raw.url = url
            _tRS(__v_raw, "url", oldValue, url)
        }
}
