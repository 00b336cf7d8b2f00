/*
 * Carries a count given at construction; count and n both start equal to it.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class ComposerTcObj(count:Number):UTSJSONObject(){
	var count:Number = count
	var n:Number = count
}
