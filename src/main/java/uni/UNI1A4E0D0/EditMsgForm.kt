/*
 * Default edit draft: text type, with empty content and an empty url.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class EditMsgForm : UTSJSONObject {
    constructor(): super() {}
    var type: String = "text"
    var content: String = ""
    var url: String = ""
}
