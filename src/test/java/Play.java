import static org.junit.jupiter.api.Assertions.fail;

import java.applet.AudioClip;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

/** Plays a running game as a user does, through its own key and mouse handlers, and waits on its state. */
class Play {

	/** Waits, with a deadline, until the game loop has brought the game to the state asked for. */
	static void waitFor(String what, BooleanSupplier done) {
		// A 30 second deadline, so a state that never comes fails the test instead of hanging it.
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			try {
				// Short sleeps let the game loop's own thread run passes between checks.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// An interrupt is turned into a test failure instead of being swallowed.
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the game shows this screen with no fade running, so it takes input again. */
	static void settle(Fighter_APP app, int screen) {
		waitFor("screen " + screen, () -> app.step.start == screen && app.po.fazer == 0 && app.po.fazeLevel == 0);
	}

	static void press(Fighter_APP app, int key) {
		// Calls the handler directly rather than going through the event queue, so the key is seen
		// before press returns.
		app.keyPressed(new KeyEvent(app, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	static void release(Fighter_APP app, int key) {
		app.keyReleased(new KeyEvent(app, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/** Presses and releases each key in turn. */
	static void tap(Fighter_APP app, int... keys) {
		for (int key : keys) {
			press(app, key);
			release(app, key);
		}
	}

	static void click(Fighter_APP app) {
		app.mouseClicked(new MouseEvent(app, MouseEvent.MOUSE_CLICKED, 0, 0, 200, 150, 1, false));
	}

	/** Starts the game and plays it to the first battle with this character, taking the keys that skip the map and versus. */
	static Fighter_APP toBattle(int character) {
		Fighter_APP app = new Fighter_APP();
		waitFor("the intro", () -> app.step.initialize == 1);
		app.step.timer = 3; // the intro's own hand-off to the title runs at once
		settle(app, -1);
		click(app);
		// The menu cursor starts on item 1, Start.
		tap(app, KeyEvent.VK_ENTER);
		settle(app, 1);
		// Character 1 needs no Right, and each Right moves one portrait on.
		for (int i = 1; i < character; i++)
			tap(app, KeyEvent.VK_RIGHT);
		tap(app, KeyEvent.VK_ENTER);
		settle(app, 2);
		// Enter skips the rest of the map walk, and below it skips the versus dialogue.
		tap(app, KeyEvent.VK_ENTER);
		settle(app, 3);
		tap(app, KeyEvent.VK_ENTER);
		settle(app, 4);
		waitFor("Fight!", () -> app.box1.x == -400);
		return app;
	}

	/** Counts what the game asks of a clip. */
	static class Clip implements AudioClip {
		int plays, loops, stops;

		public void play() {
			plays++;
		}

		public void loop() {
			loops++;
		}

		public void stop() {
			stops++;
		}
	}
}
