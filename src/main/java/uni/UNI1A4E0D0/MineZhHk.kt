/*
 * Supplies the zh-HK texts of the mine section as String fields of a UTSJSONObject. MessagesZhHk
 * creates one as its mine field, and a key such as mine.logout is read from the field of that
 * name, so renaming a field changes which key finds its text.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class MineZhHk : UTSJSONObject() {
    /**
     * Field names must match the keys the pages ask for. A key missing here is looked up in a
     * fallback locale instead of this class.
     */
    var notLoggedIn: String = "未登入"
    var membershipLevel: String = "普通用戶"
    var clickToLogin: String = "點擊登入"
    var packageList: String = "套餐列表"
    var bgMusic: String = "背景音樂"
    var dayMode: String = "日間模式"
    var checkUpdate: String = "檢查更新"
    var language: String = "語言"
    var logout: String = "登出"
    var confirmLogout: String = "確認登出"
    var cancelAccount: String = "注銷賬號"

    var editMyInfo: String = "編輯我的資料";
    var clickToChangeAvatar: String = "點擊頭像可更換";
    var nickname: String = "暱稱";
    var nicknamePlaceholder: String = "請輸入暱稱";
    var gender: String = "性別";
    var male: String = "男";
    var female: String = "女";
    var secrecy: String = "保密";
    var email: String = "郵箱";
    var notBindingEmail: String = "未綁定郵箱";
    var pleaseBindYourEmail: String = "請先綁定郵箱哦";
    var bindEmail: String = "綁定郵箱";
    var changeEmail: String = "修改郵箱";
    var phoneNumber: String = "手機號";
    /**
     * Shown exactly as written; nothing in this class fills the masked digits from a real number.
     */
    var maskedPhoneNumber: String = "130****0000";
    var notBindingPhoneNumber: String = "未綁定手機號";
    var pleaseBindYourPhoneNumber: String = "請先綁定手機號哦";
    var bindPhoneNumber: String = "綁定手機號";
    var changePhoneNumber: String = "修改手機號";
    var password: String = "密碼";
    var maskedPassword: String = "**********";
    var changePassword: String = "修改密碼";
    var thirdPartyAccountAssociation: String = "第三方帳號關聯";
    var bind: String = "綁定";
    var wx: String = "微信";
    var wxBind: String = "微信綁定";
    var facebook: String = "Facebook";

    var developing: String = "功能開發中~";
    var wxBindSuccessed: String = "微信綁定成功";
    var wxBindFailed: String = "微信綁定失敗";

    /**
     * 更新資料
     */
    var updateInfo: String = "更新資料"

    /**
     * 切換語言
     */
    var changeLanguage: String = "切換語言"
    /**
     * Names of the languages offered for switching, written in zh-HK wording and not in each
     * language's own script.
     */
    var simplifiedChinese: String = "中文"
    var english: String = "英語"
    var japanese: String = "日語"
    var korean: String = "韓語"
    var traditionalChinese: String = "中文(繁體)"


    /**
     * 以下为修改头像的文本
     */
    var modifyAvatar: String = "修改頭像"
    var uploadHint: String = "點擊頭像可上傳自訂圖片"
    var defaultAvatars: String = "平台預設頭像"



    var changeEmailTitle: String = "修改郵箱"
    /**
     * Labels carry their own full-width colon, so wherever they are shown no separator needs
     * adding.
     */
    var newEmailLabel: String = "新郵箱："
    var emailFormatHint: String = "請輸入正確格式的郵箱"
    var emailHasBeenAssigned: String = "此郵箱已經綁定了用戶哦，換個試試唄~"
    var emailUpdatedSuccessfully: String = "郵箱更新成功!"
    


    var changePhoneTitle: String = "修改手機號"
    var newPhoneLabel: String = "新手機號："
    var phoneFormatHint: String = "請輸入正確格式的手機號"
    var phoneNumberHasBeenAssigned: String = "此手機號已經綁定了用戶哦，換個試試唄~"
    var phoneNumberUpdatedSuccessfully: String = "手機號更新成功!"
    var verificationCodeLabel: String = "驗證碼："
    var getVerificationCode: String = "獲取驗證碼"
    var verificationCodeHasBeenSent: String = "驗證碼已發送"
    /**
     * Names a six-digit code, but the text only informs and checks nothing itself.
     */
    var codeFormatHint: String = "請輸入正確的六位數字驗證碼"


    var changePasswordTitle: String = "修改密碼"
    var passwordLabel: String = "密碼："
    var passwordFormatHint: String = "密碼僅能包含字母數字和常用符號"
    var confirmPasswordLabel: String = "確認密碼："
    var passwordMismatchError: String = "兩次輸入的密碼不一致"
    var passwordUpdatedSuccessfully: String = "密碼更新成功!"

    
    /**
     * Uses Cantonese wording, as do myMate and myVoice, unlike the written forms of most other
     * texts here.
     */
    var freeTestTip: String = "目前處於免費公測階段，冇會員制，盡情體驗啦～";

    var myMate: String = "我嘅角色"
    var myVoice: String = "我嘅音色"
}
