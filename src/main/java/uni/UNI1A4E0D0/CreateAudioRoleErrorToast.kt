/*
 * Error-typed toast payload showing the message of a failed role creation.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CreateAudioRoleErrorToast(res: ReqRes) : UTSJSONObject() {
    var type: String = "error"
    var message: String = res.message
}
