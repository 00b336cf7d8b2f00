/*
 * Renders a small message card: a rounded dark view holding one white text line that shows one of
 * two fixed phrases. The setup function keeps a reactive Level in a ref and returns a render
 * closure that reads its level to pick the phrase. The companion object holds the component's
 * options and a static style table, which also declares the fonts the card uses.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import kotlin.properties.Delegates

open class GenComponentsMsgItemExtTypesSexySexy : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {}
	/**
	 * Holds one string; the notNull delegate would throw if read before being set, but the only
	 * constructor sets it at once.
	 */
	open class Level {
		open var level: String by Delegates.notNull()
		constructor(level: String) {
			this.level = level
		}
	}
	companion object {
		// Returns the render function of the component
		var setup: (GenComponentsMsgItemExtTypesSexySexy) -> Any? = fun(sexy: GenComponentsMsgItemExtTypesSexySexy): Any? {
			// The `!!` throws unless setup runs while a component instance is being created.
			val `$instance` = getCurrentInstance()!!
			val `$data` = `$instance`.proxy as GenComponentsMsgItemExtTypesSexySexy
			`$instance`.renderCache
			// Starts as "higher" and is read only by the render closure below, which lives as long
			// as this setup call's scope.
			val state = ref(Level("higher"))
			return fun(): Any? {
				// The level is compared with "higher": for "higher" the first phrase is shown, for
				// any other value the second, and either is wrapped as " (…) ".
				return _cE("view", _uM("class" to "mate-sexy-ext-msg"), _uA(_cE("text", _uM("class" to "normal-text"), " (" + _tD(if (state.value.level == "higher") {
					"更激烈了！"
				} else {
					"平缓了一些~"
				}) + ") ", 1)))
			}
		}
		
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props: Map<String, Map<String, Any?>> = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
		var components: Map<String, CreateVueComponent> = _uM()
		/**
		 * Built once, on first access, by normalizing the single table from styles0.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA(styles0)) }
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				// Under "text", the "" entry holds base declarations and each dotted key a class
				// variant; "@FONT-FACE" loads the two families named in fontFamily from static
				// files.
				return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-sexy-ext-msg" to _pS(_uM("position" to "relative", "overflow" to "hidden", "width" to "100%", "paddingTop" to "24rpx", "paddingRight" to "36rpx", "paddingBottom" to "24rpx", "paddingLeft" to "36rpx", "backgroundColor" to "#181818", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "boxShadow" to "0rpx 0rpx 9rpx 0rpx rgba(250, 117, 152, 0.26)")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
			}
	}
}
