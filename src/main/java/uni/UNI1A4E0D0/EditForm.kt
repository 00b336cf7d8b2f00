/*
 * Holds the values of an edit form, and __v_create hands this instance to a new
 * EditFormReactiveObject along with the given readonly, shallow and skip flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject

open class EditForm (
    @JsonNotNull open var avatar: String,
    @JsonNotNull open var name: String,
    @JsonNotNull open var defaultChatBg: String,
    @JsonNotNull open var sex: Number,
    @JsonNotNull open var lang: String,
    open var audioRole: MateAudioRole? = null,
    @JsonNotNull open var audioRoleId: Number,
    @JsonNotNull open var audioVoiceId: Number,
    @JsonNotNull open var prolog: UTSJSONObject,
    @JsonNotNull open var favor: Number,
    @JsonNotNull open var details: String,
) : UTSReactiveObject() {
    /**
     * The wrapper keeps this form as its raw value, so writes made through it change this form.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return EditFormReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
