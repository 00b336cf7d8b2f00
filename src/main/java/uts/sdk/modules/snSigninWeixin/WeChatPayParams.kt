package uts.sdk.modules.snSigninWeixin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 定义支付参数接口（基于 uni-app uts 支持的数据类型）
open class WeChatPayParams (
  @JsonNotNull
  open var appId: String,
  @JsonNotNull
  open var partnerId: String,  // 商户号
  @JsonNotNull
  open var prepayId: String,   // 预支付交易会话ID
  @JsonNotNull
  open var noncestr: String,   // 随机字符串
  @JsonNotNull
  open var timestamp: Number,  // 时间戳
  @JsonNotNull
  open var sign: String,       // 签名
  open var universalLink: String? = null)
  : UTSObject()
