/*
 * Wraps a ReqOpts so that reads and writes of its nine request settings pass through the
 * reactivity helpers. The wrapped object in __v_raw holds all the state. Getters pass the raw
 * value, the field name and the readonly and shallow flags to _tRG. Setters check __v_canSet,
 * assign into __v_raw, and only then call _tRS with the name, old value and new value, so a
 * refused write leaves both the data and _tRS untouched.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ReqOptsReactiveObject : ReqOpts, IUTSReactive<ReqOpts> {
    /**
     * Shared by every clone made from this wrapper; replacing a field through any of them changes
     * this one object.
     */
    override var __v_raw: ReqOpts;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The nine values passed up are a one-time copy that the overridden accessors never consult;
     * all later reads come from __v_raw.
     */
    constructor(__v_raw: ReqOpts, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.prefix, __v_raw.url, __v_raw.method, __v_raw.headers, __v_raw.params, __v_raw.data, __v_raw.form, __v_raw.timeout, __v_raw.responseType) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Only the three flags differ from this wrapper; the raw object is passed along unchanged.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ReqOptsReactiveObject {
        return ReqOptsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var prefix: String?
        get() {
            return _tRG(__v_raw, "prefix", __v_raw.prefix, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // A refused write is dropped without an error, so callers cannot tell from the setter
            // whether the value was stored.
            if (!__v_canSet("prefix")) {
                return;
            }
            // Captured first so _tRS can compare the setting before and after; for example,
            // changing url from "/a" to "/b" reports "/a" as the old value.
            val oldValue = __v_raw.prefix;
            __v_raw.prefix = value;
            _tRS(__v_raw, "prefix", oldValue, value);
        }
    override var url: String?
        get() {
            return _tRG(__v_raw, "url", __v_raw.url, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("url")) {
                return;
            }
            val oldValue = __v_raw.url;
            __v_raw.url = value;
            _tRS(__v_raw, "url", oldValue, value);
        }
    override var method: String?
        get() {
            return _tRG(__v_raw, "method", __v_raw.method, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("method")) {
                return;
            }
            val oldValue = __v_raw.method;
            __v_raw.method = value;
            _tRS(__v_raw, "method", oldValue, value);
        }
    override var headers: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "headers", __v_raw.headers, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("headers")) {
                return;
            }
            // Only replacing the whole headers object goes through this setter; putting keys into
            // the existing UTSJSONObject does not reach it.
            val oldValue = __v_raw.headers;
            __v_raw.headers = value;
            _tRS(__v_raw, "headers", oldValue, value);
        }
    override var params: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "params", __v_raw.params, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("params")) {
                return;
            }
            val oldValue = __v_raw.params;
            __v_raw.params = value;
            _tRS(__v_raw, "params", oldValue, value);
        }
    override var data: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "data", __v_raw.data, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("data")) {
                return;
            }
            val oldValue = __v_raw.data;
            __v_raw.data = value;
            _tRS(__v_raw, "data", oldValue, value);
        }
    override var form: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "form", __v_raw.form, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("form")) {
                return;
            }
            val oldValue = __v_raw.form;
            // As with headers, changes made inside the current form object bypass this setter and
            // its _tRS call.
            __v_raw.form = value;
            _tRS(__v_raw, "form", oldValue, value);
        }
    override var timeout: Number?
        get() {
            return _tRG(__v_raw, "timeout", __v_raw.timeout, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("timeout")) {
                return;
            }
            val oldValue = __v_raw.timeout;
            // Null is accepted here, so a timeout can be cleared by assigning null.
            __v_raw.timeout = value;
            _tRS(__v_raw, "timeout", oldValue, value);
        }
    override var responseType: String?
        get() {
            return _tRG(__v_raw, "responseType", __v_raw.responseType, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("responseType")) {
                return;
            }
            val oldValue = __v_raw.responseType;
            __v_raw.responseType = value;
            _tRS(__v_raw, "responseType", oldValue, value);
        }
}
