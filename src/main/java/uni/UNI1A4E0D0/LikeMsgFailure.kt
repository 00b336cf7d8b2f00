/*
 * Error toast payload for a failed like, copying the request's message.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class LikeMsgFailure : UTSJSONObject {
    constructor(res: ReqRes): super() {
        this.message = res.message
    }
    var type: String = "error"
    var message: String
}
