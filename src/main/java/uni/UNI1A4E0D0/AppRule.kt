/*
 * Holds an optional regular expression, an optional predicate taking any value and a required
 * error string; __v_create returns an AppRuleReactiveObject over this instance.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSRegExp

open class AppRule(
    open var reg: UTSRegExp? = null,
    open var validate: ((value: Any) -> Boolean)? = null,
    @JsonNotNull
    open var error: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AppRuleReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
