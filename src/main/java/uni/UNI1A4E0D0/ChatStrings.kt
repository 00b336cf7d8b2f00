/*
 * Collects the Chinese UI text for the chat screens: lists, session settings, reply options,
 * message actions and background choices. The blue flag and call status labels sit in nested child
 * objects, so callers reach them one level deeper, as in callStatus.speaking.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * As a UTSJSONObject subclass, each instance is a JSON object whose properties hold the default
 * strings set below.
 */
class ChatStrings():UTSJSONObject(){
	/**
	 * 场景列表
	 */
	var sceneList:String = "场景列表"
	/**
	 * Title of the chat list.
	 */
	var chatList:String = "聊天列表"

	/**
	 * 会话设置
	 */
	var sessionSettings:String = "会话设置"

	/**
	 * 消息记录
	 */
	var messageRecording:String = "消息记录"

	/**
	 * 设为主伴侣
	 */
	var setAsPrimaryPartner:String = "设为主伴侣"

	/**
	 * 删除会话
	 */
	var deleteSession:String = "删除会话"

	/**
	 * 删除会话提示
	 */
	var deleteSessionNotice:String = "将删除该伴侣的聊天记录和TA对你的好感度"

	/**
	 * 回复方式
	 */
	var replyMethod:String = "回复方式"

	/**
	 * 随机
	 */
	var random:String = "随机"

	/**
	 * 文字
	 */
	var characters:String = "文字"

	/**
	 * 语音
	 */
	var voice:String = "语音"

	/**
	 * 不显示动作描述（括号内容）
	 */
	var doNotShowActionDescription:String = "不显示动作描述（括号内容）"

	/**
	 * 修改聊天背景
	 */
	var switchChatBackground:String = "修改聊天背景"

	/**
	 * 从伴侣相册选取
	 */
	var selectFromPartnerAlbum:String = "从伴侣相册选取"

	/**
	 * 从本地相册选取
	 */
	var selectFromLocalAlbum:String = "从本地相册选取"

	/**
	 * 发送
	 */
	var send:String = "发送"

	/**
	 * 昨天
	 */
	var yesterday:String = "昨天"

	/**
	 * 删除消息
	 */
	var deleteMessage:String = "删除消息"

	/**
	 * 点赞消息
	 */
	var likeMessage:String = "点赞消息"

	/**
	 * 重新回复
	 */
	var replyAgain:String = "重新回复"

	/**
	 * 编辑消息
	 */
	var editMessage:String = "编辑消息"

	/**
	 * 空白提示
	 */
	var emptyDesc:String = "希望你在这里找到只属于你的TA"

	/**
	 * 蓝旗模式
	 */
	var blueFlag:ChatBlueFlag = ChatBlueFlag()

	/**
	 * 通话状态
	 */
	var callStatus:ChatCallStatus = ChatCallStatus()
}
