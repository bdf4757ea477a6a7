/*
 * Checks po's fade, which switches the screen at full dark and hands the music from one clip to
 * the next. Also checks paintTile, which repeats a tile over a box.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The fade that every change of screen runs through, and the tiling of an image over a box. */
class PoTest {

	@Test
	void aFadeSwitchesTheScreenAtFullDarkThenStartsTheNextSongOnlyWhileMusicIsOn() {
		// The fade runs twice, first with music on and then off, because only the looping of the
		// next song depends on musicSetting.
		for (boolean music : new boolean[] { true, false }) {
			po engine = new po(null);
			step step = new step(engine, null, null, null, null, null, null);
			step.musicSetting = music;
			step.initialize = 1;
			Play.Clip last = new Play.Clip(), next = new Play.Clip();
			engine.fazeSongs(last, next, true);
			engine.fazer = 1;
			// Over 28 calls, by pass 5 the level is 255, start is the target 3 and the old song
			// has stopped once. The new song waits until pass 19, when initialize drops to 0.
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

	@Test
	void tilesCoverTheWholeBoxWhenItIsLowerThanATileAnExactMultipleOrNarrowWithACroppedLastRow() {
		BufferedImage tile = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		Graphics t = tile.createGraphics();
		t.setColor(Color.white);
		t.fillRect(0, 0, 10, 10);
		int[][] boxes = { { 25, 5 }, { 20, 20 }, { 5, 15 } };
		for (int[] box : boxes) {
			BufferedImage frame = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
			new po(null).paintTile(tile, frame.createGraphics(), 10, 10, 0, 0, 10, 10, 0, 0, box[0], box[1]);
			int covered = 0;
			// Only pixels inside the box are counted, so any gap between tiles or at a cropped
			// edge lowers the total.
			for (int x = 0; x < box[0]; x++)
				for (int y = 0; y < box[1]; y++)
					if (frame.getRGB(x, y) == Color.white.getRGB())
						covered++;
			assertEquals(box[0] * box[1], covered, box[0] + " x " + box[1]);
		}
	}
}
