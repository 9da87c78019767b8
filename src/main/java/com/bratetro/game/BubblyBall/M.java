/*
 * Holds the game's shared static state (screen size, movement steps, screen-state IDs, save key)
 * and a set of static MediaPlayer fields with helpers to play, chain and release sounds, plus
 * helpers that write and read a small private text file. Every play method checks soundOn, creates
 * its player lazily from the given resource when the field is null, and swallows exceptions.
 * BgPlay first calls stop, which releases all effect players, so effects are rebuilt on their next
 * play. ReadSettings falls back to "0" when nothing can be read.
 */
package com.bratetro.game.BubblyBall;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

//Game Constants

public class M {
	
	//Game Info
	public static float ScreenWidth, ScreenHeight;
	public static final float Diff=-0.4f;
	public static final float Dc=-0.5f;
	
	public static final float gapWidth=0.5f;
	public static final float decMy=0.05f;
	public static final float xIncSlow=0.02f;
	public static final float xIncNormal=0.04f;
	public static final float xIncFast=0.06f;
	/**
	 * Not final, unlike the other step sizes, so it can be changed at runtime.
	 */
	public static float SJump =0.1f;
	//Increment
	public static float xInc=xIncSlow;
	
	//Screens
	
	public static final int GameLogo=0;

	//Main gameplay
	public static final int	 	GamePlay=1;
	
	//Game End
	public static final int GameOver=2;
	public static final int GameHighScore=3;

	public static final int GameRetry2Start=4;
	
	//Menu
	public static final int GameAbout=5;
	public static final int GameHelp=6;
	public static final int GameSplash=7;
	public static final int GameStart=8;

	public static final int GamePause=9;
	public static final int GameLoading=10;
	public static final int GameADD=22;
	
	//Current Screen
	public static int GameScreen=GameLogo; 
	//Score
	public static final String score="score";
	/**
	 * Fixed 480 by 800 coordinate space, as opposed to the runtime ScreenWidth and ScreenHeight.
	 */
	public static final float mMaxX=480f;
	public static final float mMaxY=800f;
	public static String GoogleUrl="market://details?id=";
	public static final String Link="https://market.android.com/details?id=com.my.game.SantaJump";
	public static final String MY_AD_UNIT_IDR= "ca-app-pub-0000000000000000/0000000000";
	public static final String MY_AD_UNIT_IDBD = "ca-app-pub-0000000000000000/1111111111";
	public static final String MY_AD_UNIT_IDBU = "YOUR_AD_UNIT_ID";
	
	/**
	 * Background player; BgStop releases it and sets it to null so the next BgPlay builds a fresh
	 * one.
	 */
	private static MediaPlayer mp = null;
	/**
	 * Only blocks new playback; turning it off does not stop players already running, which BgStop
	 * and stop handle.
	 */
	public static boolean soundOn = true;
	private static MediaPlayer mpEffect = null;
	private static MediaPlayer mpEffect2 = null;
	private static MediaPlayer mpEffect3 = null;
	private static MediaPlayer mpEffect4 = null;
	private static MediaPlayer mpEffect5 = null;
	private static MediaPlayer mpEffect6 = null;
	
	/**
	 * Creates each player only when its field is null, so repeated calls keep existing players. An
	 * exception ends the sequence early, leaving later fields null; the sound methods then create
	 * those on first use.
	 */
	public static void loadSound(Context context){
		try {
			if (mp == null) {
				mp = MediaPlayer.create(context, R.drawable.bg);
			}
			if (mpEffect == null) {
				mpEffect = MediaPlayer.create(context, R.drawable.bounce);
			}
			
			if (mpEffect2 == null) {
				mpEffect2 = MediaPlayer.create(context, R.drawable.bounce);
			}
			
			if (mpEffect3 == null) {
				mpEffect3 = MediaPlayer.create(context, R.drawable.bounce);
			}
			if (mpEffect4 == null) {
				mpEffect4 = MediaPlayer.create(context, R.drawable.take);
			}
			if (mpEffect5 == null) {
				mpEffect5 = MediaPlayer.create(context, R.drawable.gameover);
			}
			if (mpEffect6 == null) {
				mpEffect6 = MediaPlayer.create(context, R.drawable.button);
			}
		}catch (Exception e) {
		}
	}
	

	/**
	 * ch is used only when mp is null; an existing background player keeps its own track and is
	 * started only if it is not already playing.
	 */
	public static void BgPlay(Context context, int ch) {
		if (soundOn) {
			try {
				// Releases all six effect players; each is recreated by its sound method on its
				// next play.
				stop(context);
				if (soundOn) {

					if (mp == null) {
						mp = MediaPlayer.create(context, ch);
					}
					if (!mp.isPlaying()) {
						if(ch!=R.string.common_google_play_services_install_title)
						mp.setLooping(true);
						mp.start();
					}
				}
			} catch (Exception e) {

			}
		}
	}


	// Bounce sounds rotate through three players so overlapping bounces can play
	public static void sound1(Context context, int ch) {
		// Each bounce player hands off to the next one in the ring while it is still playing; when
		// all three play, the bounce is not sounded.
		if (soundOn) {
			try {
				
				// The resource ch applies only when the player is created; later calls replay
				// whatever it was built with.
				if (mpEffect == null) {
					mpEffect = MediaPlayer.create(context, ch);
				}
				if (!mpEffect.isPlaying()) {
					mpEffect.start();
				}									
				else {					
					// The hand-off always passes the bounce resource, not ch.
					sound2(context, R.drawable.bounce);
				}
				
			} catch (Exception e) {
			}
		}
	}

	public static void sound2(Context context, int ch) {
		if (soundOn) {
			try {
				
			
				if (mpEffect2 == null) {
					mpEffect2 = MediaPlayer.create(context, ch);
				}
				if (!mpEffect2.isPlaying()&&soundOn) {
					mpEffect2.start();
				}
				else {					
					sound3(context, R.drawable.bounce);
				}

			} catch (Exception e) {
			}
			
		}
	}

	public static void sound3(Context context, int ch) {
		if (soundOn) {
			try {
				if (soundOn) {
					if (mpEffect3 == null) {
						mpEffect3 = MediaPlayer.create(context, ch);
					}
					if (!mpEffect3.isPlaying()&&soundOn) {
						mpEffect3.start();
					}
					else if (mpEffect == null || !mpEffect.isPlaying()) {
						sound1(context, R.drawable.bounce);
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Single player with no fallback: a call while it is still playing is dropped rather than
	 * restarted. sound5 and sound6 work the same way.
	 */
	public static void sound4(Context context, int ch) {
		if (soundOn) {
			try {
				if (mpEffect4 == null) {
					mpEffect4 = MediaPlayer.create(context, ch);
				}
				if (!mpEffect4.isPlaying()&&soundOn) {
					mpEffect4.start();
				}
			} catch (Exception e) {
			}
			
		}
	}
	
	public static void sound5(Context context, int ch) {
		if (soundOn) {
			try {
				if (mpEffect5 == null) {
					mpEffect5 = MediaPlayer.create(context, ch);
				}
				if (!mpEffect5.isPlaying()&&soundOn) {
					mpEffect5.start();
				}
			} catch (Exception e) {
			}
			
		}
	}
	public static void sound6(Context context, int ch) {
		if (soundOn) {
			try {
				if (mpEffect6 == null) {
					mpEffect6 = MediaPlayer.create(context, ch);
				}
				if (!mpEffect6.isPlaying()&&soundOn) {
					mpEffect6.start();
				}
			} catch (Exception e) {
			}
			
		}
	}
	/**
	 * Looping is cleared before stopping, and the field is nulled after release so no released
	 * player is reused.
	 */
	public static void BgStop() {
		try {
			if(mp!=null)
			{
			mp.setLooping(false);
			mp.stop();
			mp.release();
			mp = null;
			}
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Leaves the background player mp untouched; only the effect players are stopped, released and
	 * nulled.
	 */
	public static void stop(Context context) {
		try {
			if (mpEffect != null) {
				mpEffect.stop();
				mpEffect.release();
				mpEffect = null;
			}
			if (mpEffect2 != null) {
				mpEffect2.stop();
				mpEffect2.release();
				mpEffect2 = null;
			}
			if (mpEffect3 != null) {
				mpEffect3.stop();
				mpEffect3.release();
				mpEffect3 = null;
			}
			if (mpEffect4 != null) {
				mpEffect4.stop();
				mpEffect4.release();
				mpEffect4 = null;
			}
			if (mpEffect5 != null) {
				mpEffect5.stop();
				mpEffect5.release();
				mpEffect5 = null;
			}
			if (mpEffect6 != null) {
				mpEffect6.stop();
				mpEffect6.release();
				mpEffect6 = null;
			}
			
		} catch (Exception e) {
		}
	}	
	
	public static void WriteSettings(Context context,String Filename,String data) {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		try {
			 // MODE_PRIVATE makes each write replace the whole file. The context
			 // must be an Activity, or the cast throws and only a log line results.
			 fOut = ((Activity) context).openFileOutput(Filename,Context.MODE_PRIVATE);
			 osw = new OutputStreamWriter(fOut);
			 osw.write(data);
			 osw.flush();
		}
		catch (Exception e) {
			Log.d(""+e.toString(),"EWEEEEEEEEEEEEEEEEEEEEEE");
		}
		finally {
			// The writer is closed before the stream it wraps; both are null-checked because
			// either open step may have failed.
			try {
				if(osw != null) {
					osw.close();
				}
				if(fOut != null) {
					fOut.close();
				}
			}catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static String ReadSettings(Context context,String Filename) {
		FileInputStream fIn = null;String data=null;
		// At most 255 bytes are read in one call.
		byte[] inputBuffer = new byte[255];
		try {
			fIn = ((Activity) context).openFileInput(Filename);
			if(fIn != null) {
			     int readData;
				// The string length comes from available() rather than from read's return value.
				readData = fIn.available();
				fIn.read(inputBuffer);
				
				
				 data = new String(inputBuffer,0,readData);
				
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				if(fIn != null) {
					fIn.close();
				}
			}catch(IOException e) {
				e.printStackTrace();
			}
		}
		// A missing file or any exception leaves data null, so the caller gets "0", e.g. before
		// anything has been saved.
		if(data==null)
			data="0";
		return data;
	}
	static public boolean Adclosed=true;
	
}
