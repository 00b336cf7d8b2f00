package uts.sdk.modules.snSigninWeixin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 微信登录结果
open class WXApiSignInResult (
	@JsonNotNull
	open var success: Boolean,
	@JsonNotNull
	open var msg: String,
	// The auth code; only a successful sign-in carries it.
	open var code: String? = null
) : UTSObject()
