/*
 * Wraps a Website so that reads and writes of link, title and snippet go to the wrapped raw
 * object. Getters pass the raw value and the readonly and shallow flags to _tRG. Setters check
 * __v_canSet, write the raw field, then report the old and new values to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class WebsiteReactiveObject : Website, IUTSReactive<Website> {
    /**
     * The super call copies the raw values only to satisfy Website's constructor, and the
     * overridden accessors below never read those copies.
     */
    constructor(__v_raw: Website, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.link, __v_raw.title, __v_raw.snippet) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var __v_raw: Website
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The clone shares the same raw Website, so the two wrappers differ only in their flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WebsiteReactiveObject {
        return WebsiteReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var link: String
        get() {
            return _tRG(__v_raw, "link", __v_raw.link, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A rejected key returns quietly, and neither the raw value nor _tRS is touched.
            if (!__v_canSet("link")) {
                return
            }
            // The old value is read before the write so that _tRS receives both sides of the
            // change.
            val oldValue = __v_raw.link
            __v_raw.link = value
            _tRS(__v_raw, "link", oldValue, value)
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var snippet: String?
        get() {
            return _tRG(__v_raw, "snippet", __v_raw.snippet, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("snippet")) {
                return
            }
            val oldValue = __v_raw.snippet
            __v_raw.snippet = value
            _tRS(__v_raw, "snippet", oldValue, value)
        }
}
