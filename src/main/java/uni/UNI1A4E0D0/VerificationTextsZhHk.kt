/*
 * Traditional Chinese texts for verification and login. Some of them contain names in braces, such
 * as {email}, {second} and {message}, inside the text.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class VerificationTextsZhHk : UTSJSONObject() {
    var verification: String = "驗證"
    var enterVerificationCode: String = "請輸入驗證碼"
    var sentTo: String = "驗證碼已發送至{email}"
    var retrievedAgainIn: String = "{second}秒後可重新獲取"
    var retrievedVerificationCodeAgain: String = "重新獲取驗證碼"
    var getVerificationCode: String = "獲取驗證碼"
    var loginSucceeded: String = "登入成功~"
    var loginFailed: String = "登入失敗: {message}"
}
