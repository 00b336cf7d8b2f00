package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Root messages of the zh-HK locale: one field per section, each built from this locale's own
 * section class. Registered under "zh-HK" in the global i18n instance (I18n.kt).
 */
class MessagesZhHk : UTSJSONObject() {
    var common: CommonStringsZhHk = CommonStringsZhHk()
    var pages: PagesStrings = PagesStrings()
    var login: LoginStrings = LoginStrings()
    var verification: VerificationTextsZhHk = VerificationTextsZhHk()
    var home: HomeStringsZhHk = HomeStringsZhHk()
    var play: PlayTextsZhHk = PlayTextsZhHk()
    var mate: MateStringsZhHk = MateStringsZhHk()
    var chat: ChatStringsZhHk = ChatStringsZhHk()
    var mine: MineZhHk = MineZhHk()
    var plan: PlanZhHk = PlanZhHk()
    var voice: VoiceTextsZhHk = VoiceTextsZhHk()
    var upgrade: UpgradeTextsZhHk = UpgradeTextsZhHk()
    var welcome: WelcomeTextsZhHk = WelcomeTextsZhHk()
}
