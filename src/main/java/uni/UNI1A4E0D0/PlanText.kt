/*
 * Gathers default Chinese strings for the membership plan screen. It nests a PlanActions and a
 * BenefitsTable object, and each PlanText instance creates its own fresh copy of both.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanText : UTSJSONObject() {
    var basicMember: String = "基础会员"
    var premiumMember: String = "极致会员"
    var cta: String = "开通会员"
    var benefitsTitle: String = "解锁更多专属权益"
    var monthlyCard: String = "月卡"
    var quarterlyCard: String = "季卡"
    var yearlyCard: String = "年卡"
    var originalPrice: String = "原价"
    var month: String = "月"
    var actions: PlanActions = PlanActions()
    var benefitsTable: BenefitsTable = BenefitsTable()
    var finalCta: String = "立即开通"
    /**
     * These messages send payment to a WeChat official account because in-app payment is not
     * offered.
     */
    var gotToOfficialAccount: String = "请前往公众号进行充值"
    var saveImage: String = "长按二维码保存图片后，在微信中识别进入公众号"
    var payTip: String = "由于某些原因，我们暂未开通APP内支付，请关联微信账户后前往公众号进行支付"
    var saveImageSuccess: String = "二维码已成功保存至您的相册"
}
