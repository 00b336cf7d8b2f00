/*
 * Holds two Japanese action-link labels, each ending with a '>' marker.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanActionsJa: UTSJSONObject() {
	var subscribe:String = "公式アカウントで登録 >"
	var viewBenefits:String = "特典詳細 >"
}
