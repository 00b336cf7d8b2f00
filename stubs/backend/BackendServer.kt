// Stand-in for all of the app's servers (REST API, chat socket, Cosy TTS, voice call, ASR, voice clone, terminal
// control, upload store, static files, update check) on one local port.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class Fail(val status: Int, message: String) : Exception(message)

class BackendServer(private val port: Int = 0, private val seedPath: String? = null) {
    companion object {
        const val DAILY_QUOTA = 20
        const val CDN = "https://cdn.example"

        @JvmStatic
        fun main(args: Array<String>) {
            val url = System.getProperty("backend.url") ?: System.getenv("BACKEND_URL")
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("BACKEND_PORT")?.toIntOrNull()
                ?: url?.let { URI(it).port.takeIf { p -> p > 0 } } ?: 8790
            val p = BackendServer(port).start()
            println("backend listening on http://127.0.0.1:$p")
            Thread.currentThread().join()
        }
    }

    class User(val id: Long, var email: String, var password: String?, var nickname: String, var sex: Int, var avatar: String,
               var wechat: String = "", var coin: Int = 1000)
    class Code(val code: String, val expires: Long)
    class Chat(val id: Long, val userId: Long, val mateId: Long, var sceneId: Long, var favor: Long, var defaultFlag: Boolean) {
        var readMaxId = 0L; var userProfile = ""; var memory = ""; var forceType = 0L; var noBracket = 0L; var chatBg = ""
        var nextMsgId = 1L
    }
    class Msg(val id: String, val chatId: Long, val msgId: Long, val tempId: String, val role: String, var content: String,
              var msgType: String, var url: String, val emotion: String, val action: String, val sendTime: String) {
        var thumbsUp = false; val scores = 0; val location = ""; var extType = ""; var extData = ""
    }
    class Terminal(val id: Long, val mac: String, var productId: Long, var ownerId: Long, val unitsValue: JsonObject) {
        var online = 0; var battery = 100; var sessionId = 0L
    }
    class Voice(val wav: ByteArray, var text: String, var saved: Boolean = false)

    private val gson = Gson()
    private val lock = Any()
    private val ids = AtomicLong(1000)
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "backend-push").apply { isDaemon = true } }
    private var server: HttpWsServer? = null

    // State (test hooks).
    val users = LinkedHashMap<Long, User>()
    val tokens = HashMap<String, Long>()
    val codes = HashMap<String, Code>()
    val sessions = LinkedHashMap<Long, Chat>()
    val messages = LinkedHashMap<String, Msg>()
    val mates = LinkedHashMap<Long, JsonObject>()
    val audioRoles = LinkedHashMap<Long, JsonObject>()
    val albums = LinkedHashMap<Long, JsonObject>()
    val moments = ArrayList<JsonObject>()
    var brands = JsonArray()
    val terminals = LinkedHashMap<Long, Terminal>()
    val files = HashMap<String, Pair<ByteArray, String>>()
    val voices = HashMap<String, Voice>()
    val quota = HashMap<Long, Pair<String, Int>>()
    var appVersion = JsonObject()
    private val chatSockets = HashMap<Long, MutableList<Ws>>()

    fun lastCode(email: String): String? = synchronized(lock) { codes[email.lowercase()]?.code }

    fun start(): Int {
        seed()
        val s = HttpWsServer(port, ::handle, ::socket)
        s.start()
        server = s
        return s.port
    }

    fun stop() {
        server?.stop()
        timer.shutdownNow()
    }

    /** Device-side change of a terminal (Wi-Fi joined, battery): stored and pushed to its owner. */
    fun terminalPush(mac: String, online: Int? = null, battery: Int? = null) = synchronized(lock) {
        val t = terminals.values.firstOrNull { it.mac == mac.uppercase() } ?: return@synchronized
        if (online != null) { t.online = online; push(t.ownerId, "terminal_status", obj("terminalId" to t.id, "online" to t.online)) }
        if (battery != null) { t.battery = battery; push(t.ownerId, "terminal_battery", obj("terminalId" to t.id, "battery" to t.battery)) }
    }

    // ---------------------------------------------------------------- seed
    private fun seed() {
        val text = seedPath?.let { File(it).readText() }
            ?: (System.getProperty("backend.seed") ?: System.getenv("BACKEND_SEED"))?.let { File(it).readText() }
            ?: listOf("stubs/backend/seed.json", "../stubs/backend/seed.json", "/work/main/stubs/backend/seed.json")
                .map(::File).firstOrNull { it.isFile }?.readText()
            ?: javaClass.getResource("/backend/seed.json")?.readText()
            ?: throw IllegalStateException("seed.json not found (set -Dbackend.seed=path)")
        val s = JsonParser.parseString(text).asJsonObject
        appVersion = s.getAsJsonObject("appVersion")
        s.getAsJsonArray("audioRoles").forEach { val r = it.asJsonObject; audioRoles[r.long("id")] = r }
        s.getAsJsonArray("mates").forEach { val m = it.asJsonObject; mates[m.long("id")] = m }
        s.getAsJsonArray("moments").forEach { moments.add(it.asJsonObject) }
        brands = s.getAsJsonArray("brands")
        s.getAsJsonArray("albums").forEach {
            val a = it.asJsonObject; val id = ids.incrementAndGet()
            a.addProperty("id", id); a.addProperty("groupCode", "g$id"); albums[id] = a
        }
        s.getAsJsonArray("users").forEach {
            val u = it.asJsonObject; val id = ids.incrementAndGet()
            users[id] = User(id, u.str("email"), u.str("password"), u.str("nickname"), u.long("sex").toInt(), u.str("avatar"))
        }
        // Every address named by the seed gets a stored placeholder file.
        Regex("https?://[^\\s\"\\\\]+").findAll(text).forEach { m ->
            val path = URI(m.value).path
            if (path.isNotEmpty() && path != "/") files[path] = Media.placeholder(path)
        }
    }

    // ---------------------------------------------------------------- helpers
    private fun obj(vararg kv: Pair<String, Any?>): JsonObject = JsonObject().also { o -> kv.forEach { (k, v) -> o.add(k, gson.toJsonTree(v)) } }
    private fun JsonObject.str(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    private fun JsonObject.long(k: String): Long = get(k)?.takeIf { it.isJsonPrimitive }?.let { p -> runCatching { p.asDouble.toLong() }.getOrNull() } ?: 0L
    private fun JsonObject.has2(k: String) = has(k) && !get(k).isJsonNull
    private fun Req.json(): JsonObject = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: JsonObject()
    private fun Req.q(k: String): String? = query[k]?.takeIf { it.isNotEmpty() }
    private fun res(v: Any?, status: Int = 200) = Res(status, gson.toJson(v ?: JsonObject()).toByteArray())
    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
    private fun today(): String = now().substring(0, 10)
    private fun validEmail(e: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(e)

    private fun me(req: Req): User {
        val t = (req.header("authorization") ?: "").removePrefix("Bearer ").trim()
        return tokens[t]?.let { users[it] } ?: throw Fail(401, "unauthorized")
    }

    private fun issueToken(u: User): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = u.id }

    private fun newUser(email: String, wechat: String = ""): User {
        val id = ids.incrementAndGet()
        return User(id, email, null, "Jeek新用户$id", 0, "", wechat).also { users[id] = it }
    }

    private fun checkCode(email: String, code: String) {
        val c = codes[email.lowercase()]
        if (c == null || c.code != code || c.expires < System.currentTimeMillis()) throw Fail(400, "wrong code")
        codes.remove(email.lowercase())
    }

    private fun mineJson(u: User) = obj("id" to u.id, "sex" to u.sex, "avatar" to u.avatar, "nickname" to u.nickname,
        "username" to u.email, "phoneNumber" to "", "phoneNumberMasking" to "", "email" to u.email,
        "thirdAccounts" to mapOf("wechat" to u.wechat, "apple" to ""), "coin" to u.coin)

    private fun mateJson(m: JsonObject): JsonObject {
        val o = m.deepCopy()
        audioRoles[m.long("audioRoleId")]?.let { o.add("audioRole", it) }
        return o
    }

    private fun visibleMate(id: Long, u: User): JsonObject {
        val m = mates[id] ?: throw Fail(404, "mate not found")
        if (!m.get("isPublic").asBooleanSafe() && m.long("userId") != u.id && m.long("userId") != 0L) throw Fail(404, "mate not found")
        return m
    }

    private fun JsonElement?.asBooleanSafe() = this != null && this.isJsonPrimitive && runCatching { asBoolean }.getOrDefault(false)

    private fun ownMate(id: Long, u: User): JsonObject {
        val m = mates[id] ?: throw Fail(404, "mate not found")
        if (m.long("userId") != u.id) throw Fail(403, "not your mate")
        return m
    }

    private fun chatJson(c: Chat, all: Boolean = false): JsonObject {
        val msgs = messages.values.filter { it.chatId == c.id }
        return obj("id" to c.id, "mateId" to c.mateId, "sceneId" to c.sceneId, "favor" to c.favor, "readMaxId" to c.readMaxId,
            "defaultFlag" to c.defaultFlag, "userProfile" to c.userProfile, "memory" to c.memory, "forceType" to c.forceType,
            "noBracket" to c.noBracket, "chatBg" to c.chatBg).also {
            it.add("partnerInfo", mates[c.mateId]?.let(::mateJson) ?: obj("id" to c.mateId))
            it.add("msgList", gson.toJsonTree(if (all) msgs else msgs.takeLast(20)))
        }
    }

    private fun ownChat(id: Long, u: User): Chat = sessions[id]?.takeIf { it.userId == u.id } ?: throw Fail(404, "chat not found")
    private fun ownMsg(id: String, u: User): Msg = messages[id]?.takeIf { sessions[it.chatId]?.userId == u.id } ?: throw Fail(404, "message not found")

    private fun addMsg(c: Chat, role: String, content: String, type: String = "text", url: String = "", tempId: String = "",
                       emotion: String = "normal", action: String = ""): Msg {
        val m = Msg(ids.incrementAndGet().toString(), c.id, c.nextMsgId++, tempId, role, content, type, url, emotion, action, now())
        messages[m.id] = m
        return m
    }

    private fun page(list: List<JsonElement>, req: Req, defSize: Int): JsonObject {
        val no = maxOf(1, req.q("pageNo")?.toDoubleOrNull()?.toInt() ?: 1)
        val size = maxOf(1, req.q("pageSize")?.toDoubleOrNull()?.toInt() ?: defSize)
        val arr = JsonArray(); list.drop((no - 1) * size).take(size).forEach(arr::add)
        return JsonObject().apply { add("dataList", arr); addProperty("totalCount", list.size) }
    }

    private fun push(userId: Long, event: String, msg: JsonElement) {
        val text = gson.toJson(obj("eventType" to event).apply { add("msg", msg) })
        chatSockets[userId]?.toList()?.forEach { it.sendText(text) }
    }

    private fun later(ms: Long, f: () -> Unit) { timer.schedule({ synchronized(lock) { f() } }, ms, TimeUnit.MILLISECONDS) }

    // ---------------------------------------------------------------- the mate's reply (stand-in of the AI)
    private fun reply(c: Chat, text: String): Triple<String, String, String> {
        val mate = mates[c.mateId] ?: JsonObject()
        val name = mate.str("partnerName").ifEmpty { "我" }
        val t = text.trim()
        val ask = t.endsWith("?") || t.endsWith("？")
        val content = when (mate.str("lang")) {
            "en" -> if (ask) "You asked \"$t\". $name thinks the answer is already in your heart." else "\"$t\"... $name heard you. Tell me more?"
            "ja" -> if (ask) "「$t」って？${name}は、答えはあなたの心の中にあると思う。" else "「$t」……${name}はちゃんと聞いてるよ。もっと話して？"
            "ko" -> if (ask) "\"$t\"? $name 생각엔 답은 네 마음속에 있어." else "\"$t\"... $name 잘 듣고 있어. 더 얘기해 줘."
            else -> if (ask) "你问「$t」？${name}想了想，答案也许就在你心里。" else "「$t」……${name}听到了，再多说说吧？"
        }
        val low = t.lowercase()
        val emotion = when {
            listOf("生气", "讨厌", "angry", "hate").any(low::contains) -> "angry"
            listOf("难过", "伤心", "哭", "sad", "cry").any(low::contains) -> "sad"
            listOf("哈", "开心", "喜欢", "爱", "love", "happy", "great", "!", "！").any(low::contains) -> "happy"
            else -> "normal"
        }
        val scene = mate.getAsJsonArray("sceneList")?.map { it.asJsonObject }?.firstOrNull { it.long("id") == c.sceneId }
        val actions = scene?.let { runCatching { JsonParser.parseString(it.str("resourceData")).asJsonObject.getAsJsonArray("actions") }.getOrNull() }
        val action = if (actions != null && actions.size() > 0) actions[t.length % actions.size()].asJsonObject.str("desc") else ""
        return Triple(content, emotion, action)
    }

    private fun answer(c: Chat, human: Msg): Msg {
        val (content, emotion, action) = reply(c, human.content)
        return addMsg(c, "ai", content, emotion = emotion, action = action)
    }

    // ---------------------------------------------------------------- HTTP
    private fun handle(req: Req): Res = try {
        synchronized(lock) { route(req) }
    } catch (f: Fail) {
        Res(f.status, gson.toJson(obj("messages" to f.message)).toByteArray())
    }

    private fun route(req: Req): Res {
        val p = req.path
        val seg = p.trim('/').split('/')
        val m = req.method
        if (p.startsWith("/api/")) return api(req, m, seg.drop(1))
        if (p.startsWith("/ai-server/mate/")) return terminalCmd(req, seg.last())
        if (p.startsWith("/ai-server/voice/") || p.startsWith("/app/voice/")) return voice(req, seg.drop(2))
        if (p == "/upload" && m == "POST") return upload(req)
        if (m == "GET") files[p]?.let { return Res(200, it.first, it.second) }
        throw Fail(404, "not found")
    }

    private fun api(req: Req, m: String, s: List<String>): Res {
        val r = s.getOrElse(0) { "" }
        val id = s.getOrNull(1)
        val sub = s.getOrNull(2)
        val b = if (m == "POST" || m == "PUT") req.json() else JsonObject()
        return when {
            r == "auth" && id == "email-code" && m == "POST" -> {
                val email = b.str("email").trim().lowercase()
                if (!validEmail(email)) throw Fail(400, "invalid email")
                val code = (100000 + java.util.Random().nextInt(900000)).toString()
                codes[email] = Code(code, System.currentTimeMillis() + 300_000)
                println("code for $email: $code")
                res(obj("email" to email, "expiresIn" to 300))
            }
            r == "auth" && id == "login" && m == "POST" -> login(b)
            r == "auth" && id == "logout" && m == "POST" -> {
                me(req); tokens.remove((req.header("authorization") ?: "").removePrefix("Bearer ").trim()); res(null)
            }
            r == "user" -> user(req, m, id, b)
            r == "chats" -> chats(req, m, id?.toDoubleOrNull()?.toLong(), sub, b)
            r == "messages" && id != null -> msgs(req, m, id, sub)
            r == "mates" -> matesApi(req, m, id, b)
            r == "albums" -> {
                val u = if (m == "GET" && (req.header("authorization") ?: "").removePrefix("Bearer ").isBlank()) User(-1, "", null, "", 0, "") else me(req)
                if (m == "GET") {
                    val mateId = req.q("mateId")?.toDoubleOrNull()?.toLong() ?: 0
                    visibleMate(mateId, u)
                    res(albums.values.filter { it.long("mateId") == mateId })
                } else if (m == "POST") {
                    val mateId = b.long("mateId"); visibleMate(mateId, u)
                    val aid = ids.incrementAndGet()
                    val a = obj("id" to aid, "groupCode" to "g$aid", "groupName" to b.str("groupName").ifEmpty { "默认相册" }, "mateId" to mateId, "userId" to u.id)
                    a.add("fileList", JsonArray()); albums[aid] = a
                    res(a)
                } else throw Fail(404, "not found")
            }
            r == "moments" && m == "GET" -> {
                me(req)
                val list = moments.sortedByDescending { it.str("createTime") }.map { mo ->
                    mo.deepCopy().also { c -> c.add("partnerInfo", mates[mo.long("mateId")]?.let(::mateJson) ?: JsonObject()) }
                }
                res(page(list, req, 10))
            }
            r == "audio-roles" -> roles(req, m, id?.toDoubleOrNull()?.toLong(), b)
            r == "products" && m == "GET" -> res(brands)
            r == "terminals" -> terminalsApi(req, m, id?.toDoubleOrNull()?.toLong(), b)
            r == "app" && id == "version" && m == "GET" -> {
                val sent = req.q("versionCode")?.toDoubleOrNull()?.toLong() ?: 0
                res(appVersion.deepCopy().apply { addProperty("hasUpdate", appVersion.long("versionCode") > sent) })
            }
            else -> throw Fail(404, "not found")
        }
    }

    private fun login(b: JsonObject): Res {
        val type = b.str("type").ifEmpty { b.str("grantType") }
        val code = b.str("code").ifEmpty { b.str("verification") }
        val email = b.str("email").trim().lowercase()
        var isNew = false
        val u = when (type) {
            "password" -> users.values.firstOrNull { it.email == email && it.password != null && it.password == b.str("password") }
                ?: throw Fail(400, "wrong email or password")
            "wechat" -> {
                if (code.isEmpty()) throw Fail(400, "code required")
                val name = "wx_$code"
                users.values.firstOrNull { it.wechat == name } ?: newUser("", name).also { isNew = true }
            }
            "email" -> {
                if (!validEmail(email)) throw Fail(400, "invalid email")
                checkCode(email, code)
                users.values.firstOrNull { it.email == email } ?: newUser(email).also { isNew = true }
            }
            else -> throw Fail(400, "unsupported login type")
        }
        return res(obj("token" to issueToken(u), "tokenType" to "Bearer", "userId" to u.id, "newUser" to isNew))
    }

    private fun user(req: Req, m: String, what: String?, b: JsonObject): Res {
        val u = me(req)
        return when {
            what == "mine" && m == "GET" -> res(mineJson(u))
            what == "mine" && m == "PUT" -> {
                if (b.has2("nickname")) { val n = b.str("nickname").trim(); if (n.isEmpty()) throw Fail(400, "nickname required"); u.nickname = n }
                if (b.has2("avatar")) u.avatar = b.str("avatar")
                if (b.has2("sex")) u.sex = b.long("sex").toInt()
                res(mineJson(u))
            }
            what == "mine" && m == "DELETE" -> {
                users.remove(u.id)
                tokens.values.removeIf { it == u.id }
                val chatIds = sessions.values.filter { it.userId == u.id }.map { it.id }.toSet()
                chatIds.forEach { sessions.remove(it) }
                messages.values.removeIf { it.chatId in chatIds }
                mates.values.removeIf { it.long("userId") == u.id }
                terminals.values.filter { it.ownerId == u.id }.forEach { it.ownerId = 0; it.sessionId = 0 }
                chatSockets.remove(u.id)?.forEach { it.close(1000, "account cancelled") }
                res(null)
            }
            what == "email" && m == "PUT" -> {
                val email = b.str("email").trim().lowercase()
                if (!validEmail(email)) throw Fail(400, "invalid email")
                if (users.values.any { it.email == email && it.id != u.id }) throw Fail(400, "user existed")
                checkCode(email, b.str("code"))
                u.email = email
                res(mineJson(u))
            }
            what == "password" && m == "PUT" -> {
                if (u.email.isEmpty()) throw Fail(400, "no email bound")
                val pw = b.str("newPassword")
                if (pw.length < 6) throw Fail(400, "password too short")
                checkCode(u.email, b.str("code"))
                u.password = pw
                res(null)
            }
            what == "third-accounts" && m == "POST" -> {
                if (b.long("type") != 1L) throw Fail(400, "unsupported type")
                val code = b.str("code"); if (code.isEmpty()) throw Fail(400, "code required")
                val name = "wx_$code"
                if (users.values.any { it.wechat == name && it.id != u.id }) throw Fail(400, "third account existed")
                u.wechat = name
                res(obj("type" to 1, "name" to name))
            }
            else -> throw Fail(404, "not found")
        }
    }

    private fun chats(req: Req, m: String, id: Long?, sub: String?, b: JsonObject): Res {
        val u = me(req)
        if (id == null) return when (m) {
            "GET" -> res(sessions.values.filter { it.userId == u.id }.map { chatJson(it) })
            "POST" -> {
                val mate = visibleMate(b.long("mateId"), u)
                val mine = sessions.values.filter { it.userId == u.id }
                mine.firstOrNull { it.mateId == mate.long("id") }?.let { return res(chatJson(it)) }
                val flag = b.get("defaultFlag").asBooleanSafe() || mine.isEmpty()
                if (flag) mine.forEach { it.defaultFlag = false }
                val c = Chat(ids.incrementAndGet(), u.id, mate.long("id"), mate.long("defaultSceneId"), b.long("favor"), flag)
                sessions[c.id] = c
                val prolog = runCatching { JsonParser.parseString(mate.str("prolog")).asJsonObject }.getOrNull()
                if (prolog != null && prolog.str("content").isNotEmpty())
                    addMsg(c, "ai", prolog.str("content"), prolog.str("type").ifEmpty { "text" }, prolog.str("url"))
                res(chatJson(c))
            }
            else -> throw Fail(404, "not found")
        }
        val c = ownChat(id, u)
        if (sub == "messages") return when (m) {
            "GET" -> {
                val before = req.q("before")?.toDoubleOrNull()?.toLong() ?: Long.MAX_VALUE
                val size = req.q("pageSize")?.toDoubleOrNull()?.toInt() ?: 20
                res(messages.values.filter { it.chatId == c.id && it.msgId < before }.takeLast(maxOf(1, size)))
            }
            "POST" -> {
                val content = b.str("content").trim()
                val tempId = b.str("tempId")
                if (content.isEmpty()) throw Fail(400, "content required")
                val (day, n) = quota[u.id]?.takeIf { it.first == today() } ?: (today() to 0)
                if (n >= DAILY_QUOTA) {
                    later(50) { push(u.id, "over_limit", obj("chatId" to c.id, "tempId" to tempId)) }
                    return res(obj("chatId" to c.id, "tempId" to tempId, "accepted" to false))
                }
                quota[u.id] = day to n + 1
                val human = addMsg(c, "human", content, b.str("msgType").ifEmpty { "text" }, tempId = tempId)
                val ai = answer(c, human)
                u.coin -= 1
                later(50) { push(u.id, "chat_add", gson.toJsonTree(human)) }
                later(300) { push(u.id, "chat_add", gson.toJsonTree(ai)); push(u.id, "coin_change", obj("coin" to u.coin)) }
                res(obj("chatId" to c.id, "tempId" to tempId, "accepted" to true))
            }
            else -> throw Fail(404, "not found")
        }
        return when (m) {
            "GET" -> res(chatJson(c))
            "PUT" -> {
                if (b.has2("defaultFlag")) {
                    val f = b.get("defaultFlag").asBooleanSafe()
                    if (f) sessions.values.filter { it.userId == u.id }.forEach { it.defaultFlag = false }
                    c.defaultFlag = f
                }
                if (b.has2("sceneId")) {
                    val sid = b.long("sceneId")
                    val ok = sid == 0L || mates[c.mateId]?.getAsJsonArray("sceneList")?.any { it.asJsonObject.long("id") == sid } == true
                    if (!ok) throw Fail(400, "unknown scene")
                    c.sceneId = sid
                }
                if (b.has2("favor")) c.favor = b.long("favor")
                if (b.has2("readMaxId")) c.readMaxId = b.long("readMaxId")
                if (b.has2("forceType")) c.forceType = b.long("forceType")
                if (b.has2("noBracket")) c.noBracket = b.long("noBracket")
                if (b.has2("chatBg")) c.chatBg = b.str("chatBg")
                if (b.has2("userProfile")) c.userProfile = b.str("userProfile")
                if (b.has2("memory")) c.memory = b.str("memory")
                res(chatJson(c))
            }
            "DELETE" -> {
                sessions.remove(c.id); messages.values.removeIf { it.chatId == c.id }
                terminals.values.filter { it.sessionId == c.id }.forEach { it.sessionId = 0 }
                res(null)
            }
            else -> throw Fail(404, "not found")
        }
    }

    private fun msgs(req: Req, m: String, id: String, sub: String?): Res {
        val u = me(req)
        val msg = ownMsg(id, u)
        val c = sessions[msg.chatId]!!
        return when {
            sub == null && m == "PUT" -> {
                val b = req.json()
                if (b.has2("msgType")) msg.msgType = b.str("msgType")
                if (b.has2("content")) msg.content = b.str("content")
                if (msg.msgType == "text") msg.url = ""
                res(msg)
            }
            sub == null && m == "DELETE" -> { messages.remove(msg.id); res(null) }
            sub == "thumbs-up" && m == "POST" -> { msg.thumbsUp = true; res(msg) }
            sub == "resend" && m == "POST" -> {
                val human = if (msg.role == "human") msg else
                    messages.values.filter { it.chatId == c.id && it.role == "human" && it.msgId < msg.msgId }.lastOrNull()
                        ?: throw Fail(400, "nothing to answer")
                if (msg.role != "human") messages.remove(msg.id)
                val ai = answer(c, human)
                later(50) { push(u.id, "chat_add", gson.toJsonTree(ai)) }
                res(ai)
            }
            else -> throw Fail(404, "not found")
        }
    }

    private fun matesApi(req: Req, m: String, id: String?, b: JsonObject): Res {
        // A visitor (no token sent) may browse the public mates: the app's gates to log in sit on add / send.
        val visitor = m == "GET" && (req.header("authorization") ?: "").removePrefix("Bearer ").isBlank()
        val u = if (visitor) User(-1, "", null, "", 0, "") else me(req)
        if (id == "public" && m == "GET") {
            val lang = req.q("lang"); val sex = req.q("sex")?.toDoubleOrNull()?.toLong()?.takeIf { it != 0L }
            val uid = req.q("userId")?.toDoubleOrNull()?.toLong()
            val list = mates.values.filter {
                it.get("isPublic").asBooleanSafe() && (lang == null || it.str("lang") == lang) &&
                    (sex == null || it.long("sex") == sex) && (uid == null || it.long("userId") == uid)
            }.map(::mateJson)
            return res(page(list, req, 10))
        }
        if (id == null) {
            if (m != "POST") throw Fail(404, "not found")
            if (b.str("partnerName").trim().isEmpty()) throw Fail(400, "partnerName required")
            val roleId = b.long("audioRoleId")
            if (roleId != 0L && !audioRoles.containsKey(roleId)) throw Fail(400, "unknown audio role")
            val mate = JsonObject()
            b.entrySet().filter { !it.value.isJsonNull && it.key != "audioRole" }.forEach { mate.add(it.key, it.value) }
            val mid = ids.incrementAndGet()
            mate.addProperty("id", mid); mate.addProperty("userId", u.id)
            if (!mate.has("sceneList")) mate.add("sceneList", JsonArray())
            if (!mate.has("defaultSceneId")) mate.addProperty("defaultSceneId", 0)
            if (!mate.has("isPublic")) mate.addProperty("isPublic", false)
            if (!mate.has("defaultChatBg")) mate.addProperty("defaultChatBg", "")
            mates[mid] = mate
            return res(mateJson(mate))
        }
        val mid = id.toDoubleOrNull()?.toLong() ?: throw Fail(404, "mate not found")
        return when (m) {
            "GET" -> res(mateJson(visibleMate(mid, u)))
            "PUT" -> {
                val mate = ownMate(mid, u)
                if (b.has2("audioRoleId") && b.long("audioRoleId") != 0L && !audioRoles.containsKey(b.long("audioRoleId"))) throw Fail(400, "unknown audio role")
                listOf("avatar", "defaultChatBg", "audioRoleId", "audioVoiceId", "details", "partnerName", "prolog", "sex", "lang", "isPublic", "defaultSceneId")
                    .filter { b.has2(it) }.forEach { mate.add(it, b.get(it)) }
                res(mateJson(mate))
            }
            "DELETE" -> { ownMate(mid, u); mates.remove(mid); res(null) }
            else -> throw Fail(404, "not found")
        }
    }

    private fun roles(req: Req, m: String, id: Long?, b: JsonObject): Res {
        val u = me(req)
        if (id == null) return when (m) {
            "GET" -> {
                val type = req.q("type")?.toDoubleOrNull()?.toInt() ?: 0
                val sex = req.q("sex")?.toDoubleOrNull()?.toLong()?.takeIf { it != 0L }
                val lang = req.q("language")
                val list = audioRoles.values.filter {
                    val mine = it.long("userId") == u.id; val pub = it.get("isPublic").asBooleanSafe()
                    (when (type) { 2 -> mine; 1 -> pub; else -> pub || mine }) &&
                        (sex == null || it.long("sex") == sex) && (lang == null || it.str("language") == lang)
                }
                res(page(list, req, 100))
            }
            "POST" -> {
                val code = b.str("code")
                if (b.str("name").trim().isEmpty()) throw Fail(400, "name required")
                if (voices[code]?.saved != true && audioRoles.values.none { it.str("code") == code }) throw Fail(400, "voice not saved")
                val rid = ids.incrementAndGet()
                val role = obj("id" to rid, "code" to code, "userId" to u.id, "orgId" to 0, "name" to b.str("name").trim(),
                    "language" to b.str("language").ifEmpty { b.str("lang") }.ifEmpty { "zh" }, "isPublic" to false,
                    "sex" to b.long("sex"), "tag" to b.str("tag"), "description" to b.str("description"),
                    "example" to b.str("example"), "promptText" to b.str("promptText"))
                role.add("voiceList", JsonArray())
                audioRoles[rid] = role
                res(role)
            }
            else -> throw Fail(404, "not found")
        }
        val role = audioRoles[id]?.takeIf { it.get("isPublic").asBooleanSafe() || it.long("userId") == u.id } ?: throw Fail(404, "audio role not found")
        return when (m) {
            "GET" -> res(role)
            "PUT" -> {
                if (role.long("userId") != u.id) throw Fail(403, "not your voice")
                listOf("name", "sex", "tag", "description", "example", "promptText", "language").filter { b.has2(it) }.forEach { role.add(it, b.get(it)) }
                if (b.has2("lang")) role.add("language", b.get("lang"))
                res(role)
            }
            else -> throw Fail(404, "not found")
        }
    }

    private fun products() = brands.flatMap { it.asJsonObject.getAsJsonArray("products").map { p -> p.asJsonObject } }

    private fun terminalJson(t: Terminal) = obj("id" to t.id, "mac" to t.mac, "online" to t.online, "battery" to t.battery,
        "productId" to t.productId, "sessionId" to t.sessionId).apply { add("unitsValue", t.unitsValue) }

    private fun newTerminal(mac: String, productId: Long, owner: Long): Terminal {
        val product = products().firstOrNull { it.long("id") == productId } ?: throw Fail(400, "unknown product")
        val units = JsonObject()
        product.getAsJsonArray("units").forEach { units.addProperty(it.asJsonObject.str("name"), 0) }
        return Terminal(ids.incrementAndGet(), mac, productId, owner, units).also { terminals[it.id] = it }
    }

    private fun terminalsApi(req: Req, m: String, id: Long?, b: JsonObject): Res {
        val u = me(req)
        if (id == null) return when (m) {
            "GET" -> res(terminals.values.filter { it.ownerId == u.id }.map(::terminalJson))
            "POST" -> {
                val mac = b.str("mac").trim().uppercase()
                if (mac.isEmpty()) throw Fail(400, "mac required")
                val pid = b.long("productId").takeIf { it != 0L } ?: products().firstOrNull { it.long("type") == 2L }?.long("id") ?: 0
                val t = terminals.values.firstOrNull { it.mac == mac } ?: newTerminal(mac, pid, u.id)
                if (t.ownerId != 0L && t.ownerId != u.id) throw Fail(400, "terminal bound by another user")
                t.ownerId = u.id
                res(terminalJson(t))
            }
            else -> throw Fail(404, "not found")
        }
        val t = terminals[id]?.takeIf { it.ownerId == u.id } ?: throw Fail(404, "terminal not found")
        if (m != "PUT") throw Fail(404, "not found")
        if (b.has2("sessionId")) {
            val sid = b.long("sessionId")
            if (sid != 0L) ownChat(sid, u)
            t.sessionId = sid
        }
        return res(terminalJson(t))
    }

    // Literal-URL terminal commands (no auth; the terminal is found by its MAC).
    private fun terminalCmd(req: Req, cmd: String): Res {
        val mac = (req.q("mac") ?: throw Fail(400, "mac required")).uppercase()
        var t = terminals.values.firstOrNull { it.mac == mac }
        if (t == null && cmd == "bind_terminal_user") {
            val pid = products().firstOrNull { it.long("type") == 2L }?.long("id") ?: 0
            t = newTerminal(mac, pid, 0)
        }
        if (t == null) return res(obj("detail" to "unknown terminal"), 404)
        when (cmd) {
            "bind_terminal_user" -> {
                val uid = req.q("user_id")?.toDoubleOrNull()?.toLong() ?: throw Fail(400, "user_id required")
                if (!users.containsKey(uid)) return res(obj("detail" to "unknown user"), 404)
                if (t.ownerId != 0L && t.ownerId != uid) return res(obj("detail" to "terminal bound by another user"), 400)
                t.ownerId = uid
                push(uid, "terminal_status", obj("terminalId" to t.id, "online" to t.online))
            }
            "bind_terminal_session" -> {
                val sid = req.q("session_id")?.toDoubleOrNull()?.toLong() ?: 0
                if (sid != 0L && sessions[sid]?.userId != t.ownerId) return res(obj("detail" to "unknown session"), 404)
                t.sessionId = sid
            }
            "start_terminal", "stop_terminal" -> {
                if (t.online == 0) return res(obj("detail" to "terminal offline"), 400)
                t.online = if (cmd == "start_terminal") 2 else 1
                push(t.ownerId, "terminal_status", obj("terminalId" to t.id, "online" to t.online))
            }
            "config_terminal" -> {
                val name = req.q("name") ?: ""
                val value = req.q("value")?.toDoubleOrNull() ?: return res(obj("detail" to "value required"), 400)
                if (!t.unitsValue.has(name)) return res(obj("detail" to "unknown unit"), 400)
                if (t.online != 2) return res(obj("detail" to "terminal not running"), 400)
                t.unitsValue.addProperty(name, if (value % 1.0 == 0.0) value.toLong() else value)
                push(t.ownerId, "terminal_params", obj("terminalId" to t.id, "paramsValue" to gson.toJson(t.unitsValue)))
            }
            else -> throw Fail(404, "not found")
        }
        return res(obj("ok" to true, "terminalId" to t.id))
    }

    // Voice clone endpoints (served under /ai-server/voice/ and /app/voice/).
    private fun voice(req: Req, s: List<String>): Res {
        val op = s.getOrElse(0) { "" }
        return when {
            op == "upload_tmp_voice" && req.method == "POST" -> {
                val part = parseMultipart(req).firstOrNull { it.filename != null || it.data.isNotEmpty() }
                if (part == null || part.data.isEmpty()) return res(obj("detail" to "no audio file"), 400)
                val sec = Media.wavSeconds(part.data)
                if (sec != null && (sec < 3.0 || sec > 15.0)) return res(obj("detail" to "audio must be 3 to 15 seconds"), 400)
                // A WAV is kept as is; for other clips (video) the audio track stands in as 3 s of tone.
                val wav = if (sec != null) part.data else Media.wav(Media.pcm(3000))
                val seconds = Media.wavSeconds(wav) ?: 0.0
                val code = UUID.randomUUID().toString().replace("-", "").substring(0, 12)
                val text = "这是我的声音样本，时长%.1f秒。".format(Locale.US, seconds)
                voices[code] = Voice(wav, text)
                res(obj("code" to code, "text" to text))
            }
            op == "tmp_audio" && req.method == "GET" -> {
                val code = s.getOrElse(1) { "" }.removeSuffix(".wav")
                val v = voices[code] ?: return res(obj("detail" to "unknown code"), 404)
                Res(200, v.wav, "audio/wav")
            }
            op == "save_tmp_voice" && req.method == "POST" -> {
                val b = req.json()
                val code = b.str("code")
                val v = voices[code] ?: return res(obj("detail" to "unknown code"), 400)
                val text = b.str("text").trim()
                if (text.isEmpty()) return res(obj("detail" to "text required"), 400)
                v.text = text; v.saved = true
                files["/files/voice/$code.wav"] = v.wav to "audio/wav"
                res(obj("wav" to "$CDN/files/voice/$code.wav", "txt" to text))
            }
            else -> throw Fail(404, "not found")
        }
    }

    // Upload store behind the app's upload(): MinIO-like, authenticated by the miniocookie.
    private fun upload(req: Req): Res {
        val parts = parseMultipart(req)
        fun field(n: String) = parts.firstOrNull { it.name == n && it.filename == null }?.let { String(it.data, Charsets.UTF_8) }
        val cookie = Regex("miniocookie=([^;]+)").find(req.header("cookie") ?: "")?.groupValues?.get(1)
            ?: req.header("miniocookie") ?: field("miniocookie")
        if (cookie.isNullOrBlank()) throw Fail(401, "miniocookie required")
        val file = parts.firstOrNull { it.filename != null } ?: parts.firstOrNull { it.name == "file" } ?: throw Fail(400, "no file")
        if (file.data.isEmpty()) throw Fail(400, "no file")
        val bucket = (field("bucketName") ?: req.q("bucketName") ?: "partner").trim('/')
        val dir = (field("inputDir") ?: req.q("inputDir") ?: "").trim('/')
        val ext = file.filename?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() && it.length <= 5 } ?: "bin"
        val name = UUID.randomUUID().toString().replace("-", "") + "." + ext
        val path = "/files/" + listOf(bucket, dir, name).filter { it.isNotEmpty() }.joinToString("/")
        files[path] = file.data to Media.typeOf(path, file.type)
        return res(obj("url" to CDN + path, "name" to name, "bucketName" to bucket))
    }

    // ---------------------------------------------------------------- WebSockets
    private fun socket(req: Req): ((Ws) -> Unit)? {
        val p = req.path
        return when {
            p.startsWith("/ws/chat/") -> {
                val uid = synchronized(lock) { tokens[req.q("token") ?: ""] }
                if (uid == null) { req.user = -1; return null }
                { ws ->
                    synchronized(lock) { chatSockets.getOrPut(uid) { ArrayList() }.add(ws) }
                    ws.onText = { t ->
                        val ev = runCatching { JsonParser.parseString(t).asJsonObject.str("eventType") }.getOrNull()
                        if (ev == "ping") ws.sendText("{\"eventType\":\"pong\",\"msg\":{}}")
                    }
                    ws.onClose = { synchronized(lock) { chatSockets[uid]?.remove(ws) } }
                }
            }
            p == "/tts_ws" || p == "/tmp_tts_ws" -> { ws ->
                ws.onText = { t ->
                    val o = runCatching { JsonParser.parseString(t).asJsonObject }.getOrNull() ?: JsonObject()
                    val fd = o.long("frame_duration").toInt().takeIf { it in 10..1000 } ?: 60
                    val known = synchronized(lock) {
                        if (p == "/tts_ws") o.str("voice").ifEmpty { "moli" }.let { v -> audioRoles.values.any { it.str("code") == v } || voices[v]?.saved == true }
                        else voices.containsKey(o.str("code"))
                    }
                    if (!known) {
                        ws.sendText(gson.toJson(obj("type" to "error", "detail" to if (p == "/tts_ws") "unknown voice" else "unknown code")))
                    } else {
                        val frames = Media.speech(o.str("text"), fd)
                        frames.forEach(ws::sendBinary)
                        ws.sendText(gson.toJson(obj("type" to "end", "frames" to frames.size)))
                    }
                    ws.close(1000, "done")
                }
            }
            p == "/ai-server/voice/asr_ws" -> { ws ->
                var bytes = 0L
                ws.onBinary = { bytes += it.size }
                ws.onText = { t ->
                    val o = runCatching { JsonParser.parseString(t).asJsonObject }.getOrNull() ?: JsonObject()
                    if (o.has("is_speaking") && !o.get("is_speaking").asBooleanSafe()) {
                        ws.sendText(gson.toJson(obj("text" to transcript(bytes, 16000))))
                        bytes = 0
                    }
                }
            }
            p == "/" || p.isEmpty() -> { ws -> callSession(ws) }
            else -> null
        }
    }

    private fun transcript(bytes: Long, rate: Int) = "（%.1f秒的语音）".format(Locale.US, bytes / (rate * 2.0))

    // Voice call: hello → greeting; after listen, ~0.6 s of user audio → asr, llm, speech, waiting.
    private fun callSession(ws: Ws) {
        var listening = false
        var frames = 0
        var bytes = 0L
        var name = "我"
        var event = "闲聊"
        fun status(s: String) = ws.sendText(gson.toJson(obj("type" to "status", "data" to s)))
        fun speak(text: String) {
            ws.sendText(gson.toJson(obj("type" to "llm").apply { add("data", obj("text" to text)) }))
            status("speaking")
            Media.speech(text, 60).forEach(ws::sendBinary)
            status("waiting")
        }
        ws.onText = { t ->
            val o = runCatching { JsonParser.parseString(t).asJsonObject }.getOrNull() ?: JsonObject()
            when (o.str("type")) {
                "hello" -> {
                    val d = o.getAsJsonObject("data") ?: JsonObject()
                    synchronized(lock) {
                        sessions[d.long("session_id")]?.let { c -> mates[c.mateId]?.str("partnerName")?.let { name = it } }
                    }
                    event = d.str("event").ifEmpty { "闲聊" }
                    speak("你好，我是$name，我们来${event}吧。")
                }
                "listen" -> { listening = true; frames = 0; bytes = 0; status("listening") }
                "goodbye" -> { status("closed"); ws.close(1000, "bye") }
            }
        }
        ws.onBinary = { b ->
            if (listening) {
                frames++; bytes += b.size
                if (frames >= 10 || bytes >= 19200) {
                    listening = false
                    val heard = transcript(bytes, 16000)
                    ws.sendText(gson.toJson(obj("type" to "asr").apply { add("data", obj("text" to heard)) }))
                    speak("${name}听到了你说的$heard，在${event}里我一直陪着你。")
                }
            }
        }
    }
}
