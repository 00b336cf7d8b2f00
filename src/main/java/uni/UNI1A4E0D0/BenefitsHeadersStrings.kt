/*
 * Holds the header-row labels for a benefits table, each a mutable default string.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class BenefitsHeadersStrings internal constructor() : UTSJSONObject() {
    var benefit: String = "權益說明 >"

    var basic: String = "基礎卡"

    var premium: String = "極致卡"
}
