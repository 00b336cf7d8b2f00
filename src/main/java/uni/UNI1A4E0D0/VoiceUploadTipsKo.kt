/*
 * Korean tips shown for the voice upload step, held as string properties.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class VoiceUploadTipsKo: UTSJSONObject {
	var time = "15초 이내 파일 업로드"

	var clean = "배경 음악/잡음 없는 음성으로"

	var safe = "원본 파일 저장하지 않음"

    constructor()
}
