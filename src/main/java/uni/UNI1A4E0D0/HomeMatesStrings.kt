/*
 * Holds the title and description for another entry of the home strings.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeMatesStrings internal constructor() : UTSJSONObject() {
    var title: String = "伴侶廣場"

    var desc: String = "找到你心中嗰個佢"
}
