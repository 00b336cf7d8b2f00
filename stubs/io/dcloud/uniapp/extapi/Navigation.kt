// Stand-in for uni-app x's navigation APIs (io.dcloud.uniapp.extapi navigateTo/redirectTo/reLaunch/
// navigateBack): each runs on the main looper over the framework stand-in's page stack.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.PageRouter
import io.dcloud.uniapp.framework.extapi.*
import io.dcloud.uniapp.runtime.runOnUniMain

private fun <S, F> navigate(
    name: String, url: String, ok: () -> S, failOf: (String) -> F,
    success: ((S) -> Unit)?, fail: ((F) -> Unit)?, complete: ((Any) -> Unit)?, op: () -> Unit,
) {
    runOnUniMain {
        if (!PageRouter.exists(url)) {
            val f = failOf("$name:fail page `${url.substringBefore('?')}` is not found")
            println("[page] $f")
            fail?.invoke(f)
            complete?.invoke(f as Any)
            return@runOnUniMain
        }
        op()
        val s = ok()
        success?.invoke(s)
        complete?.invoke(s as Any)
    }
}

fun navigateTo(options: NavigateToOptions) =
    navigate("navigateTo", options.url, { NavigateToSuccess() }, { NavigateToFail(it) },
        options.success, options.fail, options.complete) { PageRouter.navigateTo(options.url) }

fun redirectTo(options: RedirectToOptions) =
    navigate("redirectTo", options.url, { RedirectToSuccess() }, { RedirectToFail(it) },
        options.success, options.fail, options.complete) { PageRouter.redirectTo(options.url) }

val reLaunch: (ReLaunchOptions) -> Unit = { options ->
    navigate("reLaunch", options.url, { ReLaunchSuccess() }, { ReLaunchFail(it) },
        options.success, options.fail, options.complete) { PageRouter.reLaunch(options.url) }
}

/** With one page left it calls fail ("navigateBack:fail cannot navigate back at first page."). */
val navigateBack: (NavigateBackOptions?) -> Unit = { options ->
    runOnUniMain {
        if (PageRouter.navigateBack(options?.delta?.toInt() ?: 1)) {
            val s = NavigateBackSuccess()
            options?.success?.invoke(s)
            options?.complete?.invoke(s)
        } else {
            val f = NavigateBackFail("navigateBack:fail cannot navigate back at first page.")
            println("[page] $f")
            options?.fail?.invoke(f)
            options?.complete?.invoke(f)
        }
    }
}
