/*
 * Builds the info toast payload carrying a failed message's error text.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class MsgErrorToast internal constructor(msg: Msg?) : UTSJSONObject() {
    var type: String = "info"
    var message: String? = msg?.error
}
