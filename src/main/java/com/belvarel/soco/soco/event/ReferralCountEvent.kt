/*
 * A stateless singleton, so every reference points to the same single instance.
 */
package com.belvarel.soco.soco.event

object ReferralCountEvent
