/*
 * Welcome texts in Traditional Chinese: a title, a request to complete the user's profile
 * information, and a button label.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class WelcomeTextsZhHk : UTSJSONObject() {
    var title: String = "歡迎來到"
    var completeInfo: String = "請完善您的個人信息"
    var btn: String = "進入應用"
}
