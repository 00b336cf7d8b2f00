/*
 * Holds the strings for a login screen, covering button labels, input placeholders, agreement
 * wording, validation messages and a success notice, each as a mutable default value.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class LoginStrings internal constructor() : UTSJSONObject() {
    var login: String = "登入"

    var passwordLogin: String = "密碼登入"

    var verificationLogin: String = "驗證碼登入"

    var automaticLogon: String = "未註冊的電子郵件驗證後將自動註冊"

    var emailPlaceholder: String = "請輸入電子郵箱"

    var passwordPlaceholder: String = "請輸入密碼"

    var emailFormatIncorrect: String = "電子郵件格式不正確"

    var obtainVerificationCode: String = "獲取驗證碼"

    var readAndAgree: String = "我已仔細閱讀並同意"

    var userAgreement: String = "用戶協議"
    /**
     * This field uses an identifier in Chinese characters, so any reference must use that exact
     * name.
     */
    var 协议: String = "協議"

    var and: String = "和"

    var privacyPolicy: String = "隱私政策"

    var weChatLogin: String = "微信登入"

    var appleLogin: String = "Apple登入"

    var readAndAgreeFirst: String = "請先閱讀用戶協議與隱私政策~"

    /**
     * Unlike its neighbours, this name starts with a capital letter, so any reference must match
     * that exact case.
     */
    var EmailCannotEmpty: String = "電子郵件不能為空~"

    var enterTheCorrectEmail: String = "請輸入正確的電子郵件~"

    var loginSucceeded: String = "登入成功~"
}
