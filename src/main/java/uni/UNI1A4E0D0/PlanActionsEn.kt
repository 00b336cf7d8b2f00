/*
 * Holds the English text for the two plan action links.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanActionsEn: UTSJSONObject() {
    var subscribe : String = "Follow Official Account to Subscribe >"
    var viewBenefits : String = "Benefits Details >"
}
