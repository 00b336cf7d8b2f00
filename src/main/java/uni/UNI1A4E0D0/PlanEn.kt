/*
 * Holds the en-US texts of the plan section, registered as MessagesEnUs.plan. The nested actions
 * and benefitsTable objects give dotted keys such as plan.benefitsTable.rows[1], which the i18n
 * test resolves to "Unlimited Daily Chats".
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanEn: UTSJSONObject() {
    var basicMember : String = "Basic"
    var premiumMember : String = "Premium"
    var cta : String = "Subscribe Now"
    var benefitsTitle : String = "Unlock Exclusive Benefits"
    var monthlyCard : String = "Monthly"
    var quarterlyCard : String = "Quarterly"
    var yearlyCard : String = "Yearly"
    var originalPrice : String = "Original"
    var month : String = "month"
    
    /**
     * Nested objects are created per instance, so every PlanEn gets its own PlanActionsEn and
     * PlanBenefitsTable.
     */
    var actions : PlanActionsEn = PlanActionsEn()
    
    var benefitsTable : PlanBenefitsTable = PlanBenefitsTable()
    
    /**
     * Same text as cta under a second key, so the two can be changed independently.
     */
    var finalCta : String = "Subscribe Now"
    
    var gotToOfficialAccount : String = "Please go to the official account to recharge"
    var saveImage : String = "Long press the QR code to save the image, then scan it in WeChat to access the official account"
    var payTip : String = "Due to certain reasons, we have not yet enabled in-app payments. Please link your WeChat account and go to the official account to pay"
    var saveImageSuccess : String = "QR code has been successfully saved to your album"
}
