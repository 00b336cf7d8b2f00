/*
 * Traditional Chinese text for a membership purchase page: tier names, card periods, price wording
 * and payment guidance that sends users to a WeChat official account.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanZhHk : UTSJSONObject() {
    var basicMember: String = "基礎會員"
    var premiumMember: String = "極致會員"
    var cta: String = "開通會員"
    var benefitsTitle: String = "解鎖更多專屬權益"
    var monthlyCard: String = "月卡"
    var quarterlyCard: String = "季卡"
    var yearlyCard: String = "年卡"
    var originalPrice: String = "原價"
    var month: String = "月"
    /**
     * Each PlanZhHk builds its own nested action and benefits-table string objects, so editing one
     * instance leaves the others unchanged.
     */
    var actions: PlanActionsStrings = PlanActionsStrings()
    var benefitsTable: BenefitsTableStrings = BenefitsTableStrings()
    var finalCta: String = "立即開通"
    var gotToOfficialAccount: String = "請前往公眾號進行充值"
    var saveImage: String = "長按二維碼保存圖片後，在微信中識別進入公眾號"
    var payTip: String = "由於某些原因，我們暫未開通APP內支付，請關聯微信賬戶後前往公眾號進行支付"
    var saveImageSuccess: String = "二維碼已成功保存至您的相冊"
}
