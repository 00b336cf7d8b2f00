/*
 * Holds the one module-level recorderManager to which every JeekRecorder method forwards.
 */
package uts.sdk.modules.jeekRecorder

val recorderManager = RecorderManager();
