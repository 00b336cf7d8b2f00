package uts.sdk.modules.snSigninWeixin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 微信登录请求
open class WXApiSignInReq (
	@JsonNotNull
	open var state: String,
	@JsonNotNull
	open var scope: String
) : UTSObject()
