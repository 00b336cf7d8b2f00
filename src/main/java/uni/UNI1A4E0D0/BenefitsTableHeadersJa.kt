/*
 * Holds Japanese header labels for three benefits-table columns as JSON-object fields.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class BenefitsTableHeadersJa: UTSJSONObject() {
	var benefit:String = "特典内容 >"
	var basic:String = "ベーシック"
	var premium:String = "プレミアム"
}
