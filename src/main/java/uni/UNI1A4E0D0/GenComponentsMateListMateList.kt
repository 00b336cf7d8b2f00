/*
 * Shows a two-column scrolling grid of mates that pages through manager.getMates ten at a time and
 * appends each page while skipping ids already shown. The setup closure holds the shared state
 * (page, generation, loading, noMore). reset clears that state and loadMore advances it. reset
 * runs once on mount and again whenever the type prop changes, and reaching the bottom of the
 * scroll-view calls loadMore. A global "delete-mate" event removes entries from the grid, and
 * tapping an item emits "select" to the parent.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times

/**
 * The mate tab's list. type 0 lists every public mate page by page; type 2 lists the mates the
 * user created: the public ones from the server plus the private ones the user chats with. A tap
 * emits "select" with the mate.
 */
open class GenComponentsMateListMateList : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Read through $props, so the watch in setup sees changes and calls reset. Only the value 2
     * takes the user-specific path; any other value lists public pages.
     */
    open var type: Number by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsMateListMateList) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMateListMateList
            val _cache = __ins.renderCache
            // Forwards to the instance's emit; only onSelect uses it.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Captured during setup so the later catch callback still has an instance to translate
            // the toast text with.
            val parent = getCurrentInstance()!!
            val auth = injectWithoutGeneric("\$auth") as Auth
            val manager = injectWithoutGeneric("\$mate") as MateManager
            // Always replaced with a new array rather than changed in place, so the grid
            // re-renders on each assignment.
            val mates = ref(UTSArray<Mate>())
            val loading = ref(false)
            val noMore = ref(false)
            val pageLimit: Number = 10
            // Counts the pages already received; loadMore asks for page + 1, so the first request
            // after reset asks for pageNo 1.
            var page: Number = 0
            // Bumped on every reset, so the answer of a request made for the previous type is
            // dropped instead of being mixed into the new list.
            var generation: Number = 0
            // Adds the mates whose id is not listed yet, keeping the order they came in.
            val append = fun(list: UTSArray<Mate>){
                // Copies the current list so the assignment below stores a new array. Example:
                // shown [1, 2], incoming [2, 3] gives [1, 2, 3]. Each incoming mate is checked
                // against the growing copy, so duplicates inside one page are dropped too.
                val next = mates.value.slice()
                list.forEach(fun(mate: Mate){
                    if (next.find(fun(item: Mate): Boolean {
                        return numberEquals(item.id, mate.id)
                    }) == null) {
                        next.push(mate)
                    }
                })
                mates.value = next
            }
            // The private mates of the user are never in the public pages; they come from the
            // chats the manager already holds.
            val ownSessionMates = fun(): UTSArray<Mate> {
                // Keeps only sessions whose mate has a non-zero id and belongs to the current
                // user. Two sessions with the same mate yield it twice here, but append keeps one.
                return manager.sessions.filter(fun(session: Session): Boolean {
                    return !numberEquals(session.mate.id, 0) && numberEquals(session.mate.userId, auth.mine.id)
                }).map(fun(session: Session): Mate {
                    return session.mate
                })
            }
            val loadMore = fun(){
                // Scroll-to-bottom can fire many times; this guard stops overlapping requests and
                // any request after the last page.
                if (loading.value || noMore.value) {
                    return
                }
                // "Mine" needs a user; logged out it stays empty.
                if (numberEquals(__props.type, 2) && numberEquals(manager.status, -1)) {
                    noMore.value = true
                    return
                }
                // Snapshot of the generation this request belongs to, compared in every callback
                // below.
                val current = generation
                loading.value = true
                val params = object : UTSJSONObject(){
                    var pageNo: Number = page + 1
                    var pageSize: Number = pageLimit
                }
                if (numberEquals(__props.type, 2)) {
                    // Narrows the server query to mates created by this user.
                    params["userId"] = auth.mine.id
                }
                manager.getMates(params).then(fun(res: GetMatesRes){
                    if (!numberEquals(current, generation)) {
                        return
                    }
                    // The page counter only moves on success, so a failed page is asked for again
                    // on the next scroll.
                    page++
                    append(res.mates)
                    // The last page is reached when every mate the server counts has been asked
                    // for.
                    if (res.mates.length < pageLimit || page * pageLimit >= res.total) {
                        noMore.value = true
                    }
                }).`catch`(fun(){
                    if (numberEquals(current, generation)) {
                        // noMore stays false, so scrolling to the bottom again retries the same
                        // page.
                        uni__emit("app-page-toast", LoadFailToast(parent))
                    }
                }).`finally`(fun(){
                    // A stale request must not clear loading: reset already cleared it, and a
                    // newer request may be in flight, which this would let a duplicate overlap.
                    if (numberEquals(current, generation)) {
                        loading.value = false
                    }
                })
            }
            // Starts the list again from page 1 for the current type.
            val reset = fun(){
                // Invalidates every request still in flight, whose then, catch and finally then do
                // nothing.
                generation++
                page = 0
                noMore.value = false
                // Cleared here because the superseded request's finally will no longer clear it.
                loading.value = false
                mates.value = UTSArray()
                // Private mates go in first, so they lead the list, and public entries with the
                // same id are skipped later by append.
                if (numberEquals(__props.type, 2) && !numberEquals(manager.status, -1)) {
                    append(ownSessionMates())
                }
                loadMore()
            }
            val onSelect = fun(mate: Mate){
                emit("select", mate)
            }
            // Drops every entry whose mate id matches; an unknown id leaves the list unchanged.
            val deleteMate = fun(id: Number){
                // Builds a new array, so the grid re-renders without the removed mate.
                mates.value = mates.value.filter(fun(item: Mate): Boolean {
                    return !numberEquals(item.id, id)
                })
            }
            // Not immediate, so the first reset comes only from onMounted and the list does not
            // load twice at start.
            watch({ __props.type }, fun(){
                reset()
            })
            onMounted(fun(){
                reset()
                // The same deleteMate reference is passed to uni__off on unmount, so exactly this
                // listener is removed.
                uni__on("delete-mate", deleteMate)
            })
            onUnmounted(fun(){
                uni__off("delete-mate", deleteMate)
            })
            return fun(): Any? {
                val _component_mate_item = resolveEasyComponent("mate-item", GenComponentsMateItemMateItemClass)
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                // onScrolltolower wires the scroll-view bottom to loadMore; paging has no other
                // trigger besides reset.
                return _cE("scroll-view", _uM("class" to "mate-list", "scroll-y" to "true", "onScrolltolower" to loadMore), _uA(
                    _cE("view", _uM("class" to "mate-list-grid"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(mates), fun(mate, index, __index, _cached): Any {
                            // Keyed by mate id, which stays unique because append and reset never
                            // add an id twice.
                            return _cE("view", _uM("key" to mate.id, "class" to "mate-list-item", "onClick" to fun(){
                                onSelect(mate)
                            }), _uA(
                                _cV(_component_mate_item, _uM("mate" to mate), null, 8, _uA(
                                    "mate"
                                ))
                            ), 8, _uA(
                                "onClick"
                            ))
                        }), 128)
                    )),
                    _cE("view", _uM("class" to "mate-list-footer"), _uA(
                        if (isTrue(unref(loading))) {
                            // Footer shows a spinner while a request runs and the no-more text
                            // after the last page; otherwise it renders only a placeholder
                            // comment.
                            _cV(_component_uni_loading, _uM("key" to 0, "color" to "#ffffff", "size" to 22))
                        } else if (isTrue(unref(noMore))) {
                            _cE("text", _uM("key" to 1, "class" to "desc-text"), _tD(_ctx.`$t`("common.noMore")), 1)
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Items are 48% wide with space-between on a wrapping row, which lays the grid out
                // in two columns.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "mate-list" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-list-grid" to _uM(".mate-list>" to _uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "space-between")), "mate-list-item" to _uM(".mate-list>.mate-list-grid>" to _uM("width" to "48%", "height" to "480rpx", "marginBottom" to "24rpx")), "mate-list-footer" to _uM(".mate-list>" to _uM("width" to "100%", "paddingTop" to "24rpx", "paddingRight" to 0, "paddingBottom" to "24rpx", "paddingLeft" to 0, "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares "select", the only event this component emits.
         */
        var emits: Map<String, Any?> = _uM("select" to null)
        /**
         * type 0 lists all public mates, 2 the user's own.
         */
        var props = _nP(_uM("type" to _uM("type" to "Number", "required" to true, "default" to 0)))
        var propsNeedCastKeys = _uA(
            "type"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
