/*
 * Korean welcome-screen text: a greeting, a profile-completion prompt and an enter-app button.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class WelcomeStrings: UTSJSONObject {
    /**
     * Starts with a particle, so it reads as a suffix placed after a name.
     */
    var title = "에 오신 것을 환영합니다"

    var completeInfo = "개인 정보를 완성해 주세요"

    var btn = "앱에 들어가기"

    constructor()
}
