/*
 * Holds Korean title and description text, which HomeKo nests as mates.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeMatesKo (
  var title: String = "파트너 광장",
  var desc: String = "마음 속 그 사람을 찾아보세요",
): UTSJSONObject() {}
