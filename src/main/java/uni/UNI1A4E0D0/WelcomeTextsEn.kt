/*
 * Holds the English welcome-screen heading, account-info prompt and entry button label.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class WelcomeTextsEn (): UTSJSONObject() {
    var title: String = "Welcome To"
    var completeInfo: String = "Please complete the account info"
    var btn: String = "Enter App"
}
