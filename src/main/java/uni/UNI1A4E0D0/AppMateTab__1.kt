/*
 * Holds a numeric code and a name string; __v_create returns an AppMateTab__1ReactiveObject over
 * this instance with the given readonly, shallow and skip flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AppMateTab__1(
    @JsonNotNull
    open var code: Number,
    @JsonNotNull
    open var name: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AppMateTab__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
