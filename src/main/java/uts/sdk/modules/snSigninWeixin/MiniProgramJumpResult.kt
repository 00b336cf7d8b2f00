package uts.sdk.modules.snSigninWeixin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 跳转小程序结果
open class MiniProgramJumpResult (
	@JsonNotNull
	open var success: Boolean,
	@JsonNotNull
	open var msg: String
) : UTSObject()
