import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/**
 * The special moves, read from the history of released keys in a battle with the keys that the select screen lists.
 * A fighter's backword field holds the key toward the enemy, the list's Forward, and forword the list's Backward.
 */
class SpecialMoveTest {

	@Test
	void ranmaPunchesOnFAloneFiresOnBackwardDownForwardFAndSlideKicksOnForwardDownD() {
		Fighter_APP app = Play.toBattle(1);
		warrior ranma = app.player;
		Play.tap(app, KeyEvent.VK_F);
		assertTrue(ranma.attackPunch);
		assertFalse(ranma.special[0]);
		Play.waitFor("the punch to end", () -> !ranma.attackPunch && ranma.pause == 0);
		// forword is the list's Backward and backword its Forward, so this is Backward, Down,
		// Forward, followed by F.
		Play.tap(app, ranma.forword, KeyEvent.VK_DOWN, ranma.backword);
		// The history counts released keys, so the directions are tapped and the button is only
		// pressed.
		Play.press(app, KeyEvent.VK_F);
		assertTrue(ranma.special[0], "fireball");
		Play.waitFor("the fireball to end", () -> !ranma.special[0] && ranma.pause == 0);
		// Forward and Down, then D.
		Play.tap(app, ranma.backword, KeyEvent.VK_DOWN);
		Play.press(app, KeyEvent.VK_D);
		assertTrue(ranma.special[1], "slide kick");
	}

	@Test
	void akaneSmashesAfterBackwardHeldTwoSecondsForwardFAndWindSlashesOnForwardDownForwardD() {
		Fighter_APP app = Play.toBattle(2);
		warrior akane = app.player;
		// The key away from the enemy.
		int backward = akane.forword;
		Play.press(app, backward);
		// keyCodeT grows while the key is held, and the wait ends once it passes 10.
		Play.waitFor("a long hold", () -> app.keyCodeT > 10);
		Play.release(app, backward);
		// Forward, then F.
		Play.tap(app, akane.backword);
		Play.press(app, KeyEvent.VK_F);
		assertTrue(akane.special[0], "hammer smash");
		Play.waitFor("the smash to end", () -> !akane.special[0] && akane.pause == 0);
		// Forward, Down, Forward, then D.
		Play.tap(app, akane.backword, KeyEvent.VK_DOWN, akane.backword);
		Play.press(app, KeyEvent.VK_D);
		assertTrue(akane.special[1], "wind slash");
		// The special takes the place of the kick that D would give.
		assertFalse(akane.attackKick);
	}

	@Test
	void shampooFlyingKicksOnForwardDownFWhileJumping() {
		Fighter_APP app = Play.toBattle(3);
		warrior shampoo = app.player;
		// Up starts a jump, and Forward, Down and F follow in the air.
		Play.tap(app, KeyEvent.VK_UP, shampoo.backword, KeyEvent.VK_DOWN);
		Play.press(app, KeyEvent.VK_F);
		assertTrue(shampoo.special[0], "flying kick");
	}
}
