// Stand-in for the uni-app x runtime's address handling: the one place where the origin setting
// (system property `backend.url`, else env BACKEND_URL) maps every remote URL to the local server.
package io.dcloud.uniapp.extapi

/** The configured origin, "http://127.0.0.1:8790" unless set: no named address is ever contacted itself. */
fun backendOrigin(): String? =
    (System.getProperty("backend.url") ?: System.getenv("BACKEND_URL"))?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
        ?: "http://127.0.0.1:8790"

private val absUrl = Regex("^(https?|wss?)://([^/?#]*)(.*)$", RegexOption.IGNORE_CASE)

/**
 * Maps an absolute http(s)/ws(s) URL whose host is not localhost/127.0.0.1 to the configured origin,
 * keeping path and query (https→http, wss→ws when the origin is plain http). Returns the URL to use and
 * the original host for the `X-Origin-Host` header (null when the URL is left as it is).
 */
fun mapUrl(url: String): Pair<String, String?> {
    val origin = backendOrigin() ?: return url to null
    val m = absUrl.find(url.trim()) ?: return url to null
    val scheme = m.groupValues[1].lowercase()
    val authority = m.groupValues[2].substringAfterLast('@')
    val host = if (authority.startsWith("[")) authority.substringBefore("]") + "]" else authority.substringBefore(':')
    if (host.equals("localhost", true) || host == "127.0.0.1") return url to null
    val om = Regex("^(https?)://([^/?#]+)", RegexOption.IGNORE_CASE).find(origin) ?: return url to null
    val oScheme = om.groupValues[1].lowercase()
    val target = if (scheme.startsWith("ws")) (if (oScheme == "https") "wss" else "ws") else oScheme
    return "$target://${om.groupValues[2]}${m.groupValues[3]}" to host
}
