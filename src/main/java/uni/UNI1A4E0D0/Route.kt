/*
 * Holds one navigation route read from a JSON options object and records its place in a route
 * tree. Keys missing from the options fall back to empty strings or 0; badge, meta and children
 * are never read from them.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.resolveInOperator

open class Route(
	opts: UTSJSONObject = UTSJSONObject()
) {
	open var name : String = ""
	open var path : String = ""
	open var title : String = ""
	open var icon : String = ""
	open var activedIcon : String = ""
	open var level : Number = 0
	open var badge : Number = 0
	open var meta : UTSJSONObject = UTSJSONObject()
	open var children: UTSArray<Route> = UTSArray<Route>()
	open var matched: UTSArray<Route> = UTSArray<Route>()
	open var getParent : (() -> Route?) = { null }

	init {
		this.name = if(resolveInOperator(opts, "name")) opts["name"] as String else ""
		this.path = if(resolveInOperator(opts, "path")) opts["path"] as String else ""
		this.title = if(resolveInOperator(opts, "title")) opts["title"] as String else ""
		this.icon = if(resolveInOperator(opts, "icon")) opts["icon"] as String else ""
		this.activedIcon = if(resolveInOperator(opts, "activedIcon")) opts["activedIcon"] as String else ""
		this.level = if(resolveInOperator(opts, "level")) opts["level"] as Number else 0

		// The parent is kept only inside the getParent closure, not in a field.
		var parent = if(resolveInOperator(opts, "parent")) opts["parent"] as Route? else null
		this.getParent = fun () : Route? { 
			return parent
		}
		// matched is the chain from the root down to this route: if parent.matched is [root, A],
		// this route gets [root, A, this]. It is built once here, so later changes to a parent's
		// matched do not reach it.
		this.matched = if(parent != null) parent.matched.concat(_uA(this)) else _uA(this)
	}
}
