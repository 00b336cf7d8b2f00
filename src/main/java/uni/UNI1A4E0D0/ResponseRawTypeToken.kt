/*
 * Type token over Any; its raw type name goes to the request listener.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.gson.reflect.TypeToken

class ResponseRawTypeToken : TypeToken<Any>()
