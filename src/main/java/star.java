/*
 * Animates a shooting star that moves 20 pixels right and down per paint call, wraps back to y =
 * -250 after reaching 600, and is drawn only while y is below 300.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

class star {
	int x = 0;
	int y;
	int here;
	ImageObserver observer;
	Image starMap;
	Graphics g;

	public star(int here, int y, Image starMap, ImageObserver observer) {
		this.y = y;
		this.here = here;
		this.observer = observer;
		this.starMap = starMap;
	}

	public void paintStar(Graphics g) {
		if (y < 600) {
			y += 20;
			x += 20;
		} else if (y >= 600) {
			y = -250;
			x = 0;
		}
		
		if (y < 300) {
			g.drawImage(starMap, here + x + 110, y + 50, here + x + 310, y + 250, 1, 1, 289, 240, observer);
		}

	}
	
	
	
}
