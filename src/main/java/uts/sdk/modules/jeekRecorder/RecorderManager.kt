/*
 * Records 16-bit mono PCM from the microphone with AudioRecord and passes fixed-size frames to
 * registered callbacks on the main thread. start checks the microphone permission, then
 * initRecorder builds the recorder, turns on echo cancelling and noise suppression where
 * available, and launches a job that collects a callbackFlow of frames. The read loop and stop
 * share stateLock, so release waits for an in-progress read. stop cancels the coroutine scope, and
 * initRecorder builds a fresh one.
 */
package uts.sdk.modules.jeekRecorder

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSAndroid
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RecorderManager {
	private var recordJob: Job? = null // 录音协程任务
	private var isRecording = false // 标记录音状态
	var sampleRate = 16000 // 采样率
	/**
	 * Size in bytes: 1920 bytes are 960 two-byte samples, which is 60 ms at 16000 Hz. It does not
	 * follow sampleRate if that is changed.
	 */
	var frameSize = 1920 // 每帧60ms音频数据

	// 回调
	private var frameCallback: ((ArrayBuffer) -> Unit)? = null
	private var startCallback: ((String) -> Unit)? = null
	private var stopCallback: ((String) -> Unit)? = null
	private var errorCallback: ((String) -> Unit)? = null

	private companion object {
		const val CHANNEL = AudioFormat.CHANNEL_IN_MONO // 录音通道
		const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT // 音频编码格式
		const val PAUSE_DELAY_MS: Long = 20; // 暂停状态下延迟
	}

	// 协程作用域
	private var coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

	// 使用互斥锁避免并发导致的状态冲突
	private val stateLock = Mutex()

	private val uniActivity: Activity?
		get() = UTSAndroid.getUniActivity()

	// 音频处理器 & 录音对象
	private var audioRecord: AudioRecord? = null
	private var echoCanceler: android.media.audiofx.AcousticEchoCanceler? = null
	private var noiseSuppressor: android.media.audiofx.NoiseSuppressor? = null


	fun requestPermission(pmCallback: ((isPermitted: Boolean) -> Unit)? = null) {
		val permission = Manifest.permission.RECORD_AUDIO
		// A null activity counts as not granted.
		val hasPermission = uniActivity?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		if (!hasPermission) {
			// The request does not wait for the user's answer. The callback below gets the state
			// from before the request, so a first start without permission reports an error even
			// if the user then grants it.
			uniActivity?.requestPermissions(arrayOf(permission), 1)
		}
		pmCallback?.invoke(hasPermission)
	}

	fun start() {
		requestPermission { isPermitted ->
			if (isPermitted) {
				// 初始化录音对象
				initRecorder()
			} else {
				coroutineScope.launch(Dispatchers.Main) {
					errorCallback?.invoke("没有麦克风权限")
				}
			}
		}
	}

	fun stop() {
		// The stop callback is posted to the main thread before release happens, so it may run
		// before the release has finished.
		CoroutineScope(Dispatchers.Main).launch {
			stopCallback?.invoke("")
		}
		// 释放
		runBlocking {
			stateLock.withLock {
				echoCanceler?.let { it.enabled = false; it.release() }
				noiseSuppressor?.let { it.enabled = false; it.release() }
				echoCanceler = null; noiseSuppressor = null
				audioRecord?.let { it.release() }
				audioRecord = null
			}
		}
		// Cancelling the scope ends recordJob and the read loop. Because of this, initRecorder
		// must build a new scope before it launches again.
		coroutineScope.cancel()
	}

	fun onStart(callback: (res: String) -> Unit) {
		startCallback = callback
	}

	fun onStop(callback: (res: String) -> Unit) {
		stopCallback = callback
	}

	fun onError(callback: (res: String) -> Unit) {
		errorCallback = callback
	}

	// 数据帧
	fun onFrameRecorded(callback: (res: ArrayBuffer) -> Unit) {
		frameCallback = callback
	}

	// 使用 PCM 格式（16 位）
	@SuppressLint("MissingPermission")
	private fun initRecorder() {
		try {
			// A recorder left from an earlier start is released first. That also cancels the old
			// scope.
			if (audioRecord != null) stop()
			coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()) //重新构造协程作用域
			// Raising the value to frameSize makes the buffer hold at least one frame. It also
			// replaces a negative error result from getMinBufferSize.
			val minBufferSize = AudioRecord.getMinBufferSize(sampleRate, CHANNEL, AUDIO_FORMAT).coerceAtLeast(frameSize)
			// 初始化 AudioRecord
			audioRecord = AudioRecord(
				MediaRecorder.AudioSource.VOICE_COMMUNICATION, // 语音通话模式，支持回声消除
				sampleRate,
				CHANNEL,
				AUDIO_FORMAT,
				minBufferSize
			)

			if (audioRecord!!.getState() == AudioRecord.STATE_INITIALIZED) {
				isRecording = true // 设置录音标志

				/** ------ 回音消除逻辑---------- */
				audioRecord?.let { record ->
					val sessionId = record.audioSessionId
					if (AcousticEchoCanceler.isAvailable()) {
						echoCanceler = AcousticEchoCanceler.create(sessionId)
						echoCanceler?.enabled = true // 启用回声消除
					}
					if (NoiseSuppressor.isAvailable()) {
						noiseSuppressor = NoiseSuppressor.create(sessionId)
						noiseSuppressor?.enabled = true // 启用降噪
					}
				}

				// 开始录音
				coroutineScope.launch {
					audioRecord?.startRecording()
					// 将启动回调通知放在主线程中
					withContext(Dispatchers.Main) {
						startCallback?.invoke("开始")
					}
					// 取消上一个录音任务
					recordJob?.cancelAndJoin() // 确保任务完全取消
					// 启动新的录音任务
					recordJob = coroutineScope.launch {
						// 开始录音并收集数据
						collectAudioData().collect { audioData ->
							// 将音频数据通过回调发送回去
							withContext(Dispatchers.Main) {
								frameCallback?.invoke(audioData)
							}
						}
					}
				}
			} else {
				stop()
				// Unlike the permission error, this callback runs on the calling thread.
				errorCallback?.invoke("初始化失败")
			}
		} catch (e: Exception) {
			errorCallback?.invoke("初始化失败: ${e.message}")
		}
	}

	// 录音数据流
	private fun collectAudioData(): Flow<ArrayBuffer> = callbackFlow {
		// The buffer is reused for every read, so each frame is copied out before it is sent.
		val buffer = ByteArray(frameSize)
		// 录音循环任务
		val collectJob = coroutineScope.launch {
			while (isActive) {
				// 加锁读取一帧录音数据
				stateLock.withLock {
					if (!isRecording) {
						// The delay runs while the lock is held, so stop can wait up to 20 ms
						// here.
						delay(PAUSE_DELAY_MS)
						return@withLock
					}
					val record = audioRecord
					// 如果录音器为空则关闭数据流
					if (record == null) {
						// Closing ends the flow. awaitClose below then cancels this loop.
						close()
					} else if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
						// 录音器未处于录音状态则关闭数据流
						close()
					} else {
						// This is a blocking read of up to one frame. It returns the number of
						// bytes read or a negative error code.
						val readBytes = record.read(buffer, 0, frameSize)
						if (readBytes > 0) {
							// 数据正常读取
							val directBuffer = ByteBuffer.allocateDirect(readBytes)
							directBuffer.put(buffer, 0, readBytes)
							directBuffer.flip() // 切换到读模式
							// trySend does not suspend. If the flow's buffer is full, the frame is
							// dropped.
							trySend(ArrayBuffer.fromByteBuffer(directBuffer)) // 发送数据到调用者
						} else {
							// Other non-positive results neither send nor close, so the loop reads
							// again.
							when (readBytes) {
								AudioRecord.ERROR -> close() // 发生错误
								AudioRecord.ERROR_BAD_VALUE -> close() // 传入参数无效
							}
						}
					}
				}
			}
		}
		// 在协程结束时调用
		awaitClose {
			// This runs when the collector is cancelled or the channel closes, so the read loop
			// never outlives the flow.
			collectJob.cancel() // 确保录音协程任务被取消
		}
	}
}
