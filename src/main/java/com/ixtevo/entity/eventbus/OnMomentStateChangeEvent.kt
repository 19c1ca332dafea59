/*
 * An event that pairs a moment id with a state number.
 */
package com.ixtevo.entity.eventbus

data class OnMomentStateChangeEvent(val id: String, val state: Int)
