/*
 * Checks that moveBackground shifts the background and both fighters by the same amount when a
 * fighter nears an edge or rises high.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The arena's scroll, which moves the background and both fighters together. */
class PlaceTest {

	@Test
	void theArenaScrollsWhenAFighterNearsAnEdgeOrJumpsHigh() {
		place place = new place();
		warrior ranma = new warrior(1, false, new int[3], null, null, null, null, null);
		warrior akane = new warrior(2, false, new int[3], null, null, null, null, null);
		ranma.reinitialize(5, 170, akane);
		akane.reinitialize(200, 170, ranma);
		// Ranma at x 5 is near the left edge. The background moves 6, and both fighters move right
		// by 6, from 5 to 11 and from 200 to 206.
		place.moveBackground(ranma, akane);
		assertEquals("6 -6 11 206", place.x + " " + place.leftBound + " " + ranma.x + " " + akane.x);

		akane.reinitialize(335, 170, ranma); // its right edge at 395
		place.moveBackground(ranma, akane);
		assertEquals("0 0 5 329", place.x + " " + place.leftBound + " " + ranma.x + " " + akane.x);

		ranma.y = 90;
		place.moveBackground(ranma, akane);
		assertEquals("6 96 176 271", place.y + " " + ranma.y + " " + akane.y + " " + ranma.shadowY);
	}
}
