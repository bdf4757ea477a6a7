/*
 * Checks that a movingBox whose move passes its stop lands exactly on the stop, then draws at its
 * full width from there.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The sliding frames of the versus screen and the round banners. */
class MovingBoxTest {

	@Test
	void aMoveThatOvershootsSnapsToTheStopAndTheBoxKeepsItsWidth() {
		BufferedImage frame = new BufferedImage(120, 10, BufferedImage.TYPE_INT_RGB);
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		int white = Color.white.getRGB();
		image.setRGB(0, 0, white);
		movingBox box = new movingBox(null);
		box.reinitialize(0, 0, 70, 10);
		box.imageMover(15, 20);
		assertEquals(20, box.x);
		box.drawTheImage(frame.createGraphics(), image, 0, 0, 1, 1);
		String row = "";
		// Columns 20 and 89 are the box's first and last. Columns 19 and 90 lie just outside it,
		// so a shift or a change of width shows in the string.
		for (int x : new int[] { 19, 20, 89, 90 })
			row += frame.getRGB(x, 5) == white ? "#" : ".";
		assertEquals(".##.", row, "drawn from 20 to 89, 70 wide as before the move");
	}
}
