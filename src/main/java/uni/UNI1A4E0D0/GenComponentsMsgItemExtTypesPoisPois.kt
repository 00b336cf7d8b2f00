/*
 * Renders a dark rounded card that lists points of interest. Each entry is a tappable row with a
 * bold white title line and a grey address line, and both lines truncate with an ellipsis. Setup
 * builds a reactive list of three fixed POI entries, then returns a render function that maps each
 * entry to a row whose click passes that entry to a local handler. The companion styles feed the
 * class names used in that markup, and the other companion fields declare no props, emits,
 * injections or child components.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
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

open class GenComponentsMsgItemExtTypesPoisPois : VueComponent {
  constructor(__ins: ComponentInternalInstance) : super(__ins){  }


companion object {

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
var setup: (GenComponentsMsgItemExtTypesPoisPois) -> Any = fun(__props: GenComponentsMsgItemExtTypesPoisPois): Any {
// getCurrentInstance returns an instance only while setup runs during component creation; outside
// that, the !! throws a NullPointerException.
val __ins = getCurrentInstance()!!
val __ctx = __ins.proxy as GenComponentsMsgItemExtTypesPoisPois
val __cache = __ins.renderCache
// Wrapping the array in ref makes the render function read it through status.value, so assigning a
// new array to status.value triggers a re-render.
val status = ref(_uA(
POI(1, "Central Park", "New York, NY"),
POI(2, "Eiffel Tower", "Paris, France"),
POI(3, "Great Wall", "China")))
// Click handler for a POI item; currently does nothing.
val handlePoiClick = fun(poi: POI) {
}
// The returned closure is the render function and runs on every render, while status and
// handlePoiClick are created once per instance in setup and captured here.
return fun(): Any {
return _cE("view", _uM("class" to "mate-pois-ext-msg"), _uA(
_cE(Fragment, null, RenderHelpers.renderList((status.value), fun(poi, _, _, _): Any {
// Each row builds its own closure over its poi, so tapping the second row calls the handler with
// the Eiffel Tower entry.
return _cE("view", _uM("class" to "poi-item", "onClick" to fun(){
      handlePoiClick(poi)
      }), _uA(
_cE("view", _uM("class" to "title"), _uA(
_cE("text", _uM("class" to "normal-text"), _tD(poi.name), 1)
)),
_cE("view", _uM("class" to "desc"), _uA(
_cE("text", _uM("class" to "desc-text"), _tD(poi.address), 1)
))
), 8, _uA(
"onClick"
))
}), 256)
))
}
}

/**
 * With lazy, _nCS normalizes the sheet on first access and caches the result, whereas the styles0
 * getter builds a new map on every call.
 */
val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
    _nCS(_uA(
        styles0
    ))
}

/**
 * Keys are tag or class names mapped to a parent-selector context and then to declarations; for
 * example, desc gets marginTop 12rpx only when it sits directly inside a poi-item within
 * mate-pois-ext-msg.
 */
val styles0: Map<String, Map<String, Map<String, Any>>>
    get() {
        return _uM(
            "text" to _uM(
                "" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"),
                ".mini" to _uM("fontSize" to "24rpx"),
                ".min" to _uM("fontSize" to "20rpx"),
                ".small" to _uM("fontSize" to "26rpx"),
                ".middle" to _uM("fontSize" to "30rpx"),
                ".big" to _uM("fontSize" to "36rpx"),
                ".large" to _uM("fontSize" to "44rpx"),
                ".general" to _uM("color" to "#979797"),
                ".sub" to _uM("color" to "#808080"),
                ".primary" to _uM("color" to "#fa7598"),
                ".success" to _uM("color" to "#3bd4ae"),
                ".warn" to _uM("color" to "#ffb98e"),
                ".danger" to _uM("color" to "#ff5858"),
                ".info" to _uM("color" to "#65b2e8"),
                ".bold" to _uM("fontWeight" to "bold"),
                ".mate-pois-ext-msg>.poi-item>.title>" to _uM("width" to "100%", "fontWeight" to "bold", "whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis", "color" to "#ffffff"),
                ".mate-pois-ext-msg>.poi-item>.desc>" to _uM("width" to "100%", "color" to "#808080", "fontSize" to "24rpx", "whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis")
            ),
            "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
            "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
            "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
            "mate-pois-ext-msg" to _pS(_uM("position" to "relative", "overflow" to "hidden", "width" to "100%", "paddingTop" to "24rpx", "paddingRight" to "36rpx", "paddingBottom" to "24rpx", "paddingLeft" to "36rpx", "backgroundColor" to "#181818", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "boxShadow" to "0rpx 0rpx 9rpx 0rpx rgba(250, 117, 152, 0.26)")),
            "poi-item" to _uM(".mate-pois-ext-msg>" to _uM("position" to "relative", "overflow" to "hidden", "width" to "100%", "paddingTop" to "18rpx", "paddingRight" to "24rpx", "paddingBottom" to "18rpx", "paddingLeft" to "24rpx", "backgroundColor" to "#1c1c1e", "fontSize" to "28rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "lineHeight" to 1.5, "marginBottom" to "18rpx")),
            "title" to _uM(".mate-pois-ext-msg>.poi-item>" to _uM("width" to "100%")),
            "desc" to _uM(".mate-pois-ext-msg>.poi-item>" to _uM("width" to "100%", "marginTop" to "12rpx")),
            "@FONT-FACE" to _uM(
                "0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"),
                "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")
            )
        )
    }

/**
 * Attributes a parent passes without declaring them fall through to the root view.
 */
var inheritAttrs = true

var inject: Map<String, Map<String, Any>> = _uM()

var emits: Map<String, Any> = _uM()

/**
 * No props are declared, so the list cannot be supplied by a parent and comes only from setup.
 */
var props = _nP(_uM())

var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()

var components: Map<String, CreateVueComponent> = _uM()
}

/**
 * Delegates.notNull throws if a field is read before assignment; the constructor sets all three
 * fields, so every constructed POI has them.
 */
open class POI {
    open var id: Number by Delegates.notNull()
    open var name: String by Delegates.notNull()
    open var address: String by Delegates.notNull()

    constructor(id: Number, name: String, address: String) {
        this.id = id
        this.name = name
        this.address = address
    }
}
}
