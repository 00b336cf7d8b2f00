/*
 * Groups Japanese home-screen texts by nesting three sub-objects beside two plain string labels.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class Home: UTSJSONObject() {
	var play:HomePlayJa = HomePlayJa()
	var create:CreateTexts = CreateTexts()
	var mates:HomeMatesJa = HomeMatesJa()
	var chats:String = "チャットリスト"
	var popular:String = "人気推薦"
}
