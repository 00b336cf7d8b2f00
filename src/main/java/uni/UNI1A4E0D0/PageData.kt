/*
 * Holds six non-null page texts, including a gradient background string, and on request produces a
 * PageDataReactiveObject that wraps this instance with the given read-only, shallow and skip
 * flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class PageData(@JsonNotNull
open var openText: String, @JsonNotNull
open var benefitText: String, @JsonNotNull
open var paymentText: String, @JsonNotNull
open var benefitInfoText: String, @JsonNotNull
open var openButtonText: String, @JsonNotNull
open var gradientBackground: String) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PageDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
