/*
 * Traditional Chinese text for chat lists, session settings, reply options and message actions,
 * held as string properties of a UTSJSONObject; the flag and call-status labels sit one level
 * deeper, in nested objects.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class ChatStringsZhHk: UTSJSONObject {
    var chatList = "聊天列表"

	var sceneList = "場景列表"

	var sessionSettings = "聊天設定"

	var messageRecording = "訊息記錄"

	var setAsPrimaryPartner = "設為主要伴侶"

	var deleteSession = "刪除聊天"

	var deleteSessionNotice = "將刪除該伴侶的聊天記錄和對你的好感度"

	var replyMethod = "回覆方式"

	var random = "隨機"

	var characters = "文字"

	var voice = "語音"

	/**
	 * Names an option to hide the bracketed action descriptions in replies.
	 */
	var doNotShowActionDescription = "不顯示動作描述（括號內容）"

	var switchChatBackground = "修改聊天背景"

	var selectFromPartnerAlbum = "從伴侶相簿選取"

	var selectFromLocalAlbum = "從本機相簿選取"

	var send = "傳送"

	var yesterday = "昨天"

	var deleteMessage = "刪除訊息"

	var likeMessage = "點讚訊息"

	var replyAgain = "重新回覆"

	var editMessage = "編輯訊息"

	var emptyDesc = "希望你喺呢度找到淨屬於你嘅TA"

	/**
	 * BlueFlagZhHk and CallStatusZhHk are nested objects, built fresh for each instance.
	 */
	var blueFlag = BlueFlagZhHk()

	var callStatus = CallStatusZhHk()

    constructor()
}
