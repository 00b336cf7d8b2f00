/*
 * English text for the login and registration screen. It covers password and verification login,
 * email prompts and validation messages, the agreement consent line and third-party sign-in
 * buttons. Every field is a mutable String with an English default.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

//登录注册
class LoginTextEn: UTSJSONObject() {
	var login:String = "Login"
	var passwordLogin:String = "Password Login"
	var verificationLogin:String = "Verification Login"
	var automaticLogon:String = "Unregistered email will be automatically registered after verification"
	var emailPlaceholder:String = "Please enter your email"
	var passwordPlaceholder:String = "Please enter your password"
	var emailFormatIncorrect:String = "Email format is incorrect"
	var obtainVerificationCode:String = "Get verification code"
	var readAndAgree:String = "I have carefully read and agree to"
	var userAgreement:String = "User Agreement"
	/**
	 * Holds the English word Agreement under a non-ASCII field name, so callers must use that
	 * exact identifier.
	 */
	var 协议:String = "Agreement"
	var and:String = "and"
	var privacyPolicy:String = "Privacy Policy"
	var weChatLogin:String = "Sign in with Wechat"
	var appleLogin:String = "Sign in with Apple"
	var readAndAgreeFirst:String = "Please read the User Agreement and Privacy Policy first~"
	var EmailCannotEmpty:String = "Email cannot be empty~"
	var enterTheCorrectEmail:String = "Please enter a valid email~"
	var loginSucceeded:String = "Login succeeded~"
}
