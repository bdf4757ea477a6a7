/*
 * Runs a fixed-size windowed game as a screen state machine keyed on step.start. The constructor
 * loads sounds and images, builds the helper objects and starts a thread whose run() loop advances
 * the current screen about every 50 ms and calls repaint(). Repaints go through update(), which
 * draws paint()'s output into an off-screen image and copies it below the menu bar. Key and mouse
 * handlers read step.start to decide what input means, and request a screen change by setting
 * step.newStart and po.fazer, which the loop hands to po.fazeOut each tick. paint() ends with a
 * black overlay of alpha po.fazeLevel, and keyPressed ignores input unless that level is 0.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

/**
 * The frame is its own listener for menu, mouse and key events and its own Runnable for the game
 * loop, so these fields are shared between the loop thread and the event thread with no locking.
 */
public class Fighter_APP extends JFrame 
implements ActionListener, MouseListener, KeyListener, Runnable {

	/**
	 * Row 0 (400 by 310) is the size the constructor gives the window.
	 */
	final int[][] sizeMe= new int[2][2];
	protected po po;
	protected movingBox box1;
	protected movingBox box2;
	protected step step;
	// images
	Image[] BGLevel= new Image[3];
	Image overWorldMap;
	/**
	 * Indexed by characterSelect - 1, as paintCredits receives imageMap[characterSelect-1]; the
	 * loads below fill indexes 0, 2 and 1 in that order.
	 */
	Image[] imageMap= new Image[3];
	Image characters;
	Image starMap;
	// sounds
	AudioClip[] BGMLevel= new AudioClip[3];
	AudioClip BGMOverWorld, BGMCredits, BGMPizzach, BGMWin, BGMLose, BGMVersus, 
	BGMCharacterSelect, BGMTitle, click, select, landing, hit, hiW, slash;
	// character calss
	warrior player;
	warrior computer;
	// place
	place place;
	boolean initialize3 = false;
	/**
	 * keyCodePr is the last pressed key and keyCodeR the last released one; while they differ the
	 * loop adds one to keyCodeT per tick, so keyCodeT counts how long the current key has been
	 * held until keyReleased stores and resets it.
	 */
	int keyCodePr, keyCodeR, keyCodeT;
	/**
	 * Kept from 1 to 3 by the arrow keys: on the menu it is the cursor (1 start, 2 music, 3
	 * sound), on the select screen the chosen character, and afterwards it picks that character's
	 * images and special-move inputs.
	 */
	public int characterSelect= 1;
	/**
	 * Off-screen frame that update() creates on first use and reuses for every later frame.
	 */
	private Image dbImage;
	private Graphics dbg;
	// initizer to reload section when started
	int initialize2= 0;
	/**
	 * Holds 1-based level numbers; BGMLevel and BGLevel are indexed with
	 * warriorOrder[step.fightNum]-1, so each entry must be 1 to 3 and fightNum 0 to 2 wherever
	 * that index is taken.
	 */
	int[] warriorOrder= new int[3];
	// Set before the menu fields below load Swing: the window's repaints then reach update(), which
	// draws each frame off-screen and below the menu bar, and the menus pop up above the game.
	static {
		System.setProperty("swing.handleTopLevelPaint", "false");
		JPopupMenu.setDefaultLightWeightPopupEnabled(false);
	}
	// Menu bar items
	static final JMenuBar mainMenuBar = new JMenuBar();
	static final JMenu fileMenu = new JMenu("File");
	protected JMenuItem miNew;
	protected JMenuItem miOpen;
	protected JMenuItem miClose;
	protected JMenuItem miSave;
	protected JMenuItem miSaveAs;
	static final JMenu editMenu = new JMenu("Edit");
	protected JMenuItem miUndo;
	protected JMenuItem miCut;
	protected JMenuItem miCopy;
	protected JMenuItem miPaste;
	protected JMenuItem miClear;
	protected JMenuItem miSelectAll;
	
	/**
	 * Only Reset is created here; both its Meta+O accelerator and a click reach actionPerformed,
	 * which runs doNew.
	 */
	public void addFileMenuItems() {
	 	miNew = new JMenuItem("Reset");
	 	miNew.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_O,InputEvent.META_MASK));
	 	fileMenu.add(miNew).setEnabled(true);
	 	miNew.addActionListener(this);
	 	mainMenuBar.add(fileMenu);
	}
	
	public void addEditMenuItems() {
		miCut = new JMenuItem("Normal");
	 	miCut.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_X,InputEvent.META_MASK));
	 	editMenu.add(miCut).setEnabled(true);
	 	miCut.addActionListener(this);
	 	miCopy = new JMenuItem("Large");
	 	miCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.META_MASK));
	 	editMenu.add(miCopy).setEnabled(true);
	 	miCopy.addActionListener(this);
	 	mainMenuBar.add(editMenu);
	}

	/**
	 * Builds the File menu and installs the shared static menu bar on this frame.
	 */
	public void addMenus() {
		addFileMenuItems();
		setJMenuBar(mainMenuBar);
	}
	// constructor
	public Fighter_APP()
// this line is added so you can name the window you open
	{super("Ranma 1/2: Chibi Fighting");
	// this create the actual window that you will use 
	// getContenPane() is used to pass graphics objects 
	// to window for display.
	getContentPane().setLayout(null);
	// The size is fixed because update() copies a 400 by 300 frame to y 22 and paint() fills 400
	// by 300 rectangles.
	setResizable(false);
	sizeMe[0][0]= 400;
	sizeMe[0][1]= 310;
	sizeMe[1][0]= 640;
	sizeMe[1][1]= 480;
	setSize(sizeMe[0][0],sizeMe[0][1]);
	addMenus();
	// Sounds come from the source folder under the working directory, so the program must be
	// started from the folder holding source; a malformed URL only prints its message, and every
	// clip assigned after the failing line stays null.
	try {
		select= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/01_sndSmple/select.au"));
		click= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/01_sndSmple/click.au"));
		landing= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/01_sndSmple/landing.au"));
		hit= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/01_sndSmple/hit.au"));
		hiW= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/01_sndSmple/hiW.au"));
		slash= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/01_sndSmple/slash.au"));
		BGMPizzach= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/Pizzach.mid"));
		BGMTitle= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/Title.mid"));
		BGMCharacterSelect= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/CharacterSelect.mid"));
		BGMOverWorld= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/OverWorld.mid"));
		BGMVersus= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/Versus.mid"));
		BGMLevel[0]= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/1.mid"));
		BGMLevel[1]= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/2.mid"));
		BGMLevel[2]= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/3.mid"));
		BGMWin= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/Win.mid"));
		BGMLose= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/Lose.mid"));
		BGMCredits= Applet.newAudioClip(new URL("file:"+System.getProperty("user.dir")+"/source/02_mdMus/Credits.mid"));
	} catch (MalformedURLException e) {
	System.err.println(e.getMessage());
	}
// load image for animation
	Toolkit.getDefaultToolkit();
	// waitForAll blocks until every image registered below has loaded or failed, so step and paint
	// start with complete images; an interrupt just ends the wait early. The image paths are also
	// resolved against the working directory.
	MediaTracker tracker = new MediaTracker(this);
	characters = Toolkit.getDefaultToolkit().getImage("source/03_pctMpers/characters.jpg");
	tracker.addImage(characters, 0);
	imageMap[0] = Toolkit.getDefaultToolkit().getImage("source/03_pctMpers/ranmaMap.gif");
	tracker.addImage(imageMap[0], 1);
	imageMap[2] = Toolkit.getDefaultToolkit().getImage("source/03_pctMpers/shampooMap.gif");
	tracker.addImage(imageMap[2], 2);
	imageMap[1] = Toolkit.getDefaultToolkit().getImage("source/03_pctMpers/akaneMap.gif");
	tracker.addImage(imageMap[1], 3);
	starMap = Toolkit.getDefaultToolkit().getImage("source/03_pctMpers/starMap.gif");
	tracker.addImage(starMap, 4);
	overWorldMap = Toolkit.getDefaultToolkit().getImage("source/03_pctMpers/overWorldMap.gif");
	tracker.addImage(overWorldMap, 5);	
	BGLevel[0] = Toolkit.getDefaultToolkit().getImage("source/03_pctMpers/lake.gif");
	tracker.addImage(BGLevel[0], 6);
	BGLevel[1] = Toolkit.getDefaultToolkit().getImage("source/03_pctMpers/house.gif");
	tracker.addImage(BGLevel[1], 7);
	BGLevel[2] = Toolkit.getDefaultToolkit().getImage("source/03_pctMpers/cage.gif");
	tracker.addImage(BGLevel[2], 8);
	try {
		 tracker.waitForAll();
	} catch(InterruptedException e) {}
	addMouseListener(this);
	addKeyListener(this);
	// the upper right X now makes the application exit
	setDefaultCloseOperation(EXIT_ON_CLOSE);
	// po and step are built after the images because step is handed the star map, the three
	// character maps and the characters image directly.
	po= new po(this);
	step= new step(po, starMap, imageMap[0], imageMap[1], imageMap[2], characters, this);
	box1= new movingBox(this);
	box2= new movingBox(this);
	place= new place();
	// The window is shown once po, step, the boxes and place exist, so paint() never sees them null.
	setVisible(true);
	// The game loop runs on this thread while input arrives on the event thread.
	Thread th = new Thread(this);
	// start it
	th.start();
	}
	
	public void run() {
// setting the priority low so that it does not take up
// too much recourses from the computer									
			Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		// Each tick counts key hold time, runs the logic of the current screen, lets po.fazeOut
		// act on step.newStart, repaints, then sleeps 50 ms, so a tick lasts at least 50 ms.
		while ( true) {
// key techtuation
			if( keyCodePr!= keyCodeR)
				keyCodeT++;
//pizzach
			if( step.start== -2) {
				// initialize 0 marks the first tick on this screen: a 120-tick timer starts and
				// the intro music plays once.
				if( step.initialize== 0) {
					step.timer= 120;
					step.initialize= 1;
					BGMPizzach.play();
				}
				if( step.timer> 0)
					step.timer-= 1;
				// Testing for 2 rather than 0 makes the request fire once, since the timer then
				// keeps falling to 0 and stays there; from 120 it reaches 2 after 118 ticks, at
				// least about 5.9 s.
				if( step.timer== 2) {
					// -1 is the title waiting for a mouse click (see mouseClicked).
					step.newStart= -1;
					po.fazer= 1;
					po.fazeSongs(BGMPizzach, BGMTitle, false);
				}
			}
//overworld
			if( step.start== 2)
				step.overWorldWalk(warriorOrder, player, hit, landing, hiW, slash, BGMVersus, BGMOverWorld, characterSelect);
			// Versus is also given the level music of the current opponent, chosen through
			// warriorOrder.
			if( step.start== 3)
				step.Versus(po, box1, box2, BGMVersus, BGMLevel[warriorOrder[step.fightNum]-1]);
			if( step.start== 4)
				step.Battle(box1, box2, player, place);
			if(  step.start== 5)	
				step.battleEnd( player, place, BGMLevel[warriorOrder[step.fightNum]-1], BGMWin, BGMLose, BGMOverWorld);
			// Same one-shot timer as the intro with 100 ticks, so the change to the credits (7) is
			// requested after 98 ticks.
			if( step.start== 6) {
				if( step.initialize== 0) {
					step.timer= 100;
					step.initialize= 1;
				}
				if( step.timer> 0)
					step.timer-= 1;
				if( step.timer== 2) {
					step.newStart= 7;
					po.fazer= 1;
					po.fazeSongs(BGMVersus, BGMCredits, false );
				}
			}
			if( step.start== 7)
				step.credits( player);
			// Called on every tick whatever the screen, with the screen last requested through
			// step.newStart.
			po.fazeOut( step, step.newStart);
			repaint();
			try 
			{
            	Thread.sleep(50); // 1 sec = 1000 
			} catch (InterruptedException e) { }
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		}
	}
	
	public void paint(Graphics g)
	{
			if( step.start== -2)
				step.pizzach( g, po);			
			if( step.start> -2) {
				// Battle (4) and battle end (5) draw their own level background, so the gradient
				// fill is skipped for them.
				if( step.start< 4 || step.start > 5 ) {
					Graphics2D g2 = (Graphics2D) g;
					// fill the background
					g2.setPaint(new GradientPaint(0f, 0f, Color.lightGray, 250f, 205f, Color.black, false));
					g2.fill(new Rectangle2D.Double(0, 0, 400, 300) );
				}
			}
			
			// -1 and 0 both draw the title; 0 is reached after the click and makes non-arrow keys
			// act on the menu.
			if( step.start< 1 && step.start> -2)
				step.Title( g, po, characterSelect);
			if( step.start== 1)
				step.paintCharacterSelect( g, po, characterSelect);
			if( step.start== 2)
				step.paintOverWorldWalk( g, po, overWorldMap, characterSelect);
			if( step.start== 3)
				step.paintVersus( g, po, characters, box1, box2, characterSelect, warriorOrder);
			// Battle end reuses the battle drawing, adds its result on top, then step.fight draws
			// with box1 and box2 last.
			if( step.start== 4 || step.start== 5) {
				step.paintBattle( g, po, BGLevel[warriorOrder[step.fightNum]-1], place, player,  characterSelect, warriorOrder);
				if( step.start== 5)
					step.paintBattleEnd( g, po, player);
				step.fight(g, po, box1, box2);
			}
			
			// set font 		
			if( step.start> -1)
				po.chFonts="Skia";
			if( step.start== 6)
				step.paintEnding( g, po, player,  characters, characterSelect);
			if( step.start== 7)
			step.paintCredits( g, po, player, imageMap[characterSelect-1], imageMap[0], imageMap[1], imageMap[2], BGLevel[0], BGLevel[1], BGLevel[2], starMap, place);
			Graphics2D g2 = (Graphics2D) g;
			// Drawn last over every screen: alpha po.fazeLevel of 0 leaves the frame visible and
			// 255 hides it fully; Color rejects alpha outside 0 to 255.
			g2.setColor(new Color( 0, 0, 0, po.fazeLevel) );
			g2.fill(new Rectangle2D.Double(0, 0, 400, 300) );
			g.setColor(Color.white);
	}

	public void handleQuit()
{
	System.exit(0);
}

	public void actionPerformed( ActionEvent newEvent) {
		// Commands are matched by action text, and Reset is tested first, so a Reset event runs
		// doNew.
		if (newEvent.getActionCommand().equals(miNew.getActionCommand()))
			doNew();
		else if (newEvent.getActionCommand().equals(miOpen.getActionCommand()))
			doOpen();
 		else if (newEvent.getActionCommand().equals(miClose.getActionCommand()))
			doClose();
		else if (newEvent.getActionCommand().equals(miSave.getActionCommand()))
			doSave();
 		else if (newEvent.getActionCommand().equals(miSaveAs.getActionCommand()))
			doSaveAs();
		else if (newEvent.getActionCommand().equals(miUndo.getActionCommand()))
			doUndo();
		else if (newEvent.getActionCommand().equals(miCut.getActionCommand()))
			doCut();
		else if (newEvent.getActionCommand().equals(miCopy.getActionCommand()))
			doCopy();
		else if (newEvent.getActionCommand().equals(miPaste.getActionCommand()))
			doPaste();
		else if (newEvent.getActionCommand().equals(miClear.getActionCommand()))
			doClear();
		else if (newEvent.getActionCommand().equals(miSelectAll.getActionCommand()))
			doSelectAll();
	}
	
	/**
	 * Stops the music and effect clips, zeroes the counters used by place and step and sets
	 * step.start to -2 with initialize 0, so the next tick replays the intro from its first tick.
	 */
	public void doNew() {
		BGMCharacterSelect.stop();
	BGMTitle.stop();
	BGMPizzach.stop();
	BGMWin.stop();
	BGMOverWorld.stop();
	BGMVersus.stop();
	BGMCredits.stop();
	BGMLose.stop();
	click.stop();
	select.stop();
	landing.stop();
	hit.stop();
	BGMLevel[0].stop();
	BGMLevel[1].stop();
	BGMLevel[2].stop();
	place.y= 0;
	place.x= 0;
	place.timer= 960;
	step.round= 1;
	step.fightNum= 0;
	step.initialize= 0;
	step.start= -2;
	}
		
	public void doOpen() {
	}

	public void doClose() {
	}
		
	public void doSave() {
	}
		
	public void doSaveAs() {
	}
	
	public void doUndo() {
	}

	public void doCut() {
	}
		
	public void doCopy() {
	}
		
	public void doPaste() {
	}

	public void doClear() {
	}
	 
	public void doSelectAll() {
	}
	
	public static void main(String[] args)
	{new Fighter_APP(); }
	

    public void mousePressed(MouseEvent e) {} 

	public void mouseClicked(MouseEvent e)
	{ 
		// Only the waiting title (-1) reacts to clicks: it moves straight to the menu (0) with no
		// fade and stops the title music.
		if( step.start== -1) {
			step.start= 0;
			select.play();
			BGMTitle.stop();
		}
	}

    public void mouseReleased(MouseEvent e) {} 
    public void mouseEntered(MouseEvent e) {} 
    public void mouseExited(MouseEvent e) {} 

	public void keyPressed(KeyEvent e) {
		keyCodePr= e.getKeyCode();
		// Clearing keyCodeR makes the loop start counting hold ticks in keyCodeT for this key.
		keyCodeR= 0;
		// All key input is ignored while any fade overlay is visible.
		if( po.fazeLevel== 0) {
			if( keyCodePr== KeyEvent.VK_LEFT) {
				// Before the overworld (start below 2), left and up move the cursor toward 1 and
				// right and down toward 3; in battle (4) they set the player's movement flags,
				// only while box1 sits at x -400 and the player's pause is 0.
				if( characterSelect> 1 && step.start< 2) {
					characterSelect-=1;
					repaint();
					if( step.soundSetting)
						click.play();
				}
				else
					if( step.start== 4 && box1.x== - 400 && player.pause== 0)
						player.moveLeft= true;
			}
			if( keyCodePr== KeyEvent.VK_RIGHT) {
				if( characterSelect< 3 && step.start< 2) {
					characterSelect+=1;
					repaint();
					if( step.soundSetting)
						click.play();
				}
				else
					if( step.start== 4 && box1.x== - 400 && player.pause== 0)
						player.moveRight= true;
			}
			if( keyCodePr== KeyEvent.VK_UP) {
				if( characterSelect> 1 && step.start< 2) {
					characterSelect-=1;
					repaint();
					if( step.soundSetting)
						click.play();
				}
				else
					if( step.start== 4 && box1.x== - 400 && player.pause== 0)
						player.moveJump= true;
			}
			if( keyCodePr== KeyEvent.VK_DOWN) {
				if( characterSelect< 3 && step.start< 2) {
					characterSelect+=1;
					repaint();
					if( step.soundSetting)
						click.play();
				}
				else
					if( step.start== 4 && box1.x== - 400 && player.pause== 0) 
						player.down= true;
			}
			// for menu use...
			if( !(keyCodePr>= KeyEvent.VK_LEFT && keyCodePr<= KeyEvent.VK_DOWN)) {
				// Any key other than the four arrows confirms: on the menu, cursor 1 fades to the
				// select screen, 2 toggles music and 3 toggles sound, each toggle keeping a
				// display string and a flag in step.
				if( step.start== 0) {
					if( characterSelect== 1) {
						po.fazer= 1;
						step.newStart= 1;
						if( step.soundSetting)
							select.play();
						po.fazeSongs(BGMTitle, BGMCharacterSelect, true );
					}
					if( characterSelect== 2) {
						if( !step.musicSetting) {
							step.music= "On";
							step.musicSetting= true;
							if( step.soundSetting)
								select.play();
						}
						else
							if( step.musicSetting)	{
								step.music= "Off";
								step.musicSetting= false;
								if( step.soundSetting)
									select.play();
							}
					}
					if( characterSelect== 3) {
						if( !step.soundSetting) {
							step.sound= "On";
							step.soundSetting= true;
							if( step.soundSetting)
								select.play();
						}
						else
							if( step.soundSetting) {
								step.sound= "Off";
								step.soundSetting= false;
							}
					}
				}
				// character select 
				if( step.start== 1) {
					// Confirming the select screen builds the player warrior for the chosen
					// character, then fades to the overworld.
					player= new warrior( characterSelect, true, warriorOrder, hit, landing, hiW, slash, this);
					step.newStart= 2;
					po.fazer= 1;
					po.fazeSongs(BGMCharacterSelect, BGMOverWorld, true );
					if( step.soundSetting)
					select.play();
				}
				// overworld
				if( step.start== 2) {
					// After three fights (fightNum 0, 1 and 2) the next confirm leads to the
					// ending (6) instead of another versus.
					if(  step.fightNum< 3) {
						po.fazer=  1;
						step.newStart= 3; 
						po.fazeSongs(BGMOverWorld, BGMVersus, false );
					}
					else {
						step.newStart= 6;
						po.fazer=  1;
						po.fazeSongs( BGMOverWorld, BGMVersus, false );
					}
				}
				if( step.start== 3) {
					// Versus is confirmed into battle, switching to the level music of the current
					// opponent.
					step.newStart=4;
					po.fazer=  1;
					po.fazeSongs(BGMVersus, BGMLevel[warriorOrder[step.fightNum]-1], true );
				}
			}
			if( keyCodePr== KeyEvent.VK_F && step.start== 4 && box1.x== - 400 && player.pause== 0) {
				// Special moves check the recent key releases in BPr, where row 0 is the newest.
				if( characterSelect== 1 && player.BPr[2][0]== player.forword && player.BPr[1][0]== KeyEvent.VK_DOWN && player.BPr[0][0]== player.backword) {
					player.special[0]= true;
					player.initialize= false;
				}
				else
					if( characterSelect== 2 && player.BPr[1][0]== player.forword && player.BPr[1][1]> 10 && player.BPr[0][0]== player.backword) {
						player.special[0]= true;
						player.initialize= false;
					}
					else
						if( characterSelect== 3 && player.BPr[1][0]== player.backword && player.BPr[0][0]== KeyEvent.VK_DOWN && player.moveJump) {
							player.special[0]=true;
							player.initialize= false;
						}
						else
							if( !player.special[0]) {
								player.attackPunch= true;
								player.initialize= false;
							}
			}
			if( keyCodePr== KeyEvent.VK_D && step.start== 4 && box1.x== - 400 && player.pause== 0) {
				// A matching release sequence sets special 1 with no kick; any other D press kicks
				// unless special 1 is still set. Character 2 needs backword, DOWN, backword
				// released in that order, character 1 backword then DOWN.
				if( characterSelect== 2 && player.BPr[0][0]== player.backword && player.BPr[1][0]== KeyEvent.VK_DOWN && player.BPr[2][0]== player.backword) 
					player.special[1]= true;
				if( characterSelect== 1 && player.BPr[0][0]== KeyEvent.VK_DOWN && player.BPr[1][0]== player.backword)
					player.special[1]= true;
				else
					if( !player.special[1])	{
						player.attackKick= true;
						player.initialize= false;
					}
			}
		}
	}
    public void keyTyped(KeyEvent e) {} 
    
	public void keyReleased(KeyEvent e)
	{ 
		keyCodeR= e.getKeyCode();
		// no character is chosen yet, so there is no key history to keep
		if( player== null)
			return;
		// Shifts the four-row release history down one row, dropping row 3, and puts this key and
		// its hold count in row 0; after releasing A then B, row 1 holds A and row 0 holds B.
		player.BPr[3][0]= player.BPr[2][0];
		player.BPr[2][0]= player.BPr[1][0];
		player.BPr[1][0]= player.BPr[0][0];
		player.BPr[0][0]= keyCodeR;
		player.BPr[3][1]= player.BPr[2][1];
		player.BPr[2][1]= player.BPr[1][1];
		player.BPr[1][1]=player.BPr[0][1];
		player.BPr[0][1]=keyCodeT;
		// Reset so the next key's hold count starts from 0.
		keyCodeT=0;
		if( keyCodeR== KeyEvent.VK_LEFT) {
			player.moveLeft= false;
			// Releasing a horizontal key also returns moveStep to 1.
			player.moveStep= 1;
		}
		if( keyCodeR== KeyEvent.VK_RIGHT) {
			player.moveRight= false;
			player.moveStep= 1;
		}
		if( keyCodeR== KeyEvent.VK_DOWN) 
			player.down= false;
	}
	
	public void  update( Graphics g)
	{
	// this is how the resize is done
		boolean large= false;
	 	if( large) {
			if (dbImage == null)
			{	dbImage = createImage(this.getSize().width,
			 this.getSize().height);
		 		dbg = dbImage.getGraphics ();
			}
			dbg.setColor (getBackground ());
			dbg.fillRect (0, 0, this.getSize().width, this.getSize().height);
			dbg.setColor (getForeground());
			paint (dbg);
			g.drawImage (dbImage, 0, 22, 640, 502, 0, 0, 400, 300, this);
		}
		else {
			// The buffer is made once at the window's size; each frame is cleared, painted into
			// it, then copied scaled to 400 by 300 at y 22 so it sits below the menu bar.
			if( dbImage == null) {
				dbImage = createImage(this.getSize().width, this.getSize().height);
			 	dbg = dbImage.getGraphics ();
			}
			dbg.setColor(getBackground ());
			dbg.fillRect(0, 0, this.getSize().width, this.getSize().height);
			dbg.setColor(getForeground());
			paint(dbg);
		    	g.drawImage (dbImage, 0, 22, 400, 300, this);
		  }    
	}
	 
	/**
	 * Stops most clips plus the level clip of the current fight, so warriorOrder[step.fightNum]
	 * must hold 1 to 3 when this runs.
	 */
	public void destroy() {
		BGMCharacterSelect.stop();
		BGMTitle.stop();		
		BGMPizzach.stop();
		BGMWin.stop();		
		BGMOverWorld.stop();	
		BGMVersus.stop();		
		click.stop();		
		select.stop();  		
		landing.stop();		
		hit.stop();		
		BGMLevel[warriorOrder[step.fightNum]-1].stop();
	}
}
