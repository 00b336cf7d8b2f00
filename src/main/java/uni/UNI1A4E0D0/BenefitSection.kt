/*
 * Describes a benefit section with a required title and an optional type and two optional values,
 * and supplies a BenefitSectionReactiveObject over itself when made reactive.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class BenefitSection(
    @JsonNotNull
    open var title: String,
    open var type: String? = null,
    open var value1: String? = null,
    open var value2: String? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject? {
        return BenefitSectionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
