// Stand-in for the uni-app x framework's navigation option/result types and NodeInfo
// (io.dcloud.uniapp.framework.extapi).
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uts.UTSJSONObject

open class NavigateToSuccess(open var errMsg: String = "navigateTo:ok")
open class NavigateToFail(open var errMsg: String, open var errCode: Number = 4) {
    override fun toString(): String = errMsg
}
open class NavigateToOptions(
    open var url: String,
    open var events: UTSJSONObject? = null,
    open var success: ((NavigateToSuccess) -> Unit)? = null,
    open var fail: ((NavigateToFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class RedirectToSuccess(open var errMsg: String = "redirectTo:ok")
open class RedirectToFail(open var errMsg: String, open var errCode: Number = 4) {
    override fun toString(): String = errMsg
}
open class RedirectToOptions(
    open var url: String,
    open var success: ((RedirectToSuccess) -> Unit)? = null,
    open var fail: ((RedirectToFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class ReLaunchSuccess(open var errMsg: String = "reLaunch:ok")
open class ReLaunchFail(open var errMsg: String, open var errCode: Number = 4) {
    override fun toString(): String = errMsg
}
open class ReLaunchOptions(
    open var url: String,
    open var success: ((ReLaunchSuccess) -> Unit)? = null,
    open var fail: ((ReLaunchFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class NavigateBackSuccess(open var errMsg: String = "navigateBack:ok")
open class NavigateBackFail(open var errMsg: String, open var errCode: Number = 4) {
    override fun toString(): String = errMsg
}
open class NavigateBackOptions(
    open var delta: Number? = null,
    open var animationType: String? = null,
    open var success: ((NavigateBackSuccess) -> Unit)? = null,
    open var fail: ((NavigateBackFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

/** Result of createSelectorQuery()...boundingClientRect(). */
open class NodeInfo(
    open var id: String? = null,
    open var left: Number? = null,
    open var top: Number? = null,
    open var right: Number? = null,
    open var bottom: Number? = null,
    open var width: Number? = null,
    open var height: Number? = null,
)
