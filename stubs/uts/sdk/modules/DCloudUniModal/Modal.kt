// Stand-in for the uni-app x module DCloudUniModal (showModal option and result types).
package uts.sdk.modules.DCloudUniModal

open class UniShowModalResult(
    open var confirm: Boolean,
    open var cancel: Boolean = !confirm,
    open var content: String? = null,
) {
    override fun toString(): String = "{\"confirm\":$confirm,\"cancel\":$cancel}"
}

open class UniShowModalFail(open var errMsg: String, open var errCode: Number = 4) {
    override fun toString(): String = errMsg
}

open class ShowModalOptions(
    open var title: String? = null,
    open var content: String? = null,
    open var showCancel: Boolean? = true,
    open var cancelText: String? = null,
    open var cancelColor: String? = null,
    open var confirmText: String? = null,
    open var confirmColor: String? = null,
    open var editable: Boolean? = false,
    open var placeholderText: String? = null,
    open var success: ((UniShowModalResult) -> Unit)? = null,
    open var fail: ((UniShowModalFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)
