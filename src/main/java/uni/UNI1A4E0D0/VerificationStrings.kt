/*
 * Holds the English texts for the verification code login flow as mutable string properties on a
 * UTSJSONObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class VerificationStrings internal constructor() : UTSJSONObject() {
	var verification: String = "Verification"
	var enterVerificationCode: String = "Please enter verification code"
	/**
	 * The {email}, {second} and {message} placeholders in this group stay as literal braces, so
	 * they must be filled in where the text is shown.
	 */
	var sentTo: String = "Verification code has been sent to {email}"
	var retrievedAgainIn: String = "Retry available in {second} seconds"
	var retrievedVerificationCodeAgain: String = "Resend verification code"
	var getVerificationCode: String = "Get verification code"
	var loginSucceeded: String = "Login succeeded~"
	var loginFailed: String = "Login failed: {message}"
}
