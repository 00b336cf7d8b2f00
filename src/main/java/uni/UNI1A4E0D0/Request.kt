/*
 * Builds one HTTP request from a ReqOpts value and sends it through the uni-app network module as
 * a promise. The constructor copies each non-null option over its default, appends params to url
 * as an encoded query string, and serializes data into dataStr. send passes those fields to the
 * request; status 200 resolves with the body, other statuses reject with a ReqRes, and a network
 * failure shows a modal that resends the request.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

open class Request (opt: ReqOpts) {
	open var url:String = ""
	open var headers:UTSJSONObject = UTSJSONObject()
	open var method:String = "GET"
	open var params:UTSJSONObject = UTSJSONObject()
	open var data:UTSJSONObject = UTSJSONObject()
	open var dataStr:String = ""
	open var form:UTSJSONObject = UTSJSONObject()
	open var timeout:Number = 60000
	open var responseType:String = "json"
	
	init {
		if(opt.url != null){
			this.url = opt.url as String
		}
		if (opt.headers != null) {
			this.headers = opt.headers as UTSJSONObject
		}
		if (opt.method != null) {
			this.method = opt.method as String
		}
		if (opt.params != null) {
			this.params = opt.params as UTSJSONObject
		}
		if (opt.data != null) {
			this.data = opt.data as UTSJSONObject
		}
		if (opt.form != null) {
			this.form = opt.form as UTSJSONObject
		}
		if (opt.timeout != null) {
			this.timeout = opt.timeout as Number
		}
		if (opt.responseType != null) {
			this.responseType = opt.responseType as String
		}
		// 拼接 URL 参数
		var queryParts: UTSArray<String> = UTSArray<String>()
		// Each kept value is turned into text and encoded, so params {page: 2, q: "a b"} give
		// "page=2&q=a%20b".
		for (key in UTSJSONObject.keys(this.params)) {
			// 判断 value 是否为 number 类型
			var value:Any? = this.params[key]
			// Numbers become base-10 strings first, because every kept value is then converted to
			// String and encoded. Null values are skipped.
			if(UTSAndroid.`typeof`(value) == "number") {
				value = (value as Number).toString(10)
			}
			if (value != null) {
				queryParts.push("$key=${value.toString().encodeURIComponent()}")
			}
		}
		// The "?" is added even when params is empty or every value is null, so url then ends in
		// "?".
		this.url = this.url + "?" + queryParts.join("&")

		// Only the lowercase "content-type" key holding exactly "application/json" selects a JSON
		// body; any other value, or no such header, sends data form-encoded with the same number
		// and null handling as the query string.
		if (this.headers["content-type"] == "application/json") {
			this.dataStr = JSON.stringify(this.data)
		} else {
			// content-type: application/x-www-form-urlencoded
			var formParts: UTSArray<String> = UTSArray<String>()
			for (key in UTSJSONObject.keys(this.data)) {
				// 判断 value 是否为 number 类型
				var value:Any? = this.data[key]
				if (UTSAndroid.`typeof`(value) == "number") {
					value = (value as Number).toString(10)
				}
				if (value != null) {
					formParts.push("$key=${value.toString().encodeURIComponent()}")
				}
			}
			this.dataStr = formParts.join("&")
		}
	}
	open fun send(): UTSPromise<Any> {
		return this._send()
	}
	/**
	 * Each call starts a new network request from the fields fixed by the constructor, so a retry
	 * resends the same url, body and headers.
	 */
	open fun _send(): UTSPromise<Any> {
		var _this = this

		return UTSPromise f@{resolve, reject ->
			var opt:RequestOptions<Any> = RequestOptions<Any>(
				url = this.url,
				data = this.dataStr,
				header = this.headers,
				method = this.method,
				timeout = this.timeout,
				dataType = this.responseType,
				responseType = null,
				withCredentials = null,
				firstIpv4 = null,
				sslVerify = null,
				success = fun(res: RequestSuccess<Any>){
					// Only status 200 counts as success; any other code, 201 included, rejects
					// with a ReqRes holding the status, a message and the raw body.
					if (numberEquals(res.statusCode, 200)) {
						resolve(res.data as Any)
					} else {
						var model:ReqRes = ReqRes(res.statusCode,"",res.data)
						val resData = res.data
						if(resData is UTSJSONObject){
							// The message comes from the body's "messages" key, and is empty when
							// that key is missing.
							model.message = resData.getString("messages") ?: ""
						} else {
							model.message = if (resData is String) resData else ""
						}
						reject(model)
					}
				},
				fail = fun(err: RequestFail){
					console.error("req fail",_this.url,err)
					// The modal has no cancel button, so confirming it is the only way on: it
					// sends the request again and forwards that attempt's result to this promise,
					// which stays pending until some attempt gets a response.
					showModal(ShowModalOptions(
						title = t("common.requestFail.title"),
						content = t("common.requestFail.content"),
						showCancel = false,
						confirmText = t("common.requestFail.btn"),
						success = fun(_: UniShowModalResult){
							_this._send().then{res -> resolve(res)}.catch{err -> reject(err)}
						}))
				},
				complete = null
			)
			NetworkManager.instance.request(opt,RequestNetworkListener<Any>(opt,object : TypeToken<Any>(){}.getType(),object : TypeToken<Any>(){}.rawType.name))
		}
	}
}
