/*
 * Holds Korean text for the app-update prompt as String properties with default values on a
 * UTSJSONObject subclass.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class UpgradeStringsKo : UTSJSONObject() {
	public var update: String = "즉시 업데이트"
	public var ignore: String = "무시"
	public var find: String = "새 버전 발견"
	public var checking: String = "업데이트 확인 중"
	public var isLatest: String = "이미 최신 버전입니다"
}
