/*
 * Holds the English column headings used by the plan benefits table object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class BenefitsTableHeaders: UTSJSONObject() {
    var benefit : String = "Benefits >"
    var basic : String = "Basic"
    var premium : String = "Premium"
}
