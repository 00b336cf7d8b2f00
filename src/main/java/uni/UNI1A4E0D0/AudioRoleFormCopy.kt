/*
 * Carries the same seven fields as AudioRoleForm under a separate type, and its __v_create returns
 * an AudioRoleFormCopyReactiveObject built over this instance.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AudioRoleFormCopy(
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
        return AudioRoleFormCopyReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
/**
 * AudioRoleForm__1 is just another name for AudioRoleFormCopy, so values of either name are
 * interchangeable.
 */
typealias AudioRoleForm__1 = AudioRoleFormCopy
