/*
 * Wraps one shared IWXAPI for registering the app, opening a mini program, signing in and paying.
 * createWXAPI builds snWXApi on first use; registerApp, launchMiniProgram and requestWeChatPayment
 * call it first, while wxLogin uses whatever instance already exists. Sign-in and payment store
 * their callback in a top-level variable before sendReq, and WXEntryActivity.onResp later invokes
 * it with the outcome.
 */
package uts.sdk.modules.snSigninWeixin

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.dcloud.uts.toString
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console

// 微信 API 实例
var snWXApi: IWXAPI? = null

// 登录回调
var signInCallback: ((WXApiSignInResult) -> Unit)? = null

// 支付回调
var payCallback: ((WeChatPayResult) -> Unit)? = null

// 向微信注册应用
fun registerApp(regInfo: WXApiRegInfo) {
	val activity = WXEntryActivity().javaClass
	console.log(activity);
	createWXAPI(regInfo.appId)
	snWXApi?.registerApp(regInfo.appId)
}

// 跳转小程序
fun launchMiniProgram(regInfo: MiniProgramRegInfo, callback: (result: MiniProgramJumpResult) -> Unit) {
	createWXAPI(regInfo.appId)

	// 检查微信是否安装
	if (snWXApi?.isWXAppInstalled() == false) {
		callback(MiniProgramJumpResult(
        	false,
        	"WeChat not installed"
        ))
		return
	}

	val req = WXLaunchMiniProgram.Req()
	req.path = regInfo.path
	req.userName = regInfo.userName
	req.miniprogramType = 0 // WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE 

	snWXApi?.sendReq(req);
	// The result is reported right after sendReq without waiting for any reply, so "success" means
	// the request was handed off.
	callback(MiniProgramJumpResult(
        		true,
        		"success"
	))
}

// 初始化
fun createWXAPI(appId: String) {
	// 初始化 WXAPIFactory
	if (snWXApi == null) {
		// Only the first appId creates the instance; later calls with another appId reuse it
		// unchanged.
		snWXApi = WXAPIFactory.createWXAPI(UTSAndroid.getAppContext(), appId)
	}
}

// 微信登录
fun wxLogin(signInReq: WXApiSignInReq, callback: (result: WXApiSignInResult) -> Unit) {
	// 检查微信是否安装
	if (snWXApi?.isWXAppInstalled() == false) {
		// Runs only when snWXApi exists and reports false; with a null snWXApi the check is
		// skipped and sendReq below does nothing.
		callback(WXApiSignInResult(
        	false,
        	"WeChat not installed"
        ))
		return
	}

	// A later wxLogin replaces this callback, so only the most recent caller gets the result.
	signInCallback = callback

	val req = SendAuth.Req()
	req.scope = signInReq.scope
	req.state = signInReq.state
	snWXApi?.sendReq(req)
}

// 微信支付方法
fun requestWeChatPayment(payParams: WeChatPayParams, callback: (result: WeChatPayResult) -> Unit) {
	console.log("==WeiXin==requestWeChatPayment==1==", snWXApi)

	createWXAPI(payParams.appId)
	
	// 检查微信是否安装
	if (snWXApi?.isWXAppInstalled() == false) {
		callback(WeChatPayResult(
        	false,
        	"WeChat not installed"
        ))
		return
	}
	
	val req = PayReq()
	
	// 必需字段
	req.appId = payParams.appId
	req.partnerId = payParams.partnerId
	req.prepayId = payParams.prepayId
	req.nonceStr = payParams.noncestr
	// Radix 10 gives a decimal string, e.g. 1234567890 becomes "1234567890".
	req.timeStamp = payParams.timestamp.toString(10)
	
	req.packageValue = "Sign=WXPay"
	req.sign = payParams.sign
	
	// WXEntryActivity.onResp invokes it when WeChat answers.
	payCallback = callback

	// 发送支付请求
	snWXApi?.sendReq(req)
}
