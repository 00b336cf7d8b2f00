/*
 * Supplies default Chinese column labels used as BenefitsTable's headers.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class BenefitsHeaders : UTSJSONObject() {
    var benefit: String = "权益说明 >"
    var basic: String = "基础卡"
    var premium: String = "极致卡"
}
