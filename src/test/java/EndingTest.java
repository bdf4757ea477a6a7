import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The ending and the credits, after the third fight is won. */
class EndingTest {

	@Test
	void theThirdFightWonWalksTheMapToTheEndingThenTheCreditsWhichResetStops() throws Exception {
		Fighter_APP app = Play.toBattle(3);
		app.step.fightNum = 2; // as if the first two fights were won
		// With two wins already, this knockout is the third and ends the fight, so the game walks
		// the map on toward the ending.
		app.player.win = 2;
		app.step.computer.damage = 1000;
		Play.settle(app, 2);
		Play.waitFor("the walk after the third fight", () -> app.step.fightNum == 3);
		Play.settle(app, 6);
		Play.settle(app, 7);
		assertSame(app.BGMCredits, app.po.looper);
		assertEquals(0, app.step.fightNum, "the credits count their backgrounds from the first");

		// A counting clip put in while the credits play, so the stop that Reset sends lands on it.
		Play.Clip credits = new Play.Clip();
		app.BGMCredits = credits;
		// invokeAndWait runs the menu item on the event thread and returns only once its handler
		// is done.
		SwingUtilities.invokeAndWait(app.miNew::doClick);
		assertEquals(1, credits.stops);
		Play.settle(app, -1);
	}
}
