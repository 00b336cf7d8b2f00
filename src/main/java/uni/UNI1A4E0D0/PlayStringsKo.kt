/*
 * Holds Korean display text for the play, device-control and network-setup screens as mutable
 * String properties with default values on a UTSJSONObject subclass. Each property is a key whose
 * value is the shown Korean string, except pairedDevices and deviceMode, which hold nested objects
 * built at construction. The class only declares data and has no methods, so callers read the
 * fields directly and no call order applies.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlayStringsKo : UTSJSONObject() {
	public var bluetoothToys: String = "블루투스 장난감"
	public var jeekStore: String = "Nimbus 스토어"
	public var intelligentTerminal: String = "스마트 단말"
	public var free: String = "자유 제어"
	public var mode: String = "모드 제어"
	public var connectToy: String = "장난감 연결"
	public var searchByBluetooth: String = "블루투스 검색"
	public var ScanToConnect: String = "스캔하여 연결"
	
	/**
	 * Unlike the neighbouring String keys, this holds a nested object created fresh for each
	 * PlayStringsKo instance, so its text sits one level deeper.
	 */
	public var pairedDevices: PairedDevices = PairedDevices()
	
	public var bluetoothDeviceSelection: String = "블루투스 기기 선택"
	public var searching: String = "검색 중"
	public var disconnect: String = "연결 해제"
	public var doYouWantToDisconnect: String = "이 기기를 연결 해제하시겠습니까?"
	/**
	 * Backticks are required because break is a Kotlin keyword; this key has the same text as
	 * disconnect but is a separate field.
	 */
	public var `break`: String = "연결 해제"
	public var vipPrivilegeExclusive: String = "VIP 전용 특권"
	public var buyNow: String = "지금 구매"
	/**
	 * Same text as free, and modeControl matches mode; each is a separate key, so editing one
	 * leaves the other unchanged.
	 */
	public var freeControl: String = "자유 제어"
	public var modeControl: String = "모드 제어"
	public var changeDevice: String = "장치를 전환하다"
	public var freeControlTip: String = "스와이프로 진동 제어"
	public var stop: String = "정지"
	public var deviceMode: DeviceMode = DeviceMode()
	public var goodDetail: String = "제품 상세"
	public var robot: String = "실리콘 로봇"
	public var yuan: String = "다이내믹 리프"
	public var order: String = "주문"
	
	public var notBindSession: String = "파트너 세션 미연결"
	public var offline: String = "오프라인"
	public var standby: String = "대기 중"
	public var running: String = "실행 중"
	public var configureNetwork: String = "네트워크 설정"
	public var awaken: String = "깨우기"
	public var dormancy: String = "수면"
	public var configureDeviceNetwork: String = "디바이스 네트워크 설정"
	public var deviceDeatils: String = "디바이스 상세"
	public var bindSession: String = "세션 연결"
	public var changing: String = "변경 중"
	public var searchingWifi: String = "디바이스 주변 WiFi 검색 중"
	/**
	 * The {ssid} token is stored literally and nothing in this class replaces it, so whoever reads
	 * this value must substitute it before display.
	 */
	public var connectedToSsidAndWaitting: String = "{ssid}에 연결됨, 디바이스 등록 대기 중"
	public var checkWifi: String = "디바이스 WiFi 연결 불가 시 현재 WiFi 환경을 확인하세요"
	public var attemptingToConnectDevice: String = "디바이스 연결 시도 중"
	public var distributionNetworkMode: String = "디바이스를 배포 네트워크 모드로 설정하세요"
	public var connectedTo: String = "{ssid}에 연결됨"
	public var pleaseEnterWifiPassword: String = "WiFi 비밀번호를 입력하세요"
	public var illegalInstruction: String = "잘못된 명령"
	public var lengthExceedsTheLimit: String = "길이 제한 초과"
	public var commandRejected: String = "명령 거부됨"
	public var voucherDecodingFailed: String = "바우처 디코딩 실패"
	public var connectionTimedOut: String = "연결 시간 초과"
	public var authenticationError: String = "인증 오류"
	public var incorrectPassword: String = "잘못된 비밀번호"
	public var theNetworkWasNotFound: String = "네트워크를 찾을 수 없음"
	public var signalLost: String = "신호 손실"
	public var otherErrors: String = "기타 오류"
	public var equipmentOnline: String = "디바이스 온라인 성공"
	public var deviceOfflineTip: String = "기기 오프라인입니다. 네트워크를 확인하거나, 설정 모드로 재설정하세요."
	public var emptySessionTip: String = "파트너 세션이 미연동되었습니다. 세션을 선택해 연동해 주세요."
}
