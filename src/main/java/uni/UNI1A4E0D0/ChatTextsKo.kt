package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * These are chat page strings, with the nested BlueFlagKo and CallStatusKo objects kept at the end.
 */
class ChatTextsKo : UTSJSONObject() {
  /**
   * 聊天列表
   */
  var chatList = "채팅 목록"
  
  /**
   * 场景列表
   */
  var sceneList = "장면 목록"
  
  /**
   * 聊天设置
   */
  var sessionSettings = "채팅 설정"
  
  /**
   * 消息记录
   */
  var messageRecording = "메시지 기록"
  
  /**
   * 设为主搭档
   */
  var setAsPrimaryPartner = "주 파트너로 설정"
  
  /**
   * 删除聊天
   */
  var deleteSession = "채팅 삭제"
  
  /**
   * 删除聊天通知
   */
  var deleteSessionNotice = "채팅 기록과 호감도가 삭제됩니다"
  
  /**
   * 回复类型
   */
  var replyMethod = "응답 방식"
  
  /**
   * 随机
   */
  var random = "무작위"
  
  /**
   * 文字
   */
  var characters = "문자"
  
  /**
   * 语音
   */
  var voice = "음성"
  
  /**
   * 不显示动作描述
   */
  var doNotShowActionDescription = "동작 설명 숨기기(괄호 안 내용)"
  
  /**
   * 切换聊天背景
   */
  var switchChatBackground = "채팅 배경 변경"
  
  /**
   * 从伙伴相册选择
   */
  var selectFromPartnerAlbum = "파트너 앨범에서 선택"
  
  /**
   * 选择本地相册
   */
  var selectFromLocalAlbum = "로컬 앨범에서 선택"
  
  /**
   * 发送
   */
  var send = "보내기"
  
  /**
   * 昨日
   */
  var yesterday = "어제"

  /**
   * 删除一条消息
   */
  var deleteMessage = "메시지 삭제"
  var likeMessage = "메시지 좋아요"
  var replyAgain = "다시 답장"
  var editMessage = "메시지 수정"
  var emptyDesc ="여기서 오직 당신만의 그/그녀를 찾기를 바랍니다"
  /**
   * Options are keyed by the names 0, 1 and 2; option 0 has no label.
   */
  var blueFlag = BlueFlagKo()
  /**
   * This holds per-state call labels, and the closed label is empty.
   */
  var callStatus = CallStatusKo()
}
