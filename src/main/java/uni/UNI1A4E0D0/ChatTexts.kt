/*
 * Groups chat-screen display strings as UTSJSONObject fields. Flag labels and call-status labels
 * are held as nested sub-objects, so they are reached through this object's blueFlag and
 * callStatus fields.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 聊天相关文本
 */
class ChatTexts: UTSJSONObject() {
	var chatList: String = "Chat List"

	var sceneList: String = "Scene List"

	var sessionSettings: String = "Session Settings"

	var messageRecording: String = "Message History"

	var setAsPrimaryPartner: String = "Set as Primary Partner"

	var deleteSession: String = "Delete Session"

	var deleteSessionNotice: String = "This will delete chat history and affection towards you"

	var replyMethod: String = "Reply Method"

	var random: String = "Random"

	/**
	 * The field name differs from its shown label, Text.
	 */
	var characters: String = "Text"

	var voice: String = "Voice"

	var doNotShowActionDescription: String = "Hide action descriptions (content in brackets)"

	var switchChatBackground: String = "Change Chat Background"

	var selectFromPartnerAlbum: String = "Select from Partner's Album"

	var selectFromLocalAlbum: String = "Select from Local Album"

	var send: String = "Send"

	var yesterday: String = "Yesterday"

	var deleteMessage: String = "Delete Message"

	var likeMessage: String = "Like Message"

	var replyAgain: String = "Reply Again"

	var editMessage: String = "Edit Message"

	var emptyDesc: String = "Hope you find your one and only here"

	/**
	 * Nested flag labels keyed by numeric value, with 0 mapped to an empty string.
	 */
	var blueFlag: BlueFlag = BlueFlag()

	/**
	 * A fresh CallStatus for each ChatTexts instance.
	 */
	var callStatus: CallStatus = CallStatus()
}
