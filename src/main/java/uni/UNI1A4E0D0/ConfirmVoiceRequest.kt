/*
 * Request body for saving a voice; it copies code and promptText from the form at the moment it is
 * constructed.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class ConfirmVoiceRequest(audioRoleForm: Ref<AudioRoleForm__1>) : UTSJSONObject() {
    var code: String = audioRoleForm.value.code
    var text: String = audioRoleForm.value.promptText
}
