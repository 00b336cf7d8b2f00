/*
 * Holds the English text for the account and profile screens as string properties on a
 * UTSJSONObject subclass, one property per label, hint or message.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Every property is a var with a literal default, so each new instance starts with these English
 * values and any of them can be reassigned on that instance.
 */
class MineTextsEn: UTSJSONObject() {
  // 未登录，点击登录
  var notLoggedIn: String = "Not logged in"
  /**
   * Default level label shown in place of a membership tier.
   */
  var membershipLevel: String = "Regular user"
  var clickToLogin: String = "Click to login"
  var packageList: String = "Package list"
  var bgMusic = "Background music"
  var dayMode = "Day mode"
  var checkUpdate = "Check for updates"
  var language = "Language"
  var logout = "Logout"
  var confirmLogout = "Confirm logout"
  var cancelAccount = "Cancel account"

  var editMyInfo = "Edit my info"
  // 点击头像修改
  var clickToChangeAvatar = "Click avatar to change"
  var nickname = "Nickname"
  var nicknamePlaceholder = "Please enter nickname"
  // 性别：
  var gender = "Gender"
  var male = "Male"
  var female = "Female"
  var secrecy = "Secret"
  var email = "Email"
  var notBindingEmail = "Email not bound"
  var pleaseBindYourEmail = "Please bind your email first"
  var bindEmail = "Bind email"
  var changeEmail = "Change email"
  var phoneNumber = "Phone number"
  /**
   * A fixed literal in place of a real number: three digits, four asterisks, then four digits,
   * whatever number is bound.
   */
  var maskedPhoneNumber = "130****0000"
  var notBindingPhoneNumber = "Phone number not bound"
  var pleaseBindYourPhoneNumber = "Please bind your phone number first"
  var bindPhoneNumber = "Bind phone number"
  var changePhoneNumber = "Change phone number"
  // 密码
  var password = "Password"
  /**
   * Always ten asterisks; nothing in this class reads a stored password, so the mask length does
   * not follow the real one.
   */
  var maskedPassword = "**********"
  // 修改密码
  var changePassword = "Change password"
  // 第三方账号关联
  var thirdPartyAccountAssociation = "Third-party account association"
  var bind = "Bind"
  /**
   * The wx property holds the WeChat label, and the wx-prefixed properties below hold WeChat
   * binding messages.
   */
  var wx = "WeChat"
  var wxBind = "WeChat binding"
  var facebook = "Facebook"
  // 功能开发中～
  var developing = "Feature in development~"
  var wxBindSuccessed = "WeChat binding successful"
  var wxBindFailed = "WeChat binding failed"
  var updateInfo = "Update info"
  var changeLanguage = "Change language"
  /**
   * Label for the simplified Chinese option, which sits beside the traditional Chinese one.
   */
  var simplifiedChinese = "Chinese"
  var english = "English"
  var japanese = "Japanese"
  var korean = "Korean"
  var traditionalChinese = "Chinese (Traditional)"
  var modifyAvatar = "Modify avatar"
  // 点击头像上传自定义图像
  var uploadHint = "Click avatar to upload custom image"
  // 平台预置头像：
  var defaultAvatars = "Platform preset avatars"
  var changeEmailTitle = "Change email"
  // 新邮箱
  var newEmailLabel = "New email:"
  var emailFormatHint = "Please enter a correctly formatted email"
  var emailHasBeenAssigned = "This email is already bound to a user, please try another one~"
  var emailUpdatedSuccessfully = "Email updated successfully!"
  // 换绑手机号
  var changePhoneTitle = "Change phone number"
  // 新手机号:
  var newPhoneLabel = "New phone number:"
  var phoneFormatHint = "Please enter a correctly formatted phone number"
  var phoneNumberHasBeenAssigned = "This phone number is already bound to a user, please try another one~"
  var phoneNumberUpdatedSuccessfully = "Phone number updated successfully!"
  // 验证码
  var verificationCodeLabel = "Verification code:"
  var getVerificationCode = "Get verification code"
  var verificationCodeHasBeenSent = "Verification code has been sent"
  /**
   * The six-digit rule exists only in this message text; the class itself checks no input.
   */
  var codeFormatHint = "Please enter a correct 6-digit verification code"
  var changePasswordTitle = "Change password"
  // 新密码
  var passwordLabel = "Password:"
  /**
   * This is text only; no character check on passwords happens in this class.
   */
  var passwordFormatHint = "Password can only contain letters, numbers and common symbols"
  var confirmPasswordLabel = "Confirm password:"
  var passwordMismatchError = "Passwords do not match"
  var passwordUpdatedSuccessfully = "Password updated successfully!"
  // 目前公测阶段，无需付费即可体验～
  var freeTestTip = "Currently in free public beta, no membership required. Enjoy the experience~"
  var myMate = "My Role"
  var myVoice = "My Voice"
}
