/*
 * Korean title, message and retry button text for a failed network connection.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RequestFail : UTSJSONObject() {
  var title: String = "네트워크 연결 실패";
  var content: String = "「재시도」를 탭하여 데이터를 다시 요청";
  var btn: String = "재시도";
}
