// Stand-in for uni-app x's network APIs (io.dcloud.uniapp.extapi request/uploadFile/downloadFile/
// connectSocket): they hand on to the DCloudUniNetwork / DCloudUniWebsocket stand-ins (OkHttp).
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestTask
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadTask
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.SocketTask

fun <T> request(options: RequestOptions<T>): RequestTask? = uts.sdk.modules.DCloudUniNetwork.request(options)

val uploadFile: (UploadFileOptions) -> UploadTask? = { options -> uts.sdk.modules.DCloudUniNetwork.uploadFile(options) }

fun downloadFile(options: DownloadFileOptions): DownloadTask = uts.sdk.modules.DCloudUniNetwork.downloadFile(options)

fun connectSocket(options: ConnectSocketOptions): SocketTask = uts.sdk.modules.DCloudUniWebsocket.connectSocket(options)
