package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Root messages of the ko-KR locale: one field per section, each built from this locale's own
 * section class. Registered under "ko-KR" in the global i18n instance (I18n.kt).
 */
class MessagesKoKr : UTSJSONObject() {
    var common: Common = Common()
    var pages: PagesKo = PagesKo()
    var login: LoginKo = LoginKo()
    var verification: VerificationStringsKo = VerificationStringsKo()
    var home: HomeKo = HomeKo()
    var play: PlayStringsKo = PlayStringsKo()
    var mate: MateStringsKo = MateStringsKo()
    var chat: ChatTextsKo = ChatTextsKo()
    var mine: MineStringsKo = MineStringsKo()
    var plan: MembershipPlan = MembershipPlan()
    var voice: VoiceStrings = VoiceStrings()
    var upgrade: UpgradeStringsKo = UpgradeStringsKo()
    var welcome: WelcomeStrings = WelcomeStrings()
}
