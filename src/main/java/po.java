/*
 * Draws interface overlays and runs the screen transition between scenes. paintBubble and
 * paintText draw translucent panels and shadowed text, and paintTile repeats an image over a box.
 * fazeOut is stepped once per frame to fade out, hold, then fade back in. fazeSongs must supply
 * the clips first, because fazeOut stops one and starts the other.
 */
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.ImageObserver;

class po {

	private Font Title = new Font("serif", Font.BOLD | Font.ITALIC, 36);

	private Font Name;

	ImageObserver observer;

	public po(ImageObserver observer) {
		this.observer = observer;

		chFonts = new String("Comic Sans MS");

	}

	String chFonts;

	public void paintBubble(Graphics g, int x, int y, int w, int z) {
		Graphics2D g2 = (Graphics2D) g;
		// The white panel goes down first and a black one inset by 5 pixels on top, leaving a
		// light rim.
		g2.setColor(new Color(255, 255, 255, 150));
		g2.fill(new RoundRectangle2D.Double(x, y, w, z, 30, 30));
		g2.setColor(new Color(0, 0, 0, 150));
		g2.fill(new RoundRectangle2D.Double(x + 5, y + 5, w - 10, z - 10, 30, 30));

	}

	public void paintText(String something, int x, int y, Graphics g, Color highlightColor, int size) {
		Name = new Font(chFonts, Font.BOLD, size);

		g.setFont(Name);
		g.setColor(Color.black);

		// Black copies offset up-left by 1 and down-right by 2 form an outline behind the coloured
		// text.
		g.drawString(something, x - 1, y - 1);
		g.setColor(Color.black);
		g.drawString(something, x + 2, y + 2);
		g.setColor(highlightColor);
		g.drawString(something, x, y);

	}

	int fazer = 0;
	int fazeLevel = 0;

	private int timer = 0;

	public void fazeOut(step stepper, int newStart) {
		if (fazeLevel < 255) {
			if (fazer == 1) {
				stopper.stop();

				// From 0, steps of 50 reach 250 on the fifth call; that is snapped to 255, the
				// stepper gets its new start value, and the old clip is stopped on each rising
				// step.
				fazeLevel += 50;

				if (fazeLevel == 250) {
					fazeLevel = 255;
					// and set start here
					stepper.start = newStart;
				}
			}
		}
		if (fazeLevel == 255) {
			if (timer < 15) {
				if (fazer == 1) {
					timer++;
				}
			}
		}
		// After a 15-call hold, the next clip loops or plays once according to loopq, and fazer
		// becomes -1 so this same call starts fading back.
		if (timer == 15) {
			stepper.initialize = 0;
			if (stepper.musicSetting == true) {

				if (loopq == true)
					looper.loop();
				if (loopq == false)
					looper.play();

			}
			fazer = -1;
			timer = 0;
		}
		if (fazeLevel > 0) {
			if (fazer == -1) {

				// Falling by 25 from 255 gives 230, 205 and so on down to 5, which is snapped to
				// 0.
				fazeLevel -= 25;
				if (fazeLevel == 5) {
					fazeLevel = 0;

				}
			}
		}
		if (fazeLevel == 0) {
			fazer = 0;
		}
	}

	boolean loopq;
	AudioClip looper;
	AudioClip stopper;

	public void fazeSongs(AudioClip stopper, AudioClip looper, boolean loopq) {
		this.loopq = loopq;
		this.looper = looper;
		this.stopper = stopper;
	}

	public void paintTile(Image image, Graphics g, int imageWidth, int imageHeight, int x3, int y3, int x4, int y4,
			int boxx, int boxy, int boxx2, int boxy2) {

		float dax = boxx;
		float day = boxy;
		float x2 = imageWidth + boxx;
		float y2 = imageHeight + boxy;

		// Rows go top to bottom; a row that fits inside the box uses the first branch, and the
		// clipped last row uses the second.
		while (boxy2 > day) {
			if (boxy2 - day >= y2 - day) {
				dax = boxx;
				x2 = imageWidth + boxx;

				g.drawImage(image, Math.round(dax), Math.round(day), Math.round(x2), Math.round(y2), x3, y3, x4, y4,
						observer);
				dax = boxx + imageWidth;
				x2 = 2 * imageWidth + boxx;

				// square tiling operation
				while (boxx2 > dax) {
					if (boxx2 - dax >= x2 - dax) {
						g.drawImage(image, Math.round(dax), Math.round(day), Math.round(x2), Math.round(y2), x3, y3, x4,
								y4, observer);

					}
					// The source width is scaled by the visible fraction: a 32-pixel tile with 16
					// pixels left uses half the source columns.
					if (boxx2 - dax < x2 - dax)

					{
						// partial tile at the right edge
						g.drawImage(image, Math.round(dax), Math.round(day), boxx2, Math.round(y2), x3, y3,
								x3 + Math.round((x4 - x3) / (x2 - dax) * (boxx2 - dax)), y4, observer);

					}
					dax += imageWidth;
					x2 += imageWidth;

				}

			}

			if (boxy2 - day < y2 - day) {
				dax = boxx;

				x2 = imageWidth + boxx;

				while (boxx2 > dax) {
					if (boxx2 - dax >= x2 - dax) {
						g.drawImage(image, Math.round(dax), Math.round(day), Math.round(x2), boxy2, x3, y3, x4,
								y3 + Math.round((y4 - y3) / (y2 - day) * (boxy2 - day)), observer);

					}
					if (boxx2 - dax < x2 - dax)

					{

						// partial tile at the bottom-right corner
						g.drawImage(image, Math.round(dax), Math.round(day), boxx2, boxy2, x3, y3,
								x3 + Math.round((x4 - x3) / (x2 - dax) * (boxx2 - dax)),
								y3 + Math.round((y4 - y3) / (y2 - day) * (boxy2 - day)), observer);

					}
					dax += imageWidth;
					x2 += imageWidth;

				}
			}
			day += imageHeight;
			y2 += imageHeight;
		}

	}

}
