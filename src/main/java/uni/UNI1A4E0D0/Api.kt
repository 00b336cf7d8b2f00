/*
 * Wraps Request with a URL prefix, default headers and three interceptor hooks, and routes get,
 * post, put and delete through request. request mutates the given ReqOpts (url and headers),
 * builds a Request, and returns a promise whose outcome is decided by resInterceptor on success or
 * errInterceptor on failure.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.resolveInOperator

open class Api constructor(
     opts: UTSJSONObject = UTSJSONObject(),
) {
    open var prefix: String = ""
    open var headers: UTSJSONObject = UTSJSONObject()
    open var reqInterceptor: (opts: ReqOpts) -> ReqOpts = fun(opts): ReqOpts {
        return opts;
    }
    /**
     * The default hook accepts every response, wrapping the raw body as data with code 200.
     */
    open var resInterceptor: (req: Request, res: Any?, resolve: (res: ReqRes) -> Unit, reject: (res: Any?) -> Unit) -> Unit = fun(req, res, resolve, _): Unit {
        resolve(ReqRes(
            code = 200,
            message = "",
            data = res
        ))
    }
    open var errInterceptor: (req: Request, res: ReqRes, resolve: (res: ReqRes) -> Unit, reject: (res: Any?) -> Unit) -> Unit = fun(req, res, _, reject): Unit {
        reject(res)
    }
    init {
        if (resolveInOperator(opts, "prefix")) {
            // The cast throws if the prefix key holds something other than a String.
            this.prefix = opts["prefix"] as String
        }
    }
    open fun setHeader(key: String, value: String) {
        this.headers[key] = value
    }
    open fun request(opts: ReqOpts): UTSPromise<ReqRes> {
        // A per-call prefix replaces the instance prefix rather than adding to it, e.g. prefix
        // "/v1" with url "/x" gives "/v1/x".
        if (opts.prefix != null) {
            opts.url = opts.prefix!! + opts.url
        } else {
            opts.url = this.prefix + opts.url
        }
        var headers1: UTSJSONObject = UTSJSONObject()
        if (opts.data != null) {
            headers1.set("content-type", "application/json")
        }
        // Per-call headers replace the whole object built so far, including the content-type set
        // above.
        if (opts.headers != null) {
            headers1 = opts.headers as UTSJSONObject
        }
        // Instance headers only fill keys missing from the per-call set, so per-call values win.
        UTSJSONObject.keys(this.headers).forEach(fun(k: String){
            if (false == resolveInOperator(headers1,k)) {
                headers1.set(k, this.headers[k])
            }
        })
        opts.headers = headers1
        this.reqInterceptor(opts)
        val req = Request(opts)
        return UTSPromise(fun(resolve, reject){
            req.send().then(fun(res: Any?){
                return this.resInterceptor(req, res, resolve, reject)
            }).`catch`(fun(res: Any?){
                // The cast requires the rejection value from Request to be a ReqRes.
                return this.errInterceptor(req, res as ReqRes, resolve, reject)
            })
        });
    }
    open fun get(url: String = "", params: UTSJSONObject = UTSJSONObject(), opt: ReqOpts = ReqOpts()): UTSPromise<ReqRes> {
        // get and delete take params directly and data from opt, while post and put take data
        // directly and params from opt.
        return this.request(ReqOpts(
            prefix = opt.prefix,
            method = "GET",
            url = url,
            params = params,
            headers = opt.headers,
            data = opt.data
        ))
    }
    open fun post(url: String = "", data: UTSJSONObject = UTSJSONObject(), opt: ReqOpts = ReqOpts()): UTSPromise<ReqRes> {
        return this.request(ReqOpts(
            prefix = opt.prefix,
            method = "POST",
            url = url,
            headers = opt.headers,
            params = opt.params,
            data = data
        ))
    }
    open fun put(url: String = "", data: UTSJSONObject = UTSJSONObject(), opt: ReqOpts = ReqOpts()): UTSPromise<ReqRes> {
        return this.request(ReqOpts(
            prefix = opt.prefix,
            method = "PUT",
            url = url,
            headers = opt.headers,
            params = opt.params,
            data = data
        ))
    }
    open fun delete(url: String = "", params: UTSJSONObject = UTSJSONObject(), opt: ReqOpts = ReqOpts()): UTSPromise<ReqRes> {
        return this.request(ReqOpts(
            prefix = opt.prefix,
            method = "DELETE",
            url = url,
            params = params,
            headers = opt.headers,
            data = opt.data
        ))
    }
}
