package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * One page of audio roles (MateManager.getAudioRoles) and the total count the server reports.
 */
open class GetAudioRolesRes(
    @JsonNotNull
    open var roles: UTSArray<MateAudioRole>,
    @JsonNotNull
    open var total: Number
) : UTSReactiveObject() {
    /**
     * Wraps this very instance, so writes made through the reactive view land here.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return GetAudioRolesResReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
