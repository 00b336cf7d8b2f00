/*
 * Holds the Japanese title and description for the partner-creation screen.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CreateTexts (): UTSJSONObject() {
    var title: String = "パートナー作成"
    var desc: String = "自分だけの専属パートナーを作成"
}
