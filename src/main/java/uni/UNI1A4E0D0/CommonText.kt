/*
 * Holds English UI strings shared across screens as mutable String fields with defaults, on
 * classes that extend UTSJSONObject. RequestFailReasons groups request-failure messages and leaves
 * every field open so a subclass can override them. CommonText holds general labels and status
 * words, and nests a RequestFailInfo object under requestFail, created anew for each CommonText.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

open class RequestFailReasons: UTSJSONObject() {
	open  var systemAbnormality: String =  "The system is abnormal, please try again later~"  
	
	open  var modelQuotaExceeded: String =  "There is not enough model quota, please ask the developer to increase the quota~"  
	
	open  var theUserDoesNotExistOrHasBeenDeleted: String =  "The user does not exist or has been deleted, please log in again~"  
	
	open  var themeDoesNotExistOrBeenDeleted: String =  "The theme does not exist or has been deleted, please refresh and try again~"  
	
	open  var godMateUserNull: String =  "The user or God does not exist, please refresh and try again~"  
	
}

class CommonText: UTSJSONObject() {
    var jeekAI:String = "JeekAI"
    var cancel:String = "Cancel"
    var confirm:String = "Confirm"
    var online:String = "Online"
	var offline:String = "Offline"
    var connected:String = "On"
    /**
     * Status text shown while connecting, which sits between the On and Off values around it.
     */
    var connecting:String = "..."
    var disConnected:String = "Off"
    var noMore:String = "No More"
    var deleteSuccessfully:String = "Successfully deleted"
    var loadFail:String = "Loading failed, please try again later~"
    var updateFail:String = "There was a minor issue with the update, please try again later~"
	
	var requestFail:RequestFailInfo = RequestFailInfo()
}
