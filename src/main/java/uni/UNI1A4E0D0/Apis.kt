package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.toString

/**
 * The Api every REST wrapper below goes through. It starts with the standard prefix and is replaced by
 * setApi with the auth-bearing instance, so every request carries the Authorization header set by Auth.
 */
var apiInstance: Api = Api(_uO("prefix" to "https://api.example/api"))
/**
 * Paths below are relative to the prefix "<domain>/api".
 */
fun setApi(api: Api, domain: String) {
    apiInstance = api
    // An empty domain keeps the prefix the api already has.
    if (domain != "") {
        api.prefix = domain + "/api"
    }
}
/**
 * Ids are written into paths; numbers use their JS form, so 12 gives "12" rather than "12.0".
 */
fun _pathId(value: Any?): String {
    if (value is Number) {
        return value.toString(10)
    }
    return if (value == null) "" else value.toString()
}
// 会话
fun getSessionList(): UTSPromise<ReqRes> {
    return apiInstance.get("/chats")
}
fun getSessionDetails(params: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.get("/chats/" + _pathId(params["partnerSessionId"]))
}
fun createSession(data: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.post("/chats", data)
}
fun deleteSession(chatId: Number): UTSPromise<ReqRes> {
    return apiInstance.delete("/chats/" + _pathId(chatId))
}
fun updateSession(data: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.put("/chats/" + _pathId(data["id"]), data)
}
fun updateChatMsg(data: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.put("/messages/" + _pathId(data["chatMsgId"]), data)
}
// 伴侣
fun getPublicMatePage(params: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.get("/mates/public", params)
}
fun getMateDetails(params: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.get("/mates/" + _pathId(params["partnerInfoId"]))
}
fun addMate(data: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.post("/mates", data)
}
fun deleteMate(mateId: Number): UTSPromise<ReqRes> {
    return apiInstance.delete("/mates/" + _pathId(mateId))
}
fun updateMate(postData: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.put("/mates/" + _pathId(postData["id"]), postData)
}
fun getAlbumList(postData: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.get("/albums", postData)
}
fun createAlbum(postData: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.post("/albums", postData)
}
fun getMomentPage(params: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.get("/moments", params)
}
// 音色
fun getAudioRolePage(params: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.get("/audio-roles", params)
}
fun getAudioRoleDetails(params: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.get("/audio-roles/" + _pathId(params["audioRoleId"]))
}
fun addAudioRole(data: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.post("/audio-roles", data)
}
fun updateAudioRole(data: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.put("/audio-roles/" + _pathId(data["id"]), data)
}
// 用户
fun cancelUser(): UTSPromise<ReqRes> {
    return apiInstance.delete("/user/mine")
}
// 设备
fun getAllProducts(): UTSPromise<ReqRes> {
    return apiInstance.get("/products")
}
fun getMyTerminals(): UTSPromise<ReqRes> {
    return apiInstance.get("/terminals")
}
fun bindMyTerminal(data: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.post("/terminals", data)
}
fun updateTerminal(data: UTSJSONObject): UTSPromise<ReqRes> {
    return apiInstance.put("/terminals/" + _pathId(data["terminalId"]), data)
}
