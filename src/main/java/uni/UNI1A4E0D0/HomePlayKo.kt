/*
 * Holds Korean title and description text, which HomeKo nests as play.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomePlayKo (
  var title: String = "장난감 연동",
  var desc: String = "당신과 그/그녀를 연결하는 다리",
): UTSJSONObject() {}
