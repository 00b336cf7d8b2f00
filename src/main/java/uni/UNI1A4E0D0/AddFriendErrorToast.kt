/*
 * Wraps a failed request's message as an error-typed toast payload object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class AddFriendErrorToast: UTSJSONObject {
    var type: String = "error";
    var message: String;

    constructor(res: ReqRes) {
        this.message = res.message;
    }
}
