package uni.UNI1A4E0D0

import io.dcloud.uts.UTSObject

/**
 * Options of Auth.login. Two shapes are in use: type ("password" with email and password, or "wechat"
 * with the WeChat code in verification), and grantType "email" with email and the mailed code.
 * Every field is nullable with a null default.
 */
open class LoginOpts(
    open var type: String? = null,
    open var grantType: String? = null,
    open var email: String? = null,
    open var password: String? = null,
    open var verification: String? = null,
    open var code: String? = null
) : UTSObject()
