/*
 * Drives the app under Robolectric through the home tiles, the popular swiper, the mate tab, mate
 * details, the mate editor and the discover feed, and checks both the rendered VNode tree and the
 * backend server's maps. Each test launches through AppHarness, either as the demo user or as a
 * visitor. It then taps nodes found by class or text and waits until a route, component, text or
 * toast appears. Data the UI should react to is set up on the server first, either directly in its
 * maps or through rest, which calls the HTTP API with a fresh login token as a second client
 * would. seedState runs before every test, because all tests in the JVM share one server.
 */
package uni.UNI1A4E0D0

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.dcloud.uniapp.extapi.Feedback
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.pickerFile
import io.dcloud.uniapp.extapi.previewed
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.findByClass
import io.dcloud.uniapp.vue.findByTag
import io.dcloud.uniapp.vue.findByText
import io.dcloud.uniapp.vue.findComponent
import io.dcloud.uniapp.vue.texts
import io.dcloud.uniapp.vue.trigger
import io.dcloud.uts.numberEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1A4E0D0.AppHarness.byText
import uni.UNI1A4E0D0.AppHarness.idle
import uni.UNI1A4E0D0.AppHarness.launch
import uni.UNI1A4E0D0.AppHarness.page
import uni.UNI1A4E0D0.AppHarness.root
import uni.UNI1A4E0D0.AppHarness.server
import uni.UNI1A4E0D0.AppHarness.shows
import uni.UNI1A4E0D0.AppHarness.tap
import uni.UNI1A4E0D0.AppHarness.waitUntil

/** Home tiles, popular mates, the mate tab, mate details (and the owner's edits), creating a mate, the discover feed. */
@RunWith(RobolectricTestRunner::class)
class MateTest {
    /**
     * Email of the seeded demo account; ownMate and the chat setups log in with it and the
     * password "demo123".
     */
    private val demo = "demo@example.com"
    /**
     * Looked up again on every read from the server's user map; first throws
     * NoSuchElementException if no user has this email.
     */
    private val demoId get() = server.users.values.first { it.email == demo }.id

    /** The innermost node of class [cls] whose texts include [text] (the tappable box around a label). */
    private fun box(cls: String, text: String): VNode =
        root().findByClass(cls).lastOrNull { it.texts().any { t -> t.contains(text) } }
            ?: throw AssertionError("no .$cls with \"$text\" on ${page().route}: ${AppHarness.texts()}")
    /** Starts signed in as the demo user and waits until the sign-in mask is gone. */
    private fun signedIn() = launch(demo).also { waitUntil(what = "signed in") { numberEquals(getApp().globalData.appStatus, 1) } }
    /**
     * Taps the footer item at this position; in these tests 1 shows app-mate, 2 shows app-home and
     * 3 shows the moments feed.
     */
    private fun footer(index: Int) = tap(root().findByClass("page-nav-item")[index])
    private fun shown(component: String) = root().findComponent(component) != null
    private fun on(route: String) = waitUntil(what = route) { page().route == route }
    /**
     * The idle lets the navigated page mount before the caller queries its tree.
     */
    private fun open(url: String) { navigateTo(NavigateToOptions(url = url)); idle() }

    /** Calls the REST API as another client of the same account would. */
    private fun rest(method: String, path: String, body: String?, token: String): JsonObject {
        // The path is appended to the backend.url system property plus "/api"; for example
        // "/mates" becomes that URL followed by "/api/mates".
        val conn = java.net.URL(System.getProperty("backend.url") + "/api" + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("Authorization", "Bearer $token")
        // Only writes a body when one is given; doOutput must be set before the output stream is
        // opened.
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reads the response as a JSON object; HttpURLConnection throws an IOException on an error
        // status, and a body that is not an object makes asJsonObject throw.
        return JsonParser.parseString(conn.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** A private mate of the demo user; with [chat] also the chat with it. Answers the mate id. */
    private fun ownMate(name: String, chat: Boolean = false): Long {
        // A bare read of the harness server whose value is discarded; only the access itself
        // matters, and it happens before the login and the REST calls.
        server
        val token = AppHarness.login(demo, "demo123")
        // These are the same field values the create test expects for a female mate with the Emma
        // voice (sex 2, lang en, audioRoleId 3, isPublic false); prolog is a JSON document stored
        // as an escaped string inside the body.
        val mate = rest("POST", "/mates", """{"partnerName":"$name","sex":2,"lang":"en","audioRoleId":3,"details":"$name's intro",
            "avatar":"https://cdn.example/image/default_female.png","prolog":"{\"type\":\"text\",\"content\":\"Hi\",\"url\":\"\"}","isPublic":false}""", token)
        val id = mate.get("id").asLong
        // The new chat becomes the demo user's default chat with this mate, so pages that look up
        // a chat find it.
        if (chat) rest("POST", "/chats", """{"mateId":$id,"userId":$demoId,"favor":1,"defaultFlag":true}""", token)
        return id
    }

    /** The tests share the server of this JVM: the demo user starts each one with the seeded state. */
    @Before
    fun seedState() {
        // Read once so that the three removals below do not repeat the lookup; the albums line
        // removes every album with a userId field, whoever owns it.
        val id = demoId
        server.sessions.values.removeIf { it.userId == id }
        server.mates.values.removeIf { it.get("userId").asLong == id }
        server.albums.values.removeIf { it.has("userId") }
    }

    /**
     * single also asserts that exactly one session links the demo user to this mate; a duplicate
     * from a double add would fail here.
     */
    private fun chatWith(mateId: Long) = server.sessions.values.single { it.userId == demoId && it.mateId == mateId }

    @Test
    fun homeTilesOpenPlayCreateAndMates() {
        signedIn()
        waitUntil(what = "home") { shown("app-home") && shows("Luna") }
        // Each tile is found by its translated title, so the test holds in whatever locale t
        // resolves.
        tap(box("btn-box", t("home.mates.title")))
        waitUntil(what = "mate tab") { shown("app-mate") }
        // Going back to the home tab between tiles makes the next tile visible again.
        footer(2)
        waitUntil(what = "home tab") { shown("app-home") }
        tap(box("btn-box", t("home.play.title")))
        waitUntil(what = "play tab") { shown("app-play") }
        footer(2)
        tap(box("btn-box", t("home.create.title")))
        on("pages/mate/editor/editor")
    }

    // Checks: logged out, create and mates open the login page (play does not need it)
    @Test
    fun homeTilesAskLoggedOutUserToLogIn() {
        // A launch without a user, so the tiles must handle a visitor.
        launch()
        tap(box("btn-box", t("home.create.title")))
        on("pages/login/login")
        // Relaunches before each tile so that each one starts from the home page and not from the
        // login page opened before.
        AppHarness.launch()
        tap(box("btn-box", t("home.mates.title")))
        on("pages/login/login")
        AppHarness.launch()
        tap(box("btn-box", t("home.play.title")))
        waitUntil(what = "play tab") { shown("app-play") }
    }

    @Test
    fun popularSwiperShowsOppositeSexInLocaleLanguageAndAddsFriend() {
        signedIn()
        // mounted again once the user is known, the swiper asks for the opposite sex
        footer(1); waitUntil(what = "mate tab") { shown("app-mate") }
        footer(2); waitUntil(what = "home tab") { shown("app-home") }
        waitUntil(what = "cards") { shows("Luna") }
        // Only the card matching the filter should show; these two names belong to mates that the
        // filter must exclude.
        assertFalse(shows("小鹿"))
        assertFalse(shows("Leo"))
        tap(byText(t("mate.addFriends")))
        on("pages/chat/room/room")
        // The room is opened with the id of the session just created for mate 3; chatWith fails if
        // none or several exist.
        assertEquals(chatWith(3).id.toString(), page().options["id"])
    }

    // Checks: a known chat shows "send message" opening it; a failed load toasts; logged out, add asks to log in
    @Test
    fun popularSwiperSendsMessageToKnownChatAndToastsLoadFailure() {
        server
        // Creates the chat with mate 3 before the app starts, so the swiper finds an existing chat
        // and offers send message instead of add.
        rest("POST", "/chats", """{"mateId":3,"userId":$demoId,"favor":0,"defaultFlag":true}""", AppHarness.login(demo, "demo123"))
        signedIn()
        waitUntil(what = "chats tab") { shows("Luna") }
        // Tapping the popular heading reloads the swiper cards.
        tap(box("text", t("home.popular")))
        waitUntil(what = "card") { shows(t("mate.sendMessage")) }
        tap(byText(t("mate.sendMessage")))
        on("pages/chat/room/room")
        assertEquals(chatWith(3).id.toString(), page().options["id"])

        // A second launch in the same test starts over on the home page.
        signedIn()
        // Dropping every server token makes the next popular reload get refused, which the app
        // reports as the common load-failure toast.
        server.tokens.clear()
        tap(box("text", t("home.popular")))
        waitUntil(what = "toast") { AppHarness.lastToast() == t("common.loadFail") }

        // A visitor still sees the cards, but adding a friend needs a login.
        launch()
        waitUntil(what = "cards for a visitor") { shows("Luna") }
        tap(byText(t("mate.addFriends")))
        on("pages/login/login")
    }

    @Test
    fun mateTabListsAllAndMineAndOpensDetailsOrEditor() {
        // Kiki is private, so it must appear only under mine and never in the all list.
        val kiki = ownMate("Kiki", chat = true)
        signedIn()
        footer(1)
        waitUntil(what = "all mates") { shows("Leo") && shows("小鹿") }
        assertFalse(shows("Kiki"))
        tap(box("tab-item", t("mate.mine")))
        // Waiting for Leo to vanish proves the list was replaced, not appended to.
        waitUntil(what = "my mates") { shows("Kiki") && !shows("Leo") }
        tap(box("mate-list-item", "Kiki"))
        on("pages/mate/details/details")
        assertEquals(kiki.toString(), page().options["id"])
        waitUntil(what = "details") { shows("Kiki's intro") }
    }

    // Checks: create opens the editor, or the login page when logged out; "mine" stays empty logged out
    @Test
    fun mateTabCreateNeedsLogin() {
        // The activity controller returned by the launch; its activity takes the back press below.
        val c = signedIn()
        footer(1)
        tap(byText(t("mate.create")))
        on("pages/mate/editor/editor")
        c.get().onBackPressed()
        idle()
        launch()
        footer(1)
        waitUntil(what = "all mates for a visitor") { shows("Leo") }
        tap(box("tab-item", t("mate.mine")))
        // Logged out, the mine list loads nothing and shows the end-of-list text with no items.
        waitUntil(what = "empty mine") { shows(t("common.noMore")) && root().findByClass("mate-list-item").isEmpty() }
        tap(byText(t("mate.create")))
        on("pages/login/login")
    }

    @Test
    fun mateDetailsShowIntroAlbumAndAddFriend() {
        signedIn()
        footer(1)
        waitUntil(what = "all mates") { shows("小鹿") }
        tap(box("mate-list-item", "小鹿"))
        on("pages/mate/details/details")
        // The album loads after the details text, so the test waits for its images before checking
        // the rest.
        waitUntil(what = "album") { root().findByClass("moment-image").isNotEmpty() }
        assertTrue(shows("喜欢画画和猫的温柔女孩。"))
        // The last img node on the page is expected to be the album picture.
        assertEquals("https://cdn.example/files/mate/xiaolu/album1.png", root().findByClass("img").last().props["src"])
        tap(byText(t("mate.addFriends")))
        on("pages/chat/room/room")
        assertEquals(chatWith(1).id.toString(), page().options["id"])
    }

    // Checks: the default album is made when none; a known chat sends; a double tap adds once; unknown id goes back;
    // logged out, add asks to log in
    @Test
    fun mateDetailsDefaultAlbumSendMessageDoubleTapAndUnknownMate() {
        signedIn()
        open("/pages/mate/details/details?id=3")
        waitUntil(what = "default album") { root().findByClass("moment-image").isNotEmpty() }
        // Opening a mate with no album makes the server hold a default album for it, looked up by
        // its group name.
        assertTrue(server.albums.values.any { it.get("mateId").asLong == 3L && it.get("groupName").asString == "默认相册" })
        val add = byText(t("mate.addFriends"))
        // Two clicks with no idle between them; the count below checks that only one session was
        // added.
        add.trigger("click")
        add.trigger("click")
        waitUntil(what = "room") { page().route == "pages/chat/room/room" }
        // Reads the client's own session list, not the server's.
        assertEquals(1, mateManager.sessions.length.toInt())
        open("/pages/mate/details/details?id=3")
        waitUntil(what = "details with chat") { shows(t("mate.sendMessage")) }
        tap(byText(t("mate.sendMessage")))
        waitUntil(what = "room again") { page().route == "pages/chat/room/room" && page().options["id"] == chatWith(3).id.toString() }

        // An id the server does not know makes the page go back and toast the server's message.
        open("/pages/mate/details/details?id=999")
        waitUntil(what = "back") { page().route != "pages/mate/details/details" }
        assertEquals("mate not found", AppHarness.lastToast())

        // Relaunching as a visitor; the details still load, but adding asks for a login.
        launch()
        open("/pages/mate/details/details?id=3")
        waitUntil(what = "details for a visitor") { shows("A stargazer who loves long talks.") }
        tap(byText(t("mate.addFriends")))
        on("pages/login/login")
    }

    @Test
    fun ownerEditsAvatarAndIntroduction() {
        val kiki = ownMate("Kiki", chat = true)
        signedIn()
        open("/pages/mate/details/details?id=$kiki")
        waitUntil(what = "details") { shows("Kiki's intro") }
        waitUntil(what = "default album") { server.albums.values.any { it.get("mateId").asLong == kiki } }
        // Half a second more lets any second album request land; the count then checks that only
        // one default album was made.
        idle(500)
        assertEquals(1, server.albums.values.count { it.get("mateId").asLong == kiki })
        tap(box("app-title", t("mate.personalIntroduction")))
        // Types straight into the only textarea of the intro drawer; idle lets the model update
        // before the save tap.
        root().findByTag("textarea").single().trigger("input", UniInputEvent("Loves stars"))
        idle()
        tap(byText(t("mate.updateInfomation")))
        waitUntil(what = "intro saved") { shows("Loves stars") }
        assertEquals("Loves stars", server.mates[kiki]!!.get("details").asString)

        // A three-byte temporary PNG; setting pickerFile makes the image chooser return this path.
        val file = java.io.File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        pickerFile = file.path
        tap(root().findByClass("avatar").first { it.tag == "image" })
        // The server replaces the avatar with an uploaded URL whose path contains /image/avatar/.
        waitUntil(what = "avatar saved") { server.mates[kiki]!!.get("avatar").asString.contains("/image/avatar/") }
    }

    // Checks: others' mates offer no edits; a refused save toasts and keeps the drawer open
    @Test
    fun onlyOwnerEditsAndRefusedSaveToasts() {
        val kiki = ownMate("Kiki")
        signedIn()
        open("/pages/mate/details/details?id=1")
        waitUntil(what = "details") { shows("喜欢画画和猫的温柔女孩。") }
        // Another user's mate shows no edit buttons.
        assertTrue(root().findByClass("editor-btn").isEmpty())
        // A bogus path, so any chooser call would be visible; the log check proves tapping the
        // avatar of another user's mate opens no chooser.
        pickerFile = "/nonexistent.png"
        tap(root().findByClass("avatar").first { it.tag == "image" })
        assertFalse(Feedback.log.any { it.startsWith("chooseImage") })

        open("/pages/mate/details/details?id=$kiki")
        // The owner's page shows exactly two edit buttons.
        waitUntil(what = "own details") { shows("Kiki's intro") && root().findByClass("editor-btn").size == 2 }
        tap(box("app-title", t("mate.personalIntroduction")))
        // Deleting the mate on the server after the drawer opens makes the save fail with the
        // server's message.
        server.mates.remove(kiki)
        tap(byText(t("mate.updateInfomation")))
        waitUntil(what = "toast") { AppHarness.lastToast() == "mate not found" }
        // The drawer's save button is still shown, so the drawer stayed open after the refusal.
        assertTrue(shows(t("mate.updateInfomation")))
    }

    @Test
    fun discoverFeedPreviewsImagesAndAddsFriend() {
        signedIn()
        footer(3)
        // Seeing the end-of-list text with the seeded moments means they all fit on the first
        // page.
        waitUntil(what = "moments") { shows("The stars are bright tonight.") && shows(t("common.noMore")) }
        val cat = box("app-moment", "今天画了一只猫。")
        tap(cat.findByClass("image").single())
        // previewed records the URL lists handed to the image preview; the last one must be only
        // the tapped moment's image.
        assertEquals(listOf("https://cdn.example/files/moment/cat.png"), previewed.last().toList())
        tap(box("app-moment", "The stars are bright tonight.").findByText(t("mate.addFriends")).single())
        on("pages/chat/room/room")
        assertEquals(chatWith(3).id.toString(), page().options["id"])
    }

    // Check: a full first page leaves the feed open, and the bottom of the list loads the rest
    @Test
    fun discoverFeedLoadsTheNextPageAtTheBottom() {
        // Eight copies of the first moment with ids 101 to 108; with the three seeded moments the
        // feed holds 11, so the first page shows 10 and the second 1.
        val more = (1..8).map { i -> server.moments[0].deepCopy().apply { addProperty("id", 100 + i) } }
        server.moments.addAll(more)
        // The copies are removed in finally, so later tests in this JVM see the seeded feed even
        // if this one fails.
        try {
            signedIn()
            footer(3)
            waitUntil(what = "first page") { root().findByClass("app-moment").size == 10 }
            assertFalse(shows(t("common.noMore")))
            // Sends scrolltolower to the feed's scrolling .main node, as reaching the bottom of
            // the list would.
            tap(root().findComponent("app-moments")!!.findByClass("main").first(), "scrolltolower")
            waitUntil(what = "second page") { root().findByClass("app-moment").size == 11 && shows(t("common.noMore")) }
        } finally {
            server.moments.removeAll(more)
        }
    }

    // Checks: name opens details, a known chat sends; a failed load toasts; logged out the tab asks to log in
    @Test
    fun discoverDetailsChatLoadFailureAndLogin() {
        server
        // An existing chat with mate 2 makes that moment offer send message.
        rest("POST", "/chats", """{"mateId":2,"userId":$demoId,"favor":0,"defaultFlag":true}""", AppHarness.login(demo, "demo123"))
        val c = signedIn()
        footer(3)
        waitUntil(what = "moments") { shows("三分球命中！") }
        // The aside node holds the mate's name and opens its details page.
        tap(box("app-moment", "三分球命中！").findByClass("aside").single())
        on("pages/mate/details/details")
        assertEquals("2", page().options["id"])
        c.get().onBackPressed()
        on("pages/index/index")
        tap(box("app-moment", "三分球命中！").findByText(t("mate.sendMessage")).single())
        on("pages/chat/room/room")
        assertEquals(chatWith(2).id.toString(), page().options["id"])
        // the pages opened and closed took only their own toast listeners with them
        c.get().onBackPressed()
        on("pages/index/index")
        // With all tokens dropped, leaving the discover tab and opening it again reloads the feed,
        // which the server refuses.
        server.tokens.clear()
        footer(2)
        footer(3)
        waitUntil(what = "toast") { AppHarness.lastToast() == "unauthorized" }

        launch()
        // A visitor opening the discover tab is sent to login, and the feed's own request is still
        // refused with the same toast.
        footer(3)
        on("pages/login/login")
        waitUntil(what = "the feed's refusal") { AppHarness.lastToast() == "unauthorized" }
    }
    /**
     * Needed where a label such as next or create is also a substring of other texts, which box
     * would match.
     */
    private fun exact(text: String) = root().findByText(text, exact = true).firstOrNull() ?: throw AssertionError("no \"$text\" on ${page().route}: ${AppHarness.texts()}")
    private fun textarea(placeholder: String) = root().findByTag("textarea").single { it.props["placeholder"] == placeholder }
    /**
     * The voice picker opens from the empty box labelled with the voiceSelect text; the wait
     * covers the voices loading.
     */
    private fun pickVoice(name: String) {
        tap(box("empty", t("mate.voiceSelect")))
        waitUntil(what = "voice $name") { root().findByClass("voice-item").any { name in it.texts() } }
        tap(box("voice-item", name))
    }

    @Test
    fun createMateSavesAndOpensItsChatRoom() {
        signedIn()
        tap(box("btn-box", t("home.create.title")))
        on("pages/mate/editor/editor")
        // A temporary image for the avatar chooser; the upload replaces the default avatar.
        pickerFile = java.io.File.createTempFile("nova", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
        tap(root().findByClass("avatar").first { it.tag == "image" })
        waitUntil(what = "avatar uploaded") { root().findByClass("avatar").first { it.tag == "image" }.props["src"].toString().contains("/image/avatar/") }
        pickVoice("Emma")
        // Next moves the editor's swiper to its second page, where the name, prologue and settings
        // fields are.
        tap(exact(t("mate.next")))
        tap(root().findByClass("jeek-input").single(), "input", UniInputEvent("Nova"))
        tap(textarea(t("mate.prologWarnning")), "input", UniInputEvent("Hello there"))
        tap(textarea(t("mate.detailedSettingsPlaceholder")), "input", UniInputEvent("Loves jazz"))
        tap(exact(t("mate.create")))
        on("pages/chat/room/room")
        val mate = server.mates.values.single { it.get("userId").asLong == demoId }
        // Compares every field as a string; removeSuffix lets a number that prints as 2.0 compare
        // as 2.
        assertEquals(listOf("Nova", "2", "en", "3", "Loves jazz", "false"),
            listOf("partnerName", "sex", "lang", "audioRoleId", "details", "isPublic").map { mate.get(it).asString.removeSuffix(".0") })
        assertTrue(mate.get("avatar").asString.contains("/image/avatar/"))
        // The prolog is stored as a JSON string, so it is parsed again to read its content.
        assertEquals("Hello there", JsonParser.parseString(mate.get("prolog").asString).asJsonObject.get("content").asString)
        // Creating opens the room of the chat made for the new mate.
        assertEquals(chatWith(mate.get("id").asLong).id.toString(), page().options["id"])
    }

    // ?id= and ?copyid= both fill the form from the mate they name
    @Test
    fun editorFillsItsFormFromTheMateInTheQuery() {
        signedIn()
        open("/pages/mate/details/details?id=3")
        // Opening the details first puts Luna into mateManager before the editor is opened with id
        // 3.
        waitUntil(what = "Luna held") { mateManager.mates.any { it.name == "Luna" } }
        for (query in listOf("id", "copyid")) {
            open("/pages/mate/editor/editor?$query=3")
            // Both query names must fill the name input with the mate's name.
            assertEquals("Luna", root().findByClass("jeek-input").single().props["modelValue"])
        }
    }

    // Checks in order: voice (back to the first page; a sex change drops it), name, prologue; a refused save toasts
    @Test
    fun createChecksVoiceNameAndPrologue() {
        signedIn()
        open("/pages/mate/editor/editor")
        tap(exact(t("mate.next")))
        tap(exact(t("mate.create")))
        // With no voice picked, create toasts voiceSelect and the swiper returns to its first
        // page, index 0.
        assertEquals(t("mate.voiceSelect"), AppHarness.lastToast())
        assertEquals(0, (root().findByTag("swiper").single().props["current"] as Number).toInt())
        pickVoice("Emma")
        // Switching to male drops the picked voice, which shows the voiceSelect label again, and
        // swaps in the male default avatar.
        tap(box("radio-item", t("mate.male")))
        assertTrue(shows(t("mate.voiceSelect")))
        assertEquals("https://cdn.example/image/default_male.png", root().findByClass("avatar").first { it.tag == "image" }.props["src"])
        pickVoice("Noah")
        tap(exact(t("mate.next")))
        tap(exact(t("mate.create")))
        // Name is checked before the prologue, so the empty name toasts first.
        assertEquals(t("mate.nameWarnning"), AppHarness.lastToast())
        tap(root().findByClass("jeek-input").single(), "input", UniInputEvent("Nova"))
        tap(exact(t("mate.create")))
        assertEquals(t("mate.prologWarnning"), AppHarness.lastToast())
        // None of the failed checks reached the server.
        assertTrue(server.mates.values.none { it.get("userId").asLong == demoId })
        tap(textarea(t("mate.prologWarnning")), "input", UniInputEvent("Hi"))
        // Removing audio role 4, the Noah voice, makes the server refuse the save; finally puts it
        // back for later tests.
        val noah = server.audioRoles.remove(4L)!!
        try {
            tap(exact(t("mate.create")))
            waitUntil(what = "refusal") { AppHarness.lastToast() == "unknown audio role" }
        } finally { server.audioRoles[4L] = noah }
        // A refused save leaves the editor open.
        assertEquals("pages/mate/editor/editor", page().route)
    }
}
