/*
 * Keeps the client's chat sessions, mates and voice roles in step with the server and a realtime
 * socket, and reports changes to listeners as named events. connect loads the session list and
 * merges it into the existing Session objects. It then picks the main chat, sorts, counts unread
 * and loads remote terminals, and only after that opens the WebSocket. A failure at any point goes
 * to _retry, which calls destroy and reconnects. Socket messages are routed by eventType to the
 * device manager, the coin counter or the sessions. Mates and audio roles are cached in arrays by
 * id, so repeated server data updates the same objects instead of adding copies.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.connectSocket
import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.split
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.console
import uni.UNI1A4E0D0.auth as indexAuth
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniWebsocket.CloseSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.GeneralCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.SendSocketMessageOptions
import uts.sdk.modules.DCloudUniWebsocket.SocketTask

/**
 * Events go out through _emit, which comes from Callback; listeners receive names such as
 * "status-change", "unread" or "main-change" along with one value.
 */
open class MateManager : Callback() {
  /**
   * Set only at the end of _initWs; destroy closes it and sets it back to null.
   */
  open var socketTask: SocketTask? = null
  open var call: Call = Call()
  open var deviceManager: DeviceManager = DeviceManager(this)
  open var sessions: UTSArray<Session> = utsArrayOf()
  /**
   * Starts as a blank Session with only the manager set; _setMainChat is the only place that
   * replaces it.
   */
  open var mainSession: Session = Session(SessionOptions(this))
  open var mates: UTSArray<Mate> = utsArrayOf()
  open var audioRoles: UTSArray<MateAudioRole> = utsArrayOf()
  /**
   * Sum of every session's unread count, kept by calculateUnread.
   */
  open var unread: Number = 0
  /**
   * destroy frees this context and puts a new one in its place, so the ring still plays after a
   * reconnect.
   */
  open var ring: InnerAudioContext = createInnerAudioContext()
  /**
   * -1 means no ping timer is running; the close and error handlers check this before calling
   * clearInterval.
   */
  open var pingpongInterval: Number = -1;
  open var reconnectTimeout: Number = -1;
  /**
   * -1 after giving up, 0 while connecting, 1 once the socket is open; every change goes through
   * _changeStatus.
   */
  open var status: Number = -1
  open var auth: Auth = indexAuth
  /**
   * Local counter: replaced by the value in a coin_change message and lowered by one for each
   * incoming human message.
   */
  open var coin: Number = 1000
  /**
   * Counts reconnects since the last successful open; _retry stops once it reaches 3.
   */
  open var _retryTimes: Number = 0
  /**
   * Passes the same Auth to the call object and gives its api, together with the domain, to
   * setApi.
   */
  open fun bindAuth (auth: Auth, domain: String = "") {
    this.auth = auth
    this.call.auth = auth
    setApi(this.auth.api, domain)
  }
  open fun connect () {
    console.log("device manager connect")
    // Status 0 is emitted before any request, so listeners see "connecting" even if the first
    // request fails.
    this._changeStatus(0)
    getSessionList().then(fun(res: ReqRes){
      val chats = (res.data as UTSArray<UTSJSONObject>)
      val chatIds = chats.map(fun(item): Number = item["id"] as Number)
      // From the end, so a removal does not skip the chat after it.
      for (index in (this.sessions.length.toInt() - 1) downTo 0) {
        if (!chatIds.includes(this.sessions[index].id)) {
          this.sessions.splice(index, 1)
        }
      }
      // A chat whose id matches an existing session updates that object in place, so any
      // references already held to it stay valid; an unknown id adds a new Session at the end.
      for (chat in chats) {
        val id = chat.getNumber("id") ?: 0
        val mateId = chat.getNumber("mateId") ?: 0
        val sceneId = chat.getNumber("sceneId") ?: 0
        val mateInfo = chat.getJSON("partnerInfo")
        val favor = chat.getNumber("favor") ?: 0
        val readMaxId = chat.getNumber("readMaxId") ?: 0
        val defaultFlag = chat.getBoolean("defaultFlag") ?: false
        val userProfile = chat.getString("userProfile") ?: ""
        val memory = chat.getString("memory") ?: ""
        val forceType = chat.getNumber("forceType") ?: 0
        val noBracket = chat.getNumber("noBracket") ?: 0
        val msgInfos = chat.getArray<UTSJSONObject>("msgList")
        val inputMsg = chat.getString("chatBg") ?: ""
        val option = SessionOptions(
          manager = this,
          id = id,
          mateId = mateId,
          sceneId = sceneId,
          partnerInfo = mateInfo,
          favor = favor,
          readMaxId = readMaxId,
          defaultFlag = defaultFlag,
          userProfile = userProfile,
          memory = memory,
          forceType = forceType,
          noBracket = noBracket,
          msgList = msgInfos ?: utsArrayOf<UTSJSONObject>(),
          chatBg = inputMsg,
        )
        val targetSession = this.sessions.find(fun(session): Boolean {
          return numberEquals(session.id, chat["id"] as Number)
        })
        if (targetSession != null) {
          targetSession.updateInfo(option)
        } else {
          val newSession = Session(option)
          this.sessions.push(newSession)
        }
      }
      // Runs after the merge, so a server chat marked defaultFlag can become the main chat before
      // sorting.
      this._setMainChat(null)
      this.sortChats()
      this.calculateUnread()
      // The socket opens only after terminals load; if that step fails, the connection is retried
      // like a failed session list.
      this.deviceManager.getRemoteTerminals().then(fun(){
        this._initWs()
      }).`catch`(fun(err){
        console.warn(err)
        this._retry()
      })
      
    }).`catch`(fun(err: Any?){
      console.warn("getSessionList", err)
      this._retry()
    })
  }
  private fun _changeStatus (status: Number) {
    this.status = status
    this._emit("status-change", status)
  }
  /**
   * With _retryTimes at 0, three failures in a row raise it to 1, 2 and 3 and reconnect each time;
   * the fourth resets it to 0 and emits status -1. An auth status of -1 stops at once.
   */
  private fun _retry () {
    if (numberEquals(this._retryTimes, 3)) {
      this._retryTimes = 0
      this._changeStatus(-1)
    } else if (numberEquals(this.auth.status, -1)) {
      this._retryTimes = 0
      this._changeStatus(-1)
    } else {
      this._retryTimes = this._retryTimes + 1
      // destroy empties sessions and mates and closes the socket, so connect rebuilds everything
      // from the server.
      this.destroy()
      this.connect()
    }
  }
  private fun _initWs () {
    val deviceId = app.globalData.systemInfo.deviceId
    // Only the part after "Bearer " goes into the socket URL as the token query value, and the
    // device id forms the path.
    val tokenParts = this.auth.token.split("Bearer ")
    if (tokenParts == null) {
      return
    };
    val socketTask = connectSocket(ConnectSocketOptions(url = "wss://realtime.example/ws/chat/$deviceId?token=${tokenParts[1]}", success = fun(res: GeneralCallbackResult){
    }));
    // An error followed by a close of the same socket retries once.
    var ended = false
    socketTask.onOpen(fun(result){
      // A successful open resets the counter, so a later drop gets all three reconnects again.
      this._retryTimes = 0
      this._changeStatus(1)
      // Sends {"eventType":"ping"} every 60000 ms (one minute) while the socket is open.
      this.pingpongInterval = setInterval(fun(){ 
        socketTask.send(SendSocketMessageOptions(
          data = JSON.stringify(object : UTSJSONObject() {
            var eventType = "ping"
          })
        ))
      }, 60000);
    })
    socketTask.onClose(fun(result){
      // Whichever of close or error fires first sets ended, stops the ping timer and retries; the
      // other then returns early.
      if (ended) {
        return
      }
      ended = true
      if (!numberEquals(this.pingpongInterval, -1)) {
        clearInterval(this.pingpongInterval)
        this.pingpongInterval = -1
      };
      console.warn("socketTask onClose", result)
      this._retry()
    })
    socketTask.onError(fun(result){
      if (ended) {
        return
      }
      ended = true
      if (!numberEquals(this.pingpongInterval, -1)) {
        clearInterval(this.pingpongInterval)
        this.pingpongInterval = -1
      }
      console.error("socketTask onError", result.errMsg)
      this._retry()
    })
    socketTask.onMessage(fun (result) {
      // Each message is a JSON string with an eventType and a msg object; a missing msg becomes an
      // empty object, so the getters below fall back to 0 or "".
      val payload = JSON.parse(result.data as String) as UTSJSONObject
      val eventType = payload.getString("eventType") ?: ""
      var msg = payload.getJSON("msg") ?: UTSJSONObject()
      when (eventType) {
        "terminal_battery" -> {
          console.log("terminal_battery", msg);
          val terminalId = msg.getNumber("terminalId") ?: 0;
          val battery = msg.getNumber("battery") ?: 0;
          this.deviceManager.updateBattery(terminalId, battery);
        }
        "terminal_params" -> {
          console.log("terminal_params", msg);
          val terminalId = msg.getNumber("terminalId") ?: 0;
          // paramsValue is JSON text inside the message and is parsed a second time; if it is
          // missing, "{}" gives an empty object.
          val paramsValue = msg.getString("paramsValue") ?: "{}";
          val params = JSON.parse(paramsValue) as UTSJSONObject;
          this.deviceManager.updateParams(terminalId, params);
        }
        "terminal_status" -> {
          val terminalId = msg.getNumber("terminalId") ?: 0;
          // The "online" field is passed to updateOnline as the terminal status.
          val status = msg.getNumber("online") ?: 0;
          this.deviceManager.updateOnline(terminalId, status);
        }
        "coin_change" -> {
          this.coin = msg.getNumber("coin") ?: 0;
          this._emit("coin-change", this.coin);
        }
        "chat_add" -> this._receiveMsg(msg)
        "over_limit" -> this._limitMsg(msg)
        "comment_add" -> this._emit("comment", msg)
        else -> {}
      }
    })
    this.socketTask = socketTask
  }
  private fun _receiveMsg (data: UTSJSONObject) {
    // The raw object is turned into JSON text and read back as typed MsgOptions; if that gives
    // null, an empty MsgOptions is used.
    val msg = JSON.parse<MsgOptions>(data.toJSONObject().toJSONString()) ?: MsgOptions()
    if ((msg.role) == ("human")) {
      this.coin = this.coin - 1;
      this._emit("coin-change", this.coin);
    };
    val session = this.sessions.find(fun(session): Boolean {
      return numberEquals(session.id, msg.chatId)
    })
    if (session != null) {
      // 播放提示音
      if (!session.focused && (data["role"] == "ai")) {
        this.ring.play()
      };
      // Order matters: the session stores the message first, so the re-sort by lastMsg.time and
      // the unread count both include it.
      session._receiveMsg(msg)
      this.sortChats()
      this.calculateUnread()
      this._emit("new-session-msg", session)
    } else {
      // A chat id not held locally means a new session; its details are fetched, it is added, and
      // the ring plays regardless of focus or role.
      getSessionDetails(object : UTSJSONObject() {
        var partnerSessionId = msg.chatId
      }).then(fun(res: ReqRes){
        val opt = JSON.parse<SessionOptions>((res.data as UTSJSONObject).toJSONObject().toJSONString())!!
        // The manager is not part of the parsed JSON and must be set before the Session is built.
        opt.manager = this
        val newSession = Session(opt)
        this.sessions.push(newSession)
        this._emit("new-session", newSession)
        this.ring.play()
        this.sortChats()
        this.calculateUnread()
      }).`catch`(fun(err){
        console.warn("getSessionDetails", err as ReqRes)
      })
    }
  }
  // Daily quota exhausted: mark the pending message as failed
  private fun _limitMsg (data: UTSJSONObject) {
    // The message is found by the session's chatId and then by the tempId that the pending message
    // carries.
    val session = this.sessions.find(fun(session): Boolean {
      return numberEquals(session.id, data["chatId"] as Number)
    })
    if (session == null) {
      console.warn("_limitMsg error: unknown chat", data);
      return;
    };
    // "limit" is emitted as soon as the session is known, even if the pending message is not
    // found.
    this._emit("limit", session);
    val msg = session.msgs.find(fun(msg): Boolean {
      return (msg.tempId) == (data["tempId"] as String)
    })
    if (msg == null) {
      console.warn("_limitMsg error: unknown msg", data);
      return;
    }
    msg.fail("今日额度已用完");
  }
  /**
   * Chooses the main chat in this order: the given session, the session whose defaultFlag is true,
   * the first session, and otherwise a new blank Session.
   */
  private fun _setMainChat (chatOpt: Session?) {
    var newMainChat = Session(SessionOptions(manager = this));
    var currentChat = sessions.find(fun(chat): Boolean {
      return chat.defaultFlag === true
    });
    if (chatOpt != null) {
      newMainChat = chatOpt;
    } else if (currentChat != null) {
      newMainChat = currentChat;
    } else if ((sessions.length) > (0)) {
      newMainChat = sessions[0];
    }
    // Nothing changes when the ids match and the chosen object is either the current one or not in
    // sessions. A different object with the same id that is in sessions still replaces it, as
    // happens after destroy rebuilds the list.
    if (numberEquals(this.mainSession.id, newMainChat.id) && (this.mainSession === newMainChat || !sessions.includes(newMainChat))) {
      return;
    }
    // Setting the new chat's flag first and then clearing the old one is safe here, because the
    // early return already excludes the case where both are the same object.
    newMainChat.defaultFlag = true;
    this.mainSession.defaultFlag = false;
    this.mainSession = newMainChat;
    this.sortChats();
    this._emit("main-change", newMainChat);
  }
  /**
   * For example, sessions with 2 and 3 unread give 5; "unread" is emitted only if the stored total
   * was not already 5.
   */
  open fun calculateUnread () {
    var unread: Number = 0
    for (session in this.sessions) {
      unread += session.unread
    }
    if (!numberEquals(this.unread, unread)) {
      this.unread = unread
      this._emit("unread", this.unread)
    }
  }
  /**
   * Newest first: with times 100 for A and 200 for B, 200 - 100 is positive, so B comes before A.
   */
  open fun sortChats () {
    this.sessions = this.sessions.sort(fun(chatA, chatB): Number {
      return (chatB.lastMsg.time) - (chatA.lastMsg.time)
    })
  }
  /**
   * A chatId of 0 skips the lookup. When no session is found, a new Session is built from
   * sessionInfo but not added to sessions, so sessionInfo must not be null in that case.
   */
  open fun getChat (chatId: Number?, sessionInfo: SessionOptions?): Session {
    var session: Session? = null;
    if (!numberEquals(chatId, 0)) {
      session = this.sessions.find(fun(chat): Boolean {
        return numberEquals(chat.id, chatId)
      })
    };
    if (session == null) {
      (sessionInfo as SessionOptions).manager = this
      return Session(sessionInfo)
    }
    return session
  }
  open fun getChatByMateId (mateId: Number): Session? {
    return this.sessions.find(fun(chat): Boolean {
      return numberEquals(chat.mate.id, mateId)
    })
  }
  /**
   * The very first chat is always made the default, whatever was passed in.
   */
  open fun createChat (mate: Mate, favor: Number = 0, defaultFlag: Boolean = false): UTSPromise<Session> {
    var defaultFlag = defaultFlag
    if (numberEquals(this.sessions.length, 0)) {
      defaultFlag = true;
    };
    return UTSPromise<Session> { resolve, reject ->
      createSession(_uO("mateId" to mate.id, "userId" to this.auth.mine.id, "favor" to favor, "defaultFlag" to defaultFlag)).then(fun(res: ReqRes){
        val data = res.data as UTSJSONObject
        val chat = JSON.parse<SessionOptions>(data.toJSONObject().toJSONString()) ?: SessionOptions()
        chat.manager = this;
        val session = Session(chat)
        // The new session goes to the front, but _setMainChat sorts again when it makes the
        // session the main chat.
        this.sessions.unshift(session)
        if (defaultFlag) {
          this._setMainChat(session)
        }
        resolve(session)
      }).`catch`(fun(err){
        console.warn("createChat", err as ReqRes)
        reject(err)
      })
    }
  }
  open fun delChat (chatId: Number): UTSPromise<Unit> {
    return UTSPromise<Unit> { resolve, reject ->
      deleteSession(chatId).then(fun(){
        val sessionIndex = this.sessions.findIndex(fun(session): Boolean {
          return numberEquals(session.id, chatId)
        })
        // The index is sent with "delete-session", and then the main chat is chosen again in case
        // the deleted one was main.
        this.sessions.splice(sessionIndex, 1)
        this._emit("delete-session", sessionIndex)
        this._setMainChat(null)
        resolve(Unit)
      }).`catch`(fun(err){
        console.warn("delChat", err as ReqRes)
        reject(err)
      })
    }
  }
  /**
   * A sex of 0 or a missing sex is set to null in the caller's own params object before the
   * request.
   */
  open fun getMates (params: UTSJSONObject = UTSJSONObject()): UTSPromise<GetMatesRes> {
    if (numberEquals(params.getNumber("sex") ?: 0, 0)) {
      params["sex"] = null
    };
    return UTSPromise<GetMatesRes> { resolve, reject ->
      getPublicMatePage(params).then(fun(res: ReqRes){
        val data = res.data as UTSJSONObject
        val mates = data.get("dataList") as UTSArray<UTSJSONObject>
        val total = data.get("totalCount") as Number
        // Each entry goes through getMate, so mates already cached are updated and reused, not
        // created again.
        val mateList = mates.map(fun(mateInfo): Mate {
          val info = JSON.parse<MateOptions>(mateInfo.toJSONObject().toJSONString())
          val mate = this.getMate(mateInfo["id"] as Number, info);
          return mate;
        });
        resolve(GetMatesRes(mates = mateList, total = total))
      }).`catch`(fun(err){
        reject(err as ReqRes)
      })
    }
  }
  /**
   * The audio role is resolved through the role cache before the mate is looked up.
   */
  open fun getMate (mateId: Number = 0, mateInfo: MateOptions? = null): Mate {
    val audioRole = if (mateInfo?.audioRole != null) {
      this.getAudioRole(mateInfo.audioRole as UTSJSONObject)
    } else null;
    var mate: Mate? = null;
    val existMate = this.mates.find(fun(mate): Boolean {
      return numberEquals(mate.id, mateId)
    });
    if (existMate != null) {
      mate = existMate;
      if (mateInfo != null) {
        mate.updateInfo(mateInfo);
      }
    } else {
      if (mateInfo != null) {
        mate = Mate(mateInfo);
      } else {
        mate = Mate(MateOptions(id = mateId));
      };
      this.mates.push(mate!!);
      // When only a non-zero id is known, a plain Mate is returned at once and filled in when the
      // details request finishes; a failed request leaves it as it is.
      if (!numberEquals(mateId, 0) && (mateInfo == null)) {
        getMateDetails(object : UTSJSONObject() {
          var partnerInfoId = mateId
        }).then(fun(res: ReqRes){
          val mateInfo = JSON.parse<MateOptions>((res.data as UTSJSONObject).toJSONObject().toJSONString()) ?: MateOptions()
          mate!!.updateInfo(mateInfo)
        }).`catch`(fun(err: Any?){
          console.log(err)
        })
      }
    };
    // The role is set only when info was given, so a call with only an id keeps the mate's current
    // role.
    if (mateInfo != null) {
      mate.audioRole = audioRole;
    }
    return mate;
  }
  /**
   * The mate is created on the server and cached through getMate, and then a chat with it is
   * created; if creating the chat fails, the call rejects but the new mate stays cached.
   */
  open fun createMate (info: MateOptions, favor: Number): UTSPromise<CreateMateRes> {
    return UTSPromise<CreateMateRes> { resolve, reject ->
      addMate(JSON.parseObject(JSON.stringify(info)) ?: UTSJSONObject()).then(fun(res: ReqRes){
        console.log("remoteMate data", JSON.stringify(res.data as UTSJSONObject))
        val data = JSON.parse<MateOptions>((res.data as UTSJSONObject).toJSONObject().toJSONString()) ?: MateOptions()
        val remoteMate = this.getMate(data.id!!, data);
        this.createChat(remoteMate, favor).then(fun(chat: Session){
          resolve(CreateMateRes(mate = remoteMate, session = chat))
        }).`catch`(fun(err){
          console.log(err)
          reject(err as ReqRes)
        })
      }).`catch`(fun(err){
        console.log(err)
        console.warn("createMate", err as ReqRes)
        reject(err)
      })
    }
  }
  /**
   * After the server removes the mate, its chat is deleted through delChat if one exists, and the
   * call resolves only after that finishes.
   */
  open fun delMate (mateId: Number): UTSPromise<Unit> {
    return UTSPromise<Unit> { resolve, reject ->
      deleteMate(mateId).then(fun(){
        val chat = this.sessions.find(fun(chat): Boolean {
          return numberEquals(chat.mate.id, mateId)
        })
        if (chat != null) {
          this.delChat(chat.id).then(fun(){
            resolve(Unit)
          }).`catch`(fun(err){
            reject(err as ReqRes)
          })
        } else {
          resolve(Unit)
        }
      }).`catch`(fun(err){
        console.warn("delMate", err as ReqRes)
        reject(err)
      })
    }
  }
  /**
   * The server is told first; the local main chat changes only after it succeeds.
   */
  open fun updateMainChat (chat: Session): UTSPromise<Unit> {
    return UTSPromise<Unit> { resolve, reject ->
      updateSession(object : UTSJSONObject() {
        var id = chat.id
        var defaultFlag = true
      }).then(fun(){
        this._setMainChat(chat);
        resolve(Unit)
      }).`catch`(fun(err){
        reject(err as ReqRes)
      })
    }
  }
  open fun getMoments (pageNo: Number, pageSize: Number): UTSPromise<UTSArray<Moment>> {
    return UTSPromise<UTSArray<Moment>> { resolve, reject ->
      getMomentPage(_uO("pageNo" to pageNo, "pageSize" to pageSize)).then(fun(res: ReqRes){
        val data = res.data as UTSJSONObject
        val mates = data.get("dataList") as UTSArray<UTSJSONObject>
        resolve(mates.map(fun(mateInfo): Moment {
          val mateId = mateInfo.getNumber("mateId") ?: 0
          // partnerInfo is read into a MateOptions and resolved through the mate cache, so moments
          // by the same mate share one Mate object.
          val mateInfo2 = JSON.parse<MateOptions>((mateInfo.getJSON("partnerInfo") ?: UTSJSONObject()).toJSONObject().toJSONString())
          val mate = this.getMate(mateId, mateInfo2)
          // content is JSON text that holds the moment's text and image urls; if it is missing, it
          // becomes an empty object.
          val content = JSON.parse(mateInfo.getString("content") ?: "{}") as UTSJSONObject
          val id = mateInfo.getNumber("id") ?: 0
          val type = mateInfo.getNumber("type") ?: 0
          val text = content.getString("text") ?: ""
          // createTime is parsed with Date and stored in milliseconds.
          val createTime = Date(mateInfo.getString("createTime") ?: "").getTime()
          val urls = content.getArray<String>("urls") ?: utsArrayOf<String>()
          return Moment(MomentOptions(id, type, mate, createTime, text, urls))
        }))
      }).`catch`(fun(err){
        reject(err as ReqRes)
      })
    }
  }
  // audio
  open fun getAudioRole (info: UTSJSONObject): MateAudioRole {
    val roleId = info.getNumber("id") ?: 0
    var role = this.audioRoles.find(fun(role): Boolean {
      return numberEquals(role.id, roleId)
    })
    // The voice list is rebuilt from info on every call, with code left empty.
    var voiceList = utsArrayOf<MateAudioVoice>()
    val voiceInfos = info.getArray<UTSJSONObject>("voiceList")
    if (voiceInfos != null) {
      for (voiceInfo in voiceInfos) {
        val voiceId = voiceInfo.getNumber("id") ?: 0
        val name = voiceInfo.getString("name") ?: ""
        val example = voiceInfo.getString("example") ?: ""
        val promptText = voiceInfo.getString("promptText") ?: ""
        voiceList.push(MateAudioVoice(
          id = voiceId,
          code = "",
          name = name,
          example = example,
          promptText = promptText,
        ))
      }
    }
    if (role == null) {
      role = MateAudioRole(
        id = roleId,
        code = info.getString("code") ?: "",
        userId = info.getNumber("userId") ?: 0,
        orgId = info.getNumber("orgId") ?: 0,
        name = info.getString("name") ?: "",
        language = info.getString("language") ?: "zh",
        isPublic = info.getBoolean("isPublic") ?: false,
        sex = info.getNumber("sex") ?: 0,
        tag = info.getString("tag") ?: "",
        description = info.getString("description") ?: "",
        example = info.getString("example") ?: "",
        promptText = info.getString("promptText") ?: "",
        voiceList = voiceList
      )
      this.audioRoles.push(role)
    } else {
      role.code = info.getString("code") ?: role.code
      role.userId = info.getNumber("userId") ?: role.userId
      role.orgId = info.getNumber("orgId") ?: role.orgId
      role.name = info.getString("name") ?: role.name
      role.tag = info.getString("tag") ?: role.tag
      role.sex = info.getNumber("sex") ?: role.sex
      role.language = info.getString("language") ?: role.language
      role.isPublic = info.getBoolean("isPublic") ?: role.isPublic
      role.description = info.getString("description") ?: role.description
      role.example = info.getString("example") ?: role.example
      role.promptText = info.getString("promptText") ?: role.promptText
      // Unlike the other fields, voiceList is always replaced, so info without a voiceList leaves
      // the role with an empty list.
      role.voiceList = voiceList
    }
    return role
  }
  open fun getAudioRoles (params: UTSJSONObject = UTSJSONObject()): UTSPromise<GetAudioRolesRes> {
    // Same sex rule as getMates: 0 or missing becomes null in the caller's params.
    if (numberEquals(params.getNumber("sex") ?: 0, 0)) {
      params["sex"] = null
    };
    return UTSPromise<GetAudioRolesRes> { resolve, reject ->
      getAudioRolePage(params).then(fun(res: ReqRes){
        val data = res.data as UTSJSONObject
        val rolesInfo = data.get("dataList") as UTSArray<UTSJSONObject>
        val total = data.get("totalCount") as Number
        val roles = rolesInfo.map(fun(roleInfo): MateAudioRole {
          return this.getAudioRole(roleInfo)
        })
        resolve(GetAudioRolesRes(roles = roles, total = total))
      }).`catch`(fun(err){
        reject(err as ReqRes)
      })
    }
  }
  open fun createAudioRole (data: UTSJSONObject): UTSPromise<MateAudioRole> {
    return UTSPromise<MateAudioRole> { resolve, reject ->
      addAudioRole(JSON.parseObject(JSON.stringify(data)) ?: UTSJSONObject()).then(fun(res: ReqRes){
        val data = res.data as UTSJSONObject
        resolve(this.getAudioRole(data))
      }).`catch`(fun(err){
        console.warn("createAudioRole", err as ReqRes)
        reject(err)
      })
    }
  }
  open fun editAudioRole (data: UTSJSONObject): UTSPromise<MateAudioRole> {
    return UTSPromise<MateAudioRole> { resolve, reject ->
      updateAudioRole(JSON.parseObject(JSON.stringify(data)) ?: UTSJSONObject()).then(fun(res: ReqRes){
        val data = res.data as UTSJSONObject
        resolve(this.getAudioRole(data))
      }).`catch`(fun(err){
        console.warn("createAudioRole", err as ReqRes)
        reject(err)
      })
    }
  }
  open fun cancelAccount (): UTSPromise<Unit> {
    return UTSPromise<Unit> { resolve, reject ->
      cancelUser().then(fun(){
        // The call resolves right after logout is called; hangup and destroy run later in logout's
        // callback.
        this.auth.logout(fun(){
          this.call.hangup()
          this.destroy()
        })
        resolve(Unit)
      }).`catch`(fun(err){
        reject(err)
      })
    }
  }
  /**
   * Clears mates, sessions and unread, ends the call, replaces the ring, stops device handling and
   * closes the socket; coin, status and mainSession keep their values.
   */
  open fun destroy () {
    this.mates = utsArrayOf()
    this.sessions = utsArrayOf()
    this.unread = 0
    this.call.hangup()
    this.ring.destroy()
    this.ring = createInnerAudioContext()
    this.deviceManager.destroy()
    if (this.socketTask != null) {
      this.socketTask!!.close(CloseSocketOptions())
      this.socketTask = null
    }
  }
}
