/*
 * Holds registration form input as a reactive object whose six fields all start as null, so a
 * caller fills in only the ones it needs.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * Registration form. Every field is nullable with a null default.
 */
open class RegisterOpts(
    open var username: String? = null,
    open var password: String? = null,
    open var phoneNumber: String? = null,
    open var nickname: String? = null,
    open var avatar: String? = null,
    open var verCode: String? = null
) : UTSReactiveObject() {
    /**
     * Passes this instance itself to the wrapper, not a copy.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return RegisterOptsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
