/*
 * Receives WeChat's replies through the shared snWXApi and turns them into calls on the callbacks
 * stored by wxLogin and requestWeChatPayment. Each incoming Intent, whether on create or on reuse,
 * goes to handleIntent, which calls onReq or onResp; onResp maps errCode to a result object and
 * always finishes the activity.
 */
package uts.sdk.modules.snSigninWeixin

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import io.dcloud.uts.console

// 登录和支付
open class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 处理从微信返回的 Intent
        if (snWXApi?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored Intent so later getIntent calls see this one rather than the
        // launching Intent.
        setIntent(intent)
        // 处理从微信返回的 Intent
        if (snWXApi?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        // 处理微信发起的请求
    	console.log("==WeiXin==Android==onReq==")
    }

    override fun onResp(resp: BaseResp) {
        // 处理微信的响应
        console.log("==WeiXin==Android==onResp==", resp.errCode)

		try {
			if (resp is SendAuth.Resp) {
				// Sign-in responses with type 5 are only logged; no callback runs for them.
				if (resp.type == 5) {
	                when (resp.errCode) {
	                	BaseResp.ErrCode.ERR_USER_CANCEL -> console.log("==WeiXin==Android==", "user cancel")
	                	BaseResp.ErrCode.ERR_AUTH_DENIED -> console.log("==WeiXin==Android==", "denied")
	                	BaseResp.ErrCode.ERR_UNSUPPORT -> console.log("==WeiXin==Android==", "unsupport")
	                	BaseResp.ErrCode.ERR_OK -> console.log("==WeiXin==Android==", "successful")
	                	else -> console.log("==WeiXin==Android==", "error")
	                }
	            } else {
	                val authResp = resp as SendAuth.Resp

					// Each errCode becomes a failed result with a fixed message, except ERR_OK,
					// which also passes the authorization code.
					when (resp.errCode) {
	                	BaseResp.ErrCode.ERR_USER_CANCEL -> signInCallback?.invoke(WXApiSignInResult(false, "user cancel"))
	                	BaseResp.ErrCode.ERR_AUTH_DENIED -> signInCallback?.invoke(WXApiSignInResult(false, "denied"))
	                	BaseResp.ErrCode.ERR_UNSUPPORT -> signInCallback?.invoke(WXApiSignInResult(false, "unsupport"))
	                	BaseResp.ErrCode.ERR_OK -> signInCallback?.invoke(WXApiSignInResult(true, "success", authResp.code))
	                	else -> signInCallback?.invoke(WXApiSignInResult(false, "error"))
	                }            	
				}
			} else if (resp is PayResp) {
				// Denied and unsupported codes have no message of their own here and fall to
				// "error".
				when (resp.errCode) {
					BaseResp.ErrCode.ERR_USER_CANCEL -> payCallback?.invoke(WeChatPayResult(false, "user cancel"))
					BaseResp.ErrCode.ERR_OK -> payCallback?.invoke(WeChatPayResult(true, "success"))
					else -> payCallback?.invoke(WeChatPayResult(false, "error"))
				}
			}
		} catch (e: Throwable) {
			// Any throwable is reported through the sign-in callback, whichever response was being
			// handled.
			signInCallback?.invoke(WXApiSignInResult(false, "exception: " + e.toString()))
		} finally {
			// In finally so the activity closes on success, failure and exception alike.
			finish()
		}


    }

    override fun onDestroy() {
    	super.onDestroy()
		// snWXApi itself stays non-null, so createWXAPI will not rebuild it afterward.
		snWXApi?.unregisterApp()
    }
}
