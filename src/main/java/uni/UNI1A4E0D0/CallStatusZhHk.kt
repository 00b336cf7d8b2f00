/*
 * Traditional Chinese labels for each call state, held as string properties of a UTSJSONObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CallStatusZhHk: UTSJSONObject {
    var connecting = "連接中"

    var speaking = "講嘢中"

    var waiting = "等待中"

    var listening = "正在傾聽"

    var closed = "挂断"
    var stopping = "掛斷緊"

    constructor()
}
