package uts.sdk.modules.snSigninWeixin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 注册微信 API
open class WXApiRegInfo (
    @JsonNotNull
    open var appId: String,
    open var universalLink: String? = null
) : UTSObject()
