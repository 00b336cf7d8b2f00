// Stand-in for the Spine runtime's com.esotericsoftware.spine.Event (Spine is not served here):
// a keyed event of an animation, the type AnimationStateListener.event receives.
package com.esotericsoftware.spine

open class Event(val time: Float, val name: String)
