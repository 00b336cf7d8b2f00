/*
 * Japanese strings for the verification-code login page, covering code entry, resend countdown and
 * login results.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 认证页文本
 */
class VerificationTextsJa : UTSJSONObject() {
    var verification  = "認証"
    var enterVerificationCode= "確認コードを入力してください"
    var sentTo = "確認コードを {email} に送信しました"
    /**
     * {second} is a literal token, like {email} and {message}, and appears as-is unless replaced
     * before display.
     */
    var retrievedAgainIn = "{second} 秒後に再取得可能"
    var retrievedVerificationCodeAgain = "確認コードを再送する"
    var getVerificationCode = "確認コードを取得"
    var loginSucceeded = "ログインに成功しました～"
    var loginFailed = "ログインに失敗しました: {message}"
}
