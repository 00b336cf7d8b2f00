/*
 * Verification-code screen strings, in Chinese, as UTSJSONObject fields.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

// 验证码界面文本
class VerificationTexts: UTSJSONObject() {
	var verification: String = "验证"
	var enterVerificationCode: String = "请输入验证码"
	/**
	 * Braced tokens such as {email}, {second} and {message} are not filled in here.
	 */
	var sentTo: String = "验证码已发送到{email}"
	var retrievedAgainIn: String = "{second}秒后可重新获取"
	var retrievedVerificationCodeAgain: String = "重新获取验证码"
	var getVerificationCode: String = "获取验证码"
	var loginSucceeded: String = "登录成功~"
	var loginFailed: String = "登录失败:{message}"
}
