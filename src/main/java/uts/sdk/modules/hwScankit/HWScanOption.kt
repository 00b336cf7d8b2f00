package uts.sdk.modules.hwScankit

import io.dcloud.uts.UTSObject

// 扫码参数
open class HWScanOption (
    // Title style of the scanner view; a null value falls back to 0.
    open var titleType: Number? = null
) : UTSObject()
