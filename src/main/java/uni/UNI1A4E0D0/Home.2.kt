package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Default arguments run per call, so each Home gets its own card objects.
 */
class Home (
  var play: HomePlay = HomePlay(),
  var create: HomeCreate = HomeCreate(),
  var mates: HomeMates = HomeMates(),
  var chats: String = "채팅 목록",
  var popular: String = "인기 추천",
): UTSJSONObject() {}
