/*
 * Renders a tilt-controlled ball game with OpenGL ES and owns its textures and game objects.
 * Construction registers for accelerometer updates when supported, loads each asset image into a
 * SimplePlane sized from its pixel dimensions, builds and resets the player, sweets, animations
 * and plants, and only then creates the Group root that receives this renderer. Each frame clears
 * the buffers, lets the root draw, shows or hides the two ad views through Handlers, and sleeps so
 * that frames start about 33 ms apart. Screen state lives in M.GameScreen, which this class reads
 * and writes. Tilt moves the player only while that state is M.GamePlay.
 */
package com.bratetro.game.BubblyBall;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer, AccelerometerListener {
    /**
     * Two ad images. Which one is fetched depends on the package line read from the ad text file.
     */
    static final String imageLocation = "http://ads.example/AndroidInHouseAds/ads.jpg";
    static final String imageLocation2 = "http://ads.example/androidinhouseads2/ads2.jpg";
    /**
     * Zero until the first line of the ad text file has been stored in adLink.
     */
    private int linkRead;
    private URL imageURL;
    private Bitmap bitm;
    /**
     * The ad fetch thread writes these, and volatile makes its latest writes visible to other
     * threads.
     */
    volatile String adLink, adPackage;
    private SimplePlane SP;
    final Group root;
    Random mRand = new Random();

    SimplePlane[] mImg_strip, mImg_BallMove, mImg_BallJump, mImg_About, mImg_Help, mImg_Speed;
    SimplePlane[] mImg_start, mImg_score, mImg_Exit, mImg_msg, mImg_SmallBg, mImg_sound, mImgBGStrip;
    SimplePlane mImgWaterStrip, mImg_Logo;
    SimplePlane mImg_gameover;
    SimplePlane mImg_highScore, mImg_DScore, mImg_HelpTex, mImg_Splash;
    /**
     * Volatile because the ad fetch thread replaces this plane while other threads may read it.
     */
    volatile SimplePlane mTexAdd;
    SimplePlane mImg_bg, mImg_AboutText, mTexSkip;
    SimplePlane Img_Bar, Img_Barbg, mTex_facebook, mTex_Twitter, mTex_facebook2, mTex_Twitter2;
    SimplePlane[] mImg_Back, mImg_Play, mImg_Pause;
    public boolean admobFlag;
    public int mFbSel, mTwtSel, mMenuSel;

    /**
     * Static, so the Start activity can be reached without a renderer reference. It is set from
     * the context passed to the constructor.
     */
    public static Start mStart;

    SimplePlane[] mTex_StarAni, mTex_DropAni, mTex_LeafAni, mTex_Font;
    SimplePlane mTex_newscore;
    StarAnimation[] mStarAni, mDropAni, mLeafAni;
    WaterAnimation[] mWaterAni;
    WaterAnimation mplant,mplant1,mplant2;
    Ninja Player, msg;
    /**
     * Last raw x reading, stored even outside play.
     */
    float acx;
    Sweet[] mSweet;

    int mSel;
    int counter1;
    SimplePlane[] mImg_plant, mImg_plant1, mImg_plant2;
    int resumeCounter = 0;
    /**
     * newScore starts at 500, but gameReset sets it to 5000000 and resets speedCounter to 50. BgNo
     * indexes mImg_SmallBg.
     */
    int newScore = 500, mTime = 20, score = 0, Hscore,
			speedCounter = 50, BgNo = 0;
    /**
     * Starts at the slow horizontal step from M.
     */
    float PlayerSpeed = M.xIncSlow;
    float startY, WaterAniY;

    /**
     * The context must be the Start activity, or the cast below throws ClassCastException and
     * construction fails. Asset loading and object setup run here synchronously, so the
     * constructor returns only after every image has been decoded, apart from the ad image fetched
     * on its own thread.
     */
    public GameRenderer(Context context) {
        // On devices without an accelerometer, no listener is registered and acx stays 0.
        if (AccelerometerManager.isSupported()) {
            AccelerometerManager.startListening(this);
        }
        mContext = context;
        mStart = (Start) mContext;
        init();
        // Built after init, so the Group receives a renderer whose planes and objects already
        // exist.
        root = new Group(this);
        // gameReset inside init() sets the menu, but this line runs later, so the game opens on
        // the logo.
        M.GameScreen = M.GameLogo;
    }

    /**
     * gameReset needs Player, msg, mSweet, mImg_strip, mImg_SmallBg, mWaterAni, mImgWaterStrip and
     * the plants, so it runs only after all of them are built. Any exception ends loading
     * silently, and every field not yet assigned stays null.
     */
    void init() {
        try {
            /*
			 * 0 for Screen Loading..
			 */
            Img_Barbg = add("loadbar.png");
            Img_Bar = add("loadbar0.png");
            mTexAdd = add("ad.png");
            mTexSkip = add("skip.png");
            mTex_facebook = add("facebook.png");
            mTex_Twitter = add("Twitter-icon.png");
            mTex_facebook2 = add("facebook2.png");
            mTex_Twitter2 = add("Twitter-icon_2.png");

            // Use the ad image from the server if it could be fetched. The fetch runs beside the
            // UI thread, and ad.png shows until it ends.
            new Thread() {
                @Override
                public void run() {
                    if (loadImageServer()!=null){
                        mTexAdd=loadImageServer();
                    }
                    else{
                        mTexAdd = add("add.png");
                    }
                }
            }.start();

            mImg_DScore = add("score_strip.png");
            mImg_Splash = add("splash.jpg");
            mImg_Logo = add("bratetro.jpg");

            mImg_AboutText = add("aboutText.png");
            mImg_HelpTex = add("help-screen.png");

            mImg_bg = add("bg.jpg");
            mImg_strip = new SimplePlane[2];

            // Names are s0.png and s1.png. The strip count also bounds the random index gameReset
            // gives each sweet.
            for (int i = 0; i < mImg_strip.length; i++)
                mImg_strip[i] = add("s" + i + ".png");

            // Four-frame sets named b0 to b3 and a0 to a3. Frame 0 of the move set also gives the
            // ball width used to clamp tilt movement.
            mImg_BallMove = new SimplePlane[4];
            for (int i = 0; i < mImg_BallMove.length; i++)
                mImg_BallMove[i] = add("b" + i + ".png");

            mImg_BallJump = new SimplePlane[4];
            for (int i = 0; i < mImg_BallJump.length; i++)
                mImg_BallJump[i] = add("a" + i + ".png");
            /*
			 * Main Menu buttons, normal and selected
			 */
            mImg_start = new SimplePlane[2];
            mImg_score = new SimplePlane[2];
            mImg_About = new SimplePlane[2];
            mImg_Help = new SimplePlane[2];
            mImg_Exit = new SimplePlane[2];

            mImg_start[0] = add("start.png");   ///// for start button image
            mImg_start[1] = add("startsel.png");
            mImg_score[0] = add("score.png");
            mImg_score[1] = add("scoresel.png");
            mImg_About[0] = add("about.png");
            mImg_About[1] = add("aboutSel.png");
            mImg_Help[0] = add("help.png");
            mImg_Help[1] = add("helpsel.png");
            mImg_Exit[0] = add("close.png");
            mImg_Exit[1] = add("closesel.png");

            mTex_newscore = add("newscore.png");

            // Ten frames each, loaded from files 0.png to 9.png in the stars and drop folders.
            mTex_StarAni = new SimplePlane[10];
            for (int i = 0; i < (mTex_StarAni.length); i++)
                mTex_StarAni[i] = add("stars/" + i + ".png");

            mTex_DropAni = new SimplePlane[10];
            for (int i = 0; i < (mTex_DropAni.length); i++)
                mTex_DropAni[i] = add("drop/" + i + ".png");

            mTex_LeafAni = new SimplePlane[3];
            // Leaf planes take a fixed 37 x 28 size from addRotate instead of the bitmap size.
            for (int i = 0; i < (mTex_LeafAni.length); i++)
                mTex_LeafAni[i] = addRotate("leaf/" + i + ".png", 37, 28);

            mImg_Back = new SimplePlane[2];

            mImg_Back[0] = add("Home.png");  //////////// for home button
            mImg_Back[1] = add("homesel.png");

            mImg_sound = new SimplePlane[2];
            mImg_sound[0] = add("sound_on.png");
            mImg_sound[1] = add("sound_off.png");

            mImg_Speed = new SimplePlane[2];
            mImg_Speed[0] = add("greenclock.png");
            mImg_Speed[1] = add("redclock.png");

            mImg_msg = new SimplePlane[2];
            mImg_msg[0] = add("speed-up.png");
            mImg_msg[1] = add("speed_N.png");

            mImg_highScore = add("blank_screen.png");
            mImg_gameover = add("gameover.png");

            mImg_Play = new SimplePlane[2];
            mImg_Play[0] = add("play.png");
            mImg_Play[1] = add("play1.png");

            mImg_Pause = new SimplePlane[2];
            mImg_Pause[0] = add("pause.png");
            mImg_Pause[1] = add("pause1.png");

            // Four backgrounds, Bg0 to Bg3. gameReset picks one at random into BgNo.
            mImg_SmallBg = new SimplePlane[4];
            for (int i = 0; i < mImg_SmallBg.length; i++)
                mImg_SmallBg[i] = add("Bg" + i + ".png");

            mImgBGStrip = new SimplePlane[2]; ///////// For Strip at Both Side of Game Screen
            mImgBGStrip[0] = add("BgStripL.png");
            mImgBGStrip[1] = add("BgStripR.png");
            // Its width spaces the two water animation pieces in gameReset.
            mImgWaterStrip = add("water strip.png"); /////////Water Background Image

            mImg_plant = new SimplePlane[4];
            for (int i = 0; i < mImg_plant.length; i++) {
                mImg_plant[i] = add("plant/plant" + i + ".png");
            }

            // File names join the set number and the frame index, so this set reads plant10.png to
            // plant13.png and the next one plant20.png to plant23.png.
            mImg_plant1 = new SimplePlane[4];
            for (int i = 0; i < mImg_plant1.length; i++) {
                mImg_plant1[i] = add("plant/plant1" + i + ".png");
            }

            mImg_plant2 = new SimplePlane[4];
            for (int i = 0; i < mImg_plant2.length; i++) {
                mImg_plant2[i] = add("plant/plant2" + i + ".png");
            }

            M.soundOn = true;

            // Ninja object hold data of one ball player
            Player = new Ninja();
            msg = new Ninja();

            // Eight sweets, each placed half a unit below the previous one by gameReset.
            mSweet = new Sweet[8];
            for (int i = 0; i < mSweet.length; i++)
                mSweet[i] = new Sweet();

            // Fixed pools of StarAnimation objects: 50 for stars, 20 for drops and 5 for leaves.
            mStarAni = new StarAnimation[50];
            for (int i = 0; i < mStarAni.length; i++)
                mStarAni[i] = new StarAnimation();

            mDropAni = new StarAnimation[20];
            for (int i = 0; i < mDropAni.length; i++)
                mDropAni[i] = new StarAnimation();

            mLeafAni = new StarAnimation[5];
            for (int i = 0; i < mLeafAni.length; i++)
                mLeafAni[i] = new StarAnimation();

            mWaterAni = new WaterAnimation[2];
            for (int i = 0; i < mWaterAni.length; i++)
                mWaterAni[i] = new WaterAnimation();
            mplant = new WaterAnimation();
            mplant1 = new WaterAnimation();
            mplant2 = new WaterAnimation();
            gameReset();

            // Sound and font load after the reset. If an earlier step throws, neither of them
            // runs.
            M.loadSound(mContext);
            font();
        } catch (Exception e) {
        }
    }


    /**
     * Reads a text file from the ad host. Its first line goes to adLink and the last of the
     * remaining lines to adPackage. Any exception is printed and ends the fetch, and the method
     * then returns whatever SP holds.
     */
    SimplePlane loadImageServer()
    {
        try {
            // The reads below block on the network. init calls this method from a separate thread.
            URL url = new URL("http://ads.example/AndroidInHouseAds/GooglePlayURL.txt");

            BufferedReader in = new BufferedReader(
                    new InputStreamReader(
                            url.openStream()));

            String inputLine;

            // First line goes to adLink, the last of the following lines to adPackage
            while ((inputLine = in.readLine()) != null)
            {
                System.out.println("111TEXTTTTTTTTTTTTTTTTTTTTTT "+inputLine);

                // linkRead starts at 0, so only the first line ever read goes to adLink. Once set to
                // 9 it stays nonzero for later lines and later calls.
                if(linkRead==0)
                {
                    adLink= inputLine;
                    linkRead=9;
                    continue;
                }
                else if(inputLine!=null)
                {
                    adPackage=inputLine;
                }

                System.out.println("222TEXTTTTTTTTTTTTTTTTTTTTTT "+adPackage);
            }
            in.close();

            System.out.println("444EXTTTTTTTTTTTTTTTTTTTTTT "+adPackage);
            // Trimming drops surrounding whitespace. A package equal to this game's own package
            // picks the second image, and any other value picks the first.
            if(adPackage.trim().equals("com.bratetro.game.BubblyBall"))
            {
                System.out.println("5555EXTTTTTTTTTTTTTTTTTTTTTT "+adPackage);
                imageURL = new URL(imageLocation2);
            }
            else
            {
                System.out.println("666XTTTTTTTTTTTTTTTTTTTTTT "+adPackage);
                imageURL = new URL(imageLocation);
            }

            // The image is read with a plain GET, decoded straight from the stream, and wrapped in
            // a plane sized the same way add sizes asset images.
            if (imageURL!=null){
                HttpURLConnection  con = (HttpURLConnection )imageURL.openConnection();
                con.setDoInput(true);
                con.connect();
                InputStream is = con.getInputStream();
                bitm = BitmapFactory.decodeStream(is);
                is.close();
                con.disconnect();
                // A failed decode leaves SP unchanged, so the plane from an earlier successful
                // call is returned instead.
                if(bitm!=null){
                    SP=new SimplePlane(bitm.getWidth()/M.mMaxX,bitm.getHeight()/M.mMaxY);
                    SP.loadBitmap(bitm);
                }
            }
        } catch (Exception e) {e.printStackTrace(); }

        return SP;
    }




    /**
     * Puts the player, sweets, water and plants at their start positions and switches to the menu.
     */
    void gameReset() {
        speedCounter = 50;
        Player.setNinja(0f, 0.50f, 0f, 0, false);

        msg.setNinja(0f, 10f, 0f, 0, false);

        BgNo = mRand.nextInt(mImg_SmallBg.length); // random background image

        newScore = 5000000;
        // The first sweet starts at y -0.9 and each next one 0.5 lower, so the eighth sits at
        // -4.4.
        float sy = -0.9f;
        for (int i = 0; i < mSweet.length; i++) {
            // The first sweet always starts at x 0.5. Each other sweet takes the difference of two
            // values in [0,1), which is a number in (-1,1).
            float x = (i == 0) ? 0.5f : mRand.nextFloat() - mRand.nextFloat();
            // The float remainder keeps the sign and limits x to (-0.8,0.8): 0.9 becomes about 0.1
            // and -0.85 about -0.05.
            x = x % 0.8f;
            // nextInt() % 15 ranges from -14 to 14 and is 0 for about one draw in 15. Only then
            // does g become 0 or 1 with even odds; otherwise g is 20.
            int g = mRand.nextInt() % 15;
            if (g == 0)
                g = Math.abs(mRand.nextInt() % 2) == 0 ? 1 : 0;
            else
                g = 20;
            // The last argument picks one of the mImg_strip images at random.
            mSweet[i].setSweet(x, sy, g, false, mRand.nextInt(mImg_strip.length));
            sy -= 0.5f;
        }

        startY = 0f;

        score = 0;
        mSel = 0;
        // Piece i starts at -i times the strip width, so the two pieces sit side by side, the
        // second just left of the first.
        for (int i = 0; i < mWaterAni.length; i++)
            mWaterAni[i].set(0f - i * mImgWaterStrip.width(), 0.03f);
        // Each plant gets a small random offset. The x values run from -0.6 to just under -0.56,
        // from 0 to 0.02, and from 0.5 to 0.54. The y values run from -0.6 down to just above
        // -0.85, -0.8 and -0.9.
        mplant.setPlant(-0.6f + mRand.nextFloat() * 0.04f, -0.6f - mRand
                .nextFloat() * 0.25f);

        mplant1.setPlant(0 + mRand.nextFloat() * 0.02f, -0.6f - mRand
                .nextFloat() * 0.2f);

        mplant2.setPlant(0.5f + mRand.nextFloat() * 0.04f, -0.6f - mRand
                .nextFloat() * 0.3f);
        WaterAniY = -0.07f;
        // Every reset returns to the start screen.
        M.GameScreen = M.GameStart;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Clears to black. With the depth test set to GL_LEQUAL, a plane at the same depth as one
        // drawn earlier in the frame still passes and covers it.
        gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glClearDepthf(1.0f);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Both buffers are cleared and the model-view matrix is reset, so each frame starts from
        // the identity transform.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glLoadIdentity();
        root.draw(gl);

        // Visibility changes only through the Handlers, which call setVisibility on the thread
        // that built the renderer instead of on this GL thread.
        if(mStart.adView!=null){
            // Logo, ad, pause and loading hide the banner, and all others show it. A message is sent
            // only when the state differs, not every frame.
            if (M.GameScreen == M.GameLogo || (M.GameScreen == M.GameADD) || (M.GameScreen == M.GamePause) || (M.GameScreen == M.GameLoading)) {
                if (mStart.adView.getVisibility() == View.VISIBLE) {
                    try {
                        handler.sendEmptyMessage(View.INVISIBLE);
                    } catch (Exception e) {

                    }
                }
            } else {
                if (mStart.adView.getVisibility() == View.INVISIBLE) {
                    try {
                        handler.sendEmptyMessage(View.VISIBLE);
                    } catch (Exception e) {

                    }
                }
            }
        }

        if(mStart.adViewRect!=null){
            // The rectangle ad works the reverse way: it is shown only when paused or loading.
            if ((M.GameScreen == M.GamePause) || (M.GameScreen == M.GameLoading)) {
                if (mStart.adViewRect.getVisibility() == View.INVISIBLE) {
                    try {
                        handlerRect.sendEmptyMessage(View.VISIBLE);
                    } catch (Exception e) {

                    }
                }
            } else {
                if (mStart.adViewRect.getVisibility() == View.VISIBLE) {
                    try {
                        handlerRect.sendEmptyMessage(View.INVISIBLE);
                    } catch (Exception e) {

                    }
                }
            }
        }

        resumeCounter++;
        // dt is the time since the previous frame ended, and a shorter gap is padded to 33 ms. A
        // frame reached 10 ms after the last one sleeps 23 ms, giving about 30 frames per second.
        // A 40 ms gap gets no sleep.
        long dt = System.currentTimeMillis() - startTime;
        if (dt < 33) {
            try {
                Thread.sleep(33 - dt);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Taken after the sleep, so the next frame measures from this point.
        startTime = System.currentTimeMillis();
    }

    /**
     * A Handler created with no Looper is bound to the thread that constructs the renderer. The
     * what field of each message carries the View visibility constant to apply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mStart.adView.setVisibility(msg.what);

        }
    };
    /**
     * Same as handler, but for the rectangle ad view.
     */
    private Handler handlerRect = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mStart.adViewRect.setVisibility(msg.what);

        }
    };

    // Handler for adview2.
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mStart.adView2.setVisibility(msg.what);

        }
    };

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // With identity projection and model-view matrices, coordinates from -1 to 1 span the
        // whole viewport on both axes whatever the aspect ratio, which is the range the tilt clamp
        // uses.
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    long startTime = System.currentTimeMillis();

    @Override
    public void onAccelerationChanged(float x, float y, float z) {
        acx = x;
        if (M.GameScreen == M.GamePlay) {
            Player.x -= (x * 0.05f);
            if (Player.x < -1f + mImg_BallMove[0].width() / 2)
                Player.x = -1f + mImg_BallMove[0].width() / 2;
            if (Player.x > 1f - mImg_BallMove[0].width() / 2)
                Player.x = 1f - mImg_BallMove[0].width() / 2;
        }
    }

    @Override
    public void onShake(float force) {
    }

    Context mContext;

    /**
     * Plane size is the bitmap's pixel size divided by M.mMaxX and M.mMaxY. If the asset cannot be
     * read, the bitmap is null, the size lookup throws, and the method returns null.
     */
    SimplePlane add(String ID) {
        SimplePlane SP = null;
        Bitmap b = LoadImgfromAsset(ID);
        try {
            SP = new SimplePlane(b.getWidth() / M.mMaxX, b.getHeight()
                    / M.mMaxY);
            SP.loadBitmap(b);
        } catch (Exception e) {
        }
        return SP;
    }

    /**
     * Size comes from the given width and height over a fixed 800, not from the bitmap: 37 by 28
     * gives 0.04625 by 0.035.
     */
    SimplePlane addRotate(String ID, float Width, float Height) {
        SimplePlane SP = null;
        Bitmap b = LoadImgfromAsset(ID);
        try {
            SP = new SimplePlane(Width / (float) 800, Height / (float) 800);
            SP.loadBitmap(b);
        } catch (Exception e) {
        }
        return SP;
    }

    /**
     * The plane is always 1 by 1 whatever the bitmap size.
     */
    SimplePlane add1(String ID) {
        SimplePlane SP = null;
        Bitmap b = LoadImgfromAsset(ID);
        try {
            SP = new SimplePlane(1f, 1f);
            SP.loadBitmap(b);
        } catch (Exception e) {
        }
        return SP;
    }

    /**
     * Same sizing as add, for a bitmap already in memory. A null bitmap gives null.
     */
    SimplePlane addBitmap(Bitmap b) {
        SimplePlane SP = null;
        try {
            SP = new SimplePlane(b.getWidth() / M.mMaxX, b.getHeight()
                    / M.mMaxY);
            SP.loadBitmap(b);
        } catch (Exception e) {
        }
        return SP;
    }

    /**
     * Opens the named path inside the app's assets. Any failure is logged with the path as the
     * tag, and the method returns null.
     */
    Bitmap LoadImgfromAsset(String ID) {
        Bitmap bitmap = null;
        try {
            AssetManager assetManager = mContext.getAssets();

            InputStream input = assetManager.open(ID);

            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (Exception e) {
            Log.d("" + ID, "!!!!!!!!!!!!!!!!!!!!!~~~~~~~~~~~~~!!!!!!!!!!!!!!!!!!!!!!!!!" + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Scale factors are target size over source size, so resizing 200 x 100 to 100 x 100 uses 0.5
     * and 1.0. Filtering is turned on for smoother scaling.
     */
    Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight) {
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();

        // calculate the scale
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // create matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        // rotate the Bitmap
        matrix.postRotate(0);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
                height, matrix, true);

        Log.d("resizeImg========", "newWidth [" + newWidth + "] newHeight ["
                + newHeight + "]");
        return resizedBitmap;
    }

    /**
     * A horizontal scale of -1 mirrors the image left to right, and createBitmap returns a new
     * bitmap of the same size.
     */
    Bitmap FlipHorizontal(Bitmap bitmapOrg) {

        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();

        // create matrix for the manipulation
        Matrix matrix = new Matrix();
        // mirror the bitmap horizontally
        matrix.postScale(-1, 1);
        // rotate the Bitmap
        matrix.postRotate(0);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
                height, matrix, true);
        return resizedBitmap;
    }

    //////////////////////font//////////////////////

    void font() {
        // Cuts fontstrip.png into ten slices of equal width, with slice i at offset width*i/10. A
        // 305-pixel strip gives slices 30 wide starting at 0, 30, 61 and so on up to 274, so the
        // last slice ends at 304.
        mTex_Font = new SimplePlane[10];
        Bitmap b = LoadImgfromAsset("fontstrip.png");

        for (int i = 0; i < mTex_Font.length; i++) {
            mTex_Font[i] = addBitmap(Bitmap.createBitmap(b, (b.getWidth() * i)
                    / mTex_Font.length, 0, (b.getWidth() / mTex_Font.length), b
                    .getHeight(), null, true));
        }
    }
}
