/*
 * Puts the benefits table's column headers and its row labels together in one JSON object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class PlanBenefitsTable: UTSJSONObject() {
    var headers : BenefitsTableHeaders = BenefitsTableHeaders()
    
    /**
     * Each "Privileges" label is followed by three items, so the order of the array carries the
     * grouping.
     */
    var rows : UTSArray<String> = _uA(
        "Chat Privileges",
        "Unlimited Daily Chats",
        "Enhanced Role Memory",
        "Faster Role Response",
        "Creation Privileges",
        "Custom Roles",
        "Custom Scenarios",
        "Priority Review",
        "Other Privileges",
        "Ad-Free",
        "Membership Badge",
        "Early Access to New Features"
    )
}
