/*
 * Supplies Korean page titles, including profile, chat, networking, voice cloning and plan
 * purchase.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * All seventeen properties have defaults, so PagesKo() needs no arguments. Several of them, such
 * as 编辑伴侣, use non-Latin identifiers as they stand.
 */
class PagesKo (
  var play: String = "플레이",
  var mine: String = "마이페이지",
  var scenes: String = "스토리 연동",
  var base: String = "기본 제어",
  var chatSetting: String = "채팅 설정",
  var editMyProfile: String = "내 자료 편집",
  var mate: String = "동반자",
  var mateInformation: String = "동반자 정보",
  var discover: String = "테두리",
  var networking: String = "네트워크 설정",
  var audioClone: String = "음성 복제",
  var chatRoom: String = "채팅",
  var 编辑伴侣: String = "동반자 편집",
  var 伴侣相册: String = "동반자 앨범",
  var 伴侣空间: String = "동반자 공간",
  var 套餐订购: String = "요금제 구매",
  var 小推推: String = "에이전트",
): UTSJSONObject() {}
