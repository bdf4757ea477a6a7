/*
 * Builds fighters directly and checks two things: the stats and opponent order each character
 * gets, and how repeated damage calls move a hit fighter, lower its life and health bar, and end
 * the round at zero.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** A fighter's own rules: its stats by character, and what a hit does to it. */
class WarriorTest {

	Play.Clip clip = new Play.Clip();

	warrior fighter(int character, boolean human, int[] order) {
		return new warrior(character, human, order, clip, clip, clip, clip, null);
	}

	@Test
	void eachCharacterHasItsStatsAndAsThePlayerSetsTheOrderOfItsOpponents() {
		// Each string is name, power, lifeMax, speed, width, then the opponent order a human
		// fighter of that character writes.
		String[] expected = { "Ranma 5 100 4 65 [3, 2, 1]", "Akane 10 200 3 60 [1, 3, 2]",
				"Shampoo 3 100 5 75 [2, 1, 3]" };
		for (int c = 1; c <= 3; c++) {
			int[] order = new int[3];
			warrior w = fighter(c, true, order);
			assertEquals(expected[c - 1], w.characterName + " " + w.power + " " + (int) w.lifeMax + " " + w.speed
					+ " " + w.width + " " + Arrays.toString(order));
			assertEquals(w.lifeMax, w.life);
		}
		int[] order = { 3, 2, 1 };
		fighter(2, false, order);
		assertEquals("[3, 2, 1]", Arrays.toString(order), "a computer fighter leaves the order alone");
	}

	@Test
	void aHitKnocksBackCostsLifeAndShrinksTheHealthBarToMatchDownToZeroAtTheKnockOut() {
		step step = new step(new po(null), null, null, null, null, null, null);
		step.start = 4;
		step.initialize = 1;
		warrior akane = fighter(2, false, new int[3]);
		warrior enemy = fighter(1, false, new int[3]);
		akane.reinitialize(200, 170, enemy);
		enemy.reinitialize(100, 170, akane);
		akane.pain = true;
		akane.knockback = 25;
		akane.damage = 50;
		// Akane stands right of her enemy, so the hit pushes her right, from 200 to 246. Life
		// falls once, from 200 to 150, and the health bar then shrinks over later calls.
		for (int i = 0; i < 4; i++)
			akane.damage(enemy, step);
		assertEquals(246, akane.x);
		assertFalse(akane.pain);
		assertEquals(150, akane.life);
		assertEquals(146, akane.newHealthBar);
		for (int i = 0; i < 10; i++)
			akane.damage(enemy, step);
		assertEquals(145, akane.healthBar);
		assertEquals(4, step.start);

		// A 500 hit on 150 life is expected to stop life at 0, not go negative. The knockout then
		// ends the round, start 5 with initialize reset.
		akane.damage = 500;
		for (int i = 0; i < 30; i++)
			akane.damage(enemy, step);
		assertEquals(0, akane.life);
		assertEquals(0, akane.healthBar);
		assertEquals(5, step.start);
		assertEquals(0, step.initialize);
	}
}
