/*
 * Wraps a ReqRes message as an error-type toast payload.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class ToastPayload : UTSJSONObject {
    var type: String = "error"
    var message: String
    constructor(res: ReqRes) : super() {
        this.message = res.message
    }
}
