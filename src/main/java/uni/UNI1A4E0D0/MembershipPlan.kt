/*
 * Groups Korean membership-page text as fields of a UTS JSON object, with action labels and a
 * benefits table held as nested objects.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class MembershipPlan : UTSJSONObject() {
    var basicMember: String = "베이직 멤버"
    var premiumMember: String = "프리미엄 멤버"
    var cta: String = "멤버십 가입"
    var benefitsTitle: String = "독점 혜택 해제"
    var monthlyCard: String = "월간"
    var quarterlyCard: String = "분기"
    var yearlyCard: String = "연간"
    var originalPrice: String = "정가"
    var month: String = "월"
    /**
     * Each plan object builds its own nested label objects when it is constructed.
     */
    var actions: PlanActionsKo = PlanActionsKo()
    var benefitsTable: PlanBenefitsTableKo = PlanBenefitsTableKo()
    var finalCta: String = "지금 가입"
    var gotToOfficialAccount: String = "공식 계정으로 충전해 주세요"
    var saveImage: String = "QR 코드를 길게 눌러 이미지를 저장한 후 WeChat에서 스캔하여 공식 계정에 액세스"
    /**
     * Explains that payment goes through the WeChat official account rather than the app.
     */
    var payTip: String = "일부 사유로 인해 앱 내 결제가 아직 활성화되지 않았습니다. WeChat 계정을 연결하고 공식 계정에서 결제하세요"
    var saveImageSuccess: String = "QR 코드가 앨범에 성공적으로 저장되었습니다"
}
