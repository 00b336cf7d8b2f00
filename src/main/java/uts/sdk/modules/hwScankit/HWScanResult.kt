package uts.sdk.modules.hwScankit

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 扫码结果: code 0 carries data, any other code leaves it null
open class HWScanResult (
    open var data: HWScanResultVal?,
    @JsonNotNull
    open var code: Number,
    @JsonNotNull
    open var errMsg: String
) : UTSObject()
