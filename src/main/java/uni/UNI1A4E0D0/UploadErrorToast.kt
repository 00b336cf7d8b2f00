/*
 * Error-typed toast payload carrying the detail text of a failed media upload.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class UploadErrorToast(message: String?) : UTSJSONObject() {
    var type: String = "error"
    var message: String? = message
}
