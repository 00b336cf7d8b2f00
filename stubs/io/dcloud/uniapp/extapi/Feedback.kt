// Stand-in for uni-app x's feedback APIs (io.dcloud.uniapp.extapi showToast/showModal/showLoading/
// hideLoading): nothing is drawn; each call is printed to stdout and recorded in `Feedback`,
// and a pending modal is answered by a run or test through Feedback.answerModal.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.runtime.runOnUniMain
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastSuccess

object Feedback {
    /** every printed line, oldest first */
    val log: MutableList<String> = mutableListOf()
    val toasts: MutableList<ShowToastOptions> = mutableListOf()
    /** modals shown and not answered yet, oldest first */
    val pendingModals: MutableList<ShowModalOptions> = mutableListOf()
    val modals: MutableList<ShowModalOptions> = mutableListOf()
    /** the loading text on screen, or null */
    var loading: String? = null

    fun say(line: String) {
        log.add(line)
        println("[ui] $line")
    }

    /** Title of the newest toast, or null. */
    fun lastToast(): String? = toasts.lastOrNull()?.title

    /** Answers the oldest pending modal: success(UniShowModalResult) then complete, on the main looper. */
    fun answerModal(confirm: Boolean, content: String? = null) {
        val m = pendingModals.removeFirstOrNull() ?: throw IllegalStateException("no modal is open")
        say("modal answered: " + if (confirm) "confirm" else "cancel")
        val res = UniShowModalResult(confirm, !confirm, content)
        runOnUniMain {
            m.success?.invoke(res)
            m.complete?.invoke(res)
        }
    }

    fun clear() {
        log.clear(); toasts.clear(); pendingModals.clear(); modals.clear(); loading = null
    }
}

fun showToast(options: ShowToastOptions) {
    Feedback.toasts.add(options)
    Feedback.say("toast[${options.icon ?: "success"}]: ${options.title}")
    runOnUniMain {
        val s = ShowToastSuccess()
        options.success?.invoke(s)
        options.complete?.invoke(s)
    }
}

fun hideToast() {}

fun showModal(options: ShowModalOptions) {
    Feedback.modals.add(options)
    Feedback.pendingModals.add(options)
    Feedback.say("modal: ${options.title ?: ""} | ${options.content ?: ""} [" +
        (if (options.showCancel != false) "${options.cancelText ?: "cancel"} / " else "") + "${options.confirmText ?: "confirm"}]")
}

fun showLoading(options: ShowLoadingOptions) {
    Feedback.loading = options.title
    Feedback.say("loading: ${options.title}")
    runOnUniMain {
        val s = ShowLoadingSuccess()
        options.success?.invoke(s)
        options.complete?.invoke(s)
    }
}

fun hideLoading() {
    if (Feedback.loading != null) Feedback.say("hideLoading")
    Feedback.loading = null
}
