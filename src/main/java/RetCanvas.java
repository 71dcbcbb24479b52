/*
 * Runs a small timed game on a MIDP canvas: the player steers a mouse image to eat food for points
 * and avoid an obstacle that costs a life. Around the game are splash, menu, help, sound,
 * level-select and result screens. Constant.current_state picks the screen; paint draws it and
 * also makes time-based and soft-key transitions. keyPressed and keyReleased only set direction
 * and soft-key flags that paint and run read later. The run loop moves the mouse from those flags,
 * checks collisions and requests repaints without pausing, while food placement runs on
 * short-lived threads; run and paint share this object's lock around collision checks and drawing.
 */
import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

public class RetCanvas extends Canvas implements Runnable {
    /**
     * Direction flags set by keyPressed and cleared by keyReleased, or by mouseToWallCollision at
     * a wall. Each pass of run moves the mouse 3 pixels for each set flag, and keyPressed leaves
     * at most one of them set.
     */
    boolean left_press, right_press, up_press, fire_press, down_press;
    /**
     * True while the left soft key is held. paint polls it, so menu and option choices are taken
     * on a paint that sees it set, not inside keyPressed.
     */
    boolean left_soft_key;
    boolean right_soft_key;
    /**
     * Screen images by slot: 0 backs the splash and the play field, 5 is the splash logo, 6 the
     * front page, 7 the menu and result background, 11 the help page, and 1, 2, 3, 9 and 10 form
     * the play-field frame.
     */
    Image img[] = new Image[16];
    /**
     * Slots 0 to 2 are walking frames and slot 3 is the image shown after an obstacle hit.
     */
    Image mouse[] = new Image[8];
    /**
     * Slot 0 is the food image and slots 1 to 3 the obstacle image for levels one to three. The
     * obstacle's collision box reads roti[level_number], so slot order must match level numbers.
     */
    Image roti[] = new Image[6];
    Image level[] = new Image[5];
    Image menu[] = new Image[15];
    /**
     * Only slots 0 to 2 are loaded. gameBorder shows three, two or one of them for mouse_life 1, 2
     * or 3.
     */
    Image life_icons[] = new Image[10];
    /**
     * Mouse facing in degrees: 0 up, 90 right, 180 down, 270 left, set by the direction keys.
     * rotateImage accepts only these values, and the collision boxes swap width and height at 90
     * and 270.
     */
    int angle = 0;
    /**
     * Placed foods. index points at the current one, which is drawn and tested only while
     * food_to_mouse_collision is true.
     */
    Vector foods;
    /**
     * Obstacles. Drawing and the collision test read element 0 only.
     */
    Vector poisons = new Vector();
    boolean collision = false;
    /**
     * Frame counter shared by the splash and front-page timers (50 paints each) and the
     * obstacle-hit animation (15 paints). Each of them zeroes it when done.
     */
    int count;
    /**
     * Paint counter. mouseProperty picks the walking frame by its parity and then increments it.
     */
    int tail = 0;
    int time = 0;
    int timer;
    int score;
    /**
     * Main-menu cursor, from 0 for Start to 5 for Exit, moved by the up and down keys.
     */
    int menu_no = 0;
    /**
     * Set when the mouse box meets the obstacle box. While it is set, mouseProperty shows the hit
     * image and counts toward the respawn.
     */
    boolean poison_collision;
    /**
     * Starts at 1 on each level entry and rises by one per obstacle hit. run switches to game over
     * once it reaches 4, so three hits end the game.
     */
    int mouse_life;
    /**
     * While true, level1 resets the clock, lives and start point on the next level-one paint and
     * then clears it. Game over and the menu's Start set it again.
     */
    boolean level_1_inter = true;
    /**
     * Whole seconds from System.currentTimeMillis() / 1000. Elapsed time is the current value
     * minus the initial one.
     */
    public long level_1_initial_time;
    public long level_1_current_time;
    /**
     * Entry flag for level 2, used by level2 the same way level_1_inter is used by level1.
     */
    boolean level_2_inter = true;
    public long level_2_initial_time;
    public long level_2_current_time;
    /**
     * Entry flag for level 3, used by level3 the same way.
     */
    boolean level_3_inter = true;
    public long level_3_initial_time;
    public long level_3_current_time;
    public boolean level222222 = false;
    MyMidlet midlet;
    /**
     * Bounds for poison placement. x is drawn from [low_x, high_x) and y from [low_y, high_y),
     * giving x 52..116 and y 66..153.
     */
    int low_x = 52;
    int high_x = 117;
    int low_y = 66;
    int high_y = 154;
    /**
     * Shared by generateFood and generatePoison to draw positions.
     */
    Random r;
    Food food;
    Poison poison;
    Player player;
    /**
     * Position of the current food in foods. generateFood sets it to the last element after
     * appending.
     */
    int index;
    /**
     * Counts movement steps taken in run and keyPressed. Once it passes 100, run replaces the
     * obstacle at a new random spot and zeroes this count.
     */
    int poison_generate;
    /**
     * True once generateFood has appended a food and set its collision box. foodCollision and
     * paint skip the food while it is false.
     */
    boolean food_to_mouse_collision;
    boolean poision_genrate;
    /**
     * Current level, 1 to 3, set on level entry. It picks roti[level_number] for the size of the
     * obstacle's collision box.
     */
    int level_number;
    Sprite foodSprite, mouseSprite, poisonSprite;
    boolean sound_on = true;
    /**
     * Sound-screen cursor: 0 for Sound On, 1 for Sound Off.
     */
    int sound = 0;
    /**
     * Level-select cursor from 1 to 3. On that screen the left soft key copies it into
     * level_start_number, which the menu's Start then uses.
     */
    int level_select_no = 1;
    int level_start_number = 1;
    int temp = 0;
   long sec=0;
    /**
     * Score at the moment level 2 was entered. Level 2 is passed with 50 more points than this.
     * With level_2_start_score = 100, for example, the score must reach 150.
     */
    int level_2_start_score = 0;
    /**
     * Score at the moment level 3 was entered, used the same way as level_2_start_score for the
     * level 3 target.
     */
    int level_3_start_score = 0;
    /**
     * Settings built when the game exits and handed to VservManager. Its showAtEnd runs after
     * midlet.destroyApp(false).
     */
    static Hashtable configHashTable;

    public RetCanvas() {
        setFullScreenMode(true);
        System.out.println("width========" + getWidth());
        System.out.println("height=======" + getHeight());
        // Images load in order inside one try, so the first IOException skips every load and
        // sprite after it, leaving those slots null. The handler only prints the trace.
        try {
            img[0] = Image.createImage("/back.png");
            img[1] = Image.createImage("/boder.png");
            img[2] = Image.createImage("/background.png");
            img[3] = Image.createImage("/boder1.png");
            img[5] = Image.createImage("/logo.png");
            img[6] = Image.createImage("/front.jpg");
            img[7] = Image.createImage("/menubackground.png");
            img[11] = Image.createImage("/help_window.png");
            roti[2] = Image.createImage("/cat.png");
            roti[3] = Image.createImage("/pinjara.png");
            mouse[0] = Image.createImage("/smalrat1.png");
            mouse[1] = Image.createImage("/smalrat2.png");
            mouse[2] = Image.createImage("/smalrat3.png");
            mouse[3] = Image.createImage("/dead.png");
            img[9] = Image.createImage("/bil-b.png");
            img[10] = Image.createImage("/bil-c.png");
            roti[0] = Image.createImage("/roti.png");
            roti[1] = Image.createImage("/jahar.png");
            menu[6] = Image.createImage("/right-arow.png");
            // The sprites are never moved in this class, so they stay at position 0,0 and their
            // collision rectangles act as screen coordinates.
            foodSprite = new Sprite(roti[0]);
            mouseSprite = new Sprite(mouse[0]);
            poisonSprite = new Sprite(roti[1]);

            life_icons[0] = Image.createImage("/Rate1.png");
            life_icons[1] = Image.createImage("/Rate2.png");
            life_icons[2] = Image.createImage("/Rate3.png");


            food_to_mouse_collision = false;
            poison_generate = 0;
        } catch (IOException ex) {
            ex.printStackTrace();
        }


        // r must exist before generateFood and generatePoison, which both draw random positions
        // from it.
        r = new Random();
        foods = new Vector();

        // generateFood returns at once and places the food on its own thread, so the first paints
        // may have no food. generatePoison runs inline, so poisons holds element 0 before any
        // level paint reads it.
        generateFood();
        generatePoison();
        timer = 0;
        score = 0;
        mouse_life = 1;
        poison_collision = false;
        poision_genrate = false;
        level_number = 1;


    }

    protected synchronized void paint(Graphics g) {
        // Each case draws one screen, and several also change Constant.current_state. The screen
        // can therefore switch between two paints without any key.
        switch (Constant.current_state) {
//            SPLASH SCREEN
            case 1:
                g.drawImage(img[0], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                g.drawImage(img[5], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                count++;

                // After 50 paints the splash gives way to the front page. Because run repaints in
                // a tight loop, the time on screen depends on how fast the device paints.
                if (count >= 50) {
                    Constant.current_state = 2;
                    count = 0;
                }
                break;
// FRONT PAGE..
            case 2:

                g.drawImage(img[6], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                count++;
                // The front page gives way to the menu after the same 50 paints.
                if (count >= 50) {
                    Constant.current_state = 3;
                    count = 0;
                }
                break;
//MENU
            case 3:
                menuDraw(g);
                break;
// LEVEL 1
            case 4:

                // level1 runs first, so on entry the clock and mouse position are reset before the
                // elapsed seconds are taken and the mouse is drawn.
                level1();
                level_1_current_time = System.currentTimeMillis() / 1000;
                 sec = level_1_current_time - level_1_initial_time;

                gameBorder(g);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                g.drawString("Level 1", 35, 17, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString(String.valueOf(sec), 35, 33, Graphics.BASELINE | Graphics.HCENTER);
                // The food appears only once generateFood's thread has finished placing it.
                if (food_to_mouse_collision) {
                    g.drawImage(roti[0], ((Food) foods.elementAt(index)).getFood_x(), ((Food) foods.elementAt(index)).getFood_y(), 0);
                }
                // Level one draws the obstacle with roti[1]; levels two and three use roti[2] and
                // roti[3] at the same spot.
                g.drawImage(roti[1], ((Poison) poisons.elementAt(0)).getPoison_x(), ((Poison) poisons.elementAt(0)).getPoison_y(), 0);
                mouseProperty(g);


                if (Constant.current_state == 4) {
                    // Time is up when the start second plus 60 is less than the current second, so
                    // from 61 elapsed seconds. At that point 100 points (ten foods at 10 each) go
                    // to Level One Complete, and anything less goes to game over.
                    if (level_1_initial_time + 60 < level_1_current_time && score >= 100 ) {
                        Constant.current_state = 8;
                        // The state was just set to 8, so if the right soft key is held at that
                        // moment the player returns straight to the menu and skips the result
                        // screen.
                        if (Constant.current_state == 8) {
                            if (right_soft_key) {
                                System.out.println("hello i m in condition 1");
                                Constant.current_state = 3;
                            }
                        }
                    }
                    if (level_1_initial_time + 60 < level_1_current_time && score < 100) {
                        Constant.current_state = 7;


                        if (Constant.current_state == 7) {
                            if (right_soft_key) {
                                score = 0;
                                Constant.current_state = 3;
                            }

                        }



                    }


                }

                break;
// LEVEL 2
            case 5:
                level2();
                level_2_current_time = System.currentTimeMillis() / 1000;
                gameBorder(g);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                g.drawString("Level 2", 35, 17, Graphics.BASELINE | Graphics.HCENTER);

                g.drawString(String.valueOf(level_2_current_time - level_2_initial_time), 35, 33, Graphics.BASELINE | Graphics.HCENTER);
                if (food_to_mouse_collision) {
                    g.drawImage(roti[0], ((Food) foods.elementAt(index)).getFood_x(), ((Food) foods.elementAt(index)).getFood_y(), 0);
                }

                g.drawImage(roti[2], ((Poison) poisons.elementAt(0)).getPoison_x(), ((Poison) poisons.elementAt(0)).getPoison_y(), 0);
                mouseProperty(g);
                if (Constant.current_state == 5) {


                    // Passing needs 50 points beyond the score carried in. Starting level two from
                    // the menu zeroes both score and level_2_start_score, so the target is then
                    // plain 50; arriving with 120 from level one makes it 170.
                    if (level_2_initial_time + 60 < level_2_current_time && score >= level_2_start_score + 50) {

                        Constant.current_state = 11;
                    }
                    if (level_2_initial_time + 60 < level_2_current_time && score < level_2_start_score + 50) {
                        Constant.current_state = 7;
                    }

                }
                break;
//LEVEL 3
            case 6:
                level3();
                level_3_current_time = System.currentTimeMillis() / 1000;
                gameBorder(g);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Level 3", 35, 17, Graphics.BASELINE | Graphics.HCENTER);

                g.drawString(String.valueOf(level_3_current_time - level_3_initial_time), 35, 33, Graphics.BASELINE | Graphics.HCENTER);
                if (food_to_mouse_collision) {
                    g.drawImage(roti[0], ((Food) foods.elementAt(index)).getFood_x(), ((Food) foods.elementAt(index)).getFood_y(), 0);
                }

                g.drawImage(roti[3], ((Poison) poisons.elementAt(0)).getPoison_x(), ((Poison) poisons.elementAt(0)).getPoison_y(), 0);
                mouseProperty(g);
                if (Constant.current_state == 6) {

                    // Same rule for level three: 50 points beyond level_3_start_score lead to
                    // Level Three Complete, fewer to game over.
                    if (level_3_initial_time + 60 < level_3_current_time && score >= level_3_start_score + 50) {

                        System.out.println("i m  in level 3 is complet");

                        Constant.current_state = 12;
                    }

                    if (level_3_initial_time + 60 < level_3_current_time && score < level_3_start_score + 50) {
                        Constant.current_state = 7;



                    }
                }
                break;

// GAME OVER
            case 7:
                // Repeated on every game-over paint so that whichever level starts next resets its
                // clock, lives and start point, and its target counts from zero.
                level_1_inter = true;
                level_2_inter = true;
                level_3_inter = true;
                level_2_start_score = 0;
                level_3_start_score = 0;

                g.drawImage(img[7], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                g.drawString("Game Over", 88, 110, Graphics.BASELINE | Graphics.HCENTER);
                g.setColor(255, 255, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Exit", 17, 209, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString("Main Menu", 140, 209, Graphics.BASELINE | Graphics.HCENTER);
                // The Exit action for this screen runs in keyPressed at the moment of the press,
                // so the held flag is dropped here.
                left_soft_key = false;

                if (right_soft_key) {
                    System.out.println("I M IN GAME OVER CONDITION");
                    // mouse_life must be back at 1 before leaving. run forces game over while it
                    // is 4 or more, so otherwise the menu would at once be replaced by this screen
                    // again.
                    mouse_life = 1;
                    score = 0;
                    Constant.current_state = 3;
                }


                break;
// LEVEL ONE COMPLETE
            case 8:

                g.drawImage(img[7], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                g.drawString("Level One Complete", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
                g.setColor(255, 255, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Main Menu", 147, 209, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString("Next Level", 31, 209, Graphics.BASELINE | Graphics.HCENTER);

                break;
// HELP
            case 9:
                g.drawImage(img[11], 88, 110, Graphics.VCENTER | Graphics.HCENTER);

                break;
// COPYRIGHT
            case 10:

                g.drawImage(img[7], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Copyright 2012:", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString(" Developed by Acme", 88, 110, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString("Studios Springfield", 88, 132, Graphics.BASELINE | Graphics.HCENTER);
                g.setColor(255, 255, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Back", 149, 209, Graphics.BASELINE | Graphics.HCENTER);

                break;
// LEVEL TWO COMPLETE
            case 11:
                g.drawImage(img[7], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                g.drawString("Level Two Complete", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
                g.setColor(255, 255, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                g.drawString("Main Menu", 147, 209, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString("Next Level", 31, 209, Graphics.BASELINE | Graphics.HCENTER);

                break;
// LEVEL THREE COMPLETE
            case 12:

                g.drawImage(img[7], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                g.drawString("Level Three Complete", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
                g.setColor(255, 255, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Exit", 17, 209, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString("Main Menu", 147, 209, Graphics.BASELINE | Graphics.HCENTER);
                // The final score is drawn with anchor 0, which places its top-left corner at
                // 88,110.
                g.drawString(String.valueOf(score), 88, 110, 0);

                break;


// SOUND
            case 13:
                g.drawImage(img[7], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

                g.drawString("Sound On", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString("Sound Off", 88, 105, Graphics.BASELINE | Graphics.HCENTER);
                g.setColor(255, 255, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Back", 149, 209, Graphics.BASELINE | Graphics.HCENTER);

                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                // The highlighted row follows the sound cursor. Holding the left soft key sets
                // sound_on from that row on each paint.
                if (sound == 0) {
                    g.drawImage(menu[6], 35, 88, Graphics.VCENTER | Graphics.HCENTER);
                    g.setColor(0, 225, 255);
                    g.drawRect(48, 77, 80, 16);

                    g.setColor(255, 255, 0);
                    g.drawString("Sound On", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
                    if (left_soft_key) {
                        sound_on = true;
                        System.out.println("sound onnnnnnnnnnnnnnnn" + sound_on);
                    }
                }
                if (sound == 1) {
                    g.drawImage(menu[6], 35, 105, Graphics.VCENTER | Graphics.HCENTER);
                    g.setColor(0, 225, 255);
                    g.drawRect(48, 95, 80, 16);

                    g.setColor(255, 255, 0);
                    g.drawString("Sound Off", 88, 105, Graphics.BASELINE | Graphics.HCENTER);
                    if (left_soft_key) {
                        sound_on = false;
                        System.out.println("sound offfffffffffffffff" + sound_on);
                    }
                }

                break;


// SECTION FOR SELECTION OF STAGES.
            case 14:


                g.drawImage(img[7], 88, 110, Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(255, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Level 1", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString("Level 2", 88, 105, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString("Level 3", 88, 123, Graphics.BASELINE | Graphics.HCENTER);
                g.setColor(255, 255, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Select", 26, 209, Graphics.BASELINE | Graphics.HCENTER);
                g.drawString("Back", 149, 209, Graphics.BASELINE | Graphics.HCENTER);


                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                // The highlighted row follows level_select_no. Holding the left soft key records
                // that level as the one the menu's Start will enter.
                if (level_select_no == 1) {
                    g.drawImage(menu[6], 35, 88, Graphics.VCENTER | Graphics.HCENTER);
                    g.setColor(0, 225, 255);
                    g.drawRect(53, 77, 35, 16);

                    g.setColor(255, 255, 0);
                    g.drawString("Level 1", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
                    if (left_soft_key) {
                        level_start_number = 1;
                    }
                }


                if (level_select_no == 2) {
                    g.drawImage(menu[6], 35, 105, Graphics.VCENTER | Graphics.HCENTER);
                    g.setColor(0, 225, 255);
                    g.drawRect(53, 95, 70, 16);

                    g.setColor(255, 255, 0);
                    g.drawString("Level 2", 88, 105, Graphics.BASELINE | Graphics.HCENTER);
                    if (left_soft_key) {
                        level_start_number = 2;
                    }
                }
                if (level_select_no == 3) {
                    g.drawImage(menu[6], 35, 123, Graphics.VCENTER | Graphics.HCENTER);
                    g.setColor(0, 225, 255);
                    g.drawRect(53, 113, 70, 16);

                    g.setColor(255, 255, 0);
                    g.drawString("Level 3", 88, 123, Graphics.BASELINE | Graphics.HCENTER);
                    if (left_soft_key) {
                        level_start_number = 3;
                    }
                }

                break;

        }


    }

    /**
     * Loops forever without sleeping. Each pass moves the mouse from the held direction flags and,
     * under the object lock, checks food, obstacle and wall collisions during a level. It then
     * replaces the obstacle after enough steps, forces game over at four lives and requests a
     * repaint.
     */
    public void run() {
        while (true) {
            if (up_press) {
                angle = 0;
                poison_generate++;
                // Screen y grows downward, so moving up subtracts.
                Constant.mouse_y = Constant.mouse_y - 3;
            }
            if (down_press) {
                angle = 180;
                poison_generate++;
                Constant.mouse_y = Constant.mouse_y + 3;
            }
            if (left_press) {
                angle = 270;
                poison_generate++;
                Constant.mouse_x = Constant.mouse_x - 3;

            }
            if (right_press) {
                angle = 90;
                poison_generate++;
                Constant.mouse_x = Constant.mouse_x + 3;
            }
            // paint, which draws the food and the poison and replaces a poison that was hit, holds
            // the same lock, so it never sees a food or poison half replaced.
            synchronized (this) {
                // collisions are only checked while one of the three levels is running
                if (Constant.current_state == 4 || Constant.current_state == 5 || Constant.current_state == 6) {
                    // Each check rebuilds the mouse box from the current angle and position. The
                    // wall check runs after the move of this pass, so it only stops the next pass
                    // from going further.
                    foodCollision();
                    mouseToPoisonCollision();

                    mouseToWallCollision();
                }
                time++;
                // With its single entry, once poison_generate passes 100 (101 steps of 3 pixels,
                // about 303 pixels of travel) the obstacle is removed and a new one appended, so
                // the size stays one.
                for (int i = 0; i < poisons.size(); i++) {


                    if (poison_generate > 100) {
                        poison_generate = 0;
                        poisons.removeElementAt(i);
                        generatePoison();
                    }


                }
            }
            // Three obstacle hits bring mouse_life to 4. It stays there until the game-over screen
            // resets it, so this keeps forcing state 7 on every pass.
            if (mouse_life >= 4) {
                Constant.current_state = 7;
                timer = 0;
            }

            repaint();
        }
    }

    /**
     * Key codes as handled here: -1 up, -2 down, -3 left, -4 right, -6 left soft, -7 right soft;
     * others are ignored. A direction key leaves only its own flag set, and if that flag was
     * already set the mouse first steps 3 pixels at once.
     */
    protected void keyPressed(int keyCode) {
        System.out.println("keyCode================  " + keyCode);
        switch (keyCode) {
            case -4:
                // -4 is handled as right. An extra press while right is already held gives one
                // immediate step on top of run's movement.
                if (right_press) {
                    angle = 90;
                    poison_generate++;
                    Constant.mouse_x = Constant.mouse_x + 3;
                }
                if (Constant.current_state == 3 && menu_no == 3) {
                }

                right_press = true;
                left_press = false;
                up_press = false;
                down_press = false;
                Constant.flag = true;
                break;
            case -1:
                if (up_press) {
                    angle = 0;
                    poison_generate++;
                    Constant.mouse_y = Constant.mouse_y - 3;

                }
                if (Constant.current_state == 3 && menu_no == 0) {
                    up_press = false;
                }
                // Up moves every cursor at once (menu, sound and level select), whatever screen is
                // showing. Each one stops at its lower bound: menu_no at 0, sound at 0 and
                // level_select_no at 1.
                if (menu_no == 0) {
                    up_press = false;
                } else {
                    menu_no = menu_no - 1;
                }
                if (sound == 0) {
                    up_press = false;
                } else {
                    sound = sound - 1;
                }

                if (level_select_no == 1) {
                    up_press = false;
                } else {
                    level_select_no = level_select_no - 1;
                }


                up_press = true;
                down_press = false;
                left_press = false;
                right_press = false;
                Constant.flag = true;
                break;
            case -2:
                if (down_press) {
                    angle = 180;
                    poison_generate++;
                    Constant.mouse_y = Constant.mouse_y + 3;
                }
                if (Constant.current_state == 3 && menu_no == 4) {
                    down_press = false;
                }
                // The menu has six rows, so menu_no stops at 5. sound stops at 1 and
                // level_select_no at 3.
                if (menu_no == 5) {
                    down_press = false;
                } else {
                    // Down moves all three cursors at once, like up, whatever screen is showing.
                    menu_no = menu_no + 1;
                }
                if (sound == 1) {
                    down_press = false;
                } else {
                    sound = sound + 1;
                }
                if (level_select_no == 3) {
                    down_press = false;
                } else {
                    level_select_no = level_select_no + 1;
                }
                down_press = true;
                up_press = false;
                left_press = false;
                right_press = false;
                Constant.flag = true;
                break;
            case -3:
                if (left_press) {
                    angle = 270;
                    poison_generate++;
                    Constant.mouse_x = Constant.mouse_x - 3;
                }
                if (Constant.current_state == 3 && menu_no == 3) {
                }
                left_press = true;
                right_press = false;
                up_press = false;
                down_press = false;
                Constant.flag = true;

                break;
            case -6:
                // Stays true until keyReleased, so paint's menu, sound and level-select handlers
                // also see it on the following paints.
                left_soft_key = true;

                // On game over and on Level Three Complete, the left soft key (shown as "Exit")
                // takes the exit path, the same one the menu's Exit entry uses.
                if ((Constant.current_state == 7 || Constant.current_state == 12) && left_soft_key) {

                    // The game is ended first, then the settings table is built and showAtEnd is
                    // called. The menu's Exit entry repeats these same steps.
                    midlet.destroyApp(false);
                    configHashTable = new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("viewMandatory", "true");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");
                    configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                    configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");

                    new VservManager(midlet, configHashTable).showAtEnd();


                } else if (Constant.current_state == 8 && left_soft_key) {
                    // Records the score carried into level 2, for its 50-point target, and has
                    // level 2 reset its clock and start point on entry.
                    level_2_start_score = score;
                    level_2_inter = true;
                    Constant.current_state = 5;
                    left_soft_key = false;
                } else if (Constant.current_state == 11 && left_soft_key) {
                    // Records the score carried into level 3, for its 50-point target, and has
                    // level 3 reset its clock and start point on entry.
                    level_3_start_score = score;
                    level_3_inter = true;
                    Constant.current_state = 6;
                    left_soft_key = false;
                }

                break;
            case -7:
                // Each check below reads the state left by the ones before it. Every one that
                // fires moves to the menu and clears the flag, so at most one fires per press.
                right_soft_key = true;

                if (Constant.current_state == 9 && right_soft_key) {
                    Constant.current_state = 3;
                    right_soft_key = false;
                }

                if (Constant.current_state == 13 && right_soft_key) {
                    Constant.current_state = 3;
                    right_soft_key = false;
                }
                if (Constant.current_state == 14 && right_soft_key) {
                    Constant.current_state = 3;
                    right_soft_key = false;
                }
                if (Constant.current_state == 10 && right_soft_key) {
                    Constant.current_state = 3;
                    right_soft_key = false;
                }

                if (Constant.current_state == 12 && right_soft_key) {
                    // Leaving a result screen for the menu drops the score carried so far.
                    score = 0;
                    level_2_start_score = 0;
                    Constant.current_state = 3;
                    right_soft_key = false;
                }
                if (Constant.current_state == 8 && right_soft_key) {
                    score = 0;
                    level_2_start_score = 0;
                    Constant.current_state = 3;
                    right_soft_key = false;
                }
                if (Constant.current_state == 11 && right_soft_key) {
                    score = 0;
                    level_2_start_score = 0;
                    Constant.current_state = 3;
                    right_soft_key = false;
                }

                break;


            default:
                break;
        }

    }

    /**
     * Clears only the flag of the key let go. keyPressed already cleared the other directions, so
     * releasing the held direction stops the mouse.
     */
    protected void keyReleased(int keyCode) {

        switch (keyCode) {

            case -4:
                right_press = false;
                break;
            case -3:
                left_press = false;
                break;
            case -1:
                up_press = false;
                break;
            case -2:
                down_press = false;
                break;
            case -6:
                left_soft_key = false;

                break;
            case -7:
                right_soft_key = false;

                break;


        }

    }

    /**
     * Returns src itself for 0, and a new RGB image with alpha for 90, 180 or 270; any other angle
     * throws. Source pixels are read one row at a time, so only one row plus the output buffer are
     * held. mouseProperty calls it on every paint, building a fresh image whenever the mouse faces
     * anything but up.
     */
    public static Image rotateImage(Image src, int angle) throws Exception {
        if (angle == 0) {
            return src;
        }
        if (angle != 180 && angle != 90 && angle != 270) {
            throw new Exception("Invalid angle");
        }

        int width = src.getWidth();
        int height = src.getHeight();
        int[] rgb_old = new int[width];
        int[] rgb_new = new int[width * height];

        int offset_new = 0;

        for (int y = 0; y < height; y++) {

            // copy row to memory
            src.getRGB(rgb_old, 0, width, 0, y, width, 1);

            // copy row to different locations in new image
            // depending on the rotation angle
            for (int x = 0; x < width; x++) {

                if (angle == 90) {
                    // A 90-degree turn is clockwise: source (x, y) lands in row x, column height -
                    // y - 1 of an image height pixels wide. For a source 2 wide and 3 tall, pixel
                    // (0,0) goes to offset 2, the top-right corner of the 3-wide result.
                    offset_new = (height - y - 1) + (x * height);
                } else if (angle == 270) {
                    // A 270-degree turn is counter-clockwise: source (x, y) lands in row width - x
                    // - 1, column y. With the same 2 by 3 source, pixel (0,0) goes to offset 3 * 1
                    // + 0 = 3, the start of row 1, which is the bottom-left of the 3 by 2 result.
                    offset_new = (y) + (height * (width - x - 1));
                } else {
                    // A 180-degree turn reverses pixel order: (x, y) goes to offset width * height
                    // - 1 - (y * width + x), so the first pixel becomes the last.
                    offset_new = (width * height) - ((y * width) + x) - 1;
                }

                rgb_new[offset_new] = rgb_old[x];
            }
        }

        // Quarter turns swap the dimensions, so the buffer is read as height wide and width tall.
        if (angle == 90 || angle == 270) {
            return Image.createRGBImage(rgb_new, height, width, true);
        }

        return Image.createRGBImage(rgb_new, width, height, true);
    }

    /**
     * Builds the mouse box centred on Constant.mouse_x and mouse_y with the size of mouse[0]. An
     * image w wide and h tall gives a w by h box facing up or down and an h by w box facing left
     * or right, matching the rotated drawing. A hit while a food is placed adds 10 points and
     * starts placing a new food.
     */
    private void foodCollision() {
        if (angle == 90 || angle == 270) {
            mouseSprite.defineCollisionRectangle(Constant.mouse_x - mouse[0].getHeight() / 2, Constant.mouse_y - mouse[0].getWidth() / 2, mouse[0].getHeight(), mouse[0].getWidth());
        } else {
            mouseSprite.defineCollisionRectangle(Constant.mouse_x - mouse[0].getWidth() / 2, Constant.mouse_y - mouse[0].getHeight() / 2, mouse[0].getWidth(), mouse[0].getHeight());
        }
        if (food_to_mouse_collision && (foodSprite.collidesWith(mouseSprite, false))) {

            score = score + 10;
            foods.removeElementAt(index);
            // Cleared before generateFood so the eaten food's box cannot score again while the new
            // food is being placed on the other thread.
            food_to_mouse_collision = false;
            generateFood();
        }


    }

    /**
     * Only raises poison_collision. The life count, respawn and obstacle replacement happen later
     * in mouseProperty, once the hit animation ends.
     */
    private void mouseToPoisonCollision() {
        if (angle == 90 || angle == 270) {
            mouseSprite.defineCollisionRectangle(Constant.mouse_x - mouse[0].getHeight() / 2, Constant.mouse_y - mouse[0].getWidth() / 2, mouse[0].getHeight(), mouse[0].getWidth());
        } else {
            mouseSprite.defineCollisionRectangle(Constant.mouse_x - mouse[0].getWidth() / 2, Constant.mouse_y - mouse[0].getHeight() / 2, mouse[0].getWidth(), mouse[0].getHeight());
        }
        // The poison is drawn with the running level's image, so its box takes that size, also
        // for a poison placed before the level started.
        poisonSprite.defineCollisionRectangle(((Poison) poisons.elementAt(0)).getPoison_x(), ((Poison) poisons.elementAt(0)).getPoison_y(), roti[level_number].getWidth(), roti[level_number].getHeight());
        if (poisonSprite.collidesWith(mouseSprite, false)) {
            poison_collision = true;

        }

    }

    /**
     * Places a new food on a separate thread, at x in 22..155 and y in 48..199, inside the walls
     * that mouseToWallCollision keeps the mouse in. When the overlap test hits, it redraws x and y
     * and restarts the scan at i = -1.
     */
    private void generateFood() {

        new Thread() {
            public void run() {
                int x = r.nextInt(134) + 22;
                int y = r.nextInt(152) + 48;
                // With foods empty, as at start-up, the loop does not run and the first x and y
                // are kept.
                for (int i = 0; i < foods.size(); i++) {
                    if (CollisionTest.haveCollision((Food) foods.elementAt(index), 32, 32, (Food) foods.elementAt(i), 32, 32)) {
                        x = r.nextInt(134) + 22;
                        y = r.nextInt(152) + 48;
                        i = -1;
                    }
                }

                foods.addElement(new Food(x, y));
                index = foods.size() - 1;
                foodSprite.defineCollisionRectangle(((Food) foods.elementAt(index)).getFood_x(), ((Food) foods.elementAt(index)).getFood_y(), roti[0].getWidth(), roti[0].getHeight());
                // Set last, after the collision rectangle matches the new food, so foodCollision
                // never tests a box that does not match it.
                food_to_mouse_collision = true;
                // The new food is appended at the end, so index always names the newest entry.
                timer = 0;
            }
        }.start();

    }

    /**
     * Appends a poison at a random spot inside the low_x/high_x and low_y/high_y bounds. The
     * collision check reads element 0, so callers remove the old poison first.
     */
    private void generatePoison() {
        int x = r.nextInt(high_x - low_x) + low_x;
        int y = r.nextInt(high_y - low_y) + low_y;
        poison = new Poison(x, y);
        poisons.addElement(poison);
    }

    /**
     * Clears a direction flag when the mouse's centre plus half a frame height crosses a wall,
     * which stops run moving it further that way until the key is pressed again. All three walking
     * frames are checked, so the tallest one sets the stop point. The start point y = 209 already
     * lies past the lower wall at 202, so down is blocked from the first pass.
     */
    private void mouseToWallCollision() {

        for (int i = 0; i <= 2; i++) {

            // The left wall is 13 percent of the canvas width in integer arithmetic: on a
            // 176-pixel-wide canvas, 13 * 176 / 100 = 22, the same as the lowest food x.
            if (Constant.mouse_x - mouse[i].getHeight() / 2 < 13 * getWidth() / 100) {
                left_press = false;
            }
            if (Constant.mouse_x + mouse[i].getHeight() / 2 > 156) {
                right_press = false;
            }

            if (Constant.mouse_y - mouse[i].getHeight() / 2 < 48) {
                up_press = false;
            }
            if (Constant.mouse_y + mouse[i].getHeight() / 2 > 202) {
                down_press = false;
            }
        }
    }

    /**
     * Draws the play-field background and the heads-up display: score label and value at the
     * right, life icons in the middle. Three icons show at mouse_life 1, two at 2, one at 3 and
     * none at 4.
     */
    private void gameBorder(Graphics g) {
        g.drawImage(img[0], 0, 0, 0);
        g.drawImage(img[2], 0, 37, 0);
        g.drawImage(img[10], 88, 206, Graphics.VCENTER | Graphics.HCENTER);

        g.setColor(255, 0, 0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString("Score", 149, 17, Graphics.BASELINE | Graphics.HCENTER);

        if (mouse_life == 1) {
            g.drawImage(life_icons[0], 79, 22, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(life_icons[1], 96, 22, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(life_icons[2], 114, 22, Graphics.VCENTER | Graphics.HCENTER);


        }
        if (mouse_life == 2) {

            g.drawImage(life_icons[0], 70, 22, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(life_icons[1], 88, 22, Graphics.VCENTER | Graphics.HCENTER);

        }
        if (mouse_life == 3) {

            g.drawImage(life_icons[0], 70, 22, Graphics.VCENTER | Graphics.HCENTER);

        }

        g.setColor(255, 0, 0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(String.valueOf(score), 149, 33, Graphics.BASELINE | Graphics.HCENTER);
    }

    /**
     * Entering level 1 resets mouse_life to 1, as levels 2 and 3 do.
     */
    private void level1() {


        // Runs on the first level-one paint after the flag is set: it records the start second and
        // puts the mouse back at 88,209, the bottom centre.
        if (level_1_inter) {
            level_number = 1;
            level_1_initial_time=0;
            level_1_initial_time = System.currentTimeMillis() / 1000;

            level_1_inter = false;
            mouse_life = 1;
            Constant.mouse_x = 88;
            Constant.mouse_y = 209;
        }
    }

    /**
     * Same one-time reset as level1 for level two, run on its first paint after level_2_inter is
     * set.
     */
    private void level2() {

        if (level_2_inter) {
            level_number = 2;
            level_2_initial_time = System.currentTimeMillis() / 1000;
            mouse_life = 1;
            collision = true;
            level_2_inter = false;

            Constant.mouse_x = 88;
            Constant.mouse_y = 209;


        }
    }

    /**
     * Same one-time reset for level three, run on its first paint after level_3_inter is set.
     */
    private void level3() {

        if (level_3_inter) {
            level_3_initial_time = System.currentTimeMillis() / 1000;
            level_number = 3;
            collision = true;
            level_3_inter = false;
            mouse_life = 1;

            Constant.mouse_x = 88;
            Constant.mouse_y = 209;
        }
    }

    /**
     * Draws the six-entry menu and highlights the row at menu_no. While the left soft key is held,
     * the highlighted entry acts: Start enters the level named by level_start_number, Exit ends
     * the game, and the others open their screens. Because this runs on each paint, the entry acts
     * on the first paint after the press.
     */
    private void menuDraw(Graphics g) {
        g.drawImage(img[7], 0, 0, 0);
        g.setColor(255, 0, 0);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString("Main Menu", getWidth() / 2, 22, Graphics.BASELINE | Graphics.HCENTER);
     

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString("Start", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
        g.drawString("About us", 88, 110, Graphics.BASELINE | Graphics.HCENTER);
        g.drawString("Sound", 88, 132, Graphics.BASELINE | Graphics.HCENTER);
        g.drawString("Help", 88, 154, Graphics.BASELINE | Graphics.HCENTER);
        g.drawString("Levels", 88, 176, Graphics.BASELINE | Graphics.HCENTER);
        g.drawString("Exit", 88, 198, Graphics.BASELINE | Graphics.HCENTER);




        g.setColor(255, 255, 0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString("Ok", 10, 209, Graphics.BASELINE | Graphics.HCENTER);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        if (menu_no == 0) {
            g.drawImage(menu[6], 44, 88, Graphics.VCENTER | Graphics.HCENTER);
            g.setColor(0, 225, 255);
            g.drawRect(63, 75, 50, 16);
            g.setColor(255, 255, 0);
            g.drawString("Start", 88, 88, Graphics.BASELINE | Graphics.HCENTER);
            if (left_soft_key) {
                // Starting a level zeroes the score and both start scores and sets the entry flag,
                // so that level resets its clock, lives and position on its first paint.
                if (level_start_number == 1) {
                    level_1_inter = true;
                    level_number = 1;
                    score = 0;
                    level_2_start_score = 0;
                    level_3_start_score=0;

                    Constant.current_state = 4;

                }

                if (level_start_number == 2) {
                    level_2_inter = true;
                         level_2_start_score = 0;
                    level_3_start_score=0;
                    level_number = 2;
                    score = 0;

                    Constant.current_state = 5;
                }
                if (level_start_number == 3) {
                    level_3_inter = true;
                         level_2_start_score = 0;
                    level_3_start_score=0;
                    

                    score = 0;


                    level_number = 3;
                    Constant.current_state = 6;

                }
            }

        }
        if (menu_no == 1) {
            g.drawImage(menu[6], 31, 110, Graphics.VCENTER | Graphics.HCENTER);
            g.setColor(0, 225, 255);
            g.drawRect(48, 97, 80, 16);
            g.setColor(255, 255, 0);
            g.drawString("About us", 88, 110, Graphics.BASELINE | Graphics.HCENTER);
            if (left_soft_key) {
                Constant.current_state = 10;

            }
        }
        if (menu_no == 2) {
            g.drawImage(menu[6], 35, 132, Graphics.VCENTER | Graphics.HCENTER);
            g.setColor(0, 225, 255);
            g.drawRect(58, 119, 60, 16);
            g.setColor(255, 255, 0);
            g.drawString("Sound", 88, 132, Graphics.BASELINE | Graphics.HCENTER);
            if (left_soft_key) {
                Constant.current_state = 13;

            }
        }
        if (menu_no == 3) {
            g.drawImage(menu[6], 35, 154, Graphics.VCENTER | Graphics.HCENTER);
            g.setColor(0, 225, 255);
            g.drawRect(63, 141, 50, 16);
            g.setColor(255, 255, 0);
            g.drawString("Help", 88, 154, Graphics.BASELINE | Graphics.HCENTER);
            if (left_soft_key) {
                Constant.current_state = 9;
                // Help clears the held flag at once, unlike the other entries, which leave it to
                // keyReleased.
                left_soft_key = false;

            }
        }
        if (menu_no == 4) {
            g.drawImage(menu[6], 35, 176, Graphics.VCENTER | Graphics.HCENTER);
            g.setColor(0, 225, 255);
            g.drawRect(58, 163, 60, 16);
            g.setColor(255, 255, 0);
            g.drawString("Levels", 88, 176, Graphics.BASELINE | Graphics.HCENTER);
            if (left_soft_key) {
                Constant.current_state = 14;

            }
        }
        if (menu_no == 5) {
            down_press = false;
            g.drawImage(menu[6], 35, 198, Graphics.VCENTER | Graphics.HCENTER);
            g.setColor(0, 225, 255);
            g.drawRect(63, 185, 50, 16);
            g.setColor(255, 255, 0);
            g.drawString("Exit", 88, 198, Graphics.BASELINE | Graphics.HCENTER);
          
            if (left_soft_key) {

                // Same exit steps as keyPressed uses on the game-over and final result screens.
                midlet.destroyApp(false);
                configHashTable = new Hashtable();
                configHashTable.put("staticAdOnlyOnFailure", "false");
                configHashTable.put("viewMandatory", "true");
                configHashTable.put("zoneId", "YOUR_ZONE_ID");
                configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition", "0");
                configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                configHashTable.put("showAds", "true");

                new VservManager(midlet, configHashTable).showAtEnd();
                return;

            }

        }


    }

    /**
     * Draws the mouse and the frame images over it, and runs the obstacle-hit sequence. After a
     * hit the dead image shows for 15 paints; then the mouse returns to 88,209 facing up, the
     * obstacle is replaced, mouse_life rises by one and count is zeroed.
     */
    private void mouseProperty(Graphics g) {

       
        if (poison_collision) {
            count++;

            try {
                g.drawImage(rotateImage(mouse[3], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);
                poison_collision = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
                if (count >= 15) {
                    poison_collision = false;
                    angle = 0;
                    Constant.mouse_x = 88;
                    Constant.mouse_y = 209;
                    poisons.removeElementAt(index);
                    generatePoison();
                    mouse_life++;
                    count = 0;
                }
                

            }
      
        if (!poison_collision) {
            // While a direction is held, the walking frames alternate by the parity of tail:
            // mouse[0] on even paints, mouse[2] on odd ones. Standing still always shows mouse[0].
            if ((left_press || right_press || up_press || down_press) && tail % 2 == 0) {
                try {
                    g.drawImage(rotateImage(mouse[0], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if ((left_press || right_press || up_press || down_press) && tail % 2 == 1) {
                try {
                    g.drawImage(rotateImage(mouse[2], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (!left_press && !right_press && !up_press && !down_press) {
                try {
                    g.drawImage(rotateImage(mouse[0], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (tail % 2 == 2) {
                try {
                    g.drawImage(rotateImage(mouse[1], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The frame images are drawn after the mouse, so they cover it wherever they overlap.
        g.drawImage(img[3], 1, 37, 0);
		g.drawImage(img[1], 0, 0, 0);
        g.drawImage(img[9], 88, 209, Graphics.VCENTER | Graphics.HCENTER);

        

        // tail climbs to 1001 and then wraps to 0. Since 1001 is odd and 0 is even, the frame
        // alternation continues unbroken across the wrap.
        tail++;
        if (tail > 1000) {
            tail = 0;
        }
      
        
    }

    
}
