/*
 * Fixed error toast payload for a clip rejected as longer than fifteen seconds.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class DurationTooLongToast : UTSJSONObject {
    constructor() : super() {}
    var type: String = "error"
    var message: String = "Media's duration longer than 15 seconds"
}
