/*
 * Holds Korean labels for benefit content and for the basic and premium tiers.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanBenefitHeaders (
  var benefit: String = "혜택 내용 >",
  var basic: String = "베이직",
  var premium: String = "프리미엄",
): UTSJSONObject() {}
