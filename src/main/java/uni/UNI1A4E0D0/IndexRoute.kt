/*
 * Holds one route entry's index, name, title and transition string as a reactive object for the
 * UTS reactivity system.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class IndexRoute (
    @JsonNotNull
    
    open var index: Number, @JsonNotNull
    
    open var name: String, @JsonNotNull
    
    open var title: String, @JsonNotNull
    
    open var transition: String, 
) : UTSReactiveObject() {
    /**
     * Wraps this instance in an IndexRouteReactiveObject that carries the readonly, shallow and
     * skip flags as given.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject?{
                    return IndexRouteReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
                }
}
