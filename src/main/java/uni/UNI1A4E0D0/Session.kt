package uni.UNI1A4E0D0

import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf

/**
 * One chat with a mate. It is built from SessionOptions through the manager, which shares one Mate
 * per id. id 0 means no real chat. Events: "send", "new-msg" and "delete-msg" carry the Msg,
 * "scene-change" carries this session and "speak-change" the speaking flag.
 */
open class Session(opts: SessionOptions? = null) : Callback() {
    open var manager: MateManager? = null
    open var id: Number = 0
    open var mateId: Number = 0
    open var sceneId: Number = 0
    open var mate: Mate = Mate()
    open var scene: Scene? = null
    open var favor: Number = 0
    open var readMaxId: Number = 0
    open var defaultFlag: Boolean = false
    open var userProfile: String = ""
    open var memory: String = ""
    open var forceType: Number = 0
    open var noBracket: Number = 0
    /**
     * An empty chat background falls back to the mate's default background.
     */
    open var chatBg: String = ""
        get() {
            return if (field != "") field else this.mate.defaultChatBg
        }
    /**
     * Oldest first. Messages being sent have an empty id and msgId 0 until the server echoes them.
     */
    open var msgs: UTSArray<Msg> = utsArrayOf()
    /**
     * The newest message; a blank placeholder while the chat has none.
     */
    open var lastMsg: Msg = Msg()
    open var unread: Number = 0
    open var focused: Boolean = false
    open var speaking: Boolean = false
    open var emotion: String = "normal"
    open var _reportedReadId: Number = 0
    // The mate may be a placeholder filled in later, and its scenes are rebuilt on every update.
    private val _onMateUpdate = fun(data: Any) {
        if (this._resolveScene()) {
            this._emit("scene-change", this)
        }
    }

    init {
        if (opts != null) {
            this.manager = opts.manager
            this._updateInfo(opts, false)
            this._reportedReadId = this.readMaxId
        }
    }

    /**
     * Merges a partial record: null fields keep their value. Messages not held yet and newer than
     * the newest held are appended (and announced as "new-msg").
     */
    open fun updateInfo(opts: SessionOptions) {
        this._updateInfo(opts, true)
    }

    open fun _updateInfo(opts: SessionOptions, notify: Boolean) {
        this.id = opts.id ?: this.id
        this.favor = opts.favor ?: this.favor
        this.readMaxId = opts.readMaxId ?: this.readMaxId
        this.defaultFlag = opts.defaultFlag ?: this.defaultFlag
        this.userProfile = opts.userProfile ?: this.userProfile
        this.memory = opts.memory ?: this.memory
        this.forceType = opts.forceType ?: this.forceType
        this.noBracket = opts.noBracket ?: this.noBracket
        if (opts.chatBg != null) {
            this.chatBg = opts.chatBg!!
        }
        val mateId = opts.mateId ?: this.mateId
        val partnerInfo = opts.partnerInfo
        if (partnerInfo != null || !numberEquals(mateId, this.mateId)) {
            this.mateId = mateId
            val info = if (partnerInfo != null) {
                JSON.parse<MateOptions>(partnerInfo.toJSONObject().toJSONString())
            } else null
            val manager = this.manager
            val mate = if (manager != null) {
                manager.getMate(mateId, info)
            } else if (info != null) {
                Mate(info)
            } else {
                Mate(MateOptions(id = mateId))
            }
            if (mate !== this.mate) {
                this.mate.off("update", this._onMateUpdate)
                this.mate = mate
                mate.on("update", this._onMateUpdate)
            }
        }
        this.sceneId = opts.sceneId ?: this.sceneId
        val sceneChanged = this._resolveScene()
        val msgList = opts.msgList
        if (msgList != null) {
            for (item in msgList) {
                val msgOpts = toSessionMsgOptions(item)
                val msgId = msgOpts.msgId ?: 0
                val newest = this._newestSaved()
                if (this._findById(msgOpts.id ?: "") == null && (newest == null || msgId > newest.msgId)) {
                    val msg = Msg(msgOpts)
                    this.msgs.push(msg)
                    this.lastMsg = msg
                    if (notify) {
                        this._emit("new-msg", msg)
                    }
                }
            }
        }
        this._countUnread()
        if (notify && sceneChanged) {
            this._emit("scene-change", this)
        }
    }

    /**
     * The chosen scene, else the mate's default scene; none when neither is set or found. Returns
     * whether the scene object changed.
     */
    open fun _resolveScene(): Boolean {
        var sid = this.sceneId
        if (numberEquals(sid, 0)) {
            sid = this.mate.defaultSceneId
        }
        val scene = if (numberEquals(sid, 0)) null else this.mate.scenes.find(fun(s: Scene): Boolean {
            return numberEquals(s.id, sid)
        })
        if (scene === this.scene) {
            return false
        }
        this.scene = scene
        return true
    }

    open fun _findById(id: String): Msg? {
        if (id == "") {
            return null
        }
        return this.msgs.find(fun(m: Msg): Boolean {
            return m.id == id
        })
    }

    open fun _newestSaved(): Msg? {
        var newest: Msg? = null
        for (m in this.msgs) {
            if (m.msgId > 0 && (newest == null || m.msgId > newest.msgId)) {
                newest = m
            }
        }
        return newest
    }

    /**
     * Unread counts the mate's messages past readMaxId; a focused chat has none.
     */
    open fun _countUnread() {
        if (this.focused) {
            this.unread = 0
            return
        }
        var unread: Number = 0
        for (m in this.msgs) {
            if (m.role == "ai" && m.msgId > this.readMaxId) {
                unread = unread + 1
            }
        }
        this.unread = unread
    }

    open fun _api(): Api {
        return (this.manager?.auth ?: auth).api
    }

    open fun _path(): String {
        return "/chats/" + this.id.toString(10)
    }

    /**
     * A message pushed on the chat socket. A human message that carries the tempId of a message
     * being sent completes that message instead of adding another one.
     */
    open fun _receiveMsg(opts: MsgOptions) {
        // Already held, e.g. the answer of a resend that also came on the socket.
        if (this._findById(opts.id ?: "") != null) {
            return
        }
        val tempId = opts.tempId ?: ""
        if (tempId != "") {
            val pending = this.msgs.find(fun(m: Msg): Boolean {
                return m.tempId == tempId && m.id == ""
            })
            if (pending != null) {
                pending.id = opts.id ?: ""
                pending.msgId = opts.msgId ?: pending.msgId
                pending.success()
                if (this.focused && pending.msgId > this.readMaxId) {
                    this.readMaxId = pending.msgId
                }
                return
            }
        }
        val msg = Msg(opts)
        this.msgs.push(msg)
        this.lastMsg = msg
        if (this.focused) {
            if (msg.msgId > this.readMaxId) {
                this.readMaxId = msg.msgId
            }
        } else if (msg.role == "ai") {
            this.unread = this.unread + 1
        }
        if (msg.role == "ai") {
            // The mate's mood and gesture drive the scene.
            val emotion = opts.emotion ?: ""
            val action = opts.action ?: ""
            if (emotion != "") {
                this.emotion = emotion
            }
            val scene = this.scene
            if (scene != null && (action != "" || emotion != "")) {
                scene.setResource(if (action != "") action else (scene.currentAction?.desc ?: ""), this.emotion)
            }
        }
        this._emit("new-msg", msg)
    }

    /**
     * Shows the message at once (loading) and posts it with a temp id. The server echoes it on the
     * chat socket with that temp id, or answers over_limit, which fails it.
     */
    open fun send(opts: MsgOptions) {
        sessionTempSeq = sessionTempSeq + 1
        opts.tempId = "tmp_" + Date.now().toString(10) + "_" + sessionTempSeq
        opts.chatId = this.id
        opts.role = "human"
        if (opts.msgType == null) {
            opts.msgType = "text"
        }
        opts.sendTime = null
        val msg = Msg(opts)
        msg.send()
        this.msgs.push(msg)
        this.lastMsg = msg
        this._emit("send", msg)
        this._postMsg(msg).`catch`(fun(err: Any?) {
            console.warn("send", err)
        })
    }

    open fun _postMsg(msg: Msg): UTSPromise<Unit> {
        return UTSPromise<Unit>(fun(resolve, reject) {
            this._api().post(this._path() + "/messages", _uO("content" to msg.content, "msgType" to msg.type, "tempId" to msg.tempId)).then(fun(res: ReqRes) {
                val body = res.data as UTSJSONObject
                if (body.getBoolean("accepted") == false) {
                    // Same text as the over_limit push, which may come first.
                    if (msg.error == "") {
                        msg.fail("今日额度已用完")
                    }
                    reject(ReqRes(code = 403, message = msg.error))
                    return
                }
                if (msg.loading) {
                    msg.success()
                }
                resolve(Unit)
            }).`catch`(fun(err: Any?) {
                val res = err as ReqRes
                msg.fail(res.message)
                reject(res)
            })
        })
    }

    /**
     * Focusing marks every held message read and reports it; the manager recounts its total.
     */
    open fun focus() {
        this.focused = true
        val newest = this._newestSaved()
        if (newest != null && newest.msgId > this.readMaxId) {
            this.readMaxId = newest.msgId
        }
        this.unread = 0
        this.manager?.calculateUnread()
        this._reportRead()
    }

    open fun unfocus() {
        this._reportRead()
        this.focused = false
    }

    open fun _reportRead() {
        if (numberEquals(this.id, 0) || !(this.readMaxId > this._reportedReadId)) {
            return
        }
        this._reportedReadId = this.readMaxId
        this._api().put(this._path(), _uO("readMaxId" to this.readMaxId)).`catch`(fun(err: Any?) {
            console.warn("readMaxId", err)
        })
    }

    /**
     * Loads the page before the oldest held message and puts it in front. Resolves with that page,
     * oldest first; rejects when there is nothing older.
     */
    open fun getMoreMsgs(): UTSPromise<UTSArray<Msg>> {
        return UTSPromise<UTSArray<Msg>>(fun(resolve, reject) {
            val params = _uO("pageSize" to 20)
            val oldest = this.msgs.find(fun(m: Msg): Boolean {
                return m.msgId > 0
            })
            if (oldest != null) {
                params.set("before", oldest.msgId)
            }
            this._api().get(this._path() + "/messages", params).then(fun(res: ReqRes) {
                val list = res.data as UTSArray<UTSJSONObject>
                val batch = utsArrayOf<Msg>()
                for (item in list) {
                    val msgOpts = toSessionMsgOptions(item)
                    if (this._findById(msgOpts.id ?: "") == null) {
                        batch.push(Msg(msgOpts))
                    }
                }
                if (numberEquals(batch.length, 0)) {
                    reject(ReqRes(code = 404, message = "no more messages"))
                    return
                }
                for (m in batch.reversed()) {
                    this.msgs.unshift(m)
                }
                resolve(batch)
            }).`catch`(fun(err: Any?) {
                reject(err)
            })
        })
    }

    open fun thumbsUpMsg(msg: Msg): UTSPromise<Unit> {
        return UTSPromise<Unit>(fun(resolve, reject) {
            this._api().post("/messages/" + msg.id + "/thumbs-up").then(fun(res: ReqRes) {
                msg.thumbsUp = true
                resolve(Unit)
            }).`catch`(fun(err: Any?) {
                reject(err)
            })
        })
    }

    /**
     * A message the server never stored (a failed send) is only removed here.
     */
    open fun deleteMsg(msg: Msg): UTSPromise<Unit> {
        return UTSPromise<Unit>(fun(resolve, reject) {
            if (msg.id == "") {
                this._removeMsg(msg)
                resolve(Unit)
                return
            }
            this._api().delete("/messages/" + msg.id).then(fun(res: ReqRes) {
                this._removeMsg(msg)
                resolve(Unit)
            }).`catch`(fun(err: Any?) {
                reject(err)
            })
        })
    }

    open fun _removeMsg(msg: Msg) {
        val index = this.msgs.findIndex(fun(m: Msg): Boolean {
            return m === msg
        })
        if (index < 0) {
            return
        }
        this.msgs.splice(index, 1)
        if (this.msgs.length > 0) {
            this.lastMsg = this.msgs[this.msgs.length - 1]
        } else if (this.lastMsg === msg) {
            // Keeps the time so the chat keeps its place in the list.
            val placeholder = Msg()
            placeholder.time = msg.time
            this.lastMsg = placeholder
        }
        this._countUnread()
        this._emit("delete-msg", msg)
    }

    /**
     * A message that failed to send is posted again. A stored one is answered again by the mate;
     * when it is the mate's own answer, the server replaces it, so it is removed here.
     */
    open fun resendMsg(msg: Msg): UTSPromise<Unit> {
        if (msg.id == "") {
            msg.error = ""
            msg.send()
            return this._postMsg(msg)
        }
        return UTSPromise<Unit>(fun(resolve, reject) {
            this._api().post("/messages/" + msg.id + "/resend").then(fun(res: ReqRes) {
                if (msg.role == "ai") {
                    this._removeMsg(msg)
                }
                this._receiveMsg(toSessionMsgOptions(res.data as UTSJSONObject))
                this.manager?.sortChats()
                resolve(Unit)
            }).`catch`(fun(err: Any?) {
                reject(err)
            })
        })
    }

    open fun updateSpeak(speaking: Boolean) {
        this.speaking = speaking
        this.scene?.setSpeak(speaking)
        this._emit("speak-change", speaking)
    }

    /**
     * Switches the scene at once and keeps the choice on the server.
     */
    open fun updateScene(scene: Scene) {
        this.scene = scene
        this.sceneId = scene.id
        this._emit("scene-change", this)
        if (!numberEquals(this.id, 0)) {
            this._api().put(this._path(), _uO("sceneId" to scene.id)).`catch`(fun(err: Any?) {
                console.warn("updateScene", err)
            })
        }
    }
}

private var sessionTempSeq: Int = 0

private fun toSessionMsgOptions(item: UTSJSONObject): MsgOptions {
    return JSON.parse<MsgOptions>(item.toJSONObject().toJSONString()) ?: MsgOptions()
}
