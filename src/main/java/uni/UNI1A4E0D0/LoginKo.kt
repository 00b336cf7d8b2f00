/*
 * Supplies Korean login-screen text: mode labels, email and password placeholders, agreement
 * wording, third-party sign-in buttons, and validation or success messages.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Every property is a mutable String with a Korean default, so LoginKo() needs no arguments.
 * Renaming a property, such as 协议 or EmailCannotEmpty, changes the name that every reader of it
 * must use.
 */
class LoginKo (
  var login: String = "로그인",
  var passwordLogin: String = "비밀번호 로그인",
  var verificationLogin: String = "인증코드 로그인",
  var automaticLogon: String = "등록되지 않은 이메일은 확인 후 자동으로 등록됩니다",
  var emailPlaceholder: String = "이메일을 입력해 주세요",
  var passwordPlaceholder: String = "비밀번호를 입력해 주세요",
  var emailFormatIncorrect: String = "이메일 형식이 올바르지 않습니다",
  var obtainVerificationCode: String = "인증 코드 받기",
  var readAndAgree: String = "나는 다음 내용을 주의 깊게 읽고 동의합니다",
  var userAgreement: String = "이용 약관",
  var 协议: String = "약관",
  var and: String = "및",
  var privacyPolicy: String = "개인정보 처리방침",
  var weChatLogin: String = "Wechat 로그인",
  var appleLogin: String = "Apple 로그인",
  var readAndAgreeFirst: String = "먼저 이용 약관과 개인정보 처리방침을 읽어주세요~",
  var EmailCannotEmpty: String = "이메일을 입력해 주세요~",
  var enterTheCorrectEmail: String = "올바른 이메일을 입력해 주세요~",
  var loginSucceeded: String = "로그인 성공~",
): UTSJSONObject() {}
