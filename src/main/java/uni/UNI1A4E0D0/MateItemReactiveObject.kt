/*
 * Reactive wrapper for a MateItem: both properties are read through _tRG with the readonly and
 * shallow flags, and are written to __v_raw only after __v_canSet allows it, with old and new
 * values reported to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.InternalVueApi
import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@OptIn(
    InternalVueApi::class
)
@Suppress("SENSELESS_COMPARISON")
internal class MateItemReactiveObject(override var __v_raw: MateItem, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): MateItem(
    mate = __v_raw.mate,
    session = __v_raw.session,
), IUTSReactive<MateItem> {

    /**
     * Clones share __v_raw, so writes through any clone change the same MateItem.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MateItemReactiveObject {
        return MateItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }

    override var mate: Mate
        get() {
            // Because mate is non-null, this cast throws if _tRG ever returns null.
            return _tRG(__v_raw, "mate", __v_raw.mate, __v_isReadonly, __v_isShallow) as Mate
        }
        set(value) {
            if (!__v_canSet("mate")) {
                return
            }
            val from = __v_raw.mate
            __v_raw.mate = value
            _tRS(__v_raw, "mate", from, value)
        }

    override var session: Session?
        get() {
            return _tRG(__v_raw, "session", __v_raw.session, __v_isReadonly, __v_isShallow) as Session?
        }
        set(value) {
            if (!__v_canSet("session")) {
                return
            }
            val from = __v_raw.session
            __v_raw.session = value
            _tRS(__v_raw, "session", from, value)
        }
}
