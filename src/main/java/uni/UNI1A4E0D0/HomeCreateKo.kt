/*
 * Holds Korean title and description text, which HomeKo nests as its create entry.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeCreateKo (
  var title: String = "파트너 생성",
  var desc: String = "자신만의 전용 파트너를 만들어보세요",
): UTSJSONObject() {}
