/*
 * Props shape with one text field, routeName.
 */
package uni.UNI1A4E0D0

interface AppFooterProps {
	var routeName: String
}
