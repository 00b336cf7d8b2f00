/*
 * Holds Korean benefit-table text: a headers object plus a flat list of row labels.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class PlanBenefitsTableKo : UTSJSONObject() {
    var headers: PlanBenefitHeaders = PlanBenefitHeaders()
    /**
     * The list is flat, so category headings sit inline before the benefits under them.
     */
    var rows: UTSArray<String> = _uA(
        "채팅 특권",
        "무제한 일일 채팅",
        "역할 기억 강화", 
        "빠른 응답 속도",
        "창작 특권",
        "커스텀 역할",
        "커스텀 시나리오",
        "우선 심사",
        "기타 특권",
        "광고 없음",
        "멤버십 배지",
        "신기능 우선 체험"
    )
}
