/*
 * Korean status labels for a call, one string per call state, from connecting through stopping.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CallStatusKo : UTSJSONObject() {
  //连接中
  var connecting = "연결 중"
  //说话中
  var speaking = "말 중"
  //等待中
  var waiting = "대기 중"
  //聆听中
  var listening = "청취 중"
  //已关闭
  var closed = ""
  var stopping = "종료 중"
}
