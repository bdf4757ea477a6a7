/*
 * Keeps a scrolling offset for the arena background and runs the round timer. moveBackground is
 * called once per frame with both fighters and shifts the background and both fighters by the same
 * 6 pixels so they stay lined up. paintPlace then draws the background at that offset.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

class place {
	public place() {

	}

	int leftBound = 0;
	int rightBound = 0;
	int x = 0;
	int y = 0;
	int feet = 170;

	int timer = 960;

	int clock = 60;
	int initialize = 0;

	ImageObserver observer;

	public void paintPlace(Graphics g, Image background, po component) {
		g.drawImage(background, -60 + x, -95 + y, 520, 395, observer);

	}

	public void moveBackground(warrior player, warrior computer) {
		// Move the fighters and the background according to their position:
		// if someone is too high, the background is moved down

		if (player.y < 100 || computer.y < 100) {
			if (y < 50) {
				y += 6;
				player.y += 6;
				computer.y += 6;
				player.shadowY += 6;
				computer.shadowY += 6;
			}
		}
		if (player.y > 100 && computer.y > 100) {
			if (y > 0) {
				y -= 6;
				player.y -= 6;
				computer.y -= 6;
				player.shadowY -= 6;
				computer.shadowY -= 6;
			}
		}
		if (timer > 0) {

			if (computer.life > 0 && player.life > 0) {
				timer--;

				// The integer division happens before rounding, so 960 gives a clock of 60 and
				// each shown second lasts 16 calls.
				clock = Math.round(timer / 16);

			}
		}

		if (player.x < 10 || computer.x < 10) {
			if (player.rightEdge < 400 && computer.rightEdge < 400) {
				// leftBound records the total horizontal shift; the 6-pixel steps keep it between
				// -54 and 54.
				if (leftBound > -50) {
					leftBound -= 6;
					x += 6;
					player.x += 6;
					computer.x += 6;
				}
			}
		}
		if (player.rightEdge > 390 || computer.rightEdge > 390) {
			if (player.x > 0 && computer.x > 0) {
				if (leftBound < 50) {
					leftBound += 6;
					x -= 6;
					player.x -= 6;
					computer.x -= 6;
				}
			}
		}

	}
}
