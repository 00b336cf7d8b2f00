/*
 * Holds one user's profile, with every field marked non-null for JSON, and can become reactive
 * state by handing each wrap request to MineReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Mine (
    @JsonNotNull
    open var id: Number,
    @JsonNotNull
    open var sex: Number,
    @JsonNotNull
    open var avatar: String,
    @JsonNotNull
    open var nickname: String,
    @JsonNotNull
    open var username: String,
    @JsonNotNull
    open var phoneNumber: String,
    @JsonNotNull
    open var phoneNumberMasking: String,
    @JsonNotNull
    open var email: String,
    @JsonNotNull
    open var thirdAccounts: ThirdAccountNames,
) : UTSReactiveObject() {
    /**
     * Passes this instance and the three flags, unchanged and in the same order, to
     * MineReactiveObject.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MineReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
