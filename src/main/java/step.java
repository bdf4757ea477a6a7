/*
 * Drives each screen of a fighting game one frame at a time, with per-screen methods that either
 * advance state or paint onto a 400 by 300 area. The public field start holds the current screen
 * number, and newStart the screen to move to; the walk, versus and battle-end steps set newStart
 * together with po.fazer, while Battle and battleEnd also write start directly. A shared
 * initialize flag is 0 when a screen must set itself up and 1 afterwards. The fields timer,
 * fightNum, round and computer carry progress from the map walk through the versus, fight, battle
 * and ending screens.
 */
import java.applet.AudioClip;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.ImageObserver;

/*
This is the class that handles the different screens in the game.  It pass on
PaintGraphics from PO.  A screen is drawn and thus it is tested for end state.
If end state is passed, the start value changes and this is grabbed by PO and
passed on to the next screen.
*/

class step {
	/*---------------------------------------------------------------------------
	Variables - Below are all the different variables you will need to make the
	engine work correctly.
	---------------------------------------------------------------------------*/
	//Below are variables for the ending sequence
	private int credY=450;
	/**
	 * credY is the baseline of the credit text and falls one pixel a frame. credX offsets the
	 * scrolling credits background by two pixels a frame.
	 */
	private int credX;
	/**
	 * Becomes 1 once the last credits stage has almost finished scrolling, which makes
	 * paintCredits draw the closing message.
	 */
	private int end=0;
	/**
	 * Alpha of the dark overlay in paintCredits, counted down from 100 toward 0 so the scene
	 * brightens at the end.
	 */
	private int shadow=100;
	//Below are the different variables that control the game.  start tells what
	//screnn to work on.  newStart tells what the next screen will be.
	public int start=-2;
	/**
	 * Set by overWorldWalk, Versus and battleEnd together with po.fazer=1; nothing in this class
	 * copies it into start.
	 */
	public int newStart;
	//fightNum is teh battle number and determines what warrior is placed in the
	//opponent frame.
	int fightNum=0;
	/**
	 * Counts bouts within one fight. battleEnd adds one per decided bout, and overWorldWalk treats
	 * round>1 as a sign that a fight has just been won, so it advances fightNum.
	 */
	int round=1;
	//This is the computer controlled opponent
	warrior computer;
	/**
	 * These are the labels shown on the title menu; the booleans musicSetting and soundSetting are
	 * what actually gate clip playback in battleEnd and overWorldWalk.
	 */
	String music=new String("On");
	boolean musicSetting=true;
	String sound=new String("On");
	boolean soundSetting=true;
	//Initialize is a boolean checker.  If 0, initialization needs to be donw to get
	//the next part of the game to work correctly.  1 is the opposite.
	int initialize=0;
	/**
	 * Frame counter shared by overWorldWalk, Versus, Battle and battleEnd; each of them zeroes it
	 * in its own setup.
	 */
	int timer;
	//VSText is the Dialogue for the Vs Screen
	String[][][][] VSText=new String[3][3][2][3];
	/**
	 * Pads the unused dialogue lines so every one of the three lines per speaker holds a string
	 * for paintVersus to draw.
	 */
	String blank=new String("");
	//po is a link to the main class of the game engine.
	po po;
	/**
	 * Passed to every drawImage call in this class and to each star.
	 */
	ImageObserver observer;
	//Stars are the four stars that are seen on the intro screen
	star[] star=new star[4];
	//This is the words on the intro screen.  Its color fluxuates.
	Color highlight;
	/**
	 * Blue component of highlight, shared by the logo, title and character-select animations, so
	 * the pulse carries over from one screen to the next.
	 */
	int color=235;
	boolean colorUp=false;
	/**
	 * Top edge of the selection rectangle in the portrait column; it eases toward 0, 100 or 200.
	 */
	int selectX=0;
	/**
	 * Sprite sheets indexed by character number minus one, filled in the constructor in the order
	 * of its three map arguments.
	 */
	Image[] imageMap=new Image[3];
	Image characters;
	/**
	 * Horizontal source offset for the map sprites, switched between 0 and 171 to swap animation
	 * frames.
	 */
	int charAnimation=0;
	/**
	 * sX/sY, aX/aY and rX/rY place the three standing map sprites, which are cut from source
	 * columns 0, 64 and 117; cX/cY place the walking character.
	 */
	int sY;
	int sX;
	int aY;
	int aX;
	int rX;
	int rY;
	int cX;
	int cY;
	/**
	 * Two columns and two rows of map stops; every stand position on the map is built from these
	 * four values. For example, (miniMeX[1], miniMeY[0]) is (300, 25).
	 */
	final int[] miniMeX=new int[2];
	final int[] miniMeY=new int[2];
	/*---------------------------------------------------------------------------
	Construction - Bellow is the code needed to set up the engine.  The images are
	loaded as are the stars in the background.  Also, dialogue is placed in the
	VSText variable.  I keep all the indentations as is to make understanding what
	text is for what character easier.
	---------------------------------------------------------------------------*/

	public step(po engine,Image starMap,Image ranmaMap,Image akaneMap,Image shampooMap,Image characters,ImageObserver observer) {
		po=engine;
		this.observer=observer;
		imageMap[0]=ranmaMap;
		imageMap[1]=akaneMap;
		imageMap[2]=shampooMap;
		this.characters=characters;
		// The four stars share one starMap image and start at fixed points, each with at least one
		// negative coordinate.
		star[0]=new star(-200,300,starMap,observer);
		star[1]=new star(-100,500,starMap,observer);
		star[2]=new star(100,-200,starMap,observer);
		star[3]=new star(-500,-300,starMap,observer);
		miniMeX[0]=55;
		miniMeX[1]=300;
		miniMeY[0]=25;
		miniMeY[1]=170;
		// The walker's start here is replaced by overWorldWalk's setup before any walk.
		cX=50;
		cY=300;
			// Indexed [player character - 1][fightNum][speaker][line]: speaker 0 is the player's
			// character, drawn in the top bubble, and speaker 1 is the opponent, drawn in the
			// bottom one.
			VSText[0][0][0][0]=new String("You're going down Shampoo!");
			VSText[0][0][0][1]=blank;
			VSText[0][0][0][2]=blank;
		VSText[0][0][1][0]=new String("You're mine, Ranma!");
			VSText[0][0][1][1]=blank;
			VSText[0][0][1][2]=blank;
		VSText[0][1][0][0]=new String("What a tomboy.  You don't even");
			VSText[0][1][0][1]=new String("look like a girl");
			VSText[0][1][0][2]=blank;
		VSText[0][1][1][0]=new String("Grrr....");
			VSText[0][1][1][1]=blank;
			VSText[0][1][1][2]=blank;
		VSText[0][2][0][0]=new String("Whoa...you look just like me...");
			VSText[0][2][0][1]=new String("Who are you?");
			VSText[0][2][0][2]=blank;
		VSText[0][2][1][0]=new String("I'm Ranma beta clone number");
			VSText[0][2][1][1]=new String("one.  Neel to me! Mwa ha ha ha");
			VSText[0][2][1][2]=new String("ha ha ha");
		VSText[1][0][0][0]=new String("Ranma no baka! This is the last");
			VSText[1][0][0][1]=new String("time you insult me!");
			VSText[1][0][0][2]=blank;
		VSText[1][0][1][0]=new String("No Akane!  You're cooking");
			VSText[1][0][1][1]=new String("doesn't suck that bad!");
			VSText[1][0][1][2]=blank;
		VSText[1][1][0][0]=new String("You're a pig Shampoo!");
			VSText[1][1][0][1]=blank;
			VSText[1][1][0][2]=blank;
		VSText[1][1][1][0]=new String("Ranma mine!  Not yours!");
			VSText[1][1][1][1]=blank;
			VSText[1][1][1][2]=blank;
		VSText[1][2][0][0]=new String("Hey!  Girl with the blue hair!");
			VSText[1][2][0][1]=new String("Yeah you!  You're ugly!");
			VSText[1][2][0][2]=blank;
		VSText[1][2][1][0]=new String("Who you talkin' about, shorty?");
			VSText[1][2][1][1]=blank;
			VSText[1][2][1][2]=blank;
		VSText[2][0][0][0]=new String("Strange lady with hammer!  Me");
			VSText[2][0][0][1]=new String("bring you down!");
			VSText[2][0][0][2]=blank;
		VSText[2][0][1][0]=new String("Ha.  Strong words for someone");
			VSText[2][0][1][1]=new String("who can barely speak English...");
			VSText[2][0][1][2]=new String("");
		VSText[2][1][0][0]=new String("Ranma!  I love you!  C'mere!");
			VSText[2][1][0][1]=blank;
			VSText[2][1][0][2]=blank;
		VSText[2][1][1][0]=new String("Ack! Must run away before I'm");
			VSText[2][1][1][1]=new String("attacked!");
			VSText[2][1][1][2]=blank;
		VSText[2][2][0][0]=new String("Who you?  Me beat you up because");
			VSText[2][2][0][1]=new String("you scare me!");
			VSText[2][2][0][2]=blank;
		VSText[2][2][1][0]=new String("Huh?");
			VSText[2][2][1][1]=blank;
			VSText[2][2][1][2]=blank;
	}//End of construction
	/*---------------------------------------------------------------------------
	SPLASH - Below is the opening logo screen to PO.
	---------------------------------------------------------------------------*/
		public void pizzach(Graphics g,po engine){
		//ANIMATION
			if (colorUp)//The animation for the logo highlight
				if (color<235)
					color+=40;
			// The four checks run in order within one call, so a flip acts at once. At 195 going
			// up, the value rises to 235, flips down and drops back to 195 in the same frame; at
			// 75 going down, it falls to 35 and flips up. With color at 235 and colorUp false, as
			// at construction, the frames show 195, 155, 115, 75, 35, 75, 115, 155, 195, 195, 155,
			// and so on.
			if (colorUp)
				if (color>=235)
					colorUp=false;
			if (!colorUp)
				if (color>40)
					color-=40;
			if (!colorUp)
				if (color<=40)
					colorUp=true;
		// Red and green are fixed at 255, so a low blue reads as yellow and a high blue as
		// near-white.
		highlight=new Color(255,255,color);
		//GRAPHICS
		engine.chFonts="Impact";
		Graphics2D g2d=(Graphics2D)g;
			// This screen has no background image, so the whole area is cleared first.
			g.setColor(Color.black);
			g.fillRect(0,0,400,300);
			g2d.setStroke(new BasicStroke(5));
		// The hexagon behind the logo is filled with highlight, so it pulses with the animation
		// above.
		GeneralPath frame=new GeneralPath(GeneralPath.WIND_EVEN_ODD,2);
		frame.moveTo(40,150);
		frame.lineTo(100,90);
		frame.lineTo(300,90);
		frame.lineTo(360,150);
		frame.lineTo(300,210);
		frame.lineTo(100,210);
		frame.closePath();
		g2d.setColor(highlight);
		g2d.fill(frame);
		// The bowtie and both wings cross themselves; with even-odd filling, each lobe is filled
		// as one solid area. Each gets a vertical blue gradient.
		GeneralPath bowtie=new GeneralPath(GeneralPath.WIND_EVEN_ODD,2);
		bowtie.moveTo(50,150);
		bowtie.lineTo(100,100);
		bowtie.lineTo(200,200);
		bowtie.lineTo(300,100);
		bowtie.lineTo(350,150);
		bowtie.lineTo(300,200);
		bowtie.lineTo(200,100);
		bowtie.lineTo(100,200);
		bowtie.closePath();
		g2d.setPaint(new GradientPaint(50,100, new Color(0, 0,100),50,200,new Color(0,0,255)));
		g2d.fill(bowtie);
		GeneralPath upperWing=new GeneralPath(GeneralPath.WIND_EVEN_ODD,2);
		upperWing.moveTo(100,100);
		upperWing.lineTo(150,150);
		upperWing.lineTo(250,50);
		upperWing.lineTo(300,100);
		upperWing.lineTo(250,150);
		upperWing.lineTo(150,50);
		upperWing.closePath();
		g2d.setPaint(new GradientPaint(50, 50, new Color(0,0,10),50,150,new Color(0,0,100)));
		g2d.fill(upperWing);
		GeneralPath lowerWing=new GeneralPath(GeneralPath.WIND_EVEN_ODD,2);
		lowerWing.moveTo(100,200);
		lowerWing.lineTo(150,250);
		lowerWing.lineTo(250,150);
		lowerWing.lineTo(300,200);
		lowerWing.lineTo(250,250);
		lowerWing.lineTo(150,150);
		lowerWing.closePath();
		g2d.setPaint(new GradientPaint(50, 150, new Color(0,0,100),50,250,new Color(0,0,10)));
		g2d.fill(lowerWing);
		// Outlines are drawn after every fill, so the 5-pixel black stroke set earlier lies on top
		// of all three shapes.
		g2d.setColor(Color.black);
		g2d.draw(bowtie);
		g2d.draw(lowerWing);
		g2d.draw(upperWing);
			engine.paintText("Brightfold!",70,175,g,Color.yellow,80);
			engine.paintText("Productions",150,200,g,Color.white,25);
		engine.chFonts="Skia";
		engine.paintText("Email: contact@brightfold.example",10,260,g,Color.white,10);
		engine.paintText("Web: http://fanpage.example",100,275,g,Color.white,10);
	}
	/*---------------------------------------------------------------------------
	START - Below is the opening title screen of Graphics.  It also shows the
	menu with the music and sound settings.
	---------------------------------------------------------------------------*/
	public void Title(Graphics g,po engine,int warriorNum){
		//ANIMATION
		if (colorUp)//The animation for the title text
			if (color<235)
				color+=40;
		// Same pulse as in pizzach, using the shared color and colorUp.
		if (colorUp)
			if (color>=235)
				colorUp=false;
		if (!colorUp)
			if (color>40)
				color-=40;
		if (!colorUp)
			if (color<=40)
				colorUp=true;
		highlight=new Color(255,255,color);
		//GRAPHICS
		star[0].paintStar(g);
		star[1].paintStar(g);
		star[2].paintStar(g);
		star[3].paintStar(g);
		Graphics2D g2d=(Graphics2D)g;
		// Alpha 150 lets the stars show through the green oval.
		g2d.setColor(new Color(0,100,0,150));
		g.fillOval(10,10,380,160);
		g.setColor(Color.white);
		g.drawRect(100,110,200,3);
		engine.chFonts="Comic Sans MS";
		engine.paintText("Chibi Fighting",220,140,g,Color.white,25);
		engine.chFonts="Skia";
		engine.paintText("Ranma1/2",0,100,g,Color.red,80);
		engine.chFonts="Comic Sans MS";
		// start -1 shows the click prompt and notices; start 0 shows the menu. Other values show
		// only the title.
		if (start==-1){
			engine.paintText("Click Window to Start",10,210,g,highlight,35);
			engine.chFonts="Skia";
			engine.paintText("All code CopyRight 2002 Brightfold Productions (Jordan Vale)",50,240,g,Color.white,9);
			engine.paintText("Disclaimer: This game is made by a programmer with no assosiation with Fuji",10,260,g,Color.white,9);
			engine.paintText("film, Vis, Rumiko Takahashi or the like.  I have not made and will not make any",10,270,g,Color.white,9);
			engine.paintText("money with this game as it is freeware.",10,280,g,Color.white,9);
		}
		if (start==0){
		// warriorNum picks the highlighted menu item: 1 is Start, 2 is Music and 3 is Sound. Any
		// other value draws no menu.
		if (warriorNum==1){
			engine.paintText("Start",100,210,g,highlight,35);
			engine.paintText("Music "+music,100,245,g,Color.gray,35);
			engine.paintText("Sound "+sound,100,280,g,Color.gray,35);
		}
		if (warriorNum==2){
			engine.paintText("Start",100,210,g,Color.gray,35);
			engine.paintText("Music "+music,100,245,g,highlight,35);
			engine.paintText("Sound "+sound,100,280,g,Color.gray,35);
		}
		if (warriorNum==3){
			engine.paintText("Start",100,210,g,Color.gray,35);
			engine.paintText("Music "+music,100,245,g,Color.gray,35);
			engine.paintText("Sound "+sound,100,280,g,highlight,35);
		}
		}
	}
	/*---------------------------------------------------------------------------
	CHAR SELECT - Below is the character select screen
	---------------------------------------------------------------------------*/
	public void paintCharacterSelect(Graphics g,po engine,int warriorNum){
		//ANIMATION
		if (colorUp)//The animation for the selection frame
			if (color<235)
				color+=40;
		// Same shared pulse; here it colors the selection rectangle.
		if (colorUp)
			if (color>=235)
				colorUp=false;
		if (!colorUp)
			if (color>40)
				color-=40;
		if (!colorUp)
			if (color<=40)
				colorUp=true;
		highlight=new Color(255,255,color);
		//GRAPHICS
		Graphics2D g2d=(Graphics2D)g;
		// Each large sprite is cut from its sheet by destination and source corners. A translucent
		// dark strip from y 270 then holds that character's move list.
		if (warriorNum==1){
			g.drawImage(imageMap[0],100,25,343,334,80,1,161,104,observer);
			g2d.setColor(new Color(0,0,0,200));
			g2d.fill(new Rectangle2D.Double(0,270,400,300));
			engine.paintText("Slide Kick: Forward, Down, D",75,285,g,Color.white,10);
			engine.paintText("Fireball: Backward, Down, Forward, F",75,295,g,Color.white,10);
		}
		if (warriorNum==2){
			g.drawImage(imageMap[1],100,35,410,368,1,116,101,227,observer);
			g2d.setColor(new Color(0,0,0,200));
			g2d.fill(new Rectangle2D.Double(0,270,400,300));
			engine.paintText("Hammer Smash: Backward(2 Seconds), Forward, F",75,285,g,Color.white,10);
			engine.paintText("Wind Slash: Forward, Down, Forward, D",75,295,g,Color.white,10);
		}
		if (warriorNum==3){
			g.drawImage(imageMap[2],110,35,422,332,1,1,105,100,observer);
			g2d.setColor(new Color(0,0,0,200));
			g2d.fill(new Rectangle2D.Double(0,270,400,300));
			engine.paintText("Flying Kick: (While jumping) Forward, Down, F",75,285,g,Color.white,10);
		}
		engine.paintBubble(g,50,236,370,34);
		engine.chFonts="Comic Sans MS";
		engine.paintText("Choose your character...",100,23,g,new Color(255,255,255),25);
		engine.chFonts="Skia";
		// The portrait column is drawn at the origin. Black lines at y 99, y 199 and x 69 then
		// split it into three 70 by 100 cells matching selectX's targets.
		g.drawImage(characters,0,0,observer);
		if (warriorNum==1) engine.paintText("Ranma Saotome",150,260,g,Color.red,25);
		if (warriorNum==2) engine.paintText("Akane Tendo",150,260,g,Color.blue,25);
		if (warriorNum==3) engine.paintText("Shampoo",150,260,g,new Color(100,0,200),25);
		g.setColor(Color.black);
		g.fillRect(0,99,70,2);
		g.fillRect(0,199,70,2);
		g.fillRect(69,0,2,300);
		// selectX moves 50 a frame toward the chosen cell's top (0, 100 or 200). Going from the
		// first cell to the third passes 0, 50, 100, 150, 200 in four frames. Because selectX
		// starts at 0 and moves in steps of 50, it lands on each target exactly.
		if (warriorNum==1)
			if (selectX>0)
				selectX-=50;
		if (warriorNum==2){
			if (selectX>100)
				selectX-=50;
			else if (selectX<100)
				selectX+=50;
		}
		if (warriorNum==3)
			if (selectX<200)
				selectX+=50;
		g.setColor(highlight);
		g.drawRect(0,selectX,69,99);
	}
	/*---------------------------------------------------------------------------
	OVERWORLD-WALK - Below is the code that walks the player's character to the
	next battle.  It creates all the needed variables for the next battle.
	---------------------------------------------------------------------------*/
	public void overWorldWalk(int[] warriorOrder,warrior player,AudioClip hit,AudioClip brawl,AudioClip hiW,AudioClip slash,AudioClip BackgroundVersus,AudioClip BackgroundOverWorld,int characterSelect){
		//WHAT WARRIORS ARE NEXT?
		if (initialize==0){
		//CREATE NEW WARRIOR & RESET STATS
		if (round>1) fightNum++;
		// An opponent is built only for fights 0 to 2. At fightNum 3 the walk leads to the ending,
		// so computer still holds the last opponent.
		if (fightNum<3){
			computer=new warrior(warriorOrder[fightNum],false,warriorOrder,hit,brawl,hiW,slash,observer);
			player.reinitialize(50,170,computer);
			player.win=0;
			computer.win=0;
			player.reset();
			computer.reset();
		}
		// round returns to 1 here, so the round>1 test above can advance fightNum only once per
		// won fight.
		round=1;
		timer=0;
		// Guarded like the block above, because no new opponent exists for fight 3.
		if (fightNum<3)
		computer.reinitialize(200,170,player);
		// Each characterSelect value puts the three standing sprites on three of the four map
		// stops. For example, with 1, s is at (55,25), a is at (300,25) and r is at (300,170).
		if (characterSelect==1){
			sY=miniMeY[0];
			sX=miniMeX[0];
			aY=miniMeY[0];
			aX=miniMeX[1];
			rY=miniMeY[1];
			rX=miniMeX[1];
		}
		if (characterSelect==2){
			rY=miniMeY[0];
			rX=miniMeX[0];
			sY=miniMeY[0];
			sX=miniMeX[1];
			aX=miniMeX[1];
			aY=miniMeY[1];
		}
		if (characterSelect==3){
			aY=miniMeY[0];
			aX=miniMeX[0];
			rY=miniMeY[0];
			rX=miniMeX[1];
			sX=miniMeX[1];
			sY=miniMeY[1];
		}
		// The walker starts at (55,350) below the map for fight 0. Each later fight starts it at a
		// stop near where the previous walk ended.
		if (fightNum==0){
			cX=miniMeX[0];
			cY=350;
		}
		else if (fightNum==1){
			cX=miniMeX[0];
			cY=miniMeY[0];
		}
		else if (fightNum==2){
			cX=miniMeX[1];
			cY=miniMeY[0];
		}
		else if (fightNum==3){
			cX=miniMeX[1];
			cY=miniMeY[1];
		}
			// Keeps this setup from running again until initialize is cleared elsewhere.
			initialize=1;
		}//END OF RESET
		//MOVE MINIME UP
		if (fightNum==0)
			if (cY>50){
				// Moves 3 pixels a frame; from 350 it takes 100 frames to reach 50. The screen
				// change fires on the single frame the target is reached, because the outer test
				// is false from then on.
				cY-=3;
				if (cY<=50){
					newStart=3;
					po.fazeSongs(BackgroundOverWorld,BackgroundVersus,false);
					po.fazer=1;
				}
			}
		//MOVE MINIME RIGHT
		if (fightNum==1)
			if (cX<290){
				// From 55, 79 steps of 3 reach 292, the first value at or past 290.
				cX+=3;
				if (cX>=290){
					newStart=3;
					po.fazeSongs(BackgroundOverWorld,BackgroundVersus,false);
					po.fazer=1;
				}
			}
		//MOVE MINIME DOWN
		if (fightNum==2)
			if (cY<170){
				// From 25, 49 steps reach 172.
				cY+=3;
				if (cY>=170){
					newStart=3;
					po.fazeSongs(BackgroundOverWorld,BackgroundVersus,false);
					po.fazer=1;
				}
			}
		//MOVE MINIME TO GAME ENDING
		if (fightNum==3)
			if (cY<300){
				// The last walk, from 170 to 302 in 44 steps, requests screen 6 instead of 3.
				cY+=3;
				if (cY>=300){
					newStart=6;
					po.fazeSongs(BackgroundOverWorld,BackgroundVersus,false);
					po.fazer=1;
				}
			}
		//ANIMATE THE WALKING CHARACTERS
			if (timer<20) timer++;
			if (timer==20){
				charAnimation=171;
				if (soundSetting) brawl.play();
				timer=0;
			}
			if (timer==10){
				charAnimation=0;
				if (soundSetting) brawl.play();
			}
			if (timer==5) brawl.stop();
			if (timer==15) brawl.stop();
	}//End of over world walk
	public void paintOverWorldWalk(Graphics g,po engine,Image overWorldMap,int characterSelect){
		Graphics2D g2d=(Graphics2D)g;
      //BACKGROUND
				g2d.setPaint(new GradientPaint(0,0, new Color(150,150,255),200,50,new Color(100,100,200),false));
				g2d.fill(new Rectangle2D.Double(0,0,400,50));
				g2d.setPaint(new GradientPaint(0,50, new Color(50,150,0),0,250,new Color(25,50,0),false));
				g2d.fill(new Rectangle2D.Double(0,50,400,250));
				// Map pieces are cut from overWorldMap by source rectangle: destination corners
				// first, then source corners.
				g.drawImage(overWorldMap,50,60,350,300,0,72,174,255,observer);
				g.drawImage(overWorldMap,200,-80,307,66,201,87,308,233,observer);
				// The three standing sprites read source columns 0, 64 and 117 plus charAnimation,
				// so adding 171 picks their second frame from the same sheet. Their +5 and +10
				// shifts move them down within their slots.
				g.drawImage(overWorldMap,sX,sY+5,47+sX,59+sY+5,0+charAnimation,0,47+charAnimation,59,observer);
				g.drawImage(overWorldMap,aX,aY,39+aX,64+aY,64+charAnimation,0,103+charAnimation,64,observer);
				g.drawImage(overWorldMap,rX,rY+10,41+rX,54+rY+10,117+charAnimation,0,158+charAnimation,54,observer);
				// The walker uses the sprite that characterSelect picks: 3 gives the column-0
				// sprite, 2 the column-64 one and 1 the column-117 one. It is drawn after the
				// standing sprites, so it lies on top of them.
				if (characterSelect==3)
					g.drawImage(overWorldMap,cX,cY+5,47+cX,59+cY+5,0+charAnimation,0,47+charAnimation,59,observer);
				if (characterSelect==2)
					g.drawImage(overWorldMap,cX,cY,39+cX,64+cY,64+charAnimation,0,103+charAnimation,64,observer);
				if (characterSelect==1)
					g.drawImage(overWorldMap,cX,cY+10,41+cX,54+cY+10,117+charAnimation,0,158+charAnimation,54,observer);
						// These four copies of one source patch are drawn after the characters, so
						// they cover them where they overlap.
						g.drawImage(overWorldMap,-50,0,57,146,201,87,308,233,observer);
						g.drawImage(overWorldMap,-60,100,47,246,201,87,308,233,observer);
						g.drawImage(overWorldMap,100,250,207,396,201,87,308,233,observer);
						g.drawImage(overWorldMap,350,200,457,346,201,87,308,233,observer);
			engine.chFonts="Skia";
			engine.paintText("Map",125,200,g,new Color(50,0,0),75);
	}
	/*---------------------------------------------------------------------------
	VERSUS - Below is the code that displays before the fight.  There are two
	frames that pop up.
	---------------------------------------------------------------------------*/
	public void Versus(po engine,movingBox box1,movingBox box2,AudioClip stopper,AudioClip looper){
		//MOVE THE FRAMES
		if (initialize==0){
		// Setup places box1 off the right edge at the top and box2 off the left edge at the
		// bottom, then restarts the timer.
		box1.reinitialize(400,0,470,100);
		box2.reinitialize(-70,201,0,300);
		timer=0;
		initialize=1;
		}
		//MOVE SLOWLY TILL TIMER TILL END
		if (engine.fazeLevel==0){
			// The boxes move only while engine.fazeLevel is 0, but timer below counts on every
			// frame regardless.
			box1.imageMover(-20,0);
			box2.imageMover(20,330);
		}
		if (timer<100) timer++;
		// After 100 frames the screen asks for screen 4. timer then stays at 100, so this block
		// repeats on each later call.
		if (timer==100){
			newStart=4;
			engine.fazeSongs(stopper,looper,true);
			engine.fazer=1;
		}
	}
	public void paintVersus(Graphics g,po engine,Image characters,movingBox box1,movingBox box2,int characterSelect,int[] warriorOrder){
		//PAINT THE DIALOGUE OR THE BACKGROUND
		if (box2.x==330){
			engine.paintBubble(g,75,5,320,100);
			engine.paintBubble(g,5,195,320,100);
			engine.chFonts="Skia";
			// characterSelect must be 1 to 3 and fightNum 0 to 2 here, or the VSText lookup leaves
			// the array.
			engine.paintText(VSText[characterSelect-1][fightNum][0][0],85,35,g,Color.white,20);
			engine.paintText(VSText[characterSelect-1][fightNum][0][1],85,55,g,Color.white,20);
			engine.paintText(VSText[characterSelect-1][fightNum][0][2],85,75,g,Color.white,20);
			engine.paintText(VSText[characterSelect-1][fightNum][1][0],15,220,g,Color.white,20);
			engine.paintText(VSText[characterSelect-1][fightNum][1][1],15,240,g,Color.white,20);
			engine.paintText(VSText[characterSelect-1][fightNum][1][2],15,260,g,Color.white,20);
		}
		else{
		Graphics2D g2d=(Graphics2D)g;
		// Alpha falls from 255 at the box edge to 0 over 200 pixels. The trail lies to the right
		// of the top box and to the left of the bottom box.
		g2d.setPaint(new GradientPaint(box1.x,0,new Color(25,0,0,255),box1.x+200,0,new Color(25,0,0,0),false));
		g2d.fill(new Rectangle2D.Double(box1.x,0,200,99));
		g2d.setPaint(new GradientPaint(box2.x-200,0,new Color(25,0,0,0),box2.x,0,new Color(25,0,0,255),false));
		g2d.fill(new Rectangle2D.Double(box2.x-200,200,200,99));
		}
		//PAINT THE FRAMES
			box1.drawTheImage(g,characters,0,characterSelect*100-99,70,characterSelect*100);
				g.setColor(Color.black);
				g.drawRect(box1.x,0,69,99);
			box2.drawTheImage(g,characters,0,warriorOrder[fightNum]*100-99,70,warriorOrder[fightNum]*100);
				g.drawRect(box2.x,200,69,99);
		engine.chFonts="Helvetica";
		engine.paintText("VS",175,165,g,Color.red,50);
	}
	/*---------------------------------------------------------------------------
	FIGHT - Below is the code that displays the round and then the fight when the
	screen slides up.
	---------------------------------------------------------------------------*/
	public void fight(Graphics g,po engine,movingBox box1,movingBox box2){
		//PAINT THE BACKGROUND
		engine.chFonts="Impact";
		Graphics2D g2d=(Graphics2D)g;
		// The translucent bands follow box1 and box2 as Battle moves them. The text below depends
		// on box1.x: strictly between 0 and 480 shows the round, strictly between -400 and 0 shows
		// Fight!, and exactly 0 shows nothing.
		g2d.setColor(new Color(255,0,0,100));
		g2d.fill(new Rectangle2D.Double(box1.x,125,350,50));
		g2d.setColor(new Color(0,0,0,150));
		g2d.fill(new Rectangle2D.Double(box2.x,150,350,50));
      //PAINT EITHER THE ROUND OR FIGHT
      if (box1.x<480 && box1.x>0)
      	engine.paintText("Round "+round,133,178,g,Color.yellow,40);
      else if (box1.x<0 && box1.x>-400)
      	engine.paintText("Fight!",133,168,g,Color.red,60);
	}
	/*---------------------------------------------------------------------------
	BATTLE - This is the battle code that controlls the actual battle.  It does
	AI and everything else necessary.
	---------------------------------------------------------------------------*/
	public void Battle(movingBox box1,movingBox box2,warrior player,place place1){
		//INITIALIZE IF NECESSARY
		if (initialize==0){
			// Setup puts both banner boxes off-screen, stands both fighters on place1.feet facing
			// each other, and restarts the 60 clock and the background scroll.
			timer=0;
			box1.reinitialize(400,0,470,100);
			box2.reinitialize(-400,201,0,300);
			player.reinitialize(50,place1.feet,computer);
			computer.reinitialize(200,place1.feet,player);
			initialize=1;
			place1.clock=60;
			place1.leftBound=0;
			place1.rightBound=0;
			place1.x=0;
		}
		//TEST FOR TIMEOUT
		if (place1.clock==0 && start!=6){
			// On timeout, the fighter with less health loses, and a tie goes against the player.
			// start++ leaves this screen and initialize is cleared for the next one.
			if (player.healthBar<=computer.healthBar) player.life=0;
			else if (player.healthBar>computer.healthBar) computer.life=0;
			start++;
			initialize=0;
		}
		//START
		if (po.fazeLevel==0){
			// While fazeLevel is 0 the banners slide, and fighting begins only once box1 reaches
			// -400.
			box1.imageMover(-20,-400);
			box2.imageMover(20,400);
			place1.clock=60;
			//DO THE BATTLE
			if (box1.x==-400){
				// The player acts before the AI chooses, the computer acts after it, and damage
				// runs both ways only after both have moved, so it sees both fighters' new state
				// for this frame.
				place1.moveBackground(computer,player);
				player.action(computer,place1,this);
				computer.AI(player);
				computer.action(player,place1,this);
				computer.damage(player,this);
				player.damage(computer,this);
			}
		}
	}
	public void paintBattle(Graphics g,po engine,Image BGLevel,place place1,warrior player,int characterSelect,int[] warriorOrder){
		//PAINT PLACE
		place1.paintPlace(g,BGLevel,engine);
		//PAINT CHARACTERS
		player.paintChar(g,computer,imageMap[characterSelect-1],place1,this);
		// warriorOrder[fightNum] is a character number from 1 to 3, so minus one indexes imageMap.
		computer.paintChar(g,player,imageMap[warriorOrder[fightNum]-1],place1,this);
		//PAINT STATS
		Graphics2D g2d=(Graphics2D)g;
		// Each bar slot is 195 wide. The player's bar is anchored at x 195 and grows left, so
		// healthBar 120 fills x 75 to 195; the computer's bar grows right from 202.
		g2d.setPaint(new Color(10,10,10,200));
		g2d.fill(new Rectangle2D.Double(3,7,195,20));
		g2d.fill(new Rectangle2D.Double(202,7,195,20));
		g2d.setPaint(new GradientPaint(0,10,new Color(255,0,0),195,10,new Color(100,0,0),false));
		g2d.fill(new Rectangle2D.Double(195-player.healthBar,7,player.healthBar,20));
		g2d.setPaint(new GradientPaint(200,10,new Color(100,0,0),395,10,new Color(255,0,0),false));
		g2d.fill(new Rectangle2D.Double(202,7,computer.healthBar,20));
		g.setColor(Color.black);
		g.drawRect(3,7,195,20);
		g.drawRect(202,7,195,20);
		//TRIANGLE & SHIELD
		GeneralPath triangle=new GeneralPath(GeneralPath.WIND_EVEN_ODD,2);
		// The triangle and ellipse at top centre frame the VS label and the clock.
		triangle.moveTo(150,2);
		triangle.lineTo(250,2);
		triangle.lineTo(200,30);
		triangle.closePath();
		g2d.setPaint(new GradientPaint(200,0,new Color(200,200,0),200,30,new Color(100,25,0)));
		g2d.setStroke(new BasicStroke(1.5f));
		g2d.fill(triangle);
		g2d.setPaint(new GradientPaint(200,30,new Color(20,20,150),200,60,new Color(50,50,255)));
		g2d.fill(new Ellipse2D.Double(175,30,50,30));
		g2d.setColor(new Color(0,0,0,200));
		g2d.draw(triangle);
		g2d.draw(new Ellipse2D.Double(175,30,50,30));
		//PRINT NAME & CLOCK
		engine.chFonts="Skia";
		engine.paintText(player.characterName,38,22,g,Color.white,15);
		engine.paintText(computer.characterName,242,22,g,Color.white,15);
		engine.chFonts="Helvetica";
		engine.paintText("VS",181,21,g,Color.white,25);
		engine.paintText(place1.clock+"",188,53,g,Color.white,25);
		//DRAW FACES
		g.setColor(Color.black);
		// Same 100-pixel portrait rows as paintVersus, scaled down to 35 by 50.
		g.drawImage(characters,0,0,35,50,0,characterSelect*100-99,70,characterSelect*100,observer);
			g.drawRect(0,0,35,50);
		g.drawImage(characters,365,0,400,50,0,warriorOrder[fightNum]*100-99,70,warriorOrder[fightNum]*100,observer);
			g.drawRect(365,0,34,50);
			//DRAW DESIRED WINS
			if (player.win>0){
				g.setColor(new Color(0,50,0));
				g.fillOval(50,30,20,20);
				g.setColor(Color.black);
				g.drawOval(50,30,20,20);
			}
			if (player.win>1){
				g.setColor(new Color(0,100,0));
				g.fillOval(80,30,20,20);
				g.setColor(Color.black);
				g.drawOval(80,30,20,20);
			}
			if (player.win>2){
				g.setColor(new Color(0,150,0));
				g.fillOval(110,30,20,20);
				g.setColor(Color.black);
				g.drawOval(110,30,20,20);
			}
			if (computer.win>0){
				g.setColor(new Color(0,50,0));
				g.fillOval(330,30,20,20);
				g.setColor(Color.black);
				g.drawOval(330,30,20,20);
			}
			if (computer.win>1){
				g.setColor(new Color(0,100,0));
				g.fillOval(300,30,20,20);
				g.setColor(Color.black);
				g.drawOval(300,30,20,20);
			}
			if (computer.win>2){
				g.setColor(new Color(0,150,0));
				g.fillOval(270,30,20,20);
				g.setColor(Color.black);
				g.drawOval(270,30,20,20);
			}
	}
	/*---------------------------------------------------------------------------
	BATTLE-END - The following code just processes the end of the fight.  Its kind
	of complicated.
	---------------------------------------------------------------------------*/
	public void battleEnd(warrior player,place place1,AudioClip BGMLevel,AudioClip BGMWin,AudioClip BGMLose,AudioClip BGMOverWorld){
		//FINISH THE BATTLE PROPERLY
		place1.moveBackground(computer,player);
		// The fighters keep acting but the AI does not run, and their move flags are cleared after
		// each action, so neither walks on after the result.
		player.action(computer,place1,this);
		computer.action(player,place1,this);
		computer.moveLeft=false;computer.moveRight=false;
		player.moveLeft=false;player.moveRight=false;
		//DO THE TEST FOR END RESULTS
		if (computer.life<1 && initialize!=1){
                        if (musicSetting) {
                                BGMLevel.stop();
                                BGMWin.play();
                        }
			player.win++;
			round++;
			timer=0;
			initialize=1;
		}
		else if (player.life<1 && initialize!=1){
                        if (musicSetting) {
                                BGMLevel.stop();
                                BGMLose.play();
                        }
			computer.win++;
			round++;
			timer=0;
			initialize=1;
		}
		// After 100 frames there are three outcomes. If neither side has 3 wins and po.fazer is 0,
		// the next bout starts on screen 4. If the computer has 3, the game returns to screen 0
		// with fight and round reset. If the player has 3, screen 2 is requested and round stays
		// above 1. For example, win, loss, win, win gives the player 3, the computer 1 and round
		// 5.
		if (timer<100) timer++;
		if (timer==100 && player.win<3 && computer.win<3 && po.fazer==0){
			BGMLose.stop();
			BGMWin.stop();
                        if (musicSetting) BGMLevel.loop();
			player.reset();
			computer.moveLeft=false;computer.moveRight=false;
			computer.reset();
			initialize=0;
			place1.timer=960;
			start=4;
		}
		else if (timer==100 && computer.win==3){
			BGMLose.stop();
			player.win=0;
			computer.win=0;
			player.reset();
			computer.reset();
			po.fazeLevel=0;
			place1.timer=960;
			initialize=0;
			round=1;
			fightNum=0;
			start=0;
		}
		else if (timer==100 && player.win==3){
			BGMWin.stop();
			newStart=2;
			place1.timer=960;
			po.fazeSongs(BGMWin,BGMOverWorld,true);
			po.fazer=1;
		}
		computer.damage(player,this);
		player.damage(computer,this);
	}
	public void paintBattleEnd(Graphics g,po engine,warrior player){
		//PAINT THE RESULT
		engine.chFonts="Impact";
		// Each message checks for a life of exactly 0, so both are drawn if both lives are 0.
		if (computer.life==0)
			engine.paintText("You Win!",90,180,g,Color.red,60);
		if (player.life==0)
			engine.paintText("You Lose!",85,180,g,Color.red,60);
	}
	/*---------------------------------------------------------------------------
	ENDING - This is the place where the ending screen is displayed.
	---------------------------------------------------------------------------*/
	public void paintEnding(Graphics g,po engine,warrior player,Image characters,int characterSelect){
	// The player's 70 by 100 portrait cell is scaled up to 100 by 150.
	g.drawImage(characters,0,0,100,150,0,characterSelect*100-99,70,characterSelect*100,observer);
			g.setColor(Color.black);
			g.drawRect(0,0,100,150);
			engine.paintBubble(g,105,5,290,145);
			engine.paintBubble(g,5,155,390,140);
			// The ending text is chosen by characterSelect; a value outside 1 to 3 leaves both
			// bubbles empty.
			if (characterSelect==3){
				engine.paintText("Name: Shampoo",115,35,g,Color.white,25);
				engine.paintText("Sex: Female",115,60,g,Color.white,25);
				engine.paintText("Country: China",115,85,g,Color.white,25);
				engine.paintText("Shampoo returned to her home",15,180,g,Color.white,25);
				engine.paintText("in China, happy with her victory.",15,205,g,Color.white,25);
			}
			if (characterSelect==2){
				engine.paintText("Name: Akane",115,35,g,Color.white,25);
				engine.paintText("Sex: Female",115,60,g,Color.white,25);
				engine.paintText("Country: Japan",115,85,g,Color.white,25);
				engine.paintText("Having shooed away Shampoo,",25,180,g,Color.white,23);
				engine.paintText("Akane was able to beat Ranma up",25,205,g,Color.white,23);
				engine.paintText("whenever she wanted.",25,230,g,Color.white,23);
			}
			if (characterSelect==1){
				engine.paintText("Name: Ranma",115,35,g,Color.white,25);
				engine.paintText("Sex: Male",115,60,g,Color.white,25);
				engine.paintText("Country: Japan",115,85,g,Color.white,25);
				engine.paintText("Having won the tourniment,",25,180,g,Color.white,23);
				engine.paintText("Ranma could only wonder if he",25,205,g,Color.white,23);
				engine.paintText("should have won prize money.",25,230,g,Color.white,23);
				engine.paintText("Also, who was that guy he fought",25,255,g,Color.white,23);
				engine.paintText("that had looked just like him???",25,280,g,Color.white,23);
			}
	}
	/*---------------------------------------------------------------------------
	CREDITS - Below is the code that displays the credits at the end of the game.
	The level backgrounds scroll by one after another while the credits roll.
	After the last one, the player's character walks in, the darkening fades and
	the end screen is shown.
	---------------------------------------------------------------------------*/
	public void credits(warrior player){
		// Setup reuses fightNum as the index of the scrolling background and sets computer.life to
		// 10. Both end and computer.life change together in the last stage.
		if (initialize==0){
			computer.life=10;
			credY=450;
			credX=0;
			end=0;
			shadow=100;
			initialize=1;
			fightNum=0;
		}
		// credX drops 2 a frame, so each stage takes 400 frames to go from 0 to -800 before
		// fightNum advances. In stage 3, credX stops at -800.
		if (credX>-800) credX-=2;
		if (credX<=-800 && fightNum<3){
			fightNum++;
			credX=0;
		}
		// In the last stage end becomes 1 at -790, five frames before the scroll stops.
		if (credX<=-790 && fightNum==3){
			end=1;
			computer.life=0;
		}
		// From -300 on, shadow drops by one a frame and reaches 0 after 100 frames, near credX
		// -500.
		if (credX<=-300 && fightNum==3){
			if (shadow>0) shadow--;
		}
		// credY falls from 450 to -1000 at one pixel a frame, which takes 1450 frames and carries
		// the credit block upward.
		if (credY>-1000) credY--;
		if (player.x<150) player.moveRight=true;
		else player.moveRight=false;
		// computer is placed at x 400, the right edge, on every frame.
		computer.reinitialize(400,150,player);
	}
	public void paintCredits(Graphics g,po engine,warrior player,Image playerMap,Image ranmaMap,Image akaneMap,Image shampooMap,Image BGLevel0,Image BGLevel1,Image BGLevel2,Image starMap,place place){
		if (end==1){
			engine.chFonts="Comic Sans MS";
			engine.paintText("The End",110,50,g,Color.white,50);
			engine.paintText("Thank you for playing",50,270,g,Color.yellow,30);
			g.drawImage(starMap,110,50,310,250,1,1,289,240,observer);
		}
		// In the first half of the last stage the player is held at (10,150) with a fixed turn
		// value per character. From -400 on, it moves right 2 pixels a frame to x 150 and up one
		// pixel a frame to y 120, with its shadow following.
		if (credX>-400 && fightNum==3){
			player.reinitialize(10,150,computer);
			if (player.characterSelect==1)
				player.turn=340;
			if (player.characterSelect==2)
				player.turn=246;
			if (player.characterSelect==3)
				player.turn=198;
		}
		if (credX<=-400 && fightNum==3 && player.x<150) player.x+=2;
		if (credX<=-400 && fightNum==3 && player.y>120) {
			player.y-=1;
			player.shadowY-=1;
		}
		//BACKGROUND(S)
		if (fightNum==0){
			// Each background is drawn 400 by 300 at credX+400, so it slides from x 400 to -400
			// over one stage. Stages 0 and 2 also carry sprites drawn 200 pixels to the right of
			// the background's left edge.
			g.drawImage(BGLevel0,credX+400,0,400,300,observer);
			g.drawImage(ranmaMap,credX+600,100,credX+600+78,203,1,1,79,104,observer);
			g.drawImage(ranmaMap,credX+600,149,credX+600+78,169,1,128,79,148,observer);
			g.drawImage(ranmaMap,credX+600,176,credX+600+76,203,1,210,77,237,observer);
			}
		if (fightNum==1) g.drawImage(BGLevel1,credX+400,0,400,300,observer);
		if (fightNum==2){
			g.drawImage(BGLevel2,credX+400,0,400,300,observer);
			g.drawImage(shampooMap,credX+600,150,credX+600+104,249,1,1,105,100,observer);
		}
		//PLAYER
      player.paintChar(g,computer,playerMap,place,this);
      engine.chFonts="Helvetica";
		Graphics2D g2d=(Graphics2D)g;
		// A black overlay over x 100 to 400, with alpha shadow, dims the scene behind the credit
		// text.
		g2d.setColor(new Color(0,0,0,shadow));
		g2d.fill(new Rectangle2D.Double(100,0,300,300));
		// Every credit line is an offset from credY, so the lines scroll as one block; the last
		// line sits 940 pixels below the first heading.
		engine.paintText("Credits",110,credY-100,g,Color.white,40);
		engine.paintText("Director",110,credY,g,Color.red,30);
		engine.paintText("Jordan Vale",110,credY+40,g,Color.yellow,20);
		engine.paintText("Animators",110,credY+100,g,Color.red,30);
		engine.paintText("Jordan Vale",110,credY+140,g,Color.yellow,20);
		engine.paintText("Concept and Design",110,credY+200,g,Color.red,30);
		engine.paintText("Jordan Vale",110,credY+240,g,Color.yellow,20);
		engine.paintText("AI",110,credY+300,g,Color.red,30);
		engine.paintText("Jordan Vale",110,credY+340,g,Color.yellow,20);
		engine.paintText("Music & Sound",110,credY+400,g,Color.red,30);
		engine.paintText("Jordan Vale",110,credY+440,g,Color.yellow,20);
		engine.paintText("Testing",110,credY+500,g,Color.red,30);
		engine.paintText("Jordan Vale",110,credY+540,g,Color.yellow,20);
		engine.paintText("And special thanks too...",110,credY+900,g,Color.red,20);
		engine.paintText("Jordan Vale",110,credY+940,g,Color.yellow,20);
	}
}
