/*
 * Holds Traditional Chinese text for the play screens as mutable String fields on a UTSJSONObject,
 * under the same keys as PlayStringsEn and PlayStringsKo, so one key gives the matching label in
 * each language. Two fields hold nested text objects rather than strings. pairedDevices is a
 * PairedDevicesZhHk, whose only field is title, and deviceMode is a DeviceModeZhHk. Each instance
 * builds its own copies of both when it is constructed, so editing one instance's nested text
 * leaves other instances unchanged. Some labels repeat the same text under separate keys, such as
 * free and freeControl or mode and modeControl, so either one can be reworded without touching the
 * other. connectedTo and connectedToSsidAndWaitting contain a literal {ssid} token that nothing in
 * this class fills in. That token has to stay spelled exactly as written in any edited text.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 播放模式文案
 */
class PlayTextsZhHk : UTSJSONObject() {
    /**
     * 蓝牙玩具
     */
    var bluetoothToys: String = "藍牙玩具"
    /**
     * This is the only field here with no doc comment. Its key matches jeekStore in PlayStringsEn
     * and PlayStringsKo, where it is also a plain string label.
     */
    var jeekStore: String = "示例商城"

    /**
     * 智能终端
     */
    var intelligentTerminal: String = "智能終端"

    /**
     * 自由控制
     */
    var free: String = "自由控制"

    /**
     * 模式控制
     */
    var mode: String = "模式控制"

    /**
     * 连接玩具
     */
    var connectToy: String = "連接玩具"

    /**
     * 蓝牙搜索
     */
    var searchByBluetooth: String = "藍牙搜索"

    /**
     * 扫码连接
     */
    var ScanToConnect: String = "掃碼連接"

    /**
     * 已配对设备
     */
    var pairedDevices: PairedDevicesZhHk = PairedDevicesZhHk()

    /**
     * 蓝牙设备选择
     */
    var bluetoothDeviceSelection: String = "藍牙設備選擇"

    /**
     * 搜索中
     */
    var searching: String = "檢索中"

    /**
     * 断开连接
     */
    var disconnect: String = "斷開連接"

    /**
     * 是否断开连接
     */
    var doYouWantToDisconnect: String = "是否斷開連接"

    /**
     * 断开
     */
    var `break`: String = "斷開"

    /**
     * VIP特权专享
     */
    var vipPrivilegeExclusive: String = "VIP特權專享"

    /**
     * 立即购买
     */
    var buyNow: String = "立即購買"

    /**
     * 自由控制
     */
    var freeControl: String = "自由控制"

    /**
     * 模式控制
     */
    var modeControl: String = "模式控制"

    /**
     * 切换设备
     */
    var changeDevice: String = "切換設備"

    /**
     * 滑动萤幕控制震动
     */
    var freeControlTip: String = "滑動螢幕控制震動"

    /**
     * 停止
     */
    var stop: String = "停止"

    /**
     * 玩法模式
     */
    var deviceMode: DeviceModeZhHk = DeviceModeZhHk()

    /**
     * 商品详情
     */
    var goodDetail: String = "商品詳情"

    /**
     * 硅胶机器人
     */
    var robot: String = "矽膠機器人"

    /**
     * 动感悦叶
     */
    var yuan: String = "動感悅葉"

    /**
     * 订购
     */
    var order: String = "訂購"

    /**
     * 尚未绑定伴侶會話
     */
    var notBindSession: String = "尚未綁定伴侶會話"

    /**
     * 离线
     */
    var offline: String = "離線"

    /**
     * 待机中
     */
    var standby: String = "待機中"

    /**
     * 运行中
     */
    var running: String = "運行中"

    /**
     * 配置网络
     */
    var configureNetwork: String = "配置網絡"

    /**
     * 唤醒
     */
    var awaken: String = "喚醒"

    /**
     * 休眠
     */
    var dormancy: String = "休眠"

    /**
     * 配置设备网络
     */
    var configureDeviceNetwork: String = "配置設備網絡"

    /**
     * 设备详情
     */
    var deviceDeatils: String = "設備詳情"

    /**
     * 绑定会话
     */
    var bindSession: String = "綁定會話"

    /**
     * 正在变更
     */
    var changing: String = "正在變更"

    /**
     * 正在搜索设备附近WiFi
     */
    var searchingWifi: String = "正在搜索設備附近WiFi"

    /**
     * 已连接至x, 正在等待设备注册上线
     */
    var connectedToSsidAndWaitting: String = "已連接至{ssid}，正在等待設備註冊上線"

    /**
     * 如果设备无法通过WiFi连接网络，请检查当前WiFi网络环境
     */
    var checkWifi: String = "如果設備無法通過WiFi連接網絡，請檢查當前WiFi網絡環境"

    /**
     * 正在尝试连接设备
     */
    var attemptingToConnectDevice: String = "正在嘗試連接設備"

    /**
     * 请将设备设置为配网模式
     */
    var distributionNetworkMode: String = "請將設備設置為配網模式"

    /**
     * 连接到x
     */
    var connectedTo: String = "連接到{ssid}"

    /**
     * 请输入WiFi密码
     */
    var pleaseEnterWifiPassword: String = "請輸入WiFi密碼"

    /**
     * 非法指令
     */
    var illegalInstruction: String = "非法指令"

    /**
     * 长度超限
     */
    var lengthExceedsTheLimit: String = "長度超限"

    /**
     * 命令被拒绝
     */
    var commandRejected: String = "命令被拒絕"

    /**
     * 凭证解码失败
     */
    var voucherDecodingFailed: String = "憑證解碼失敗"

    /**
     * 连接超时
     */
    var connectionTimedOut: String = "連接超時"

    /**
     * 认证错误
     */
    var authenticationError: String = "認證錯誤"

    /**
     * 密码错误
     */
    var incorrectPassword: String = "密碼錯誤"

    /**
     * 未找到该网络
     */
    var theNetworkWasNotFound: String = "未找到該網絡"

    /**
     * 信号丢失
     */
    var signalLost: String = "信號丟失"

    /**
     * 其它错误
     */
    var otherErrors: String = "其它錯誤"

    /**
     * 设备上线成功
     */
    var equipmentOnline: String = "設備上線成功"

    /**
     * 设备离线，请检查设备网络，或开启配网模式重新设定。
     */
    var deviceOfflineTip: String = "設備離線，請檢查設備網絡，或開啟配網模式重新設定。"

    /**
     * 尚未绑定伴侶對話，請選擇對話進行綁定。
     */
    var emptySessionTip: String = "尚未綁定伴侶對話，請選擇對話進行綁定。"
}
