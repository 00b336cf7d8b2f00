/*
 * Holds the title and description for a third entry of the home strings.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomePlayStrings internal constructor() : UTSJSONObject() {
    var title: String = "玩具聯動"

    var desc: String = "連接你同佢嘅橋樑"
}
