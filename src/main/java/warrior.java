/*
 * A fighter in a two-fighter brawler: it holds position, movement and attack flags, life and
 * health bar, and draws itself from one sprite sheet. Input, either keys elsewhere or AI(), only
 * sets flags. action() turns those flags into walking and jump physics. paintChar() turns to face
 * the enemy, draws the shadow and hands off to a per-character painter, which both draws and
 * resolves hits by writing knockback, pain and damage straight onto the enemy object. damage()
 * later spends those fields. The shared pause countdown times every attack and special, and
 * initialize/initializeHit make setup and hits fire once per move.
 */
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.geom.Ellipse2D;
import java.awt.image.ImageObserver;
import java.util.Random;

/**
 * Fields are package-private and read or written directly by the opposing instance, so both
 * fighters must stay consistent with each other's state between calls.
 */
class warrior {

	/**
	 * Stats come only from characterSelect 1, 2 or 3; any other value leaves power, life, speed
	 * and width at 0 and the name null. When human is set, the caller's warriorOrder array is
	 * overwritten in place.
	 */
	public warrior(int characterSelect, boolean human, int[] warriorOrder, AudioClip hit, AudioClip landing, AudioClip hiW,
			AudioClip slash, ImageObserver observer) {
		this.observer = observer;
		this.characterSelect = characterSelect;
		this.hit = hit;
		this.hiW = hiW;
		this.slash = slash;
		this.landing = landing;
		// Speed 4 lets moveStep grow 1, 2, 4; life and lifeMax must match so the health bar math
		// in damage() starts from a full 195.
		if (characterSelect == 1) {
			power = 5;
			lifeMax = 100;
			life = 100;
			speed = 4;
			this.characterName = new String("Ranma");
			if (human) {
				warriorOrder[0] = 3;
				warriorOrder[1] = 2;
				warriorOrder[2] = 1;
			}
			width = 65;
		}
		if (characterSelect == 2) {
			power = 10;
			life = 200;
			lifeMax = 200;
			speed = 3;
			this.characterName = new String("Akane");
			if (human) {
				warriorOrder[0] = 1;
				warriorOrder[1] = 3;
				warriorOrder[2] = 2;
			}
			width = 60;
		}
		if (characterSelect == 3) {
			power = 3;
			life = 100;
			lifeMax = 100;
			speed = 5;
			this.characterName = new String("Shampoo");
			if (human) {
				warriorOrder[0] = 2;
				warriorOrder[1] = 1;
				warriorOrder[2] = 3;
			}
			width = 75;
		}
		// Java already zeroes the array in the field initializer, which runs before this body, so
		// these writes change nothing on a fresh object.
		boxPoints[0][0] = 0;
		boxPoints[0][1] = 0;
		boxPoints[1][0] = 0;
		boxPoints[1][1] = 0;
		boxPoints[2][0] =  0;
		boxPoints[2][1] =  0;
		boxPoints[3][0] = 0;
		boxPoints[3][1] =0;
	}

	/**
	 * Column 0 of rows 0 to 2 is rewritten at the end of each special.
	 */
	int[][] boxPoints = new int[4][2];
	int direction;
	/**
	 * Key codes chosen in action() from the current turn, refreshed only while pause is not
	 * running.
	 */
	int forword;
	int backword;
	/**
	 * Gate for one-time setup of the current attack or special (sound, pause length, launch
	 * point). It is cleared on landing, in damage(), at the end of some moves, and by the idle
	 * branches once pause reaches 0.
	 */
	boolean initialize = false;
	/**
	 * Limits a move to a single hit on the enemy; cleared on landing, in damage() and at the end
	 * of some specials.
	 */
	boolean initializeHit = false;
	boolean special[] = new boolean[2]; // instantiate arrays
	boolean moveLeft;
	boolean moveRight;
	boolean moveJump;
	boolean moveFall;
	boolean down;
	boolean attackPunch;
	boolean attackKick;
	boolean jumpLeft;
	boolean jumpRight;
	boolean jumpKick;
	boolean jumpPunch;
	int attackSlide = 0;
	boolean projectile;
	int projectileX;
	int projectileY;
	int projectileDirection; // direction and turn at the launch, which the shot keeps in flight
	int projectileTurn;
	int shadowY = 0;
	int frame = 0;
	int delay;
	int timer = 0;
	/**
	 * Current walking step in pixels; doubles each tick while walking, capped by speed.
	 */
	int moveStep = 1;
	int[][] BPr = new int[4][2]; // the last four released keys, row 0 newest: key code, passes held
	int velocity = 0; // the warriors total vertical velocity
	int knockback = 0; // force being knocked back
	int y; // the height of character
	int x; // the position of the character
	int rightEdge; // the warrior furtherest point to the right
	int width; // warriors width
	/**
	 * Either 0 or a per-character sprite-sheet offset (340, 246 or 198) added to every source x,
	 * so nonzero picks the sheet column for the other facing. action() sets direction -1 when it
	 * is nonzero.
	 */
	int turn = 0; // warriors orientation direction
	boolean pain; // is character suffering pain
	/**
	 * Tick countdown shared by attacks and specials. While above 0 the fighter does not re-face,
	 * direction is frozen, and AI() waits.
	 */
	int pause = 0; // the delay time
	/**
	 * Drawn bar width in pixels, 195 when full. damage() sets newHealthBar as the target and walks
	 * this value down to it 5 per call.
	 */
	int healthBar = 195;
	int newHealthBar = 195;
	float life; // warriors life
	float lifeMax;
	int damage = 0; // amount of damage warrior has
	boolean outCome; // has the fight ended who won
	int win = 0; // keeps track of times a warrior has won
	int characterSelect;
	int speed;
	int power;
	String characterName;
	ImageObserver observer;
	int space;
	Image imageMap;
	AudioClip hit;
	AudioClip landing;
	AudioClip hiW;
	AudioClip slash;
	Random random = new Random();
	int roll;
	/**
	 * AI mode: 0 picks a new mode, 1 approach and strike, 2 wait, 3 special, 4 jump.
	 */
	int actionState;
	int stateCount;
	int stateTime;
	boolean stateStarted;
	/**
	 * AI intent relative to the enemy; AI() maps these to moveLeft/moveRight at its end.
	 */
	boolean moveAway;
	boolean moveToward;

	/**
	 * Measures the gap to the enemy, applies walking, then runs the jump arc. The gap in space is
	 * also read by the paint routines for hit tests, so this should run before painting in a tick.
	 */
	public void action(warrior enemy, place place, step step) {
		// get the location of characters edge
		rightEdge = x + width;
		// is the warrior turned around
		if (turn > 0) {
			// Direction and the key codes are only refreshed while no pause runs. This keeps a
			// special or an attack moving the same way even if the fighters cross mid-move.
			if (pause <= 0) {
				direction = -1;
				backword = KeyEvent.VK_RIGHT;
				forword = KeyEvent.VK_LEFT;
			}
			// The enemy has crossed to the side the warrior is not facing. A large gap of 300
			// keeps walking unblocked and puts the enemy out of every hit range until the warrior
			// turns.
			if (enemy.x < x) // if the enemy is behind
				space = 300;
			else
				space = enemy.x - rightEdge; // how much space between fighters
		} else if (turn == 0) // warrior faces left
		{
			if (pause <= 0) {
				direction = 1;
				backword = KeyEvent.VK_LEFT;
				forword = KeyEvent.VK_RIGHT;
			}
			if (enemy.x > x) // if the enemy is behind
				space = 300;
			else
				space = x - enemy.rightEdge; // space between fighters
		}
		// if you can move
		if (!moveJump || speed == 5) // shampoo can jump and move
		{
			// move left
			if (moveLeft && x > 0 && (space > 0 || x < enemy.x || y > enemy.y + 50 || y + 50 < enemy.y
					|| (speed == 5 && moveJump)))
			{
				// The step doubles each tick up to the first power of two at or above speed. For
				// speed 5 it goes 1, 2, 4, 8. Releasing Left or Right sets it back to 1.
				x -= moveStep;
				if (moveStep < speed)
					moveStep *= 2;
			}
			// move right
			if (moveRight && rightEdge < 400 && (space > 0 || x > enemy.x || y > enemy.y + 50 || y + 50 < enemy.y
					|| (speed == 5 && moveJump))) {
				x += moveStep;
				if (moveStep < speed)
					moveStep *= 2;
			}
		}

		// if the warrior is jumping
		if (moveJump) {
			// jump left
			if (jumpLeft && x > 0) {
				// Drift during a jump is 8 px a tick. A jump kick moving toward the facing side
				// covers 12 px and one moving away covers 4. For example, facing left (turn 0) and
				// drifting left gives x -= 12.
				if (attackKick) {
					jumpKick = true;
					if (turn > 0)
						x -= 4;
					if (turn == 0)
						x -= 12;
				} else
					x -= 8;
			}
			// jump right
			if (jumpRight && rightEdge < 400) {
				if (attackKick) {
					jumpKick = true;
					if (turn == 0)
						x += 4;
					if (turn > 0)
						x += 12;
				} else
					x += 8;
			}
			// jumping attacks
			if (moveJump) {
				// Whichever jump attack is set first wins; the other cannot start until landing
				// clears both.
				if (attackKick && !jumpPunch)
					jumpKick = true;
				if (attackPunch && !jumpKick)
					jumpPunch = true;
			}
			// if the warrior is still rising
			if (!moveFall) {
				// Air steering latches only while rising with velocity between -5 and 0 exclusive.
				// For speed 4 velocity is -4 on the second rising tick, so a held direction
				// latches then. For speed 5 the first value is already -5, so Shampoo never
				// latches here and steers through the walking branch instead.
				if (velocity < 0 && velocity > -5 && moveLeft) // jump to the
																// left
					jumpLeft = true;
				if (velocity < 0 && velocity > -5 && moveRight) // jump to the
																// right
					jumpRight = true;
				// speed up quickly at the start of the jump
				if (velocity > -1 - (2 * speed))
					velocity -= speed;
				// then speed up slowly
				if (velocity > -1 - (5 * speed) && velocity < -1 - (2 * speed))
					velocity--;
				// move warrior up
				y += velocity;
				// if velocity greater than what we have set
				if (velocity <= -1 - (5 * speed)) {
					// start falling down
					moveFall = true;
					// The fall uses fixed steps, so velocity is zeroed to give the next jump a
					// clean start from 0.
					velocity = 0;
				}
			}
			// if you are falling down
			else if (moveFall) {
				// shampoo falls fastest when close to the ground
				if ((y - place.y + 150 > place.feet) && (y - place.y < place.feet) && (characterSelect == 3) && !pain) {
					// fall quickly on the way down
					if (25 > Math.abs(Math.abs(y) - Math.abs(place.y) - place.feet))
						y = place.feet + place.y;
					else
						y += 25;
				} else if ((y - place.y + 180 > place.feet) && (y - place.y < place.feet) && characterSelect != 2) {
					// The ground line is place.feet + place.y. Any fighter but Akane falls 20 px a
					// tick within 180 px of it. When the remaining distance is under the step, y
					// snaps exactly onto the ground so the equality landing test below can fire.
					// For example, 30 px above the ground: step 20, then snap the last 10.
					if (20 > Math.abs(Math.abs(y) - Math.abs(place.y) - place.feet))
						y = place.feet + place.y;
					else
						y += 20;
				} else if (y - place.y < place.feet) {
					// Akane, or anyone farther from the ground, falls 15 px a tick with the same
					// snap.
					if (15 > Math.abs(Math.abs(y) - Math.abs(place.y) - place.feet))
						y = place.feet + place.y;
					else
						y += 15;
				}
				// if the warrior hase landed
				if (y == place.feet + place.y) {
					// Landing clears every jump and attack flag and both gates, so the next ground
					// attack runs its setup again.
					jumpLeft = false;
					jumpRight = false;
					jumpKick = false;
					moveJump = false;
					moveFall = false;
					attackKick = false;
					attackPunch = false;
					jumpKick = false;
					jumpPunch = false;
					initialize = false;
					initializeHit = false;
					velocity = 0;
					if (step.soundSetting)
						landing.play();
				}
			}
		}
	}

	/**
	 * Each fighter turns toward the enemy only while idle: not jumping, not paused, and with no
	 * attack or special running. This keeps a move facing one way even if the fighters cross. When
	 * both x values are equal the old turn is kept.
	 */
	public void paintChar(Graphics g, warrior enemy, Image imageMap, place place, step step) {
		this.imageMap = imageMap;

		// face the enemy whenever the warrior is free to turn
		if (characterSelect == 1) {
			if (!moveJump && pause <= 0 && !special[0] && !special[1] && !attackKick && !attackPunch) {
				if (enemy.x < x)
					turn = 0;
				else if (enemy.x > x)
					turn = 340;
			}
		}
		if (characterSelect == 2) {
			if (!moveJump && pause <= 0 && !special[0] && !special[1] && !attackKick && !attackPunch) {
				if (enemy.x < x)
					turn = 0;
				else if (enemy.x > x)
					turn = 246;
			}
		}
		if (characterSelect == 3) {
			if (!moveJump && pause <= 0 && !special[0] && !special[1] && !attackKick && !attackPunch) {
				if (enemy.x < x)
					turn = 0;
				else if (enemy.x > x)
					turn = 198;
			}
		}
		// shadowY is only set in reinitialize(), so the shadow stays on the floor while the
		// fighter jumps.
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(new Color(0, 0, 0, 200));
		g2.fill(new Ellipse2D.Double(x, shadowY, 100, 10));

		if (characterSelect == 1)
			paintRanma(imageMap, g, place, step, enemy);

		if (characterSelect == 2)
			paintAkane(imageMap, g, step, enemy);

		if (characterSelect == 3)
			paintShampoo(imageMap, g, step, enemy, place);
	}

	/**
	 * Checks run in priority order: dive special, then airborne states, then grounded states. A
	 * grounded hit lands only on the first tick of a move, when initialize is still false.
	 */
	public void paintShampoo(Image imageMap, Graphics g, step step, warrior enemy, place place) {
		if (special[0])
		{
			// The dive cancels any jump in progress and zeroes velocity so action() stops moving y
			// while the special runs.
			if (!initialize) {
				moveJump = false;
				moveFall = false;
				attackPunch = false;
				velocity = 0;
				initialize = true;
				pause = 1;
			}
			// draw image
			g.drawImage(imageMap, x, y, x + 81, y + 83, 106 + turn, 253, 186 + turn, 336, observer);

			// Contact needs a gap under 5 px, vertical overlap and the enemy in front. After a
			// hit, y is put on the ground with moveJump set and moveFall clear, so the next
			// action() starts a fresh rise and Shampoo springs back off the enemy.
			if ((space < 5) && (y + 50 > enemy.y) && (turn == 0 && x > enemy.x || turn > 0 && enemy.x > x)) {
				enemy.knockback = 25;
				enemy.pain = true;
				enemy.damage = 20;
				if (step.soundSetting)
					hit.play();
				pause = 5;
				special[0] = false;
				jumpPunch = false;
				jumpKick = false;
				y = place.feet + place.y;
				moveJump = true;
			}
			// The dive goes 20 px down and 20 px forward each tick until within 10 px of the
			// ground, then snaps and ends. For example, from 45 px up: 25, then 5, then snap.
			if ((y - place.y < place.feet) && Math.abs(y - place.y - place.feet) > 10) {
				y += 20;
				x -= 20 * direction;
			} else {
				y = place.feet + place.y;
				special[0] = false;
				pause = 5;
			}
		} else if (moveJump) // if in the air
		{
			// A hit in the air clears drift so the fighter drops straight. The knocked-down sprite
			// is used only while falling and below y 70.
			if (pain && moveFall && y > 70) {
				g.drawImage(imageMap, x - 10, y + 50, x + 124 - 10, y + 59 + 50, 1 + turn, 437, 125 + turn, 492,
						observer);
				jumpLeft = false;
				jumpRight = false;
			} else if (pain) {
				g.drawImage(imageMap, x, y, x + 104, y + 102, 1 + turn, 334, 105 + turn, 436, observer);
				jumpLeft = false;
				jumpRight = false;

			}
			// jumping attack
			else if (jumpKick) {
				// place image on jpanel
				g.drawImage(imageMap, x + 5, y, x + 92 + 5, y + 87, 106 + turn, 337, 198 + turn, 424, observer);
				// initialize here only gates the whoosh sound, once per jump; landing clears it.
				if (!initialize) {
					if (step.soundSetting)
						hiW.play();
					initialize = true;
				}
				// A jump attack lands when the gap is under 10 px and the attacker's y is 0 to 100
				// px above the enemy's. initializeHit allows one hit per jump.
				if (!initializeHit && (space < 10) && (y < enemy.y) && (y > enemy.y - 100)) {
					jumpRight = false;
					jumpLeft = false;
					enemy.knockback = 25;
					enemy.pain = true;
					enemy.damage = 10;
					if (step.soundSetting)
						hit.play();
					initializeHit = true;
				}
			} else if (jumpPunch) {
				// place image on jpanel
				g.drawImage(imageMap, x, y, x + 81, y + 83, 106 + turn, 253, 186 + turn, 336, observer);
				if (!initialize) {
					if (step.soundSetting)
						hiW.play();
					initialize = true;
				}
				if (!initializeHit && (space < 10) && (y < enemy.y) && (y > enemy.y - 100)) {
					jumpRight = false;
					jumpLeft = false;
					enemy.knockback = 25;
					enemy.pain = true;
					enemy.damage = 10;
					if (step.soundSetting)
						hit.play();
					initializeHit = true;
				}
			}
			// if jumping and not attacking
			else {
				// Counts down the 5 ticks of recovery left after a dive. The 3-frame loop advances
				// every 2 calls.
				if (pause > 0)
					pause--;
				animation(3, 2, true);
				if (frame == 0)
					g.drawImage(imageMap, x + 10, y, x + 80 + 10, y + 83, 106 + turn, 1, 186 + turn, 84, observer);
				if (frame == 1)
					g.drawImage(imageMap, x + 10, y, x + 80 + 10, y + 83, 106 + turn, 85, 186 + turn, 168, observer);
				if (frame == 2)
					g.drawImage(imageMap, x + 10, y, x + 80 + 10, y + 83, 106 + turn, 169, 186 + turn, 252, observer);

			}
		} else // if grounded
		{
			// if defeated
			if (!pain && life == 0)
				g.drawImage(imageMap, x - 10, y + 50, x + 124 - 10, y + 59 + 50, 1 + turn, 437, 125 + turn, 492,
						observer);
			// if hit
			else if (pain)
				g.drawImage(imageMap, x, y, x + 104, y + 102, 1 + turn, 334, 105 + turn, 436, observer);
			else if (attackKick) {
				// On the first tick: sound, pause 7, and a hit if the gap is under 10 and both
				// fighters share y (both grounded). The flag drops at pause 5. The idle branch
				// then drains 5 to 0 before releasing initialize, so a kick started earlier would
				// skip setup and the hit test.
				g.drawImage(imageMap, x, y, x + 104, y + 99, 1 + turn, 234, 105 + turn, 333, observer);
				if (!initialize) {
					if (step.soundSetting)
						hiW.play();
					pause = 7;
					initialize = true;
					if (space < 10 && y == enemy.y) {
						enemy.knockback = 25;
						enemy.pain = true;
						enemy.damage = 50;
						if (step.soundSetting)
							hit.play();
					}
				}
				if (pause > 5)
					pause--;
				if (pause == 5)
					attackKick = false;

			} else if (attackPunch) {
				// Shorter than the kick: pause 2 becomes 1 on the same tick, and the punch ends on
				// the next tick with pause 0.
				g.drawImage(imageMap, x, y, x + 104, y + 99, 1 + turn, 134, 105 + turn, 233, observer);
				if (!initialize) {
					if (step.soundSetting)
						hiW.play();
					pause = 2;
					initialize = true;
					if (space < 10 && y == enemy.y) {
						enemy.knockback = 15;
						enemy.pain = true;
						enemy.damage = 10;
						if (step.soundSetting)
							hit.play();
					}
				}
				if (pause > 1)
					pause--;
				if (pause == 1) {
					attackPunch = false;
					pause = 0;
				}
			}
			else if (!moveLeft && !moveRight) {
				// if enemy is dead and character is not knocked back from last hit
				if (enemy.life == 0 && !enemy.pain) {
					// Victory hop with 7 frames at delay 2. Frames 4 to 6 lift the sprite 15, 30
					// and 15 px. Its source does not use turn, so it is drawn facing one way only.
					animation(7, 2, true);

					// draws character hands raised
					if (frame == 0 || frame == 1 || frame == 2 || frame == 3)
						g.drawImage(imageMap, x, y, x + 104, y + 99, 398, 1, 502, 100, observer);
					if (frame == 4 || frame == 6)
						g.drawImage(imageMap, x, y - 15, x + 104, y + 99 - 15, 398, 101, 502, 200, observer);
					if (frame == 5)
						g.drawImage(imageMap, x, y - 30, x + 104, y + 99 - 30, 398, 101, 502, 200, observer);
				} else {
					// The idle stance is where leftover pause drains and initialize is released,
					// so a new attack can start only after standing still.
					g.drawImage(imageMap, x, y, x + 104, y + 99, 1 + turn, 1, 105 + turn, 100, observer);
					if (pause > 0)
						pause--;
					if (pause <= 0)
						initialize = false;
				}
			} else // run animation
			{
				// Two-frame run at delay 3. The second frame is drawn as upper and lower halves,
				// with the upper half raised 7 px for a bob.
				animation(2, 3, true);
				if (frame == 0)
					g.drawImage(imageMap, x, y, x + 104, y + 99, 1 + turn, 1, 105 + turn, 100, observer);
				if (frame == 1) {
					g.drawImage(imageMap, x, y - 7, x + 104, y + 69 - 7, 1 + turn, 1, 105 + turn, 70, observer);
					g.drawImage(imageMap, x, y + 67 - 5, x + 104, y + 32 + 67 - 5, 1 + turn, 101, 105 + turn, 133,
							observer);
				}
			}

		}

	}

	/**
	 * Checks run in priority order: pain, defeat, jump, the two specials, punch, kick, idle, walk.
	 * Pain cuts off any special, and the defeat pose shows only once pain is over.
	 */
	public void paintAkane(Image imageMap, Graphics g, step step, warrior enemy) {
		if (pain) // If the character is in pain
		{
			g.drawImage(imageMap, x, y - 10, x + 100, y - 10 + 114, 102 + turn, 375, 202 + turn, 489, observer);
		} else if (life == 0)
			g.drawImage(imageMap, x - 25, y + 35, x + 144 - 25, y + 68 + 35, 1 + turn, 490, 145 + turn, 558, observer);
		else if (moveJump) // If the character is jumping
		{
			if (jumpKick) {
				g.drawImage(imageMap, x, y, x + 144, y + 109, 1 + turn, 559, 145 + turn, 668, observer);
				if (!initialize) {
					if (step.soundSetting)
						hiW.play();
					initialize = true;
				}
				// Same jump-attack window as the other fighters: gap under 10, attacker 0 to 100
				// px above, one hit per jump.
				if (!initializeHit && (space < 10) && (y < enemy.y) && (y > enemy.y - 100)) {
					jumpRight = false;
					jumpLeft = false;
					enemy.knockback = 25;
					enemy.pain = true;
					enemy.damage = 10;
					if (step.soundSetting)
						hit.play();
					initializeHit = true;
				}
			} else if (jumpPunch) {
				// draws Akane's jumping punch
				g.drawImage(imageMap, x, y, x + 144, y + 107, 1 + turn, 670, 145 + turn, 777, observer);
				if (!initialize) {
					if (step.soundSetting)
						hiW.play();
					initialize = true;
				}
				if (!initializeHit && (space < 10) && (y < enemy.y) && (y > enemy.y - 100)) {
					jumpRight = false;
					jumpLeft = false;
					enemy.knockback = 25;
					enemy.pain = true;
					enemy.damage = 10;
					if (step.soundSetting)
						hit.play();
					initializeHit = true;
				}
			} else
				g.drawImage(imageMap, x, y - 10, x + 144, y + 108 - 10, 102 + turn, 1, 246 + turn, 109, observer);
		} else if (special[0])
		{
			// Pause 30 times the whole rush. On the first 10 ticks (pause 30 down to 21 before the
			// decrement) Akane slides 10 px toward her facing. The strike pose then shows for
			// pause 20 to 16, and the special ends at pause 1, about 29 ticks in.
			if (!initialize) {
				pause = 30;
				initialize = true;
			}
			if (pause > 20) {
				// The slide obeys the same blocking rule as walking: it may close in only while a
				// gap remains or the enemy is behind, and never past either wall.
				if (rightEdge < 400 && x > 0 && (direction == -1 && (space > 0 || enemy.x < x)
						|| direction == 1 && (space > 0 || enemy.x > x)))
					x -= (direction * 10);
				pause--;
			} else
				pause--;
			if (pause > 20)
				g.drawImage(imageMap, x, y - 10, x + 144, y + 108 - 10, 102 + turn, 1, 246 + turn, 109, observer);
			if ((pause <= 20 && pause > 15)) {
				// The hit is tested on one tick only, pause 19, with a reach of 40 px and the
				// attacker less than 50 px below the enemy's top.
				if (pause == 19 && space < 40 && y < (enemy.y + 50)) {
					enemy.knockback = 50;
					enemy.pain = true;
					enemy.damage = 50;
					if (step.soundSetting)
						hit.play();
				}
				g.drawImage(imageMap, x, y, x + 144, y + 62, 102 + turn, 191, 246 + turn, 253, observer);
			}
			if (pause <= 20) {
				g.drawImage(imageMap, x, y + 20, x + 144, y + 80 + 20, 102 + turn, 110, 246 + turn, 190, observer);
				if (pause == 1) {

					boxPoints[0][0] = 0;
					boxPoints[1][0] = 40;
					boxPoints[2][0] = 0;
					special[0] = false;
					pause = 0;
				}
			}
		} else if (special[1])
		{
			// The fan starts where Akane stands. From pause 23 down to 11 it rises 20 px and moves
			// 5 px a tick. It can only hit while it is drawn, and initializeHit limits it to one hit.
			if (!initialize) {
				// The launch point is Akane's own position, captured once when the special starts.
				pause = 30;
				initialize = true;
				projectileY = y;
				projectileX = x;
			}
			if (pause > 0)
				pause--;
			g.drawImage(imageMap, x, y - 20, x + 100, y + 120 - 20, 146 + turn, 490, 246 + turn, 610, observer);
			if (pause > 25)
				g.drawImage(imageMap, x, y + 40, x + 100, y + 40 + 42, 146 + turn, 611, 246 + turn, 653, observer);
			if (pause <= 23 && pause > 10) {
				// draws end of fans
				g.drawImage(imageMap, projectileX, projectileY - 10, projectileX + 100, projectileY + 58 - 10,
						146 + turn, 692, 246 + turn, 750, observer);
				projectileY -= 20;
				projectileX -= (5 * direction);
			}
			// Tested after the move, so it uses the shot's new point. That point must sit in the
			// enemy's top 50 px and inside its x span plus 50 px of slack on the left.
			// initializeHit limits the fan to one hit.
			if (pause <= 23 && pause > 10 && enemy.y < projectileY && enemy.y + 50 > projectileY
					&& enemy.x < projectileX + 50 && enemy.rightEdge >= projectileX && !initializeHit) {
				enemy.knockback = 50;
				enemy.pain = true;
				enemy.damage = 50;

				if (step.soundSetting)
					hit.play();
				initializeHit = true;
			}
			if (pause <= 25)
				g.drawImage(imageMap, x, y + 15, x + 100, y + 37 + 15, 146 + turn, 654, 246 + turn, 691, observer);
			// Unlike special[0], this special releases both gates itself when it ends.
			if (pause == 1) {
				boxPoints[0][0] = 0;
				boxPoints[1][0] = 40;
				boxPoints[2][0] = 0;
				initialize = false;
				special[1] = false;
				initializeHit = false;
				pause = 0;
			}
		} else if (attackPunch)
		{
			// Same timing as Shampoo's punch: pause 2, done on the next tick. The hit is tested
			// only on the first tick.
			g.drawImage(imageMap, x, y - 10, x + 100, y + 109 - 10, 1 + turn, 228, 101 + turn, 337, observer);
			g.drawImage(imageMap, x, y + 47, x + 100, y + 19 + 47, 1 + turn, 358, 101 + turn, 377, observer);
			if (!initialize) {
				if (step.soundSetting)
					hiW.play();
				pause = 2;
				initialize = true;
				if (space < 10 && y == enemy.y) {
					enemy.knockback = 15;
					enemy.pain = true;
					enemy.damage = 10;
					if (step.soundSetting)
						hit.play();
				}
			}
			if (pause > 1)
				pause--;
			if (pause == 1) {
				attackPunch = false;
				pause = 0;
			}
		} else if (attackKick) {
			// Pause 7 with the flag dropped at 5; the idle branch drains the rest before
			// initialize frees up.
			g.drawImage(imageMap, x, y, x + 100, y + 104, 1 + turn, 378, 101 + turn, 482, observer);
			if (!initialize) {
				if (step.soundSetting)
					hiW.play();
				pause = 7;
				initialize = true;
				if (space < 10 && y == enemy.y) {
					enemy.knockback = 25;
					enemy.pain = true;
					enemy.damage = 30;
					if (step.soundSetting)
						hit.play();
				}
			}
			if (pause > 5)
				pause--;
			if (pause == 5)
				attackKick = false;
		} else if (!moveLeft && !moveRight) {
			// Alternates the arm every call (2 frames, delay 1), with the arm shifted 2 px between
			// frames.
			if (enemy.life == 0 && !enemy.pain) {
				animation(2, 1, true);

				g.drawImage(imageMap, x, y - 10, x + 60, y + 109 - 10, 114, 264, 174, 373, observer);
				if (frame == 0)
					g.drawImage(imageMap, x - 2 + 10, y + 30, x + 11 - 2 + 10, y + 28 + 30, 102, 264, 113, 292,
							observer);
				else if (frame == 1)
					g.drawImage(imageMap, x + 10, y + 30, x + 11 + 10, y + 28 + 30, 102, 264, 113, 292, observer);
			} else {
				g.drawImage(imageMap, x, y - 10, x + 100, y + 109 - 10, 1 + turn, 228, 101 + turn, 337, observer);
				g.drawImage(imageMap, x, y + 47, x + 100, y + 19 + 47, 1 + turn, 338, 101 + turn, 357, observer);
				if (pause > 0)
					pause--;
				if (pause <= 0)
					initialize = false;
			}
		} else {
			// Two-frame walk, each frame held for 3 calls.
			animation(2, 3, true);

			if (frame == 0)
				g.drawImage(imageMap, x, y - 10, x + 100, y + 114 - 10, 1 + turn, 1, 101 + turn, 115, observer);
			if (frame == 1)
				g.drawImage(imageMap, x, y + 3 - 10, x + 100, y + 111 + 3 - 10, 1 + turn, 116, 101 + turn, 227,
						observer);
		}
	}

	/**
	 * The jump states are checked before the specials, so a special flag is only acted on while
	 * grounded. Every branch then falls through to the shared pause countdown and projectile
	 * update at the end.
	 */
	public void paintRanma(Image imageMap, Graphics g, place place, step step, warrior enemy) {
		if (pain)
			g.drawImage(imageMap, x, y, x + 84, y + 107, 162 + turn, 1, 246 + turn, 108, observer);

		else if (life == 0)
			g.drawImage(imageMap, x - 10, y + 50, x + 116 - 10, y + 66 + 50, 1 + turn, 238, 117 + turn, 304, observer);
		// If the characters jumping
		else if (jumpKick) {
			g.drawImage(imageMap, x, y, x + 81, y + 103, 80 + turn, 1, 161 + turn, 104, observer);
			if (!initialize) {
				if (step.soundSetting)
					hiW.play();
				initialize = true;
			}
			if (!initializeHit && (space < 10) && (y < enemy.y) && (y > enemy.y - 100)) {
				jumpRight = false;
				jumpLeft = false;
				enemy.knockback = 25;
				enemy.pain = true;
				enemy.damage = 10;
				if (step.soundSetting)
					hit.play();
				initializeHit = true;
			}
			if (pause > 5)
				pause--;
			if (pause == 5)
				attackKick = false;
		} else if (moveJump && !moveFall) {
			g.drawImage(imageMap, x, y - 15, x + 73, y + 127 - 15, 80 + turn, 109, 153 + turn, 236, observer);
		} else if (moveJump && moveFall) {
			g.drawImage(imageMap, x, y, x + 73, y + 127, 154 + turn, 109, 227 + turn, 236, observer);
		}
		// If are in some sort of special condition mode
		else if (special[1]) // dash special
		{
			// Reuses velocity as dash speed. It starts at 30 and loses 5 before each move, so
			// Ranma moves 25, 20, 15, 10, 5 px (75 px total). The 10-tick pause is drained here
			// and at the end of the method, and it finishes about three ticks after the slide
			// stops.
			g.drawImage(imageMap, x, y, x + 81, y + 103, 80 + turn, 1, 161 + turn, 104, observer);
			if (!initialize) {
				if (step.soundSetting)
					hiW.play();
				velocity = 30;
				pause = 10;
				initialize = true;
			}
			if (velocity > 0) {
				velocity -= 5;
				x -= velocity * direction;
			}
			if (velocity <= 0 && pause > 0)
				pause--;

			// The dash can hit only while the step is still above 5 px, touching (gap under 1) at
			// the same height. A hit stops the dash at once.
			if (space < 1 && !initializeHit && (enemy.y == y) && velocity > 5) {
				velocity = 0;
				enemy.knockback = 50;
				enemy.damage = 20;
				enemy.pain = true;
				initializeHit = true;
				if (step.soundSetting)
					hit.play();
			}
			if (velocity <= 0 && pause <= 0) {

				boxPoints[0][0] = 0;
				boxPoints[1][0] = 0;
				boxPoints[2][0] = 0;
				special[1] = false;
				initialize = false;
				initializeHit = false;
				velocity = 0;
			}
		} else if (special[0]) // projectile special
		{
			// Pause is decremented here and again at the end of the method, so it falls 2 a tick:
			// 29, 27, 25... The shot launches on the third tick, when it reads 25, and the pose
			// ends when it reads 1, 15 ticks in.
			if (!initialize) {
				pause = 30;
				initialize = true;

				projectileX = x;
				// projectileY is stored relative to place.y and has place.y added back when drawn and
				// when tested against the enemy, so the shot follows the stage offset.
				projectileY = y - place.y + 50;
				projectileDirection = direction;
				projectileTurn = turn;
				if (step.soundSetting)
					slash.play();
			}
			pause--;
			g.drawImage(imageMap, x, y + 10, x + 93, y + 93 + 10, 247 + turn, 105, 340 + turn, 198, observer);

			// projectile is separate from special[0], so the shot keeps flying after the pose ends
			// and after damage() clears special[0].
			if (pause == 25)
				projectile = true;
			if (pause == 1) {

				boxPoints[0][0] = 0;
				boxPoints[1][0] = 0;
				boxPoints[2][0] = 0;
				initialize = false;
				special[0] = false;
				pause = 0;

			}
		}
		// If arn't in a condition
		// attack
		else if (attackPunch)
		{
			// Pause 7 drops to 6 here and to 5 at the end of the method, so the punch ends on its
			// second tick. The remaining 4 drain through the shared countdown. This branch frees
			// initialize itself.
			g.drawImage(imageMap, x, y, x + 78, y + 103, 1 + turn, 1, 79 + turn, 104, observer);
			g.drawImage(imageMap, x, y + 49, x + 78, y + 49 + 20, 1 + turn, 106, 79 + turn, 126, observer);
			g.drawImage(imageMap, x, y + 76, x + 76, y + 76 + 27, 1 + turn, 210, 77 + turn, 237, observer);

			if (!initialize) {
				if (step.soundSetting)
					hiW.play();
				pause = 7;
				initialize = true;
				if (space < 10 && y == enemy.y) {
					enemy.knockback = 25;
					enemy.pain = true;
					enemy.damage = 10;
					if (step.soundSetting)
						hit.play();
				}
			}
			if (pause > 5)
				pause--;
			if (pause == 5) {
				attackPunch = false;
				initialize = false;
			}
		} else if (attackKick) { // draws Ranma kicking

			// Same two-tick timing as the punch, with 20 damage instead of 10.
			g.drawImage(imageMap, x, y, x + 78, y + 103, 1 + turn, 1, 79 + turn, 104, observer);
			g.drawImage(imageMap, x, y + 76, x + 76, y + 76 + 27, 1 + turn, 182, 77 + turn, 209, observer);
			g.drawImage(imageMap, x, y + 49, x + 78, y + 49 + 20, 1 + turn, 128, 79 + turn, 148, observer);

			if (!initialize) {
				if (step.soundSetting)
					hiW.play();
				pause = 7;
				initialize = true;
				if (space < 10 && y == enemy.y) {
					enemy.knockback = 25;
					enemy.pain = true;
					enemy.damage = 20;
					if (step.soundSetting)
						hit.play();
				}
			}
			if (pause > 5)
				pause--;
			if (pause == 5) {
				attackKick = false;
				initialize = false;
			}

		}
		// If not walking
		else if (!moveLeft && !moveRight) {
			// If ranma has won
			if (enemy.life == 0 && !moveJump) {
				// cheering animation
				animation(2, 10, true);

				// draws Ranma cheering
				g.drawImage(imageMap, x, y - 15, x + 78, y - 15 + 118, 262, 223, 340, 341, observer);
				if (frame == 0)
					g.drawImage(imageMap, x + 7, y + 33, x + 7 + 23, y + 33 + 22, 238, 223, 261, 245, observer);
				if (frame == 1)
					g.drawImage(imageMap, x + 7, y + 33, x + 7 + 23, y + 33 + 22, 238, 246, 261, 268, observer);

			} else if (!moveLeft && !moveRight) {
				g.drawImage(imageMap, x, y, x + 78, y + 103, 1 + turn, 1, 79 + turn, 104, observer);
				g.drawImage(imageMap, x, y + 49, x + 78, y + 49 + 20, 1 + turn, 128, 79 + turn, 148, observer);
				g.drawImage(imageMap, x, y + 76, x + 76, y + 76 + 27, 1 + turn, 210, 77 + turn, 237, observer);
			}

		} else {
			// While walking, pause falls twice per tick: here and at the end of the method.
			if (pause > 0)
				pause--;
			animation(2, 5, true);

			if (frame == 0) {
				g.drawImage(imageMap, x, y - 5, x + 78, y + 75 - 5, 1 + turn, 1, 79 + turn, 76, observer);
				g.drawImage(imageMap, x, y + 70, x + 78, y + 70 + 32, 1 + turn, 149, 79 + turn, 181, observer);
				g.drawImage(imageMap, x, y + 49 - 5, x + 78, y + 49 - 5 + 20, 1 + turn, 128, 79 + turn, 148,
						observer);
			}
			if (frame == 1) {
				g.drawImage(imageMap, x, y, x + 78, y + 103, 1 + turn, 1, 79 + turn, 104, observer);
				g.drawImage(imageMap, x, y + 49, x + 78, y + 49 + 20, 1 + turn, 128, 79 + turn, 148, observer);
				g.drawImage(imageMap, x, y + 76, x + 76, y + 76 + 27, 1 + turn, 210, 77 + turn, 237, observer);
			}
		}

		// Runs after every branch, so Ranma's pause always falls at least one per tick, even while
		// jumping or in pain.
		if (pause > 0)
			pause--;

		// The shot is drawn, then moved 20 px in the direction captured at launch. It lives while
		// x is between -100 and 400 and is removed on its first hit. It hits only an enemy whose
		// top is within 50 px above the shot's height, so jumping clear of it avoids it.
		if (projectile) {
			g.drawImage(imageMap, projectileX - 5, projectileY + place.y, 112 + projectileX - 5,
					projectileY + place.y + 23, 228 + projectileTurn, 199, 340 + projectileTurn, 222, observer);
			projectileX -= 20 * projectileDirection;
			if (projectileX >= -100 && projectileX <= 400) {
				if (((projectileX + 80) > enemy.x && projectileTurn > 0 && enemy.y + 50 >= projectileY + place.y)
						|| (projectileX < enemy.rightEdge && projectileTurn == 0 && enemy.y + 50 >= projectileY + place.y)) {
					projectile = false;
					enemy.knockback = 50;
					enemy.pain = true;

					enemy.damage = 10;
					if (step.soundSetting)
						hit.play();
				}
			} else
				projectile = false;
		}
	}

	/**
	 * Steps x toward stopHere by move per call and snaps when closer than move. For example, with
	 * x 0, stopHere 50 and move 20: 20, then 40 snaps to 50. The snap assumes a positive move.
	 */
	public void mover(int move, int stopHere)
	{
		if (x != stopHere)
			x += move;
		if (Math.abs(x - stopHere) < move)
			x = stopHere;
	}

	/**
	 * Places the fighter and refreshes rightEdge and the shadow line. The shadow stays at y + 95
	 * until the next call.
	 */
	public void reinitialize(int x, int y, warrior enemy) {
		this.x = x;
		this.y = y;
		rightEdge = x + width;
		shadowY = y + 95;
	}

	/**
	 * Sets intent flags for a computer fighter in priority order: dodge a Ranma shot, hold while
	 * facing away, Akane's anti-air special, otherwise the actionState machine. Toward/away are
	 * mapped to left/right at the end.
	 */
	public void AI(warrior enemy) {
		// if ranma is using his projectile special, sometimes jump
		if (enemy.characterSelect == 1 && enemy.special[0] && pause <= 0) {
			roll = random.nextInt(20);
			if (roll == 0) {
				attackKick = false;
				moveToward = false;
				moveAway = false;
				moveJump = true;
				actionState = random.nextInt(5);
			}
		}
		// if facing away from the enemy
		else if ((x < enemy.x) && turn == 0 || (x > enemy.x && turn > 0)) {
			moveToward = false;
			moveAway = false;
			attackPunch = false;
			attackKick = false;
		} else if (((pause <= 0 && !moveJump && enemy.moveJump && space < 50) || special[1]) && characterSelect == 2) {
			roll = random.nextInt(10);
			if (roll == 0) {
				moveToward = false;
				moveAway = false;
				attackKick = false;
				attackPunch = false;
				special[1] = true;
				actionState = 0;

			}
		}

		else {
			// Mode 0 rolls 0 to 4, and a roll of 0 simply rolls again next call.
			if (actionState == 0 && pause <= 0 && !special[0] && !special[1] && !special[0])
				actionState = random.nextInt(5);
			// move in and attack
			if (actionState == 1 && pause <= 0) {
				// Approach until the gap is 2 px or less, then pick kick or punch evenly.
				// initialize is cleared so the paint routine runs the attack's setup and hit test
				// even if the last move left it set.
				if (space > 2 && pause <= 0) {
					attackKick = false;
					moveAway = false;
					moveToward = true;
				} else if (space <= 2 && pause <= 0) {
					moveToward = false;
					moveAway = false;
					roll = random.nextInt(2);
					if (roll == 0) {
						if (pause <= 0) {

							attackKick = true;
							initialize = false;
						}
					} else if (pause <= 0) {

						attackPunch = true;
						initialize = false;
					}
					actionState = random.nextInt(5);
				}
			}

			// stay and wait
			else if (actionState == 2 && pause <= 0) {
				moveToward = false;
				moveAway = false;
				attackKick = false;
				attackPunch = false;
				// Stand still for up to 25 calls, or leave early once the enemy is within 20 px.
				if (!stateStarted) {
					stateStarted = true;
					stateTime = 0;
				}
				if (stateTime < 50)
					stateTime++;
				if (space < 20 || (stateTime >= 25)) {
					stateStarted = false;
					actionState = random.nextInt(5);
				}

			}
			// special move
			else if (actionState == 3 && pause <= 0) {
				attackKick = false;
				attackPunch = false;
				// Ranma backs off, and on half of the entries jumps once, until the gap is at
				// least 100 px and 10 calls have passed. He then fires the shot, but only from the
				// ground.
				if (space > 10 && characterSelect == 1) {
					if (!stateStarted) {
						stateTime = 0;
						stateStarted = true;

						roll = random.nextInt(2);
					}
					if (space >= 100 && stateTime >= 10) {
						if (!moveJump) {
							stateTime = 0;
							moveAway = false;
							moveToward = false;
							special[0] = true;
							stateStarted = false;
							actionState = 0;
						}

					} else {
						stateTime++;
						if (roll == 0) {
							moveJump = true;
							roll = 1;
						}
						moveAway = true;
						moveToward = false;
					}
				} else if (characterSelect == 2 && !moveJump && space < 100) {
					if (!stateStarted) {
						stateTime = 0;
						stateStarted = true;
					}
					if (space >= 30 && stateTime >= 10) {
						if (space > 29 || stateTime == 10) {
							stateTime = 0;
							moveAway = false;
							moveToward = false;
							special[0] = true;
							stateStarted = false;
							actionState = 0;
						}
					} else {
						stateTime++;
						moveAway = true;
						moveToward = false;
					}
				} else {
					moveAway = false;
					moveToward = false;
					stateStarted = false;
					stateTime = 0;
					stateStarted = false;
					actionState = 0;
				}
			}

			// jump and crossover
			if (actionState == 4 && pause <= 0) {
				if (characterSelect == 3 || characterSelect == 1) {
					attackKick = false;
					attackPunch = false;
					moveJump = true;
					roll = random.nextInt(2);
					if (roll == 0) {
						moveToward = true;
						moveAway = false;
					} else if (roll == 1) {
					  moveToward = false;
					  moveAway = true;
					}
					actionState = random.nextInt(5);
				} else
					actionState = random.nextInt(5);
			}
		}

		// turn the hardcoded buttons into move states
		if (x < enemy.x) {
			moveRight = moveToward;
			moveLeft = moveAway;
		}
		if (x >= enemy.x) {
			moveRight = moveAway;
			moveLeft = moveToward;
		}
	}

	// do things when taking damage
	public void damage(warrior enemy, step step) {

		// Being hit cancels input, specials, AI mode, attacks, pause and both gates.
		if (pain) {
			moveLeft = false;
			moveRight = false;
			special[0] = false;
			special[1] = false;
			stateTime = 0;
			stateStarted = false;
			actionState = 0;
			attackKick = false;
			attackPunch = false;
			pause = 0;
			initialize = false;
			initializeHit = false;
			// special[0] was just cleared, so only moveJump picks the branch.
			if (!moveJump && (!special[0] || characterSelect != 3)) {
				moveLeft = false;
				moveRight = false;
				// On the ground the fighter is pushed away from the enemy by knockback, which
				// halves each call until 2 or less ends the pain. For example, 50 gives 50, 25,
				// 12, 6, 3 (96 px), then stops at 1.
				if (enemy.x < x) // if you are on the right of enemy
				{
					// go right
					if (rightEdge < 400)
						x += knockback;
				} else if (enemy.x > x && x > 0) {
					// go left
					x -= knockback;
				}
				knockback = knockback / 2;
				if (knockback <= 2)
					pain = false;
			} else {
				// In the air the fighter is forced into its fall and drifts 5 px a call. knockback
				// is not halved here, so the pain carries into the grounded branch after landing.
				special[0] = false;
				moveFall = true;
				if (enemy.x < x && rightEdge < 400)
					x += 5;
				else if (enemy.x > x && x > 0)
					x -= 5;
			}
		}
		// Damage is spent once and zeroed; a lethal amount clamps life to 0. For example, life 100
		// with 50 damage gives 50 and a target bar of round(0.5 × 195) = 98.
		if (damage != 0) {
			if (damage >= life) {
				life = 0;
				damage = 0;
				newHealthBar = 0;
			} else {

				life -= damage;
				damage = 0;
				newHealthBar = Math.round((life / lifeMax) * 195);
			}
			// At 0 life, step.start becomes 5, step.initialize becomes 0, and outCome is set
			// false.
			if (life == 0) {
				step.start = 5;
				step.initialize = 0;
				outCome = false;

			}
		}
		// The bar drops 5 per call and may end up to 4 px below the target (100 goes to 95 for a
		// target of 98). A target of 0 snaps the last gap so the bar never goes negative.
		if (healthBar > newHealthBar) // shrinks the health-bar step by step
		{
			if (newHealthBar == 0 && healthBar - newHealthBar < 5)
				healthBar = 0;
			else
				healthBar -= 5;
		}
	}

	/**
	 * Restores life and a full bar only; position, flags and pause are left as they are.
	 */
	public void reset() {
		life = lifeMax; // reset orgional life
		healthBar = 195; // reset the healthbar
		newHealthBar = 195;
		damage = 0;
		pain = false;
	}

	/**
	 * frame advances once every delay calls and wraps at frameLength. timer and frame are shared
	 * by every animation, so switching loops can start mid-cycle; for example, victory frame 5
	 * becomes frame 0 in a 2-frame loop.
	 */
	public void animation(int frameLength, int delay, boolean loop) {
		timer++;
		if (timer >= delay) {
			timer = 0;
			frame++;
		}
		if (frame >= frameLength)
			frame = 0;
	}

	public void resetAnimation() {
		timer = 0;
		frame = 0;
	}

}
