package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Root messages of the en-US locale: one field per section, each built from this locale's own
 * section class. Registered under "en-US" in the global i18n instance (I18n.kt).
 */
class MessagesEnUs : UTSJSONObject() {
    var common: CommonText = CommonText()
    var pages: Pages = Pages()
    var login: LoginTextEn = LoginTextEn()
    var verification: VerificationStrings = VerificationStrings()
    var home: HomeText = HomeText()
    var play: PlayStringsEn = PlayStringsEn()
    var mate: MateStrings = MateStrings()
    var chat: ChatTexts = ChatTexts()
    var mine: MineTextsEn = MineTextsEn()
    var plan: PlanEn = PlanEn()
    var voice: VoiceTextsEn = VoiceTextsEn()
    var upgrade: UpgradeStringsEn = UpgradeStringsEn()
    var welcome: WelcomeTextsEn = WelcomeTextsEn()
}
