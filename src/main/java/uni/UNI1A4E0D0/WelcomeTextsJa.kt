/*
 * Japanese welcome-screen title, profile-completion prompt and enter-app button text.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 欢迎文本
 */
class WelcomeTextsJa : UTSJSONObject() {
  var title  = "へようこそ"
  var completeInfo = "個人情報を完善してください"
  var btn = "アプリに入る"
}
