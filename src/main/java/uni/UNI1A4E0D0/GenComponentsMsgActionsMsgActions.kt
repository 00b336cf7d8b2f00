/*
 * Shows a context menu for one message and a bottom drawer for editing it, and sends each chosen
 * command to the session. A parent calls the exposed show with a touch event and a message. That
 * message becomes currentMsg, its actions fill the menu, and the menu opens. Picking an entry
 * reaches onMenuCommand, which likes, resends or deletes through the session prop, or opens the
 * edit drawer. Submitting the drawer sends editForm through the message's edit. Results go up as
 * msg-change events, or as app-page-toast events that carry a failure object built from the error.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * 消息操作组件
 * @descrip 负责处理消息的操作菜单，包括重新回复、点赞、编辑和删除
 */
open class GenComponentsMsgActionsMsgActions : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {}
	open var session: Session by `$props`
	
	companion object {
		var setup: (__props: GenComponentsMsgActionsMsgActions, __setupCtx: SetupContext) -> Any? = fun(__props, __setupCtx): Any? {
			val __expose = __setupCtx.expose
			val __ins = getCurrentInstance()!!
			val __ctx = __ins.proxy as GenComponentsMsgActionsMsgActions
			val __renderCache = __ins.renderCache
			// refs
			val menuRef = ref<GenComponentsAppContextmenuAppContextmenu?>(null);
			val menus = ref<UTSArray<ChatAction>>(UTSArray());
			val currentMsg = ref<Msg>(Msg());
			val dialogVisible = ref(false);
			// Starts from the EditMsgForm defaults. The editMessage command replaces it before the
			// drawer opens.
			val editForm = ref<UTSJSONObject>(EditMsgForm() as UTSJSONObject);
			val editLoading = ref(false);
			// currentMsg must be set before the menu opens, because every later command acts on
			// whichever message was stored here. If the menu ref is still null, the show call is
			// skipped.
			val showMenu = fun(event: UniTouchEvent, msg: Msg){
				currentMsg.value = msg;
				menus.value = msg.getActions() as UTSArray<ChatAction>;
				menuRef.value?.show(event)
			}
			
			// Sets editLoading, which disables the textarea and shows the button spinner until the
			// edit promise settles.
			fun submitEdit(){
				editLoading.value = true;
				(if (editForm.value.get("url") == "") object : UTSJSONObject(){
					var msgType = editForm.value.get("type")
					var content = editForm.value.get("content")
				}
				else object : UTSJSONObject(){
					var msgType = editForm.value.get("type")
					var content = editForm.value.get("content")
					var url = editForm.value.get("url")
				}).let {currentMsg.value.edit(it)}.then(fun(){
					`$emit`("msg-change", currentMsg.value)
					dialogVisible.value = false;
				}).`catch`(fun(err: Any?){
					`$emit`("app-page-toast", EditMsgFailure(err as ReqRes))
				}).`finally`(fun(){
					// Runs after success or failure, so the form is always re-enabled.
					editLoading.value = false;
				})
			}
			
			// A command string that matches no branch does nothing.
			fun onMenuCommand(command: String){
				when(command){
					"chat.likeMessage" -> {
						// msg-change is emitted only after the like promise resolves.
						__props?.session?.thumbsUpMsg(currentMsg.value)?.then(fun(){
							`$emit`("msg-change", currentMsg.value)
						})?.`catch`(fun(err: Any?){
							`$emit`("app-page-toast", LikeMsgFailure(err as ReqRes))
						})
					}
					"chat.replyAgain" -> {
						__props.session.resendMsg(currentMsg.value)
							.`catch`(fun(err: Any?){
								`$emit`("app-page-toast", ReplyMsgFailure(err as ReqRes))
							}).`finally`(fun(){
								// Runs whether the resend succeeds or fails. It assigns each of
								// the three fields a string equal to its current value.
								currentMsg.value.content = "${currentMsg.value.content}"
								currentMsg.value.type = "${currentMsg.value.type}"
								currentMsg.value.url = "${currentMsg.value.url}"
							})
					}
					"chat.editMessage" -> {
						val type = currentMsg.value.type
						// A call message is edited as text. For example, type "call" becomes
						// "text", while "text" stays "text". The url is always reset to "", so
						// submitEdit takes its two-field branch.
						editForm.value = _uO("type" to (if (type == "call") "text" else type), "content" to currentMsg.value.content, "url" to "");
						dialogVisible.value = true;
					}
					"chat.deleteMessage" -> {
						// On success no msg-change is emitted here. Only a failure produces a
						// toast.
						__props?.session?.deleteMsg(currentMsg.value)?.`catch`(fun(err: Any?){
							`$emit`("app-page-toast", DeleteMsgFailure(err as ReqRes))
						})
					}
				}
			}
			// Publishes showMenu under the key "show", which the show property below reads from
			// and writes to.
			__expose(_uM("show" to showMenu))
			val __returned = fun(): Any? {
				val _component_app_contextmenu = resolveEasyComponent("app-contextmenu", GenComponentsAppContextmenuAppContextmenuClass)
				val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
				val _component_app_drawer = resolveEasyComponent("app-drawer", GenComponentsAppDrawerAppDrawerClass)
				// The drawer body is a textarea bound to editForm content, capped at 500
				// characters and disabled while saving, plus a confirm button wired to submitEdit.
				fun editDialogSlot(): UTSArray<Any> {
					return _uA(
						_cE("view", _uM("class" to "edit-msg-dialog-content"), _uA(
							_cE("textarea", _uM("class" to "main", "modelValue" to (editForm.value["content"]), "onInput" to fun(event: UniInputEvent){
								editForm.value["content"] = event.detail.value;
							}, "confirm-type" to "return", "disabled" to editLoading.value, "maxlength" to 500, "cursor-spacing" to 40), null, 40, _uA(
								"modelValue",
								"onInput",
								"disabled"
							)),
							_cV(_component_jeek_button, _uM("class" to "footer", "type" to "primary", "loading" to editLoading.value, "text" to __ctx.`$t`("common.confirm"), "onClick" to ::submitEdit), null, 8, _uA(
								"loading",
								"text"
							))
						))
					)
				}
				// The root is a fragment holding the context menu, which dispatches its command to
				// onMenuCommand, and a bottom drawer sized at a 0.4 ratio whose visibility follows
				// dialogVisible.
				return _cE(Fragment, null, _uA(
					_cV(_component_app_contextmenu, _uM("ref_key" to "menuRef", "ref" to menuRef, "menus" to menus.value, "onCommand" to ::onMenuCommand), null, 8, _uA(
						"menus"
					)),
					_cV(_component_app_drawer, _uM("visible" to dialogVisible.value, "position" to "bottom", "ratio" to 0.4, "title" to __ctx.`$t`("chat.editMessage"), "onClose" to fun(){
						// Closing the drawer only hides it. editForm keeps its text until the next
						// editMessage overwrites it.
						dialogVisible.value = false;
					}), _uM("default" to withSlotCtx(::editDialogSlot), "_" to 1), 8, _uA(
						"visible",
						"title",
						"onClose"
					))
				), 64)
			}
			return __returned
		}
		
		/**
		 * Normalized once, on first access, from styles0.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "edit-msg-dialog-content" to _pS(_uM("width" to "100%", "height" to "100%", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "display" to "flex", "flexDirection" to "column")), "main" to _uM(".edit-msg-dialog-content>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "color" to "#ffffff", "fontSize" to "28rpx", "lineHeight" to "44rpx", "paddingTop" to "4rpx", "paddingRight" to "10rpx", "paddingBottom" to "4rpx", "paddingLeft" to "10rpx")), "footer" to _uM(".edit-msg-dialog-content>" to _uM("flexShrink" to 0, "width" to "100%")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM("delete" to null)
		/**
		 * session is required, since the like, resend and delete commands all call methods on it.
		 */
		var props: Map<String, Map<String, Any?>> = _nP(_uM("session" to _uM("required" to true)))
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
	}
	// 通过 expose 暴露给父组件的 show 方法
	open var show: (e: UniTouchEvent, msg: Msg) -> Unit
		get() {
			// Reads the function published by __expose, unwrapping it if it is a ref.
			return unref(this.`$exposed`["show"]) as (e: UniTouchEvent, msg: Msg) -> Unit
		}
		set(value) {
			setRefValue(this.`$exposed`, "show", value)
		}
}
