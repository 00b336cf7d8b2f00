/*
 * Combines Japanese column headers with a flat list of benefit-row labels.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class PlanBenefitsTableJa: UTSJSONObject() {
	var headers:BenefitsTableHeadersJa = BenefitsTableHeadersJa()
	/**
	 * Category names such as その他特権 sit inline before their items, with no nesting.
	 */
	var rows: UTSArray<String> = _uA(
		"チャット特権",
		"1 日無制限チャット",
		"ロール記憶強化",
		"レスポンス速度向上",
		"創作特権",
		"カスタムロール",
		"カスタムシナリオ",
		"優先審査",
		"その他特権",
		"広告非表示",
		"会員バッジ",
		"新機能優先体験"
	)
}
