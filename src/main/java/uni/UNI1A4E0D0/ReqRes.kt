/*
 * Response envelope with a required numeric code and message plus optional data of any type.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ReqRes(
    @JsonNotNull
    open var code: Number,
    @JsonNotNull
    open var message: String,
    open var data: Any? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ReqResReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
