/*
 * Supplies Korean default text for shared dialog buttons, connection states, the end of a list,
 * deletion, and load or update failures.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Every parameter has a default, so Common() needs no arguments, and requestFail holds a default
 * RequestFail().
 */
class Common (
  var jeekAI: String = "Demo Assistant",
  var cancel: String = "취소",
  var confirm: String = "확인",
  var online: String = "온라인",
  var offline: String = "오프라인",
  var connected: String = "연결됨",
  var connecting: String = "...",
  var disConnected: String = "연결 안됨",
  var noMore: String = "모두 로드됨",
  var deleteSuccessfully: String = "삭제 완료",
  var loadFail: String = "로드에 실패했습니다. 나중에 다시 시도하십시오.",
  var updateFail: String = "업데이트에 문제가 생겼습니다. 나중에 다시 시도하십시오 ~",
  var requestFail: RequestFail = RequestFail(),
): UTSJSONObject() {}
