/*
 * Type token over Any supplying the response type to the request listener.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.gson.reflect.TypeToken

class ResponseTypeToken : TypeToken<Any>()
