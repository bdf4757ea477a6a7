/*
 * Runs step's screen methods directly, without a window or a loop. Each test calls a method
 * repeatedly, the way the game loop would, and shares one po engine with the step. The tests cover
 * clock-out judging, round and fight endings, the map walk that builds the next opponent, and the
 * credits roll. All clips are counting clips, so music and sound calls can be checked.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The rules of the screens that step runs, a call per pass of the game loop, on the game's own objects. */
class StepTest {

	po engine = new po(null);
	step step = new step(engine, null, null, null, null, null, null);
	Play.Clip clip = new Play.Clip();
	int[] order = new int[3];
	/**
	 * Built as the human, so its constructor fills order. For Ranma that is [3, 2, 1], which makes
	 * order[0] Shampoo.
	 */
	warrior player = fighter(1, true);

	warrior fighter(int character, boolean human) {
		return new warrior(character, human, order, clip, clip, clip, clip, null);
	}

	/** Plays a round until the banners are gone, then lets the clock run out with these health bars. */
	void runOutTheClock(int playerBar, int computerBar) {
		place place = new place();
		movingBox box1 = new movingBox(null);
		movingBox box2 = new movingBox(null);
		step.computer = fighter(order[0], false);
		step.start = 4;
		step.initialize = 0;
		// Battle is called until box1 reaches -400, the point where the banners are gone. The
		// clock then reads 59.
		do
			step.Battle(box1, box2, player, place);
		while (box1.x != -400);
		assertEquals(59, place.clock);
		player.healthBar = playerBar;
		step.computer.healthBar = computerBar;
		place.timer = 17;
		for (int i = 0; i < 3; i++)
			step.Battle(box1, box2, player, place);
		assertEquals(5, step.start);
	}

	@Test
	void whenTheRoundClockRunsOutTheFighterWithLessHealthLosesAndATieGoesAgainstThePlayer() {
		// The second call reuses player and step but first sets start back to 4 and initialize to
		// 0, so it starts a fresh round.
		runOutTheClock(195, 100);
		assertEquals(0, step.computer.life);
		assertEquals(100, player.life);
		runOutTheClock(100, 100);
		assertEquals(0, player.life);
	}

	@Test
	void roundsEndAfterTheirTimerAndThreeWinsEndTheFightBackToTheMapOrTheMenu() {
		Play.Clip level = new Play.Clip(), win = new Play.Clip(), lose = new Play.Clip(), map = new Play.Clip();
		place place = new place();
		// A hundred calls give battleEnd's own timer enough passes to finish each round ending.
		Runnable roundEnd = () -> {
			step.start = 5;
			for (int i = 0; i < 100; i++)
				step.battleEnd(player, place, level, win, lose, map);
		};
		step.computer = fighter(order[0], false);
		step.computer.life = 0;
		roundEnd.run();
		assertEquals(1, player.win);
		assertEquals(1, win.plays);
		assertEquals(2, step.round);
		assertEquals(4, step.start);
		assertEquals(1, level.loops);
		assertEquals(step.computer.lifeMax, step.computer.life);

		// With two wins already, this knockout is the third. It starts a fade to the map (newStart
		// 2) with the map music.
		player.win = 2;
		step.computer.life = 0;
		roundEnd.run();
		assertEquals(3, player.win);
		assertEquals(1, engine.fazer);
		assertEquals(2, step.newStart);
		assertSame(map, engine.looper);

		// The fade and initialize are cleared first so the previous fight's ending doesn't carry
		// over. The loss then goes straight to the menu and clears rounds, fights and both win
		// counts.
		engine.fazer = 0;
		step.initialize = 0;
		step.computer.life = step.computer.lifeMax;
		step.computer.win = 2;
		player.life = 0;
		roundEnd.run();
		assertEquals(1, lose.plays);
		assertEquals(0, step.start);
		assertEquals(1, step.round);
		assertEquals(0, step.fightNum);
		assertEquals(0, step.computer.win);
		assertEquals(0, player.win);
	}

	@Test
	void theMapBuildsTheNextOpponentFromTheOrderAndAfterTheThirdFightWalksToTheEnding() {
		step.round = 2;
		step.overWorldWalk(order, player, clip, clip, clip, clip, clip, clip, 1);
		assertEquals(1, step.fightNum);
		assertEquals(order[1], step.computer.characterSelect);
		while (engine.fazer == 0)
			step.overWorldWalk(order, player, clip, clip, clip, clip, clip, clip, 1);
		assertEquals(3, step.newStart);

		warrior last = step.computer;
		engine.fazer = 0;
		step.round = 2;
		step.fightNum = 2;
		step.initialize = 0;
		step.overWorldWalk(order, player, clip, clip, clip, clip, clip, clip, 1);
		assertEquals(3, step.fightNum);
		// Past the third fight no new opponent is built, and the walk leads to screen 6 instead of
		// versus.
		assertSame(last, step.computer);
		while (engine.fazer == 0)
			step.overWorldWalk(order, player, clip, clip, clip, clip, clip, clip, 1);
		assertEquals(6, step.newStart);
	}

	@Test
	void creditsRollOverTheThreeLevelsThenThePlayerWalksInAndTheEndShowsAndAfterAResetTheNextRollStartsAsTheFirst() {
		BufferedImage frame = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		BufferedImage star = new BufferedImage(289, 240, BufferedImage.TYPE_INT_RGB);
		star.createGraphics().fill(new Rectangle(289, 240));
		Graphics g = frame.createGraphics();
		place place = new place();
		step.computer = fighter(2, false);
		Runnable pass = () -> {
			g.setColor(Color.gray);
			g.fillRect(0, 0, 400, 300);
			step.credits(player);
			step.paintCredits(g, engine, player, null, null, null, null, null, null, null, star, place);
		};
		pass.run();
		int firstFrame = frame.getRGB(300, 100); // under the dark overlay, where the end screen draws its star
		int passes = 1;
		do {
			pass.run();
			passes++;
		} while (step.computer.life != 0 && passes < 2000);
		assertEquals(3, step.fightNum);
		assertEquals(150, player.x);
		assertEquals(120, player.y);
		assertEquals(1595, passes);

		// With initialize back at 0, the next pass must draw the first frame's pixel again,
		// showing that the roll restarted from its first background.
		step.initialize = 0; // as File > Reset leaves it
		pass.run();
		assertEquals(firstFrame, frame.getRGB(300, 100));
	}
}
