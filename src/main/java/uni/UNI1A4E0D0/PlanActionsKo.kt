/*
 * Holds two Korean action-link labels, each ending in a ">" marker.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanActionsKo (
  var subscribe: String = "공식 계정으로 구독 >",
  var viewBenefits: String = "혜택 설명 >",
): UTSJSONObject() {}
