package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

/**
 * The signed-in user. token has the form "Bearer <token>" and is kept in storage, so a restart signs
 * in again with it. status is -1 (logged out), 0 (signing in) or 1 (logged in). Every request made
 * through api carries the token in the Authorization header.
 */
open class Auth(opts: UTSJSONObject = _uO("prefix" to "https://api.example/api")) {
    open var token: String = ""
    open var status: Number = -1
    open var mine: Mine = reactive(emptyMine())
    open var api: Api = Api(opts)

    init {
        val stored = getStorageSync(AUTH_TOKEN_KEY)
        if (stored is String) {
            this.token = stored
        }
        // The header is added at request time, so a token set later is used at once.
        this.api.reqInterceptor = fun(reqOpts: ReqOpts): ReqOpts {
            if (this.token != "") {
                reqOpts.headers!!.set("Authorization", this.token)
            }
            return reqOpts
        }
        // A 401 for the current token means it is no longer valid: it is dropped before the caller
        // sees the rejection. A late 401 for a request sent without it, or with an older one, is only
        // handed on.
        this.api.errInterceptor = fun(req: Request, res: ReqRes, resolve: (res: ReqRes) -> Unit, reject: (res: Any?) -> Unit) {
            if (numberEquals(res.code, 401) && req.headers["Authorization"] == this.token) {
                this._setToken("")
                this.status = -1
            }
            reject(res)
        }
    }

    open fun _setToken(token: String) {
        // The server may answer with or without the scheme; the stored form always has it.
        this.token = if (token == "" || token.startsWith("Bearer ")) token else "Bearer " + token
        setStorageSync(AUTH_TOKEN_KEY, this.token)
    }

    /**
     * Copies a user record into mine field by field, so views bound to mine see the change.
     */
    open fun _setMine(info: UTSJSONObject) {
        this.mine.id = info.getNumber("id") ?: 0
        this.mine.sex = info.getNumber("sex") ?: 0
        this.mine.avatar = info.getString("avatar") ?: ""
        this.mine.nickname = info.getString("nickname") ?: ""
        this.mine.username = info.getString("username") ?: ""
        this.mine.phoneNumber = info.getString("phoneNumber") ?: ""
        this.mine.phoneNumberMasking = info.getString("phoneNumberMasking") ?: ""
        this.mine.email = info.getString("email") ?: ""
        val third = info.getJSON("thirdAccounts") ?: UTSJSONObject()
        this.mine.thirdAccounts.wechat = third.getString("wechat") ?: ""
        this.mine.thirdAccounts.apple = third.getString("apple") ?: ""
    }

    /**
     * Three forms: type "password" (email, password), type "wechat" (the WeChat code in
     * verification) and grantType "email" (email, code; an unknown email is registered). Resolves
     * once the token is stored; signin() loads the user afterwards.
     */
    open fun login(opts: LoginOpts): UTSPromise<Unit> {
        val data = UTSJSONObject()
        if (opts.grantType != null) {
            data.set("type", opts.grantType)
            data.set("email", opts.email ?: "")
            data.set("code", opts.code ?: "")
        } else {
            val type = opts.type ?: "password"
            data.set("type", type)
            if (type == "wechat") {
                data.set("code", opts.verification ?: "")
            } else {
                data.set("email", opts.email ?: "")
                data.set("password", opts.password ?: "")
            }
        }
        return UTSPromise<Unit>(fun(resolve, reject) {
            this.api.post(AUTH_PATH_LOGIN, data).then(fun(res: ReqRes) {
                val body = res.data as UTSJSONObject
                this._setToken(body.getString("token") ?: "")
                resolve(Unit)
            }).`catch`(fun(err: Any?) {
                console.warn("login", err)
                reject(err)
            })
        })
    }

    /**
     * Loads mine with the stored token and sets status 1. Without a token it rejects at once with
     * status -1.
     */
    open fun signin(): UTSPromise<Unit> {
        return UTSPromise<Unit>(fun(resolve, reject) {
            if (this.token == "") {
                this.status = -1
                reject(ReqRes(code = 401, message = "not logged in"))
                return
            }
            this.status = 0
            this.api.get(AUTH_PATH_MINE).then(fun(res: ReqRes) {
                this._setMine(res.data as UTSJSONObject)
                this.status = 1
                resolve(Unit)
            }).`catch`(fun(err: Any?) {
                console.warn("signin", err)
                this.status = -1
                reject(err)
            })
        })
    }

    /**
     * Revokes the token on the server (the request is sent with it before it is forgotten), forgets
     * the token and the user, then runs cb.
     */
    open fun logout(cb: () -> Unit) {
        if (this.token != "") {
            this.api.post(AUTH_PATH_LOGOUT).`catch`(fun(err: Any?) {
                console.warn("logout", err)
            })
        }
        this._setToken("")
        this.status = -1
        // Pages opened from now on (index after a reLaunch) read the status from globalData.
        getApp().globalData.appStatus = -1
        this._setMine(UTSJSONObject())
        cb()
    }

    /**
     * Mails a 6-digit code to email (used for the email login and for changing email or password).
     */
    open fun verifyUserEmail(email: String): UTSPromise<Unit> {
        return this._send(this.api.post(AUTH_PATH_SEND_CODE, _uO("email" to email)), "verifyUserEmail")
    }

    /**
     * form holds avatar, nickname and sex. The caller copies them into mine once this resolves.
     */
    open fun updateInfo(form: UTSJSONObject): UTSPromise<Unit> {
        // Only the keys the form holds are sent, so a missing one is left as it is on the server.
        val data = UTSJSONObject()
        for (key in _uA("avatar", "nickname", "sex")) {
            if (form[key] != null) {
                data.set(key, form[key])
            }
        }
        return this._send(this.api.put(AUTH_PATH_MINE, data), "updateInfo")
    }

    /**
     * form holds code and email. A taken email rejects with the message "user existed".
     */
    open fun updateEmail(form: UTSJSONObject): UTSPromise<Unit> {
        return this._send(this.api.put(AUTH_PATH_EMAIL, _uO("code" to form["code"], "email" to form["email"])), "updateEmail")
    }

    /**
     * form holds code (sent to the bound email) and newPassword.
     */
    open fun updatePw(form: UTSJSONObject): UTSPromise<Unit> {
        return this._send(this.api.put(AUTH_PATH_PASSWORD, _uO("code" to form["code"], "newPassword" to form["newPassword"])), "updatePw")
    }

    /**
     * Binds a third-party account (type 1 = WeChat) with its auth code and resolves the name of that
     * account, which is also kept in mine.thirdAccounts.
     */
    open fun bindThirdAccount(type: Number, code: String): UTSPromise<String> {
        return UTSPromise<String>(fun(resolve, reject) {
            this.api.post(AUTH_PATH_BIND_THIRD, _uO("type" to type, "code" to code)).then(fun(res: ReqRes) {
                val body = res.data as UTSJSONObject
                val name = body.getString("name") ?: ""
                if (numberEquals(type, 1)) {
                    this.mine.thirdAccounts.wechat = name
                } else if (numberEquals(type, 2)) {
                    this.mine.thirdAccounts.apple = name
                }
                resolve(name)
            }).`catch`(fun(err: Any?) {
                console.warn("bindThirdAccount", err)
                reject(err)
            })
        })
    }

    open fun _send(req: UTSPromise<ReqRes>, name: String): UTSPromise<Unit> {
        return UTSPromise<Unit>(fun(resolve, reject) {
            req.then(fun(res: ReqRes) {
                resolve(Unit)
            }).`catch`(fun(err: Any?) {
                console.warn(name, err)
                reject(err)
            })
        })
    }
}

private val AUTH_TOKEN_KEY = "AUTH_TOKEN"
private val AUTH_PATH_LOGIN = "/auth/login"
private val AUTH_PATH_SEND_CODE = "/auth/email-code"
private val AUTH_PATH_LOGOUT = "/auth/logout"
private val AUTH_PATH_MINE = "/user/mine"
private val AUTH_PATH_EMAIL = "/user/email"
private val AUTH_PATH_PASSWORD = "/user/password"
private val AUTH_PATH_BIND_THIRD = "/user/third-accounts"

private fun emptyMine(): Mine {
    return Mine(id = 0, sex = 0, avatar = "", nickname = "", username = "", phoneNumber = "", phoneNumberMasking = "", email = "", thirdAccounts = ThirdAccountNames(wechat = "", apple = ""))
}
