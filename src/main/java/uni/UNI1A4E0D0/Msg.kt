/*
 * Holds one chat message's state and the calls that change it. The constructor copies each
 * MsgOptions field, using a default whenever the options or a single field are null, and turns the
 * sendTime and extData strings into a timestamp and a JSON object. send, success and fail change
 * loading and error, and then each emits "state-change" with the message itself. getActions builds
 * menu entries chosen by role and thumbsUp. edit sends new content through updateChatMsg and
 * copies the returned values back.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.console

open class Msg(opts: MsgOptions? = null): Callback() {
    var loading: Boolean = false
    var thumbsUp: Boolean = false
    var isMsg: Boolean = true
    var id: String = ""
    var tempId: String = ""
    var msgId: Number = 0
    var role: String = "system"
    var content: String = ""            // 消息内容
    var type: String = "text" // 消息类型
    var url: String = ""        // 媒体消息链接
    var scores: Number = 0
    var time: Number = Date.now()
    var error: String = ""
    var location: String = ""
    var extType: String = ""
    var extData: UTSJSONObject = UTSJSONObject()
    
    init {
        if (opts != null) {
            this.id = opts.id ?: ""
            this.tempId = opts.tempId ?: ""
            this.msgId = opts.msgId ?: 0
            this.role = opts.role ?: "system"
            this.content = opts.content ?: ""
            this.type = opts.msgType ?: "text"
            this.url = opts.url ?: ""
            this.scores = opts.scores ?: 0
            this.loading = opts.loading ?: false
            this.error = opts.error ?: ""
            this.thumbsUp = opts.thumbsUp ?: false
            this.location = opts.location ?: ""
            val sendTime = opts.sendTime ?: ""
            // A non-empty sendTime is parsed by Date into milliseconds, and an empty or missing
            // one gives the construction time instead.
            this.time = if (sendTime != "") {
                (Date(sendTime)).getTime()
            } else {
                Date.now()
            }
            val extType = opts.extType ?: ""
            this.extType = extType
            // extData is parsed only when extType is non-empty, so a string sent without a type is
            // dropped. Text that fails to parse, or that is not a JSON object, is caught and
            // leaves an empty object.
            this.extData = if (extType != "") {
               try {
                   JSON.parse(opts.extData ?: "") as UTSJSONObject
               } catch(e: Throwable) {
                    console.warn("无法解析msg的extData字符串:")
                    UTSJSONObject()
               }
            } else {
                UTSJSONObject()
            }
        }
    }
    
    fun send() {
        this.loading = true
        this._emit("state-change", this)
    }
    
    fun success() {
        this.loading = false
        this._emit("state-change", this)
    }
    
    fun fail(error: String) {
        this.error = error
        this.loading = false
        this._emit("state-change", this)
    }
    
    fun getActions(): UTSArray<UTSJSONObject> {
        val action = object: UTSJSONObject() {
            var name = "chat.deleteMessage"
            var `class` = "danger"
        }
        val res = _uA(
            action
        ) as UTSArray<UTSJSONObject>
        // unshift puts each entry in front. An ai message without thumbsUp gets edit, like and
        // delete. One with thumbsUp gets edit and delete, and any other role gets only delete.
        if (this.role == "ai") {
            if (!(this.thumbsUp)) {
                res.unshift(object: UTSJSONObject() {
                    var name = "chat.likeMessage"
                })
            }
            res.unshift(object: UTSJSONObject() {
                var name = "chat.editMessage"
            })
        }
        return res
    }
    
    /**
     * The promise resolves only after type and content, and url when the response has one, are
     * copied from the response. A rejected update rejects with the same error.
     */
    fun edit(data: UTSJSONObject): UTSPromise<Unit> {
        val t = this
        return UTSPromise{ resolve, reject -> 
            updateChatMsg(_uO(
                "chatMsgId" to this.id,
                "msgType" to data["msgType"],
                "content" to data["content"]
            )).then{ res -> 
                val resData = res.data as UTSJSONObject
                t.type = resData["msgType"] as String
                t.content = resData["content"] as String
                if (resData["url"] != null) {
                    t.url = resData["url"] as String
                }
                resolve(Unit)
            }.`catch`{ reject(it) }
        }
    }
}
