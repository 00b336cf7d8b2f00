/*
 * Welcome-page title, info prompt and enter-button labels, in Chinese.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 欢迎页文本
 */
class WelcomeTexts: UTSJSONObject() {
	var title: String = "欢迎来到"

	var completeInfo: String = "请完善您的个人信息"

	var btn: String = "进入应用"
}
