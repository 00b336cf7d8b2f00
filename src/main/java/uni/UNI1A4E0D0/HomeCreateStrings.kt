/*
 * Holds the title and description for one entry of the home strings.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeCreateStrings internal constructor() : UTSJSONObject() {
    var title: String = "建立伴侶"

    var desc: String = "創造屬於自己嘅專屬伴侶"
}
