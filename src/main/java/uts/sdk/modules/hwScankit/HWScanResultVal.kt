package uts.sdk.modules.hwScankit

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 扫码内容: the code's type and the text it holds
open class HWScanResultVal (
    @JsonNotNull
    open var scanType: String,
    @JsonNotNull
    open var originalValue: String
) : UTSObject()
