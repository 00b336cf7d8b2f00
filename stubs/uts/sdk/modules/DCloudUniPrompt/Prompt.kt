// Stand-in for the uni-app x module DCloudUniPrompt (toast and loading option types).
package uts.sdk.modules.DCloudUniPrompt

open class ShowToastSuccess(open var errMsg: String = "showToast:ok")
open class ShowToastOptions(
    open var title: String,
    open var icon: String? = "success",
    open var image: String? = null,
    open var mask: Boolean? = null,
    open var duration: Number? = null,
    open var position: String? = null,
    open var success: ((ShowToastSuccess) -> Unit)? = null,
    open var fail: ((Any) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class ShowLoadingSuccess(open var errMsg: String = "showLoading:ok")
open class ShowLoadingOptions(
    open var title: String = "",
    open var mask: Boolean? = null,
    open var success: ((ShowLoadingSuccess) -> Unit)? = null,
    open var fail: ((Any) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)
