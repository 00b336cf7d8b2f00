/*
 * Holds default Chinese strings for the login screen as mutable fields of a UTS JSON object. These
 * cover titles, input placeholders, validation and success messages, agreement wording and
 * third-party login buttons.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class LoginText : UTSJSONObject() {
    var login: String = "登录"
    var passwordLogin: String = "密码登录"
    var verificationLogin: String = "验证码登录"
    var automaticLogon: String = "未注册的邮箱验证后将自动注册"
    var emailPlaceholder: String = "请输入注册邮箱"
    var passwordPlaceholder: String = "请输入密码"
    var emailFormatIncorrect: String = "邮箱格式不正确"
    var obtainVerificationCode: String = "获取验证码"
    var readAndAgree: String = "我已仔细阅读并同意"
    var userAgreement: String = "用户协议"
    /**
     * This identifier is Chinese and is used as it stands, so renaming it breaks any code that
     * reads this field by name.
     */
    var 协议: String = "协议"
    var and: String = "和"
    var privacyPolicy: String = "隐私政策"
    var weChatLogin: String = "微信登录"
    var appleLogin: String = "苹果登录"
    var readAndAgreeFirst: String = "请先阅读用户协议与隐私政策~"
    var EmailCannotEmpty: String = "邮箱不能为空~"
    var enterTheCorrectEmail: String = "请输入正确的邮箱~"
    var loginSucceeded: String = "登录成功~"
}
