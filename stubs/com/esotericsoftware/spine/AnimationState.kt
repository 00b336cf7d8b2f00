// Stand-in for the Spine runtime's com.esotericsoftware.spine.AnimationState (Spine is not served here):
// tracks of animations from the loaded skeleton data, advanced by update(); nothing is posed or drawn.
package com.esotericsoftware.spine

open class AnimationState(val skeletonData: SkeletonData) {
    private val tracks = ArrayList<TrackEntry?>()

    /** Sets the current animation of a track, replacing (interrupting and ending) the one it had. */
    open fun setAnimation(trackIndex: Int, animationName: String, loop: Boolean): TrackEntry {
        require(trackIndex >= 0) { "trackIndex must be >= 0." }
        val animation = skeletonData.findAnimation(animationName)
            ?: throw IllegalArgumentException("Animation not found: $animationName")
        while (tracks.size <= trackIndex) tracks.add(null)
        val old = tracks[trackIndex]
        val entry = TrackEntry(trackIndex, animation, loop)
        tracks[trackIndex] = entry
        if (old != null) {
            old.listener?.interrupt(old)
            old.listener?.end(old)
            old.listener?.dispose(old)
        }
        return entry
    }

    /** The current entry of a track, or null. */
    open fun getCurrent(trackIndex: Int): TrackEntry? = tracks.getOrNull(trackIndex)

    /** Advances every track by [delta] seconds: start on the first update, complete at each end of the animation. */
    open fun update(delta: Float) {
        for (entry in tracks.toList()) {
            if (entry == null) continue
            if (!entry.started) {
                entry.started = true
                entry.listener?.start(entry)
            }
            val before = entry.trackTime
            entry.trackTime += delta
            val duration = entry.animation.duration
            val completed = if (entry.loop) {
                duration == 0f || (entry.trackTime / duration).toInt() > (before / duration).toInt()
            } else {
                !entry.completedOnce && entry.trackTime >= duration
            }
            if (completed && tracks.getOrNull(entry.trackIndex) === entry) {
                entry.completedOnce = true
                entry.listener?.complete(entry)
            }
        }
    }

    open class TrackEntry(val trackIndex: Int, val animation: SkeletonData.Animation, val loop: Boolean) {
        /** Seconds this entry has played. */
        var trackTime: Float = 0f
            internal set
        internal var started = false
        internal var completedOnce = false
        internal var listener: AnimationStateListener? = null

        open fun setListener(listener: AnimationStateListener?) {
            this.listener = listener
        }
    }

    interface AnimationStateListener {
        fun start(entry: TrackEntry)
        fun interrupt(entry: TrackEntry)
        fun end(entry: TrackEntry)
        fun dispose(entry: TrackEntry)
        fun complete(entry: TrackEntry)
        fun event(entry: TrackEntry, event: Event)
    }
}
