/*
 * Wraps an IndexRoute so that index, name, title and transition are read from and written to the
 * shared __v_raw object, not to the fields inherited from IndexRoute. Reads go through _tRG with
 * this wrapper's readonly and shallow flags. Writes must pass __v_canSet, then update __v_raw,
 * then hand the key with its old and new value to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class IndexRouteReactiveObject(__v_raw: IndexRoute, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : IndexRoute(__v_raw.index, __v_raw.name, __v_raw.title, __v_raw.transition), IUTSReactive<IndexRoute> {
    override var __v_raw: IndexRoute;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON();
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog();
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple();
    }
    /**
     * Builds a second wrapper around the same __v_raw with different flags, so a write through
     * either wrapper changes the one shared IndexRoute.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IndexRouteReactiveObject {
        return IndexRouteReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var index: Number
        get() {
            return _tRG(__v_raw, "index", __v_raw.index, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // If __v_canSet rejects the key, the assignment is silently dropped: __v_raw keeps its
            // value and _tRS is never called.
            if (!__v_canSet("index")) {
                return;
            }
            // The old value is captured before the write so _tRS gets both values; reading it
            // afterwards would pass the new value twice.
            var from = __v_raw.index;
            __v_raw.index = value;
            _tRS(__v_raw, "index", from, value);
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("name")) {
                return;
            }
            var from = __v_raw.name;
            __v_raw.name = value;
            _tRS(__v_raw, "name", from, value);
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("title")) {
                return;
            }
            var from = __v_raw.title;
            __v_raw.title = value;
            _tRS(__v_raw, "title", from, value);
        }
    override var transition: String
        get() {
            return _tRG(__v_raw, "transition", __v_raw.transition, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("transition")) {
                return;
            }
            var from = __v_raw.transition;
            __v_raw.transition = value;
            _tRS(__v_raw, "transition", from, value);
        }
    /**
     * These flags are assigned only after the IndexRoute constructor has already copied __v_raw's
     * four values into the inherited fields.
     */
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
