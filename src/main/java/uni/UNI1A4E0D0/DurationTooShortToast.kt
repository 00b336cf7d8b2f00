/*
 * Fixed error toast payload for a clip rejected as shorter than three seconds.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class DurationTooShortToast : UTSJSONObject {
    constructor() : super() {}
    var type: String = "error"
    var message: String = "Media's duration shorter than 3 seconds"
}
