/*
 * Holds two Chinese action-link labels, each ending in a '>' marker.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanActions : UTSJSONObject() {
    var subscribe: String = "关注公众号进行订阅 >"
    var viewBenefits: String = "权益说明 >"
}
