/*
 * Holds Japanese login-screen texts as JSON-object string fields: mode labels, input placeholders,
 * consent wording, and validation or success messages.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class Login: UTSJSONObject() {
	var login:String = "ログイン"
	var passwordLogin:String = "パスワードログイン"
	var verificationLogin:String = "認証コードログイン"
	var automaticLogon:String = "未登録のメールアドレスは確認後自動的に登録されます"
	var emailPlaceholder:String = "メールアドレスを入力してください"
	var passwordPlaceholder:String = "パスワードを入力してください"
	var emailFormatIncorrect:String = "メールアドレスの形式が正しくありません"
	var obtainVerificationCode:String = "確認コードを取得"
	var readAndAgree:String = "私は以下の内容をよく読み、同意します"
	var userAgreement:String = "利用規約"
	var 协议:String = "規約"
	var and:String = "および"
	var privacyPolicy:String = "プライバシーポリシー"
	var weChatLogin:String = "WeChat でログイン"
	var appleLogin:String = "Apple でログイン"
	var readAndAgreeFirst:String = "まず利用規約とプライバシーポリシーをお読みください～"
	/**
	 * EmailCannotEmpty starts with a capital letter, unlike its sibling fields, so any lookup by
	 * key must match that case exactly.
	 */
	var EmailCannotEmpty:String = "メールアドレスは必須です～"
	var enterTheCorrectEmail:String = "正しいメールアドレスを入力してください～"
	var loginSucceeded:String = "ログインに成功しました～"
}
