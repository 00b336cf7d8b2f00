/*
 * Error-typed toast payload carrying the detail text of a failed voice save.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class ConfirmVoiceErrorToast(message: String?) : UTSJSONObject() {
    var type: String = "error"
    var message: String? = message
}
