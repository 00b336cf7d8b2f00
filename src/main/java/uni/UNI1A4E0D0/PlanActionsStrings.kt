/*
 * Holds two action-link labels; viewBenefits has the same text as BenefitsHeadersStrings.benefit,
 * and each copy is edited separately.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanActionsStrings internal constructor() : UTSJSONObject() {
    var subscribe: String = "關注公眾號進行訂閱 >"

    var viewBenefits: String = "權益說明 >"
}
