/*
 * Supplies a Japanese title and tagline as two JSON-object string fields.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomePlayJa: UTSJSONObject() {
	var title:String = "おもちゃ連動"
	var desc:String = "あなたと彼/彼女をつなぐ架け橋"
}
