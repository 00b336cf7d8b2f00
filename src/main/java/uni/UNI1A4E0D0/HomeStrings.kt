/*
 * Home screen text: three titled entries, plus headings for the message list and popular picks.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeStrings():UTSJSONObject(){
	var play:HomePlay = HomePlay()
	var create:HomeCreate = HomeCreate()
	var mates:HomeMates = HomeMates()
	var chats:String = "消息列表"
	var popular:String = "热门推荐"
}
