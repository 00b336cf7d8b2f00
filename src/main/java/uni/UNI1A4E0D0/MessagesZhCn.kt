package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Root messages of the zh-CN locale: one field per section, each built from this locale's own
 * section class. Registered under "zh-CN" in the global i18n instance (I18n.kt).
 */
class MessagesZhCn : UTSJSONObject() {
    var common: CommonStrings = CommonStrings()
    var pages: PagesText = PagesText()
    var login: LoginText = LoginText()
    var verification: VerificationTexts = VerificationTexts()
    var home: HomeStrings = HomeStrings()
    var play: PlayStrings = PlayStrings()
    var mate: MateTexts = MateTexts()
    var chat: ChatStrings = ChatStrings()
    var mine: MineTexts = MineTexts()
    var plan: PlanText = PlanText()
    var voice: VoiceTexts = VoiceTexts()
    var upgrade: UpgradeStrings = UpgradeStrings()
    var welcome: WelcomeTexts = WelcomeTexts()
}
