/*
 * Holds the seven fields of an audio role form as an object the reactive runtime can wrap;
 * __v_create returns an AudioRoleFormReactiveObject built over this instance with the requested
 * readonly, shallow and skip flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AudioRoleForm(
    @JsonNotNull
    open var example: String,
    @JsonNotNull
    open var promptText: String,
    @JsonNotNull
    open var code: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var sex: Number,
    @JsonNotNull
    open var lang: String,
    @JsonNotNull
    open var description: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject? {
        return AudioRoleFormReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
