/*
 * Korean labels for the voice-creation steps: upload, prompt check, timbre test and info entry.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class VoiceStrings: UTSJSONObject {
	var uploadTitle = "미디어 파일 선택"

	/**
	 * Nested tip strings, built fresh for each VoiceStrings instance.
	 */
	var uploadTips = VoiceUploadTipsKo()

    var promptTitle = "오디오 텍스트 확인"

	var promptConfirmBtn = "텍스트 확인"

    var testTitle = "현재 음색 테스트"

	var testConfirmBtn = "음색 효과 확인"

	var infoTitle = "음색 정보 보충"

	var createBtn = "음색 생성"

    constructor()
}
