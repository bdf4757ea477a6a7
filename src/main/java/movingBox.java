/*
 * Keeps a destination rectangle as two corners, (x, y) and (w, z), slides it horizontally toward a
 * stop column, and draws an image region scaled into it.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

class movingBox { 
   int x; 
   private int y;
   private int w;
   private int z;
   ImageObserver observer; 

   public movingBox(ImageObserver observer) 
	{
   this.observer = observer;	
	}

	public void reinitialize( int x, int y, int w, int z) {
		this.x= x;
		this.y= y;
		this.w= w;
		this.z= z;
	}
 
   // This method can be used to move the boxes.	
	public void imageMover( int move, int stopHere) {
		// Both corners move, keeping width w - x; x 10, w 410, move 20, stop 40 gives x 30, then
		// snaps to x 40, w 440.
		if( this.x!= stopHere) {
			this.x+= move;
			this.w+= move; 
		}
		if( Math.abs(this.x- stopHere)< move ) {
			this.w= this.w- this.x+ stopHere; 
			this.x= stopHere;
		}
	}
	
	public void mover( int move, int stopHere) {
		if( this.x!= stopHere)
			this.x+= move;
		if( Math.abs(this.x- stopHere)< move )
			this.x= stopHere; 
	}
		
	public void drawTheImage( Graphics g, Image anImage, int x, int y, int w, int z) {
      		g.drawImage(anImage, this.x, this.y, this.w, this.z, x, y, w, z, this.observer); 
   } 
}
