package uts.sdk.modules.snSigninWeixin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 注册小程序
open class MiniProgramRegInfo (
    @JsonNotNull
    open var appId: String,
    @JsonNotNull
    open var userName: String,
    @JsonNotNull
    open var path: String,
    open var universalLink: String? = null
) : UTSObject()
