package uts.sdk.modules.snSigninWeixin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 微信支付结果
open class WeChatPayResult (
	@JsonNotNull
	open var success: Boolean,
	@JsonNotNull
	open var msg: String
) : UTSObject()
