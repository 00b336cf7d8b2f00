/*
 * Holds the Japanese interface text for a user profile and settings area: login state, membership,
 * nickname and gender, email and phone binding, password changes, third-party account linking,
 * avatar selection, language switching and verification codes. Each entry is a mutable String
 * property with a default value. Callers read a property by name to fill a label, hint or message.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Extends UTSJSONObject. Every property is a var with an initializer, so a fresh instance is
 * complete and any single entry can be reassigned later without touching the others.
 */
class MineStrings: UTSJSONObject {
    var notLoggedIn: String = "未ログイン"
    var membershipLevel: String = "一般ユーザー"
    var clickToLogin: String = "クリックしてログイン"
    var packageList: String = "プランリスト"
    var bgMusic: String = "BGM"
    var dayMode: String = "昼モード"
    var checkUpdate: String = "アップデート確認"
    var language: String = "言語"
    var logout: String = "ログアウト"
    var confirmLogout: String = "ログアウト確認"
    var cancelAccount: String = "アカウント解約"
    var editMyInfo: String = "情報編集"
    var clickToChangeAvatar: String = "クリックでアバター変更"
    var nickname: String = "ニックネーム"
    var nicknamePlaceholder: String = "ニックネームを入力してください"
    var gender: String = "性別"
    var male: String = "男性"
    var female: String = "女性"
    var secrecy: String = "非公開"
    var email: String = "メール"
    var notBindingEmail: String = "メール未登録"
    var pleaseBindYourEmail: String = "まずメールを登録してください"
    var bindEmail: String = "メール登録"
    var changeEmail: String = "メール変更"
    var phoneNumber: String = "電話番号"
    /**
     * Fixed text. Nothing in this class builds it from a stored number, so it reads the same for
     * every user.
     */
    var maskedPhoneNumber: String = "100****0000"
    var notBindingPhoneNumber: String = "電話番号未登録"
    var pleaseBindYourPhoneNumber: String = "まず電話番号を登録してください"
    var bindPhoneNumber: String = "電話番号登録"
    var changePhoneNumber: String = "電話番号変更"
    var password: String = "パスワード"
    /**
     * Always ten asterisks, whatever the length of the real password.
     */
    var maskedPassword: String = "**********"
    var changePassword: String = "パスワード変更"
    var thirdPartyAccountAssociation: String = "サードパーティアカウント連携"
    var bind: String = "連携"
    var wx: String = "WeChat"
    var wxBind: String = "WeChat連携"
    var facebook: String = "Facebook"
    var developing: String = "機能開発中~"
    var wxBindSuccessed: String = "WeChat連携成功"
    var wxBindFailed: String = "WeChat連携失敗"
    var updateInfo: String = "情報更新"
    var changeLanguage: String = "言語切替"
    var simplifiedChinese: String = "中国語"
    var english: String = "英語"
    var japanese: String = "日本語"
    var korean: String = "韓国語"
    var traditionalChinese: String = "中国語(繁体字)"
    var modifyAvatar: String = "アバター変更"
    var uploadHint: String = "クリックで画像をアップロード"
    var defaultAvatars: String = "プラットフォーム既定アバター"
    /**
     * Holds the same text as changeEmail but is a separate property, so editing one leaves the
     * other unchanged. changePhoneTitle and changePhoneNumber, and changePasswordTitle and
     * changePassword, pair up the same way.
     */
    var changeEmailTitle: String = "メール変更"
    var newEmailLabel: String = "新しいメール："
    var emailFormatHint: String = "正しいメール形式を入力してください"
    var emailHasBeenAssigned: String = "このメールは既に登録されています。他のメールをお試しください～"
    var emailUpdatedSuccessfully: String = "メール更新成功!"
    var changePhoneTitle: String = "電話番号変更"
    var newPhoneLabel: String = "新しい電話番号："
    var phoneFormatHint: String = "正しい電話番号形式を入力してください"
    var phoneNumberHasBeenAssigned: String = "この電話番号は既に登録されています。他の番号をお試しください～"
    var phoneNumberUpdatedSuccessfully: String = "電話番号更新成功！"
    var verificationCodeLabel: String = "確認コード："
    var getVerificationCode: String = "確認コード取得"
    var verificationCodeHasBeenSent: String = "確認コードを送信しました"
    /**
     * Only the hint names six digits; this class does no checking, so any validation must agree
     * with this wording.
     */
    var codeFormatHint: String = "正しい 6 桁の数字コードを入力してください"
    var changePasswordTitle: String = "パスワード変更"
    var passwordLabel: String = "パスワード："
    var passwordFormatHint: String = "パスワードは英数字と常用記号のみ使用可能"
    var confirmPasswordLabel: String = "パスワード確認："
    var passwordMismatchError: String = "パスワードが一致しません"
    var passwordUpdatedSuccessfully: String = "パスワード更新成功！"
    var freeTestTip: String = "現在は無料公開ベータ版で、会員制はありません。どんどん体験してください～"
    var myMate: String = "自分のロール"
    var myVoice: String = "自分の音色"
    /**
     * Takes no arguments. All values come from the property initializers above.
     */
    public constructor()
}
