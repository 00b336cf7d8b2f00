/*
 * Home screen text: three nested card text objects plus two section labels.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

//首页
class HomeText: UTSJSONObject() {
	var play:PlayCard = PlayCard()
	var create:CreateCard = CreateCard()
	var mates:MatesCard = MatesCard()
	var chats:String = "Chats"
	var popular:String = "Popular"
}
