/*
 * Subclasses use the standIns field, which startStandIns sets and stopStandIns stops.
 */
package com.bratetro.game.BubblyBall;

import org.junit.After;
import org.junit.Before;

import standin.StandIns;

/** Brings the stand-in servers up before each test and down after it. */
abstract class WithStandIns {
	StandIns standIns;

	@Before
	public void startStandIns() throws Exception {
		standIns = StandIns.start();
	}

	@After
	public void stopStandIns() {
		// JUnit runs @After even when start() threw, which leaves the field null.
		if (standIns != null) {
			standIns.stop();
		}
	}
}
