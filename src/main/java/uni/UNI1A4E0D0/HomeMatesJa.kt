/*
 * Holds a Japanese title and description pair as JSON-object string fields.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeMatesJa: UTSJSONObject() {
	var title:String = "パートナー広場"
	var desc:String = "心の中のあの人を見つけよう"
}
