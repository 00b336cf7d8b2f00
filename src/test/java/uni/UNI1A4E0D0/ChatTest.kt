package uni.UNI1A4E0D0

import backend.BackendServer
import com.google.gson.JsonParser
import io.dcloud.uniapp.extapi.Feedback
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.pageStack
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.findByClass
import io.dcloud.uniapp.vue.findByTag
import io.dcloud.uniapp.vue.findByText
import io.dcloud.uniapp.vue.ownText
import io.dcloud.uniapp.vue.texts
import io.dcloud.uts._uA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1A4E0D0.AppHarness as H

/** Steps shared by ChatTest and CallTest: the demo account's chats on the server, the room, the sender. */
object ChatSteps {
    /**
     * The account openRoom signs in with; its password "demo123" is written out again wherever a
     * token is needed.
     */
    const val EMAIL = "demo@example.com"
    /**
     * The message a fresh chat with mate 1 is expected to hold first.
     */
    const val PROLOG = "你好，我是小鹿，很高兴认识你！"
    /**
     * A getter, so the lazy server start (which sets backend.url) runs on first use rather than
     * when ChatSteps is loaded.
     */
    val server get() = H.server

    /**
     * Returns the raw body. HttpURLConnection throws on reading an error status, so a failed setup
     * call fails the test at that step.
     */
    fun http(method: String, path: String, token: String, body: String? = null): String {
        val conn = java.net.URL(System.getProperty("backend.url") + "/api" + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        return conn.inputStream.bufferedReader().readText()
    }

    /** The demo account with one fresh chat with mate [mateId] (other chats removed, quota unused); [extra] human messages posted. */
    fun freshChat(mateId: Int = 1, extra: Int = 0): Long {
        // Touching server first makes sure backend.url is set before login and http read it.
        server
        val token = H.login(EMAIL, "demo123")
        // Every listed chat is deleted, so the new chat is the only one and the home list shows a
        // single chat-item.
        JsonParser.parseString(http("GET", "/chats", token)).asJsonArray.forEach {
            http("DELETE", "/chats/" + it.asJsonObject["id"].asLong, token)
        }
        val id = JsonParser.parseString(http("POST", "/chats", token, "{\"mateId\":$mateId}")).asJsonObject["id"].asLong
        // With extra = 12 the history test counts 25 server messages (prologue plus 12 posts plus
        // 12 replies), so each post here also yields a reply.
        for (i in 1..extra) http("POST", "/chats/$id/messages", token, "{\"content\":\"第${i}条\",\"msgType\":\"text\",\"tempId\":\"seed$i\"}")
        // Cleared after the posts, so the seeded messages do not use up today's quota.
        server.quota.clear()
        return id
    }

    /** Launches signed in and opens the chat from the home chat list. */
    fun openRoom() {
        H.launch(EMAIL)
        // The list must be loaded before tapClass, or byClass throws on a missing chat-item.
        H.waitUntil(what = "chat list") { H.root().findByClass("chat-item").isNotEmpty() }
        H.tapClass("chat-item")
        H.waitUntil(what = "chat room") { H.page().route == "pages/chat/room/room" }
        // Extra looper time so the room finishes loading before the test reads it.
        H.idle(200)
    }

    /**
     * The tests read this as oldest first: drop(1) skips the prologue and last() takes the newest
     * reply.
     */
    fun serverMsgs(chat: Long) = server.messages.values.filter { it.chatId == chat }
    /**
     * Throws when the chat has no ai message yet, so callers wait on the message count first.
     */
    fun lastReply(chat: Long) = serverMsgs(chat).last { it.role == "ai" }.content

    /** Types [text] in the sender and taps its send icon. */
    fun send(text: String) {
        // The input event fills the textarea; only then is the first icon-btn in the sender the
        // send icon.
        H.tap(H.root().findByTag("textarea").first(), "input", UniInputEvent(text))
        H.tap(H.byClass("msg-sender").findByClass("icon-btn").first())
    }

    /**
     * One touch at (10, 10) is enough to open the item's menu.
     */
    fun press(node: VNode) = H.tap(node, "longpress", UniTouchEvent("longpress", _uA(UniTouch(10, 10))))
    /**
     * Matched by the translated text of key; on failure the message lists every menu item's texts.
     */
    fun menu(key: String): VNode = H.root().findByClass("menu-item").firstOrNull { it.texts().contains(t(key)) }
        ?: throw AssertionError("no menu item $key: ${H.root().findByClass("menu-item").map { it.texts() }}")
}

/** The chat list, the chat room and its messages, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val server get() = H.server

    /**
     * Only items inside msg-list, the full history, not the last-msg preview.
     */
    private fun historyItems(): List<VNode> = H.byClass("msg-list").findByClass("mate-msg-item")
    private fun pressMsg(text: String) = ChatSteps.press(historyItems().first { it.texts().contains(text) }.findByClass("main").first())

    @Test
    fun chatListOpensAChatAndDeletesOneAfterAConfirm() {
        val id = ChatSteps.freshChat()
        ChatSteps.openRoom()
        // The room was opened with the chat's id as its "id" page option.
        assertEquals(id.toString(), H.page().options["id"])
        // Relaunching returns to a fresh home list for the delete flow.
        H.launch(ChatSteps.EMAIL)
        H.waitUntil(what = "chat list") { H.root().findByClass("chat-item").isNotEmpty() }
        ChatSteps.press(H.byClass("chat-item"))
        H.tap(ChatSteps.menu("chat.deleteSession"))
        assertEquals(1, Feedback.pendingModals.size)
        // Declining the confirm must leave the chat on the server.
        Feedback.answerModal(false)
        H.idle(300)
        assertTrue(server.sessions.containsKey(id))
        H.tap(ChatSteps.menu("chat.deleteSession"))
        Feedback.answerModal(true)
        H.waitUntil(what = "delete toast") { H.lastToast() == t("common.deleteSuccessfully") }
        assertFalse(server.sessions.containsKey(id))
        H.waitUntil(what = "list emptied") { H.root().findByClass("chat-item").isEmpty() }
    }

    @Test
    fun deletingAChatTheServerNoLongerHasToastsItsError() {
        val id = ChatSteps.freshChat()
        H.launch(ChatSteps.EMAIL)
        H.waitUntil(what = "chat list") { H.root().findByClass("chat-item").isNotEmpty() }
        // Removed on the server after the list loaded, so the app still shows the chat and its
        // delete gets the server's "chat not found", which is toasted while the item stays.
        server.sessions.remove(id)
        ChatSteps.press(H.byClass("chat-item"))
        H.tap(ChatSteps.menu("chat.deleteSession"))
        Feedback.answerModal(true)
        H.waitUntil(what = "error toast") { H.lastToast() == "chat not found" }
        assertEquals(1, H.root().findByClass("chat-item").size)
    }

    @Test
    fun roomShowsSceneMateDescriptionLastMessageAndHistory() {
        ChatSteps.freshChat()
        ChatSteps.openRoom()
        assertEquals(listOf("咖啡馆"), H.byClass("sub-header").texts())
        assertTrue(H.shows("小鹿") && H.shows("午后的咖啡馆"))
        assertEquals(listOf(ChatSteps.PROLOG), H.byClass("last-msg").findByClass("words").map { it.ownText })
        // The history list stays hidden until the preview message is tapped, which swaps the
        // preview for the full list.
        assertTrue(H.byClass("history-msg-list").classes.contains("hidden"))
        H.tap(H.byClass("last-msg").findByClass("mate-msg-item").first())
        assertFalse(H.byClass("history-msg-list").classes.contains("hidden"))
        assertTrue(historyItems().single().texts().contains(ChatSteps.PROLOG))
        assertTrue(H.root().findByClass("last-msg").isEmpty())
        // The scene image src is a local file path that must be non-empty.
        assertTrue(java.io.File(H.byClass("img-scene").findByClass("img").single().props["src"] as String).length() > 0)
        H.tap(H.byClass("app-header").findByText("小鹿").single())
        H.waitUntil(what = "mate details") { H.page().route == "pages/mate/details/details" }
        assertEquals(mapOf("id" to "1", "from" to "chat"), H.page().options.let { o -> listOf("id", "from").associateWith { o[it] } })
    }

    @Test
    fun unknownChatIdGoesBackOrHome() {
        ChatSteps.freshChat()
        H.launch(ChatSteps.EMAIL)
        // Pushed on top of index, an unknown id goes back so only index remains; after reLaunch
        // there is nothing beneath, so the room sends the user home instead.
        navigateTo(NavigateToOptions(url = "/pages/chat/room/room?id=999999"))
        H.waitUntil(what = "back to index") { pageStack.size == 1 && H.page().route == "pages/index/index" }
        reLaunch(ReLaunchOptions(url = "/pages/chat/room/room?id=999999"))
        H.waitUntil(what = "relaunched home") { pageStack.size == 1 && H.page().route == "pages/index/index" }
    }

    @Test
    fun sentTextGetsTheMatesReplyOverTheChatSocket() {
        val id = ChatSteps.freshChat()
        ChatSteps.openRoom()
        ChatSteps.send("在吗")
        H.waitUntil(what = "reply") { H.shows("「在吗」……小鹿听到了，再多说说吧？") }
        assertEquals(listOf("human" to "在吗", "ai" to ChatSteps.lastReply(id)), ChatSteps.serverMsgs(id).drop(1).map { it.role to it.content })
        assertTrue(H.root().findByClass("error-icon").isEmpty() && H.root().findByClass("loading-icon").isEmpty())
    }

    @Test
    fun aMessageForAChatMadeElsewhereAddsThatChat() {
        ChatSteps.freshChat()
        H.launch(ChatSteps.EMAIL)
        H.waitUntil(what = "chat list") { H.root().findByClass("chat-item").size == 1 }
        val token = H.login(ChatSteps.EMAIL, "demo123")
        // Made over REST, not in the app; the message posted to it must still reach the open app
        // and add a second chat-item.
        val other = JsonParser.parseString(ChatSteps.http("POST", "/chats", token, "{\"mateId\":2}")).asJsonObject["id"].asLong
        ChatSteps.http("POST", "/chats/$other/messages", token, "{\"content\":\"hi\",\"msgType\":\"text\",\"tempId\":\"t1\"}")
        H.waitUntil(what = "the new chat") { H.root().findByClass("chat-item").size == 2 }
        assertTrue(mateManager.sessions.any { it.id.toLong() == other })
    }

    @Test
    fun reconnectDropsEveryChatGoneFromTheServer() {
        ChatSteps.freshChat()
        val token = H.login(ChatSteps.EMAIL, "demo123")
        // Mates 2 and 3 add two chats, so the app holds three.
        for (mate in 2..3) ChatSteps.http("POST", "/chats", token, "{\"mateId\":$mate}")
        H.launch(ChatSteps.EMAIL)
        H.waitUntil(what = "connected") { mateManager.status.toInt() == 1 && mateManager.sessions.length.toInt() == 3 }
        // signed out by the server, then signed in again: the chats held from before are checked against the list
        auth.status = -1
        // auth.status is -1 before the close, so the manager does not reconnect by itself and
        // status -1 can be seen.
        mateManager.socketTask!!.close(uts.sdk.modules.DCloudUniWebsocket.CloseSocketOptions())
        H.waitUntil(what = "disconnected") { mateManager.status.toInt() == -1 }
        // The third chat is kept; the first two are removed only on the server, so the app still
        // holds them until it reconnects.
        val kept = mateManager.sessions[2].id.toLong()
        for (i in 0..1) server.sessions.remove(mateManager.sessions[i].id.toLong())
        auth.status = 1
        // Connecting again checks the held chats against the server's list, leaving only the kept
        // id.
        mateManager.connect()
        H.waitUntil(what = "reconnected") { mateManager.status.toInt() == 1 }
        assertEquals(listOf(kept), mateManager.sessions.map { it.id.toLong() })
    }

    @Test
    fun emptyTextIsNotSentBlankTextAndOverQuotaMessagesFail() {
        val id = ChatSteps.freshChat()
        ChatSteps.openRoom()
        // With nothing typed, the sender shows the phone icon.
        assertTrue(H.byClass("msg-sender").findByClass("uniui-phone-filled").isNotEmpty())
        ChatSteps.send("  ")
        H.waitUntil(what = "blank refused") { H.root().findByClass("error-icon").isNotEmpty() }
        val uid = server.users.values.first { it.email == ChatSteps.EMAIL }.id
        // Today's UTC date paired with DAILY_QUOTA marks the quota as used up.
        server.quota[uid] = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString() to BackendServer.DAILY_QUOTA
        ChatSteps.send("还在吗")
        H.waitUntil(what = "quota error") { H.shows("今日额度已用完") }
        // Only the prologue remains, so neither the blank message nor the over-quota message was
        // stored.
        assertEquals(listOf("ai"), ChatSteps.serverMsgs(id).map { it.role })
    }

    @Test
    fun historyLoadsOlderMessagesUntilTheFirst() {
        val id = ChatSteps.freshChat(extra = 12)
        ChatSteps.openRoom()
        H.tap(H.byClass("last-msg").findByClass("mate-msg-item").first())
        // 25 messages on the server, but the opened history holds 20.
        assertEquals(20, historyItems().size)
        // Pulling the list loads the older 5, and the prologue becomes the first item.
        H.tap(H.byClass("msg-list"), "refresherrefresh")
        H.waitUntil(what = "first message") { historyItems().size == 25 }
        assertTrue(historyItems().first().texts().contains(ChatSteps.PROLOG))
        H.tap(H.byClass("msg-list"), "refresherrefresh")
        H.idle(300)
        assertEquals(25, historyItems().size)
        // Once the chat's first message is held, another pull adds nothing and toasts nothing.
        assertNull(H.lastToast())
        assertEquals(25, ChatSteps.serverMsgs(id).size)
    }

    @Test
    fun historyPastTheOldestHeldToastsTheError() {
        val id = ChatSteps.freshChat(extra = 12)
        // With the chat's msgId 1 gone, the oldest message held is not the chat's first, so a
        // second pull asks the server again and its error is toasted.
        server.messages.values.removeIf { it.chatId == id && it.msgId == 1L }
        ChatSteps.openRoom()
        H.tap(H.byClass("last-msg").findByClass("mate-msg-item").first())
        H.tap(H.byClass("msg-list"), "refresherrefresh")
        // 24 is the 25 seeded messages minus the removed one.
        H.waitUntil(what = "older page") { historyItems().size == 24 }
        H.tap(H.byClass("msg-list"), "refresherrefresh")
        H.waitUntil(what = "error toast") { H.lastToast() == "no more messages" }
    }

    @Test
    fun messageMenuLikesEditsAndDeletes() {
        val id = ChatSteps.freshChat()
        ChatSteps.openRoom()
        H.tap(H.byClass("last-msg").findByClass("mate-msg-item").first())
        pressMsg(ChatSteps.PROLOG)
        H.tap(ChatSteps.menu("chat.likeMessage"))
        H.waitUntil(what = "liked") { H.byClass("msg-list").findByClass("thumb-icon").isNotEmpty() }
        assertTrue(ChatSteps.serverMsgs(id).single().thumbsUp)
        pressMsg(ChatSteps.PROLOG)
        // A liked message no longer offers the like item.
        assertTrue(H.root().findByClass("menu-item").none { it.texts().contains(t("chat.likeMessage")) })
        H.tap(ChatSteps.menu("chat.editMessage"))
        H.tap(H.byClass("edit-msg-dialog-content").findByTag("textarea").first(), "input", UniInputEvent("改过的开场白"))
        // The first jeek-button in the edit dialog saves the edited text.
        H.tap(H.byClass("edit-msg-dialog-content").findByClass("jeek-button").first())
        H.waitUntil(what = "edited") { historyItems().any { it.texts().contains("改过的开场白") } }
        assertEquals("改过的开场白", ChatSteps.serverMsgs(id).single().content)
        pressMsg("改过的开场白")
        H.tap(ChatSteps.menu("chat.deleteMessage"))
        H.waitUntil(what = "deleted") { historyItems().isEmpty() }
        assertTrue(ChatSteps.serverMsgs(id).isEmpty())
        // with nothing held, pulling the history asks the server for the latest page
        H.tap(H.byClass("msg-list"), "refresherrefresh")
        H.waitUntil(what = "error toast") { H.lastToast() == "no more messages" }
    }

    @Test
    fun messageMenuOnAMessageGoneFromTheServerToastsItsError() {
        val id = ChatSteps.freshChat()
        ChatSteps.openRoom()
        // The messages are gone from the server while the app still shows them, so each menu
        // action gets the server's error.
        server.messages.values.removeIf { it.chatId == id }
        H.tap(H.byClass("last-msg").findByClass("mate-msg-item").first())
        for (key in listOf("chat.likeMessage", "chat.deleteMessage")) {
            // Cleared before each action so lastToast shows only that action's result.
            Feedback.toasts.clear()
            pressMsg(ChatSteps.PROLOG)
            H.tap(ChatSteps.menu(key))
            H.waitUntil(what = "$key error") { H.lastToast() == "message not found" }
        }
        pressMsg(ChatSteps.PROLOG)
        H.tap(ChatSteps.menu("chat.editMessage"))
        Feedback.toasts.clear()
        H.tap(H.byClass("edit-msg-dialog-content").findByClass("jeek-button").first())
        H.waitUntil(what = "edit error") { H.lastToast() == "message not found" }
        // After all three failures the prologue is still shown.
        assertTrue(historyItems().single().texts().contains(ChatSteps.PROLOG))
    }

    @Test
    fun sceneDrawerPicksTheChatsScene() {
        val id = ChatSteps.freshChat()
        ChatSteps.openRoom()
        // The scene drawer is the app-drawer holding mate-scene-list; it is open while it has the
        // "actived" class.
        fun drawerOpen() = H.root().findByClass("app-drawer").first { it.findByClass("mate-scene-list").isNotEmpty() }.classes.contains("actived")
        assertFalse(drawerOpen())
        H.tap(H.byClass("sub-header").findByClass("scene").first())
        assertTrue(drawerOpen())
        assertEquals(listOf("咖啡馆", "海边"), H.root().findByClass("scene-item").map { it.findByClass("title").first().ownText })
        H.tap(H.root().findByClass("scene-item").first { it.texts().contains("海边") })
        // Picking 海边 stores scene id 12 on the server, and the drawer closes.
        H.waitUntil(what = "scene saved") { server.sessions[id]!!.sceneId == 12L }
        assertFalse(drawerOpen())
        assertTrue(H.byClass("sub-header").texts() == listOf("海边") && H.shows("傍晚的海边"))
        assertTrue(H.root().findByClass("mate-device-capsule").isNotEmpty())
    }

    @Test
    fun sceneChipOfAMateWithoutScenesOpensItsDetails() {
        H.server
        val token = H.login(ChatSteps.EMAIL, "demo123")
        // The test expects a mate made this way to have no scenes, so tapping the scene chip opens
        // its details instead of the drawer.
        val mate = JsonParser.parseString(ChatSteps.http("POST", "/mates", token, "{\"partnerName\":\"小白\",\"audioRoleId\":1,\"lang\":\"zh\",\"sex\":2}")).asJsonObject["id"].asInt
        ChatSteps.freshChat(mate)
        ChatSteps.openRoom()
        H.tap(H.byClass("sub-header").findByClass("scene").first())
        H.waitUntil(what = "mate details") { H.page().route == "pages/mate/details/details" && H.page().options["id"] == mate.toString() }
    }

    @Test
    fun websiteLinkOfAMessageOpensTheWebview() {
        val id = ChatSteps.freshChat()
        // Set on the server before the room opens, so the loaded prologue shows a website link.
        ChatSteps.serverMsgs(id).single().extType = "search_internet"
        ChatSteps.openRoom()
        H.tap(H.byClass("last-msg").findByClass("website").first())
        H.waitUntil(what = "webview") { H.page().route == "pages/webview/webview" }
        assertEquals("https://www.example1.com", H.root().findByTag("web-view").single().props["src"])
    }
}
