/*
 * Holds the Korean wording for a profile and account-settings screen as a UTSJSONObject subclass,
 * with one mutable String property per piece of text, each initialised to its Korean literal. The
 * class has no methods and does no formatting or checking, so callers read or overwrite the
 * properties directly.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Every property is a public var, so any holder of an instance can overwrite a string at runtime,
 * and the change affects only that instance.
 */
class MineStringsKo : UTSJSONObject() {
    public var notLoggedIn: String = "로그인 안 됨"
    public var membershipLevel: String = "일반 사용자"
    public var clickToLogin: String = "클릭하여 로그인"
    public var packageList: String = "패키지 목록"
    public var bgMusic: String = "배경 음악"
    public var dayMode: String = "주간 모드"
    public var checkUpdate: String = "업데이트 확인"
    public var language: String = "언어"
    public var logout: String = "로그아웃"
    public var confirmLogout: String = "로그아웃 확인"
    public var cancelAccount: String = "계정 취소"
    public var editMyInfo: String = "내 정보 수정"
    public var clickToChangeAvatar: String = "클릭하여 아바타 변경"
    public var nickname: String = "닉네임"
    public var nicknamePlaceholder: String = "닉네임을 입력하세요"
    public var gender: String = "성별"
    public var male: String = "남성"
    public var female: String = "여성"
    public var secrecy: String = "비공개"
    public var email: String = "이메일"
    public var notBindingEmail: String = "이메일 미연동"
    public var pleaseBindYourEmail: String = "먼저 이메일을 연동해 주세요"
    public var bindEmail: String = "이메일 연동"
    /**
     * This text matches changeEmailTitle, but the two are separate properties, so editing one
     * leaves the other unchanged.
     */
    public var changeEmail: String = "이메일 변경"
    public var phoneNumber: String = "전화번호"
    /**
     * This is a fixed literal and is never built from a real number: it shows three digits, four
     * asterisks and four digits.
     */
    public var maskedPhoneNumber: String = "100****0000"
    public var notBindingPhoneNumber: String = "전화번호 미연동"
    public var pleaseBindYourPhoneNumber: String = "먼저 전화번호를 연동해 주세요"
    public var bindPhoneNumber: String = "전화번호 연동"
    /**
     * This text matches changePhoneTitle, but the two are separate properties and change
     * independently.
     */
    public var changePhoneNumber: String = "전화번호 변경"
    public var password: String = "비밀번호"
    /**
     * This is always ten asterisks, whatever the length of the actual password.
     */
    public var maskedPassword: String = "**********"
    /**
     * This text matches changePasswordTitle, but the two are separate properties and change
     * independently.
     */
    public var changePassword: String = "비밀번호 변경"
    public var thirdPartyAccountAssociation: String = "제3자 계정 연동"
    public var bind: String = "연동"
    public var wx: String = "위챗"
    public var wxBind: String = "위챗 연동"
    public var facebook: String = "페이스북"
    public var developing: String = "기능 개발 중~"
    public var wxBindSuccessed: String = "위챗 연동 성공"
    public var wxBindFailed: String = "위챗 연동 실패"
    public var updateInfo: String = "정보 업데이트"
    public var changeLanguage: String = "언어 변경"
    /**
     * The language names here are written in Korean, so a language list built from them reads in
     * Korean whichever language it selects.
     */
    public var simplifiedChinese: String = "중국어"
    public var english: String = "영어"
    public var japanese: String = "일본어"
    public var korean: String = "한국어"
    public var traditionalChinese: String = "중국어(번체)"
    public var modifyAvatar: String = "아바타 수정"
    public var uploadHint: String = "클릭하여 이미지 업로드"
    public var defaultAvatars: String = "플랫폼 기본 아바타"
    public var changeEmailTitle: String = "이메일 변경"
    public var newEmailLabel: String = "새 이메일:"
    public var emailFormatHint: String = "올바른 이메일 형식을 입력하세요"
    public var emailHasBeenAssigned: String = "이 이메일은 이미 사용 중입니다, 다른 이메일을 시도해 보세요~"
    public var emailUpdatedSuccessfully: String = "이메일 업데이트 성공!"
    public var changePhoneTitle: String = "전화번호 변경"
    public var newPhoneLabel: String = "새 전화번호:"
    public var phoneFormatHint: String = "올바른 전화번호 형식을 입력하세요"
    public var phoneNumberHasBeenAssigned: String = "이 전화번호는 이미 사용 중입니다, 다른 번호를 시도해 보세요~"
    public var phoneNumberUpdatedSuccessfully: String = "전화번호 업데이트 성공!"
    public var verificationCodeLabel: String = "인증 코드:"
    public var getVerificationCode: String = "인증 코드 받기"
    public var verificationCodeHasBeenSent: String = "인증 코드가 발송되었습니다"
    /**
     * The hint describes a six-digit numeric code, but the length rule is only stated in this text
     * and is not enforced by this class.
     */
    public var codeFormatHint: String = "올바른 6자리 숫자 코드를 입력하세요"
    public var changePasswordTitle: String = "비밀번호 변경"
    public var passwordLabel: String = "비밀번호:"
    /**
     * This hint lists letters, digits and common symbols as the allowed password characters, but
     * it only describes that rule and enforces nothing.
     */
    public var passwordFormatHint: String = "비밀번호는 영문, 숫자 및 일반 기호만 사용 가능"
    public var confirmPasswordLabel: String = "비밀번호 확인:"
    public var passwordMismatchError: String = "비밀번호가 일치하지 않습니다"
    public var passwordUpdatedSuccessfully: String = "비밀번호 업데이트 성공!"
    public var freeTestTip: String = "현재 무료 공개 베타 단계로, 회원제가 아닙니다. 尽情体驗해 보세요~"
    public var myMate: String = "내 역할"
    public var myVoice: String = "내 음색"
}
