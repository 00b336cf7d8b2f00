/*
 * Groups Korean text: three nested title-and-description objects, each built by its default
 * constructor, plus two plain labels.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeKo (
  var play: HomePlayKo = HomePlayKo(),
  var create: HomeCreateKo = HomeCreateKo(),
  var mates: HomeMatesKo = HomeMatesKo(),
  var chats: String = "채팅 목록",
  var popular: String = "인기 추천",
): UTSJSONObject() {}
