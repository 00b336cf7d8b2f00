package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Root messages of the ja-JP locale: one field per section, each built from this locale's own
 * section class. Registered under "ja-JP" in the global i18n instance (I18n.kt).
 */
class MessagesJaJp : UTSJSONObject() {
    var common: CommonTexts = CommonTexts()
    var pages: PagesJa = PagesJa()
    var login: Login = Login()
    var verification: VerificationTextsJa = VerificationTextsJa()
    var home: Home = Home()
    var play: PlayTexts = PlayTexts()
    var mate: MateJa = MateJa()
    var chat: ChatTextsJa = ChatTextsJa()
    var mine: MineStrings = MineStrings()
    var plan: PlanInfo = PlanInfo()
    var voice: VoiceTextsJa = VoiceTextsJa()
    var upgrade: UpgradeTexts = UpgradeTexts()
    var welcome: WelcomeTextsJa = WelcomeTextsJa()
}
