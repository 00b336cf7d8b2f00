/*
 * Korean text for the email verification-code login flow, held as string properties of a
 * UTSJSONObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class VerificationStringsKo: UTSJSONObject {
    var verification = "인증"
    var enterVerificationCode = "인증 코드를 입력해 주세요"
    /**
     * Braced tokens such as {email}, {second} and {message} are placeholders, so keep them
     * unchanged in any edit.
     */
    var sentTo = "인증 코드가 {email}로 전송되었습니다"
    var retrievedAgainIn = "{second}초 후에 다시 시도할 수 있습니다"
    var retrievedVerificationCodeAgain = "인증 코드 다시 받기"
    var getVerificationCode = "인증 코드 받기"
    var loginSucceeded = "로그인 성공~"
    var loginFailed = "로그인 실패: {message}"

    constructor()
}
