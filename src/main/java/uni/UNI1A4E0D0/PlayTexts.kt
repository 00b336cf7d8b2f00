/*
 * Holds the Japanese display strings for the toy-control screens as mutable String properties on a
 * UTSJSONObject subclass. They cover Bluetooth pairing, free and mode control, device status,
 * network setup and its error messages. Each property starts with a fixed default, so a new
 * instance is usable without further setup. Two properties hold nested objects built with their
 * no-argument constructors instead of plain text.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlayTexts : UTSJSONObject() {
    var bluetoothToys: String = "Bluetooth玩具"
    var jeekStore: String = "Nimbusストア"
    var intelligentTerminal: String = "スマート端末"
    var free: String = "自由制御"
    var mode: String = "モード制御"
    var connectToy: String = "おもちゃを接続"
    var searchByBluetooth: String = "Bluetooth 検索"
    var ScanToConnect: String = "スキャンして接続"
    /**
     * Built eagerly with every PlayTexts instance; its contents are defined by PairedDevicesInfo.
     */
    var pairedDevices: PairedDevicesInfo = PairedDevicesInfo()
    var bluetoothDeviceSelection: String = "Bluetoothデバイス選択"
    var searching: String = "検索中"
    var disconnect: String = "切断"
    var doYouWantToDisconnect: String = "このデバイスを切断しますか？"
    /**
     * Backticks are required because break is a Kotlin keyword; its text is the same as
     * disconnect's.
     */
    var `break`: String = "切断"
    var vipPrivilegeExclusive: String = "VIP特典限定"
    var buyNow: String = "今すぐ購入"
    var freeControl: String = "フリー操作"
    var modeControl: String = "モード操作"
    var changeDevice: String = "デバイス切り替え"
    var freeControlTip: String = "スワイプで振動制御"
    var stop: String = "停止"
    var deviceMode: DeviceModeInfo = DeviceModeInfo()
    var goodDetail: String = "商品詳細"
    var robot: String = "シリコーンロボット"
    var yuan: String = "ダイナミックリーフ"
    var order: String = "注文"
    var notBindSession: String = "パートナーセッション未バインド"
    var offline: String = "オフライン"
    var standby: String = "待機中"
    var running: String = "実行中"
    var configureNetwork: String = "ネットワーク設定"
    var awaken: String = "ウェイクアップ"
    var dormancy: String = "スリープ"
    var configureDeviceNetwork: String = "デバイスネットワーク設定"
    var deviceDeatils: String = "デバイス詳細"
    var bindSession: String = "セッションをバインド"
    var changing: String = "変更中"
    var searchingWifi: String = "デバイス付近のWiFiを検索中"
    /**
     * The {ssid} token is plain text, not Kotlin string templating, since no dollar sign precedes
     * it, so the braces stay in the value.
     */
    var connectedToSsidAndWaitting: String = "{ssid}に接続済み、デバイスの登録を待機中"
    var checkWifi: String = "デバイスがWiFi接続できない場合、現在のWiFi環境を確認してください"
    var attemptingToConnectDevice: String = "デバイス接続試行中"
    var distributionNetworkMode: String = "デバイスを配網モードに設定してください"
    /**
     * Carries the same literal {ssid} token as connectedToSsidAndWaitting.
     */
    var connectedTo: String = "{ssid}に接続済み"
    var pleaseEnterWifiPassword: String = "WiFiパスワードを入力してください"
    var illegalInstruction: String = "不正な命令"
    var lengthExceedsTheLimit: String = "長さ制限超過"
    var commandRejected: String = "コマンド拒否"
    var voucherDecodingFailed: String = "バウチャーデコード失敗"
    var connectionTimedOut: String = "接続タイムアウト"
    var authenticationError: String = "認証エラー"
    var incorrectPassword: String = "パスワード誤り"
    var theNetworkWasNotFound: String = "ネットワークが見つかりません"
    var signalLost: String = "信号消失"
    var otherErrors: String = "その他のエラー"
    var equipmentOnline: String = "デバイスオンライン成功"
    var deviceOfflineTip: String = "デバイスがオフラインです。ネットワークを確認するか、設定モードで再設定してください。"
    var emptySessionTip: String = "パートナーセッションが未绑定です。セッションを選択して绑定してください。"
}
