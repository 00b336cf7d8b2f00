/*
 * Builds the error toast that is shown when loading older messages fails.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class LoadMoreErrorToast internal constructor(res: ReqRes) : UTSJSONObject() {
    var type: String = "error"
    var message: String = res.message
}
