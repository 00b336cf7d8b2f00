/*
 * Defines the Chinese UI text for the play screens as String properties with default values, on a
 * class that extends UTSJSONObject. Two properties hold nested text objects of types
 * PlayPairedDevices and DeviceModeText, so the text forms a two-level tree. Every property is a
 * var, so any value can be replaced after construction, and no method here reads or formats them.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlayStrings : UTSJSONObject() {
    var selfPlay: String = "自娱自乐"
    var remotePlay: String = "远程控制"
    var bluetoothToys: String = "蓝牙玩具"
    var intelligentTerminal: String = "智能终端"
    var jeekStore: String = "示例商城"
    var free: String = "自由控制"
    var mode: String = "模式控制"
    var connectToy: String = "连接玩具"
    var searchByBluetooth: String = "蓝牙搜索"
    var ScanToConnect: String = "扫码连接"
    /**
     * Each PlayStrings instance creates its own nested object, and the paired-devices title is
     * reached through this property.
     */
    var pairedDevices: PlayPairedDevices = PlayPairedDevices()
    var bluetoothDeviceSelection: String = "蓝牙设备选择"
    var searching: String = "正在搜索"
    var disconnect: String = "断开连接"
    var doYouWantToDisconnect: String = "是否断开连接"
    /**
     * Backticks are needed because break is a Kotlin keyword, and code that uses this property
     * must write the name the same way.
     */
    var `break`: String = "断开"
    var vipPrivilegeExclusive: String = "VIP特权专享"
    var buyNow: String = "立即购买"
    /**
     * This has the same default text as free, and modeControl likewise repeats mode, so changing
     * one of a pair leaves the other as it was.
     */
    var freeControl: String = "自由控制"
    var modeControl: String = "模式控制"
    var changeDevice: String = "切换设备"
    var freeControlTip: String = "通过手指自由滑动屏幕控制产品震动"
    var stop: String = "停止"
    var deviceMode: DeviceModeText = DeviceModeText()
    var goodDetail: String = "商品详情"
    var robot: String = "硅胶机器人"
    var yuan: String = "动感悦叶"
    var order: String = "订购"
    var notBindSession: String = "未绑定伴侣"
    var offline: String = "离线"
    var standby: String = "待机中"
    var running: String = "运行中"
    var configureNetwork: String = "配置网络"
    var awaken: String = "唤醒"
    var dormancy: String = "休眠"
    var configureDeviceNetwork: String = "配置设备网络"
    var deviceDeatils: String = "设备详情"
    var bindSession: String = "绑定会话"
    var changing: String = "正在变更"
    var searchingWifi: String = "正在搜索设备附近WIFI"
    /**
     * The {ssid} token is kept as literal text, and nothing in this class replaces it.
     */
    var connectedToSsidAndWaitting: String = "已连接至{ssid}，正在等待设备注册上线"
    var checkWifi: String = "如果设备无法通过wifi连接网络，请检查当前wifi网络环境是否正常"
    var attemptingToConnectDevice: String = "正在尝试连接设备"
    var distributionNetworkMode: String = "请将设备设置为配网模式"
    var connectedTo: String = "连接到{ssid}"
    var pleaseEnterWifiPassword: String = "请输入WIFI密码"
    var illegalInstruction: String = "非法指令"
    var lengthExceedsTheLimit: String = "长度超限"
    var commandRejected: String = "命令被拒绝"
    var voucherDecodingFailed: String = "凭证解码失败"
    var connectionTimedOut: String = "连接超时"
    var authenticationError: String = "认证错误"
    var incorrectPassword: String = "密码错误"
    var theNetworkWasNotFound: String = "未找到该网络"
    var signalLost: String = "信号丢失"
    var otherErrors: String = "其它错误"
    var equipmentOnline: String = "设备上线成功"
    var deviceOfflineTip: String = "设备离线，请检查设备网络连接，或打开设备配网模式，为设备重新配网"
    var emptySessionTip: String = "尚未绑定伴侣会话，请选择会话进行绑定"
}
