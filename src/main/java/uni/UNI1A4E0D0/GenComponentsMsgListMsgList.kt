/*
 * Shows one chat session's messages in a pull-to-refresh scroll-view, with a time line row
 * inserted wherever two messages are more than three minutes apart. A watch on the session prop's
 * id runs handleSessionFocus, which unsubscribes from the old session, subscribes to the new one's
 * "send", "new-msg" and "delete-msg" events, and rebuilds msgList from its messages. Those events
 * append or remove rows, pull-to-refresh or reaching the top prepends older messages, and the
 * global "msg-change" event replaces edited rows in place. Scrolling is driven only through
 * msgListScrollIntoViewId, and unmounting drops all subscriptions.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.previewImage
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions

/**
 * Component instance type: the session prop is read through the props map, and scrollToBottom is
 * the function that setup exposes to parents.
 */
open class GenComponentsMsgListMsgList : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Required prop; its id is watched, so giving it a new id re-subscribes the list and rebuilds
     * it.
     */
    open var session: Session by `$props`
    /**
     * Reads and writes the "scrollToBottom" entry that setup publishes with expose, so a parent
     * can call it without arguments to jump to the bottom anchor.
     */
    open var scrollToBottom: () -> Unit
        get() {
            return unref(this.`$exposed`["scrollToBottom"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "scrollToBottom", value)
        }
    companion object {
        /**
         * Builds all reactive state and handlers once per instance and returns the render
         * function; the handlers share the refs declared here through closure.
         */
        var setup: (componentProps: GenComponentsMsgListMsgList, setupContext: SetupContext) -> Any? = fun(componentProps, setupContext): Any? {
            val expose = setupContext.expose
            val instance = getCurrentInstance()!!
            val ctx = instance.proxy as GenComponentsMsgListMsgList
            val cache = instance.renderCache
            // Local emit, used only to forward the declared "action" event to the parent.
            fun emit(event: String, vararg args: Any?) {
                instance.emit(event, *args)
            }
            // Session currently bound to the list; replaced whenever the prop's id changes
            val currentSession = ref(Session())
            // Rows to render: each MsgItem is either a message (isMsg true) or a time line (isMsg
            // false, msg null) that carries only a time.
            val msgList = ref(_uA<MsgItem>())
            // Bound to the scroll-view's scroll-into-view; it must match a rendered element id,
            // either the bottom anchor or "msg-<sessionId>-<msgId>".
            val msgListScrollIntoViewId = ref("mate-msg-list-bottom-id")
            // Clears the target first and sets it on the next tick, so the bound value changes
            // even when the same id is requested twice in a row.
            val scrollToBottom = fun(bottomId: String) {
                msgListScrollIntoViewId.value = ""
                nextTick(fun() {
                    msgListScrollIntoViewId.value = bottomId
                }
                )
            }
            // Drives the refresher spinner; loadMoreMsgs turns it on and clears it on every exit
            // path.
            val msgListRefresherTriggered = ref<Boolean>(false)
            // Set false while the list scrolls or right after an action, and back to true on
            // scroll end or after 100 ms.
            val scrollViewCanScroll = ref(true)
            // Inserts a time line item before a message sent more than three minutes after the previous one
            val withMsgDt = fun(msgs: UTSArray<Msg>): UTSArray<MsgItem> {
                val result: UTSArray<MsgItem> = _uA<MsgItem>()
                var lastMsgTime: Number = 0
                msgs.forEach(fun(msg: Msg){
                    val _item = MsgItem(true, msg, msg.time)
                    // Because lastMsgTime starts at 0, the first message gets a time line whenever
                    // its time exceeds 180000. Example: messages at 1,000,000 and 1,100,000 give
                    // no line between them, since 1,000,000 < 920,000 is false.
                    if (lastMsgTime < msg.time - 180000) result.push(
                        MsgItem(false, null, msg.time)
                    )
                    lastMsgTime = msg.time
                    result.push(_item)
                }
                )
                return result
            }
            // Loads older messages into the top of the list; it runs on both pull-to-refresh and
            // scrolling to the upper edge, so both paths share this guard and spinner handling.
            val loadMoreMsgs = fun(){
                msgListRefresherTriggered.value = true
                // When the oldest loaded message has msgId 1, no request is made and the spinner
                // is cleared in a timeout instead of right away.
                if (currentSession.value.msgs.length > 0 && numberEquals(currentSession.value.msgs[0].msgId, 1)) {
                    setTimeout(fun(){
                        msgListRefresherTriggered.value = false
                    }
                    , 0)
                    return
                }
                // The session fetches the older batch; the time lines are computed for that batch
                // alone and then placed in front of the existing rows.
                currentSession.value.getMoreMsgs().then(fun(msgs: UTSArray<Msg>){
                    console.log(msgs)
                    val _arr = withMsgDt(msgs)
                    console.log(_arr)
                    msgList.value.unshift(*_arr.toTypedArray())
                    console.log(msgList.value)
                    console.log(currentSession.value.msgs.length, currentSession.value.msgs[0])
                    // Scrolls to the last message of the new batch, which is the row just above
                    // the previously oldest one.
                    scrollToBottom("msg-${currentSession.value.id.toString(10)}-${msgs[msgs.length - 1].msgId.toString(10)}")
                }
                ).catch(fun(err: Any?){
                    val res = err as ReqRes
                    `$emit`("app-page-toast", LoadMoreErrorToast(res))
                }
                ).finally(fun(){
                    msgListRefresherTriggered.value = false
                }
                )
            }
            // Handler for the scroll-view's scroll-to-upper event.
            val handleLoadMoreMsgWhenScrollToTop = fun(){
                loadMoreMsgs()
            }
            // Tapping the user's own avatar asks the app, over the global event bus, to jump to
            // "mine".
            val handleMateDetails = fun(){
                `$emit`("handle-jump-emit", "mine")
            }
            val toggleMateMind = fun(){
                console.log("handleMateDetails")
            }
            // Ignores further actions for 100 ms and while the list is scrolling
            val handleMsgAction = fun(action: UniTouchEvent, msg: Msg){
                // Only the first action in each open window is forwarded, together with the
                // message it concerns.
                if (scrollViewCanScroll.value) {
                    scrollViewCanScroll.value = false
                    emit("action", action, msg)
                    setTimeout(fun(){
                        scrollViewCanScroll.value = true
                    }
                    , 100)
                }
            }
            // Shows the message's error text as an info toast on the global event bus.
            val handleMsgError = fun(msg: Msg?){
                console.log("handleMsgError")
                `$emit`("app-page-toast", MsgErrorToast(msg))
            }
            val handlePreviewMsg = fun(msg: Msg?){
                if (msg == null) return
                // Only images are previewed: the gallery contains every image row currently
                // loaded, in list order, and it opens at the tapped image.
                if (msg.type == "image") {
                    val _imageItems = msgList.value.filter(fun(msgItem: MsgItem): Boolean {
                        return msgItem.msg?.type == "image"
                    }
                    )
                    val _imageList = _imageItems.map(fun(msgItem: MsgItem): String {
                        return msgItem.msg?.url ?: ""
                    }
                    )
                    // Matched by equality with the tapped message; the result becomes the current
                    // index of the preview.
                    val _currentIndex = _imageItems.findIndex(fun(msgItem: MsgItem): Boolean {
                        return msgItem.msg == msg
                    }
                    )
                    val _previewImageOptions = PreviewImageOptions(current = _currentIndex, urls = _imageList)
                    previewImage(_previewImageOptions)
                }
                if (msg.type == "video") {
                }
            }
            // Handles both "send" and "new-msg" from the session: it appends the message and adds
            // a time line if needed.
            val fromSessionSendEvtMsg = fun(msgRes: Any?) {
                val msg = msgRes as Msg
                // The first message in an empty list is always preceded by a time line, and this
                // path returns without scrolling.
                if (numberEquals(msgList.value.length, 0)) {
                    msgList.value.push(MsgItem(false, null, msg.time))
                    msgList.value.push(MsgItem(true, msg, msg.time))
                    console.log(msgList.value)
                    return
                }
                val _lastTime = msgList.value[msgList.value.length - 1].time
                val _item = MsgItem(true, msg, msg.time)
                // Compares with the last row's time, which is a message or a time line. Example:
                // last 1,000,000 and new 1,200,000 gives 1,000,000 < 1,020,000, so a line is
                // added.
                if (_lastTime < msg.time - 180000) msgList.value.push(MsgItem(false, null, msg.time))
                msgList.value.push(_item)
                // Keeps the newest row in view after each append.
                scrollToBottom("mate-msg-list-bottom-id")
            }
            // Removes the message together with its time line when that line precedes it
            val fromSessionDeleteEvtMsg = fun(msgRes: Any?) {
                val msg = msgRes as Msg
                val msgIndex = msgList.value.findIndex(fun(msgItem: MsgItem): Boolean {
                    return msgItem.msg == msg
                }
                )
                // Returns without changes when the message is not in the list.
                if (msgIndex < 0) return
                // If the row before the message is a time line, both rows are spliced out
                // together; otherwise only the message row is removed.
                if (!msgList.value[msgIndex - 1].isMsg) {
                    msgList.value.splice(msgIndex - 1, 2)
                } else {
                    msgList.value.splice(msgIndex, 1)
                }
            }
            // Does nothing when the current session's id is 0; otherwise it unfocuses that session
            // and removes the same handler references that handleSessionFocus registered.
            val handleSessionUnfocus = fun(){
                if (!numberEquals(currentSession.value.id, 0)) {
                    currentSession.value.unfocus()
                    currentSession.value.off("send", fromSessionSendEvtMsg)
                    currentSession.value.off("new-msg", fromSessionSendEvtMsg)
                    currentSession.value.off("delete-msg", fromSessionDeleteEvtMsg)
                }
            }
            val handleSessionFocus = fun(){
                // Must run before currentSession is reassigned, because unfocus reads the previous
                // session from currentSession.
                handleSessionUnfocus()
                componentProps.session.focus()
                componentProps.session.on("send", fromSessionSendEvtMsg)
                componentProps.session.on("new-msg", fromSessionSendEvtMsg)
                componentProps.session.on("delete-msg", fromSessionDeleteEvtMsg)
                currentSession.value = componentProps.session
                // The whole list is rebuilt from the new session's messages, so rows from the
                // previous session are discarded.
                msgList.value = withMsgDt(componentProps.session.msgs)
                scrollToBottom("mate-msg-list-bottom-id")
            }
            // Replaces every row whose msgId matches with a new MsgItem that keeps the row's kind
            // and time. Removing and reinserting at the same index changes the array, and the row
            // key includes thumbsUp and content, so the row is rebuilt.
            val handleMsgChange = fun(msg: Msg){
                msgList.value.forEach(fun(msgItem: MsgItem, index: Number){
                    if (numberEquals(msg.msgId, msgItem.msg?.msgId)) {
                        val _temp: MsgItem = MsgItem(msgItem.isMsg, msg, msgItem.time)
                        msgList.value.splice(index, 1)
                        msgList.value.splice(index, 0, _temp)
                    }
                }
                )
            }
            // Publishes the argument-free variant that the scrollToBottom property above reads.
            expose(_uM("scrollToBottom" to fun(){
                scrollToBottom("mate-msg-list-bottom-id")
            }
            ))
            // immediate makes the first focus and list build run during setup, before mounting.
            watch(fun(): Number {
                return componentProps.session.id
            }
            , handleSessionFocus, WatchOptions(immediate = true))
            onMounted(fun() {
                // Listening on the global bus starts at mount and stops before unmount.
                `$on`("msg-change", handleMsgChange)
            }
            )
            onBeforeUnmount(fun() {
                // Unsubscribes from the session before the component goes away.
                handleSessionUnfocus()
                `$off`("msg-change", handleMsgChange)
            }
            )
            // Render function: a scroll-view that holds the rows, followed by a zero-height anchor
            // view whose id is the default scroll target.
            return fun(): Any? {
                val msgItemComponent = resolveEasyComponent("msg-item", GenComponentsMsgItemMsgItemClass)
                val appTimeComponent = resolveEasyComponent("app-time", GenComponentsAppTimeAppTimeClass)
                // The arrays after the numeric flags list the props that are patched on update, so
                // the scroll target, the spinner state and the scroll handlers are refreshed each
                // render.
                return _cE("scroll-view", _uM("class" to "msg-list", "scroll-into-view" to msgListScrollIntoViewId.value, "refresher-enabled" to "", "refresher-triggered" to msgListRefresherTriggered.value, "onRefresherrefresh" to loadMoreMsgs, "onScrolltoupper" to handleLoadMoreMsgWhenScrollToTop, "onScroll" to fun(){
                    scrollViewCanScroll.value = false
                }
                , "onScrollend" to fun(){
                    scrollViewCanScroll.value = true
                }
                ), _uA(
                    _cE("view", _uM("class" to "msg-list-content"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(msgList.value, fun(msgItem: MsgItem, index: Number, position: Number, cached: Any?): Any {
                            // The key combines msgId, thumbsUp, content and the row index, so a
                            // change to any of these recreates the row.
                            return _cE(Fragment, _uM("key" to "msg-${msgItem.msg?.msgId.toString(10)}-${msgItem.msg?.thumbsUp}-${msgItem.msg?.content}-${index.toString(10)}"), _uA(
                                if (isTrue(msgItem.isMsg)) {
                                    // This id format must match the target that loadMoreMsgs
                                    // builds, or scrolling to the join point finds no element.
                                    _cE("view", _uM("key" to 0, "id" to "msg-${componentProps.session.id.toString(10)}-${msgItem.msg?.msgId.toString(10)}", "class" to "msg-item"), _uA(
                                        _cV(msgItemComponent, _uM("msg" to msgItem.msg, "ai-avatar" to componentProps.session.mate.avatar, "ai-name" to componentProps.session.mate.name, "playing" to false, "waiting" to false, "onClickMe" to handleMateDetails, "onClickAi" to toggleMateMind, "onError" to fun(){
                                            handleMsgError(msgItem.msg)
                                        }
                                        , "onPreview" to fun(){
                                            handlePreviewMsg(msgItem.msg)
                                        }
                                        , "onAction" to handleMsgAction), null, 8, _uA(
                                            "msg",
                                            "ai-avatar",
                                            "ai-name",
                                            "onError",
                                            "onPreview"
                                        ))
                                    ), 8, _uA(
                                        "id"
                                    ))
                                } else {
                                    // Time line rows pass only their time to app-time in "msg"
                                    // mode.
                                    _cE("list-item", _uM("key" to 1, "class" to "time-line"), _uA(
                                        _cV(appTimeComponent, _uM("time" to msgItem.time, "mode" to "msg", "text-class" to "time text mini"), null, 8, _uA(
                                            "time"
                                        ))
                                    ))
                                }
                            ), 64)
                        }
                        ), 128)
                    )),
                    _cE("view", _uM("id" to "mate-msg-list-bottom-id", "style" to _nS(_uM("height" to "0px"))), null, 4)
                ), 40, _uA(
                    "scroll-into-view",
                    "refresher-triggered",
                    "onScroll",
                    "onScrollend"
                ))
            }
        }
        /**
         * Normalized once, on first use, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Each access builds a fresh map; the text rules, row spacing and font faces follow the
         * nested selector-to-properties shape.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM<String, Any>("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM<String, Any>("fontSize" to "24rpx"), ".min" to _uM<String, Any>("fontSize" to "20rpx"), ".small" to _uM<String, Any>("fontSize" to "26rpx"), ".middle" to _uM<String, Any>("fontSize" to "30rpx"), ".big" to _uM<String, Any>("fontSize" to "36rpx"), ".large" to _uM<String, Any>("fontSize" to "44rpx"), ".general" to _uM<String, Any>("color" to "#979797"), ".sub" to _uM<String, Any>("color" to "#808080"), ".primary" to _uM<String, Any>("color" to "#fa7598"), ".success" to _uM<String, Any>("color" to "#3bd4ae"), ".warn" to _uM<String, Any>("color" to "#ffb98e"), ".danger" to _uM<String, Any>("color" to "#ff5858"), ".info" to _uM<String, Any>("color" to "#65b2e8"), ".bold" to _uM<String, Any>("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "msg-list" to _pS(_uM("width" to "100%", "height" to "100%")), "msg-list-content" to _uM(".msg-list " to _uM<String, Any>("width" to "100%", "paddingTop" to "200rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-end")), "msg-item" to _uM(".msg-list .msg-list-content " to _uM<String, Any>("marginBottom" to "24rpx", "width" to "100%")), "time-line" to _uM(".msg-list .msg-list-content " to _uM<String, Any>("paddingTop" to "24rpx", "paddingRight" to 0, "paddingBottom" to "24rpx", "paddingLeft" to 0, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "time" to _uM(".msg-list .msg-list-content .time-line>" to _uM<String, Any>("paddingTop" to "8rpx", "paddingRight" to "16rpx", "paddingBottom" to "8rpx", "paddingLeft" to "16rpx", "backgroundColor" to "rgba(0,0,0,0.2)", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx")), "@FONT-FACE" to _uM("0" to _uM<String, Any>("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM<String, Any>("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Only "action" is declared; the other events go through the global $emit bus.
         */
        var emits: Map<String, Any?> = _uM("action" to null)
        /**
         * session has no type or default, only the required flag.
         */
        var props = _nP(_uM("session" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
