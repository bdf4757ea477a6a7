/*
 * Plays one game from launch through the intro, the title menu, character select, the map, the
 * versus screen and a battle to File > Reset, each ordered test starting where the previous one
 * left the game. The tests never drive the loop. They call the game's own handlers through Play,
 * then poll public fields until the loop has moved on. Before an action that should make a sound,
 * a counting clip from Play is put into that sound field.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.ImageObserver;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** One game, played as a user plays it from the start to a won round and File > Reset, one test a screen in the order they come. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest {

	/**
	 * Static because JUnit makes a new test instance for each test method, and only a static field
	 * carries the single game from one ordered test to the next.
	 */
	static Fighter_APP app;

	@Test
	@Order(1)
	void startOpensTheWindowWithItsArtAndRunsTheGameLoopWhoseFramesUpdateDrawsOffScreenBelowTheMenus() throws Exception {
		app = new Fighter_APP();
		assertTrue(app.isShowing());
		assertEquals(400, app.getWidth());
		assertEquals(310, app.getHeight());
		JMenu file = app.getJMenuBar().getMenu(0);
		assertEquals("File", file.getText());
		assertTrue(Arrays.asList(file.getMenuComponents()).contains(app.miNew));
		assertEquals("Reset", app.miNew.getText());
		assertFalse(file.getPopupMenu().isLightWeightPopupEnabled(), "a lightweight popup is painted over by the next frame");
		Image[] art = { app.characters, app.imageMap[0], app.imageMap[1], app.imageMap[2], app.starMap,
				app.overWorldMap, app.BGLevel[0], app.BGLevel[1], app.BGLevel[2] };
		for (Image image : art)
			assertTrue((app.checkImage(image, null) & ImageObserver.ALLBITS) != 0, "an image under source/ did not load");
		assertEquals(WindowConstants.EXIT_ON_CLOSE, app.getDefaultCloseOperation());
		Play.waitFor("the game loop to run the intro", () -> app.step.initialize == 1 && app.step.timer < 120);
		// dbImage is private, so a private lookup is needed to read it. It stays null until
		// update() has drawn its first frame into it.
		VarHandle buffer = MethodHandles.privateLookupIn(Fighter_APP.class, MethodHandles.lookup())
				.findVarHandle(Fighter_APP.class, "dbImage", Image.class);
		Play.waitFor("a frame drawn off-screen by update()", () -> buffer.get(app) != null);
	}

	@Test
	@Order(2)
	void introFadesToTheTitleAndItsMusic() {
		// Screens seen across these tests: -2 intro, -1 title, 0 menu, 1 character select, 2 map,
		// 3 versus, 4 battle, 5 round end, and in EndingTest 6 and 7.
		assertEquals(-2, app.step.start);
		Play.settle(app, -1);
		assertSame(app.BGMPizzach, app.po.stopper);
		assertSame(app.BGMTitle, app.po.looper);
	}

	@Test
	@Order(3)
	void aClickOnTheTitleOpensTheMenu() {
		Play.click(app);
		assertEquals(0, app.step.start);
	}

	@Test
	@Order(4)
	void menuCursorStopsAtItsEndsTogglesMusicAndSoundAndStarts() {
		Play.Clip click = new Play.Clip();
		app.click = click;
		// The cursor must start on item 1. UP then stays at 1 with no click, two DOWNs click their
		// way to 3, and the third DOWN stops at 3 silently, which gives 2 plays.
		Play.tap(app, KeyEvent.VK_UP);
		assertEquals(1, app.characterSelect);
		for (int i = 0; i < 3; i++)
			Play.tap(app, KeyEvent.VK_DOWN);
		assertEquals(3, app.characterSelect);
		assertEquals(2, click.plays);
		Play.tap(app, KeyEvent.VK_ENTER);
		assertEquals("Off", app.step.sound);
		Play.tap(app, KeyEvent.VK_UP);
		assertEquals(2, app.characterSelect);
		assertEquals(2, click.plays, "no click while Sound is Off");
		Play.tap(app, KeyEvent.VK_ENTER);
		assertEquals("Off", app.step.music);
		assertFalse(app.step.musicSetting);
		Play.tap(app, KeyEvent.VK_ENTER);
		assertEquals("On", app.step.music);
		assertTrue(app.step.musicSetting);
		// Sound goes back On here, so the two moves up to item 1 click again and plays reaches 2 +
		// 2 = 4.
		Play.tap(app, KeyEvent.VK_DOWN);
		Play.tap(app, KeyEvent.VK_ENTER);
		assertTrue(app.step.soundSetting);
		Play.tap(app, KeyEvent.VK_UP);
		Play.tap(app, KeyEvent.VK_UP);
		assertEquals(4, click.plays);
		Play.tap(app, KeyEvent.VK_ENTER);
		Play.settle(app, 1);
		assertSame(app.BGMCharacterSelect, app.po.looper);
	}

	@Test
	@Order(5)
	void characterSelectMovesTheFrameThenBuildsThePlayerAndItsOpponents() {
		// These keys end on portrait 3. characterSelect changes at once, while selectX glides over
		// later frames until it reaches 200.
		Play.tap(app, KeyEvent.VK_DOWN);
		Play.tap(app, KeyEvent.VK_RIGHT);
		Play.tap(app, KeyEvent.VK_RIGHT);
		assertEquals(3, app.characterSelect);
		Play.waitFor("the frame on the third portrait", () -> app.step.selectX == 200);
		Play.tap(app, KeyEvent.VK_LEFT);
		Play.tap(app, KeyEvent.VK_UP);
		Play.waitFor("the frame on the first portrait", () -> app.step.selectX == 0);
		Play.tap(app, KeyEvent.VK_ENTER);
		assertEquals("Ranma", app.player.characterName);
		assertEquals("[3, 2, 1]", Arrays.toString(app.warriorOrder));
		Play.settle(app, 2);
		assertSame(app.BGMOverWorld, app.po.looper);
	}

	@Test
	@Order(6)
	void mapBuildsTheFirstOpponentAndWalksTheMarkerToItsSpot() {
		// The map builds opponent warriorOrder[0], which for Ranma is 3, Shampoo.
		assertEquals(0, app.step.fightNum);
		assertEquals("Shampoo", app.step.computer.characterName);
		int y = app.step.cY;
		Play.waitFor("the marker to walk", () -> app.step.cY < y);
		Play.settle(app, 3);
		assertSame(app.BGMVersus, app.po.looper);
	}

	@Test
	@Order(7)
	void versusShowsTheDialogueThenFadesToBattleWithTheLevelMusic() {
		Play.waitFor("the frames to meet for the dialogue", () -> app.box2.x == 330);
		Play.settle(app, 4);
		assertSame(app.BGMLevel[2], app.po.looper);
		assertTrue(app.po.loopq);
	}

	@Test
	@Order(8)
	void battleWalksWithAStepThatGrowsAndStartsSmallAgainWhileTheComputerFightsAndTheClockRuns() {
		Play.waitFor("Fight!", () -> app.box1.x == -400);
		int x = app.player.x;
		// Holding RIGHT makes moveStep grow until it reaches 4, the speed WarriorTest lists for
		// Ranma.
		Play.press(app, KeyEvent.VK_RIGHT);
		Play.waitFor("the step to grow to Ranma's speed", () -> app.player.moveStep == 4);
		Play.release(app, KeyEvent.VK_RIGHT);
		assertEquals(1, app.player.moveStep);
		assertTrue(app.player.x > x);
		Play.waitFor("the clock", () -> app.place.clock < 60);
		Play.waitFor("the computer to move", () -> app.step.computer.x != 200 || app.step.computer.moveJump);
	}

	@Test
	@Order(9)
	void aKnockOutWinsTheRoundWithItsMusic() {
		Play.Clip win = new Play.Clip();
		app.BGMWin = win;
		app.step.computer.damage = 1000;
		Play.waitFor("You Win!", () -> app.step.start == 5 && app.player.win == 1);
		assertEquals(2, app.step.round);
		assertEquals(1, win.plays);
	}

	@Test
	@Order(10)
	void resetAfterABattleReplaysTheIntroOnToTheTitleForANewGame() throws Exception {
		assertTrue(app.place.timer < 960);
		// invokeAndWait runs the menu action on the Swing event thread and returns only once it is
		// done, so the asserts below see its result.
		SwingUtilities.invokeAndWait(app.miNew::doClick);
		assertEquals(-2, app.step.start);
		assertEquals(1, app.step.round);
		assertEquals(0, app.step.fightNum);
		assertEquals(960, app.place.timer);
		Play.settle(app, -1);
		assertSame(app.BGMTitle, app.po.looper);
	}
}
