// Stand-in for the uni-app x module DCloudUniPreviewImage (previewImage option types).
package uts.sdk.modules.DCloudUniPreviewImage

import io.dcloud.uts.UTSArray

open class PreviewImageSuccess(open var errMsg: String = "previewImage:ok")
open class PreviewImageFail(open var errCode: Number, open var errMsg: String)

open class PreviewImageOptions(
    /** index (Number) or url (String) of the image shown first */
    open var current: Any? = null,
    open var urls: UTSArray<String>,
    open var indicator: String? = null,
    open var loop: Boolean? = null,
    open var success: ((PreviewImageSuccess) -> Unit)? = null,
    open var fail: ((PreviewImageFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)
