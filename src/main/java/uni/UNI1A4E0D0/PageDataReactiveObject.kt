/*
 * Provides the reactive view of a PageData object holding six page texts; PageData.__v_create
 * creates it. Reads go through _tRG with the raw value, the field name and the read-only and
 * shallow flags. Writes are dropped when __v_canSet refuses; otherwise the raw field is updated
 * and _tRS receives the old and new values. The wrapper keeps no text of its own, and __v_clone
 * returns another view over the same raw PageData.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The six strings passed to PageData only satisfy its constructor. The overrides below read and
 * write __v_raw, so changes made on the raw object are seen through this view.
 */
class PageDataReactiveObject(__v_raw: PageData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : PageData(__v_raw.openText, __v_raw.benefitText, __v_raw.paymentText, __v_raw.benefitInfoText, __v_raw.openButtonText, __v_raw.gradientBackground), IUTSReactive<PageData> {
    override var __v_raw: PageData
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var openText: String
        get() {
            return _tRG(__v_raw, "openText", __v_raw.openText, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            // A refused write returns without touching __v_raw or calling _tRS.
            if (!__v_canSet("openText")) {
                return
            }
            // This is read before the assignment so that _tRS receives the prior text alongside
            // the new one.
            var `old` = __v_raw.openText
            __v_raw.openText = `value`
            _tRS(__v_raw, "openText", `old`, `value`)
        }
    override var benefitText: String
        get() {
            return _tRG(__v_raw, "benefitText", __v_raw.benefitText, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("benefitText")) {
                return
            }
            var `old` = __v_raw.benefitText
            __v_raw.benefitText = `value`
            _tRS(__v_raw, "benefitText", `old`, `value`)
        }
    override var paymentText: String
        get() {
            return _tRG(__v_raw, "paymentText", __v_raw.paymentText, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("paymentText")) {
                return
            }
            var `old` = __v_raw.paymentText
            __v_raw.paymentText = `value`
            _tRS(__v_raw, "paymentText", `old`, `value`)
        }
    override var benefitInfoText: String
        get() {
            return _tRG(__v_raw, "benefitInfoText", __v_raw.benefitInfoText, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("benefitInfoText")) {
                return
            }
            var `old` = __v_raw.benefitInfoText
            __v_raw.benefitInfoText = `value`
            _tRS(__v_raw, "benefitInfoText", `old`, `value`)
        }
    override var openButtonText: String
        get() {
            return _tRG(__v_raw, "openButtonText", __v_raw.openButtonText, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("openButtonText")) {
                return
            }
            var `old` = __v_raw.openButtonText
            __v_raw.openButtonText = `value`
            _tRS(__v_raw, "openButtonText", `old`, `value`)
        }
    override var gradientBackground: String
        get() {
            // The key passed to each helper must match this property's name, as it does for the
            // other five fields.
            return _tRG(__v_raw, "gradientBackground", __v_raw.gradientBackground, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("gradientBackground")) {
                return
            }
            var `old` = __v_raw.gradientBackground
            __v_raw.gradientBackground = `value`
            _tRS(__v_raw, "gradientBackground", `old`, `value`)
        }
    /**
     * The clone shares __v_raw with this view, so edits through either object land in the same
     * PageData; only the flags change.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PageDataReactiveObject {
        return PageDataReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    /**
     * Sets the four overriding properties, which have no initializers of their own; the PageData
     * constructor has already run by this point.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
