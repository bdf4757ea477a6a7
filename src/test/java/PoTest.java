import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The fade that every change of screen runs through. */
class PoTest {

	@Test
	void aFadeSwitchesTheScreenAtFullDarkThenStartsTheNextSongOnlyWhileMusicIsOn() {
		for (boolean music : new boolean[] { true, false }) {
			po engine = new po(null);
			step step = new step(engine, null, null, null, null, null, null);
			step.musicSetting = music;
			step.initialize = 1;
			Play.Clip last = new Play.Clip(), next = new Play.Clip();
			engine.fazeSongs(last, next, true);
			engine.fazer = 1;
			for (int pass = 1; pass <= 28; pass++) {
				engine.fazeOut(step, 3);
				if (pass == 4)
					assertEquals(-2, step.start);
				if (pass == 5)
					assertEquals("255 3 5", engine.fazeLevel + " " + step.start + " " + last.stops);
				if (pass == 18)
					assertEquals("1 0", step.initialize + " " + next.loops);
				if (pass == 19)
					assertEquals("0 " + (music ? 1 : 0), step.initialize + " " + next.loops);
			}
			assertEquals("0 0", engine.fazeLevel + " " + engine.fazer);
		}
	}
}
