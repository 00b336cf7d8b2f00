package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlanInfo internal constructor() : UTSJSONObject() {
    var basicMember = "ベーシック会員"
    var premiumMember = "プレミアム会員"
    var cta = "会員登録"
    var benefitsTitle = "特別な特典を開放"
    var monthlyCard = "月額"
    var quarterlyCard = "3 ヶ月"
    var yearlyCard = "年間"
    var originalPrice = "定価"
    var month = "月"
    /**
     * Each PlanInfo builds its own PlanActionsJa and PlanBenefitsTableJa, so editing nested text on
     * one instance never changes another instance's copy.
     */
    var actions: PlanActionsJa = PlanActionsJa()
    var benefitsTable: PlanBenefitsTableJa = PlanBenefitsTableJa()
    var finalCta = "今すぐ登録"
    var gotToOfficialAccount = "公式アカウントでチャージしてください"
    var saveImage = "QR コードを長押しして画像を保存し、WeChat でスキャンして公式アカウントにアクセス"
    var payTip = "諸事情により、アプリ内決済はまだ有効になっていません。WeChat アカウントをリンクして公式アカウントでお支払いください"
    var saveImageSuccess = "QR コードがアルバムに保存されました"
}
