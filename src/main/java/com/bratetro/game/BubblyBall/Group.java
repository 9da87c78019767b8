/*
 * Runs every frame's drawing and every touch for each screen of a ball-bouncing game, switching on
 * the shared static M.GameScreen. draw() handles the logo, splash, loading and ad screens itself
 * and hands every other screen to onDraw. onDraw runs GameLogic during play, then draws the menu,
 * platforms, particles and HUD. TouchEvent routes each MotionEvent on the same screen value: it
 * sets mGR.mSel while the pointer is over a button and acts on ACTION_UP, so drawing and touch
 * code share selection flags and button positions. Hit tests use world coordinates from -1 to 1 on
 * both axes, with y pointing up.
 */
package com.bratetro.game.BubblyBall;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh

{ 

	/**
	 * Renderer that owns every texture, the player, the platforms and the selection flags; every
	 * method here reads and writes through it, so it must be set before draw or TouchEvent runs.
	 */
	GameRenderer mGR=null;
	
	/**
	 * Frame counter shared by the logo timer, the splash animation, startScreen and GameLogic,
	 * which all increment it; it is reset only when Exit is chosen.
	 */
	int counter=0;
	
	/**
	 * Vertical spacing factor for the five menu buttons; onDraw and HandleMenu both build button y
	 * values from it, so they stay aligned only while both use the same formulas.
	 */
	float consta=0.35f;
	
	/**
	 * Counts home presses on the game-over screen, cycling 1, 2, 3, 4, then back to 0 on the
	 * fifth.
	 */
	int countGameover;
	
	boolean isGameover;

	/**
	 * X of the loading bar; it starts at -2.4 and gains 0.007 per frame, so it passes 0 after
	 * about 343 frames (2.4 / 0.007), when the skip button replaces it.
	 */
	float barx=-2.4f;
	
	/**
	 * Y of the sound toggle's hit box, chosen in TouchEvent to match where onDraw draws the icon:
	 * -0.85 during play, -0.6 elsewhere.
	 */
	float soundYpos;
	
	float playYpos;
	
	float homeYpos;
	
	public Group(GameRenderer GR)
	{
		mGR=GR;
		
	}
	@Override
	public void draw(GL10 gl)
	{

		// DrawALL draws several large textures at (-100, -100), far outside the visible -1..1
		// range, so nothing from it appears on screen.
		if(mGR.resumeCounter==0)
		{
			DrawALL(gl);
		}
	 switch(M.GameScreen)	
	 {
	 case M.GameLogo:
		 System.out.println("LOGOOOOOOO "+counter);
		 counter++;
		 mGR.mImg_Logo.draw(gl);
		 // counter is incremented before this test, so the logo shows for 51 frames before the ad
		 // screen takes over.
		 if(counter>50)
		 {
			 M.GameScreen=M.GameADD;
		 }
		 break;
	 case M.GameSplash:

		 counter++;
		 // The splash ball frame advances once every 20 frames and wraps through the animation by
		 // index modulo its length.
		 if(counter%20==0){AniCnt++;}
		 mGR.mImg_Splash.draw(gl);  //splash
		 mGR.mImg_BallMove[AniCnt%mGR.mImg_BallMove.length].drawPos(gl, -0.38f, 0.77f);  //splash ball


		 mGR.mImg_Play[0].drawPos(gl,0.6f,-0.65f);
		 // The highlighted play button is drawn over the normal one while TouchEvent reports the
		 // pointer on it.
		 if(mGR.mSel==1){mGR.mImg_Play[1].drawPos(gl,0.6f,-0.65f);}
		 // Moves the bouncing demo ball before its frame is drawn, so the sprite shows this
		 // frame's position.
		 startScreen();
		 mGR.mImg_BallJump[mGR.Player.pos % 4].drawPos(gl, mGR.Player.x, mGR.Player.y);  //splash
		 DrawDrop(gl);
		 break; 
	 case M.GameLoading:
		 DrawLoading(gl);
		 break;
	 case M.GameADD:
		 DrawAdd(gl);
		 break;
	 default:
		 onDraw(gl);
		 break;
	 		
	 }

	}

	 int AniCnt, AniCnt1, AniCnt2;

	 int Cnt;

	/**
	 * After barx passes 0, the skip button is drawn at (0.5, -0.8), which is the spot TouchEvent's
	 * GameLoading case tests.
	 */
	void  DrawLoading(GL10 gl)
	{
		barx+=0.007f;
		if(barx>0){mGR.mTexSkip.drawPos(gl, 0.5f, -0.8f);}
		else
		{
			drawImg(gl,mGR.Img_Barbg,0f,-0.67f);
			drawImg(gl,mGR.Img_Bar,barx,-0.665f);
		}
	}
	
	void drawImg(GL10 gl,SimplePlane tex,float x,float y)
	{
		tex.drawPos(gl, x, y);
	}
	void DrawAdd(GL10 gl)
	{
		mGR.mTexAdd.drawPos(gl,0f,0f);
		mGR.mTexSkip.drawPos(gl, 0.8f, -0.75f);
	}
	private int linkRead=0;
	/**
	 * Handles touches on the ad screen: a release on the skip box goes to the splash, and a
	 * release anywhere else opens the ad link. Always returns true.
	 */
	boolean HandleADD(MotionEvent event)
	 {
	  mGR.mMenuSel=0;
	  if(
	   CircRectsOverlap(0.8f,-0.85f,mGR.mTexSkip.width(), mGR.mTexSkip.Height(),
	     screen2worldX(event.getX()), screen2worldY(event.getY()),0.1f)
	     )
	  {
	   mGR.mMenuSel=1;
	  }
	  // Only a release acts; the release test uses y -0.75, where DrawAdd draws the skip button.
	  if (event.getAction() == MotionEvent.ACTION_UP){
	    
	     if(
	       CircRectsOverlap(0.8f,-0.75f,mGR.mTexSkip.width(), mGR.mTexSkip.Height(),
	         screen2worldX(event.getX()), screen2worldY(event.getY()),0.1f)
	         )
	     {
	    	 M.GameScreen=M.GameSplash;
	    	 
	    	 
	     }
	     else
	     {

	             // The text file is read on the calling thread. Any exception is printed and
	             // control falls through, so the intent below still fires with whatever adLink
	             // holds.
	             try {
	            	 System.out.println("AAAAAAAAAAAAAAAAAAAA "+mGR.adPackage);
	            	 URL url; 
	            	 // A null adPackage makes trim() throw inside the try, which skips the
	            	 // download and leaves adLink unchanged.
	            	 if(mGR.adPackage.trim().equals("com.bratetro.game.BubblyBall"))
	            	 {
	            		 System.out.println("22222AAAAAAAAAAAAAAAAAAAA "+mGR.adPackage);
	            		 url = new URL("http://www.studio.example/androidinhouseads2/googleplayurl2.txt");
	            	 }
	            	 else
	            	 {
	                  url = new URL("http://www.studio.example/AndroidInHouseAds/GooglePlayURL.txt");
	                   	 System.out.println("3333333AAAAAAAAAAAAAAAAAAAA "+mGR.adPackage);
	            	 }
	                 BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
	                 
		                 String line; 
		                 
		             
		                 while ((line = in.readLine()) != null) 
		                 {
		                	
		                     System.out.println("3333TEXTTTTTTTTTTTTTTTTTTTTTT "+line);
		                     
		                     // The first line ever read by this Group becomes adLink; linkRead
		                     // then stays non-zero, so each later line overwrites adPackage and
		                     // the last one wins.
		                     if(linkRead==0)
		                     {
		                     mGR.adLink=line;
		                     linkRead=9;
		                     }
		                     else
		                     {
		                    	 
		                         mGR.adPackage=line;
		                    	
		                     }
	                                    
	                            
	                     }
	                 
	                 in.close();
	                
	               
	                 }catch(Exception e) {e.printStackTrace();}
	                 Intent intent1 = new Intent(Intent.ACTION_VIEW);
	                 System.out.println("SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS "+ mGR.adLink);
	                 	                 
	                 // Only links with an http, https or market scheme are opened; anything else,
	                 // or a null link, falls back to the fixed store page.
	                 if(mGR.adLink!=null && isStoreOrWebUri(mGR.adLink))
	                 {
	                      intent1.setData(Uri.parse(mGR.adLink));
	                 }
	                 
	                 
	                 else
	                 {
	                	 
	                     intent1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bratetro.game.jellybellyblast"));
	                 }
	                 	 // startActivity sits outside the try, so an exception it throws is not
	                 	 // caught in this method.
	                 	 mGR. mContext.startActivity(intent1);
	                 
	             
	         
	     }
	   
	   mGR.mMenuSel=0;
	  }
	  return true;
	 }
	/**
	 * Uri.parse gives a null scheme for text with no colon, so such strings are rejected; the
	 * comparison ignores case, so "HTTPS" passes.
	 */
	private boolean isStoreOrWebUri(String s)
	{
		String scheme = Uri.parse(s).getScheme();
		return scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("market"));
	}
	public boolean TouchEvent(MotionEvent event)
	{
		
		
		
		
		
		// The sound toggle is checked on every screen before the per-screen switch. Its hit box is
		// half the icon size plus 0.05.
		if(event.getAction() == MotionEvent.ACTION_UP)
	{
			if (M.GameScreen==M.GamePlay)
			   
		    {
		    	soundYpos=-0.85f;
		    }
		    else
		    {
		    	soundYpos=-0.6f;
		    }
			if(
					CircRectsOverlap(0f,soundYpos,mGR.mImg_sound[0].width()/2.0f, mGR.mImg_sound[0].Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
			{
				System.out.println("SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS");
				M.sound6(mGR.mContext, R.drawable.button);
				M.soundOn=!M.soundOn;
				
				// Background music starts or stops at once only during play; on other screens only
				// the flag changes, and it takes effect when play resumes.
				if(M.GameScreen==M.GamePlay)
				{
					
					if(M.soundOn)
					{
						M.BgPlay(mGR.mContext, R.drawable.bg);	
					}
					else
					{
						M.BgStop();
					}
				}
			}
			
		}
	switch(M.GameScreen)
	{

	// mSel is recomputed on every event, so it stays 1 only while the pointer is over Play;
	// releasing there opens the menu (GameStart) and bursts stars at the button.
	case M.GameSplash:
		mGR.mSel=0;
		 if(CircRectsOverlap(0.6f,-0.65f,mGR.mImg_Play[0].width(), mGR.mImg_Play[0].Height(),
		   screen2worldX(event.getX()), screen2worldY(event.getY()),0.01f))
		 {
		  mGR.mSel=1;
		 System.out.println("PLAYYYYYYYYYYY");
		 
		 }
		 if(event.getAction() == MotionEvent.ACTION_UP){
		  if(mGR.mSel==1)
		  {
			 M.GameScreen=M.GameStart;
			 StarSet(0.6f, -0.65f); 
			 M.sound6(mGR.mContext, R.drawable.button);
			 mGR.mSel=0;
		  }
	   }
		break;
		
	case M.GameLoading:
		if(event.getAction() == MotionEvent.ACTION_UP){
			  // Skip only responds once the bar has finished and the button is visible; barx is
			  // reset so the next load starts from the left again.
			  if(barx>0)
			  {
			   if(
			     CircRectsOverlap(0.5f,-0.8f,mGR.mTexSkip.width(), mGR.mTexSkip.Height(),
			       screen2worldX(event.getX()), screen2worldY(event.getY()),0.1f)
			       )
			   {
				   barx=-2.4f;
				   M.GameScreen=M.GamePlay;
				   
			   }
			  }
			 }	
		
		
		break;
	// These five screens share the button at x -0.8, which toggles pause and play, and the
	// home/back button at x 0.8. Both sit at y -0.85 during play and -0.6 otherwise.
	case M.GameHighScore:
	case M.GameAbout:
	case M.GameHelp:
	case M.GamePlay:
	case M.GamePause:
		mGR.mSel=0;
		
		if(M.GameScreen==M.GamePause)
		{  
			playYpos=-0.6f;
		}
		else
		{
			playYpos=-0.85f;
		}
		if(CircRectsOverlap(-0.8f,playYpos ,mGR.mImg_Pause[0].width()/2.0f, mGR.mImg_Pause[0].Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.01f))
		{
			mGR.mSel=1;
			
		}
		
		
		if(M.GameScreen==M.GamePlay)
			   
	    {
			System.out.println("IN HOME IFFF");
	    	homeYpos=-0.85f;
	    }
	    else
	    {
	    	System.out.println("IN HOME ELSE");
	    	homeYpos=-0.6f;
	    }
		if(CircRectsOverlap(0.8f,homeYpos ,mGR.mImg_Pause[0].width()/2.0f, mGR.mImg_Pause[0].Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.01f))
		{
			System.out.println("PPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPP");
			mGR.mSel=2;
			
		}
		
		if(event.getAction() == MotionEvent.ACTION_UP){
			  
		
			  // mSel 1 switches between play and pause and sets the music to match soundOn. On the
			  // high-score, about and help screens it changes nothing. mSel 2 resets the game and
			  // returns to the menu from any of these screens.
			  switch (mGR.mSel) {
			  case 1:
				  
				  if(M.GameScreen==M.GamePlay){
					  M.sound6(mGR.mContext, R.drawable.button);
					  StarSet(-0.85f, -0.85f);
					  M.GameScreen=M.GamePause;
					  M.BgStop();
					  System.out.println("11111PPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPP");						  
				  }
				  else if(M.GameScreen==M.GamePause)
				  {
					  System.out.println("22222PPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPP");   
					  M.sound6(mGR.mContext, R.drawable.button);
					  StarSet(-0.85f, -0.85f);
					  M.GameScreen=M.GamePlay;
					  if(M.soundOn)
					  {
					   M.BgPlay(mGR.mContext,R.drawable.bg);
					  }
					  else
					  {
					   M.BgStop();
					  }
				  }
				  break;
				  
			  case 2:
			  
				  mGR.gameReset();
				  StarSet(0.85f, -0.85f);
				  M.sound6(mGR.mContext, R.drawable.button);
				  M.GameScreen=M.GameStart;
				  M.BgStop();
				  break;
			  default:
				 break;
			  }
			  mGR.mSel=0;
		   }
		
				
		break;
	case M.GameOver:
		{
			mGR.mSel=0;
			// Inside this case the screen is always GameOver, so homeYpos ends at -0.6, where
			// onDraw draws the back button outside play.
			if(M.GameScreen==M.GamePlay)
			{
				homeYpos=-0.85f;
			    System.out.println("IN HOME IFFF");
			}
		    else
		    {
			   System.out.println("IN HOME ELSE");
			   homeYpos=-0.6f;
		    }
			if(CircRectsOverlap(0.8f,homeYpos ,mGR.mImg_Back[0].width()/2.0f, mGR.mImg_Back[0].Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.01f))
			{
				mGR.mSel=2;
				System.out.println("IN HOME CL");		
			}
					
			
			if(event.getAction() == MotionEvent.ACTION_UP){
			  if(mGR.mSel==2)
			  {
				// isGameover is cleared again just below, so every home press on game over counts
				// once.
				if (!isGameover)
				{
					isGameover=true;
					countGameover++;
					if(countGameover==5)
					{
						countGameover=0;
					}
					
					System.out.println("CCCCCCCCCC "+countGameover);
				}
				
				isGameover=false;
				reset4Over();
				M.sound6(mGR.mContext, R.drawable.button);
				StarSet(0.85f, -0.85f);
			  }
		    }
		
		}
		
		
		break;	
		
	case M.GameADD:
	{
		HandleADD(event);
	}
		break;
	case M.GameStart: // menu
	{
		HandleMenu(event);
	}
    
		break;			
	}
	
	return true;
	}
	
	/**
	 * Starts the return-to-menu slide: startY at -2.0 climbs 0.05 per frame in Retry2Start, so
	 * after about 40 frames it passes 0 and onDraw calls gameReset.
	 */
	void reset4Over()
	{
		mGR.startY=-2.0f;
		M.GameScreen=M.GameRetry2Start;
		mGR.mSel=0;
	}
	
	/**
	 * Bounces the demo ball on non-play screens. A positive acx pushes vx left by half of M.xInc
	 * per frame, and a negative acx pushes it right; at a wall vx is zeroed and x is set just
	 * inside. X is then clamped to [-1 + w/2, 1 - w/2], where w is the ball width.
	 */
	void startScreen()
	{
		if(mGR.acx>0)
		{
			if(mGR.Player.x>-1.0f+mGR.mImg_BallMove[0].width()/2.0f)
			{
				mGR.Player.vx-=M.xInc*0.5f;
			}
			else
			{
				mGR.Player.vx=0f;
				mGR.Player.x=-1.0f+mGR.mImg_BallMove[0].width()/2.0f+0.01f;
			}
		}
		
		if(mGR.acx<0)
		{
			if(mGR.Player.x<1.0f-mGR.mImg_BallMove[0].width()/2.0f)
			{
				mGR.Player.vx+=M.xInc*0.5f;
			}
			else
			{
				mGR.Player.vx=0f;
				mGR.Player.x=1.0f-mGR.mImg_BallMove[0].width()/2.0f-0.01f;
			}
			
		}
		
		mGR.Player.x+=mGR.Player.vx;
		
		
		if(mGR.Player.x<-1.0f+mGR.mImg_BallMove[0].width()/2.0f)
		{
			mGR.Player.x=-1.0f+mGR.mImg_BallMove[0].width()/2.0f;
		}
		
		if(mGR.Player.x>1.0f-mGR.mImg_BallMove[0].width()/2.0f)
		{
			mGR.Player.x=1.0f-mGR.mImg_BallMove[0].width()/2.0f;
		}
		
		counter++;  
			// pos counts up to 3 and indexes the jump frames, so the animation holds on the last
			// frame until the next bounce sets pos to 0.
			if(mGR.Player.pos<3){mGR.Player.pos++;}
			        mGR.Player.touched=false;
			        mGR.Player.y+=mGR.Player.vy;
			        mGR.Player.vy-=0.01f;
			           
			        // Gravity is 0.01 per frame; below -0.7 the ball is placed at -0.7, given vy =
			        // M.SJump, and a splash of drops is spawned.
			        if(mGR.Player.y<-0.7f)
			        {
			        	mGR.Player.pos=0;
			        	mGR.Player.vy=M.SJump;
			            mGR.Player.y=-0.7f;
			            DropSet(mGR.Player.x, mGR.Player.y);
			        }		 
		
	}
	
	void Retry2Start()
	{
		mGR.startY+=0.05f;
			    	
	}
	
	/**
	 * Runs one frame of play: score and speed timers, platform scrolling, pickups, swept landing
	 * tests, player gravity and the out-of-bounds check that ends the game.
	 */
	void GameLogic()
	{
			
			if(mGR.score > mGR.Hscore){
				mGR.Hscore = mGR.score;
				// newScore is reset only at exactly 5000000; once it is 0, onDraw shows the
				// new-score banner for the next 50 play frames.
				if(mGR.newScore==5000000)
				{
					mGR.newScore=0;
				}
			}
						
			// speedCounter is set to 0 on a pickup and rises every 5 frames, so a speed power-up
			// lasts about 250 frames before normal speed returns.
			if(mGR.speedCounter>=50)
			{
				mGR.PlayerSpeed=M.xIncNormal;
			}
		    
		    float Dcr=M.Dc*mGR.PlayerSpeed;
		        
		        // Runs during play as well, so startY keeps rising and the menu buttons drawn from
		        // it move further away.
		        Retry2Start();  
		        mGR.Player.touched=false;
		        counter++;
		        
		        // Every 10 frames the rolling frame index counter1 steps up or down with the sign
		        // of acx; below 0 it wraps to 2000, and the drawing uses it modulo 4.
		        if(counter%10==0)
		        {
		        	if(mGR.acx>0)
		        	{
					         mGR.counter1++;
					}
					else
					{
						mGR.counter1--;
					}
					if(mGR.counter1<0)
					{
						mGR.counter1=2000;
					}
					
		        }
		        
		        
				// counter is positive in practice, so Player.counter drops every frame. Score
				// rises every 7 frames and the speed timer every 5.
				if(counter>0){mGR.Player.counter--;} 
				if(counter%7==0){mGR.score++;} 
				if(counter%5==0){mGR.speedCounter++;} 
				
		        // The pickup message floats up, speeding by 0.001 per frame, until it reaches y
		        // 1.5.
		        if(mGR.msg.y<1.5)
		        {
		        	mGR.msg.y+=mGR.msg.vy;
		        	mGR.msg.vy+=0.001f;
		        }
		        	
		        
				for (int i=0;i<mGR.mSweet.length;i++) 
				  {
					 mGR.mSweet[i].y-=Dcr;
					 float r = mGR.mImg_BallMove[0].width()/2.0f;
					 
					// The pickup test uses the ball centre shifted by its radius. Gift 0 gives
					// fast speed and gift 1 slow; setting 20 marks the gift used, so it is neither
					// drawn nor picked up again.
					if(CircRectsOverlap(mGR.mSweet[i].x+0.25f, mGR.mSweet[i].y, mGR.mImg_Speed[0].width(),mGR.mImg_Speed[0].Height(),mGR.Player.x+r,mGR.Player.y+r,r))
					{
						
						if(mGR.mSweet[i].gift==0 || mGR.mSweet[i].gift==1)
						{
							mGR.msg.pos=mGR.mSweet[i].gift;
							mGR.msg.y=-1.0f; 
							mGR.msg.vy=0f;
							if(mGR.mSweet[i].gift==0){mGR.PlayerSpeed=M.xIncFast;}
							else {mGR.PlayerSpeed=M.xIncSlow;}
							
							M.sound4(mGR.mContext, R.drawable.take);
							mGR.speedCounter=0;
							mGR.mSweet[i].gift=20;
						}
					}
					 // Swept test that probes the ball at offsets of 0.15 along its velocity so a
					 // fast ball cannot pass through a strip. For example, vy = -0.32 gives m = 2
					 // and probes offsets 0 and -0.15; small speeds probe only 0.
					 int m = (int)Math.abs(mGR.Player.vy / 0.15f);
			         if(m < 1) {m = 1;}
					 for (int j = 0; j < m; j++) 
					 {
						float get = (mGR.Player.vy > 0) ? j * 0.15f : j * -0.15f;
					    // Each platform is two strips with a gap of M.gapWidth between them; the
					    // hit boxes sit 0.15 further out than the drawn strips.
					    if(CircRectsOverlap(mGR.mSweet[i].x-mGR.mImg_strip[0].width()/2.0f-0.15f, mGR.mSweet[i].y, 
					    		mGR.mImg_strip[0].width()/2.0f, mGR.mImg_strip[0].Height()/2.0f,
					   			    mGR.Player.x, mGR.Player.y + get,r)||CircRectsOverlap(mGR.mSweet[i].x+mGR.mImg_strip[0].width()/2.0f+M.gapWidth+0.15f, mGR.mSweet[i].y, 
    		mGR.mImg_strip[0].width()/2.0f, mGR.mImg_strip[0].Height()/2.0f,
		   			    mGR.Player.x, mGR.Player.y + get,r))
						 {
							 // Landings count only once Player.counter is below 1. It is set to 5
							 // on the first airborne frame, so the next four frames (counter 4 to
							 // 1) ignore platforms.
							 if(mGR.Player.counter < 1)
							 {
								 // The first contact with a platform bounces the ball (vy 0.1,
								 // sound, drops). Later contacts ride it, with vy equal to the
								 // scroll Dcr and y held 0.11 above the strip.
								 if(!mGR.mSweet[i].touched)
								 {
									 mGR.Player.pos=0;
									 mGR.mSweet[i].touched=true;
									 mGR.Player.vy = 0.1f;
									 mGR.Player.y=mGR.mSweet[i].y+0.11f;
									 M.sound1(mGR.mContext, R.drawable.bounce);
									 DropSet(mGR.Player.x, mGR.Player.y);
								 }	
								 else
								 {
									 mGR.Player.touched=true;
									 mGR.Player.vy=Dcr;
									 mGR.Player.y=mGR.mSweet[i].y+0.11f;
								 }
		
							 }
							 // The first hit ends the probes for this platform, so one platform
							 // applies at most one response per frame.
							 break;
						 }
					 }
					 // generating new sweet
					 if( mGR.mSweet[i].y > 1.0f +mGR.mImg_strip[0].Height())
					 {
						 // A recycled platform gets x in [-0.8, 0.8), a gift roll of 0..19 (a
						 // 2-in-20 chance of a power-up), a y set from the previous slot's y (the
						 // last slot for index 0) plus M.Diff and a random offset in [0, 0.5), and
						 // a random strip image.
						 float x=mGR.mRand.nextInt(160)/100.0f;
						 x+=-0.80f;
						 int g=mGR.mRand.nextInt(20);
						 float sy=( (i==0) ?  mGR.mSweet[mGR.mSweet.length-1].y-mGR.mRand.nextFloat()%0.5f + M.Diff:
							 mGR.mSweet[i-1].y-mGR.mRand.nextFloat()%0.5f + M.Diff
						 );
						 
						 mGR.mSweet[i].setSweet(x, sy,g,false,mGR.mRand.nextInt(mGR.mImg_strip.length) );
						 
					 }
				 }
		    // While riding, the ball moves with the platforms. On the first airborne frame the
		    // landing delay is armed and the ride speed is cleared; gravity PlayerSpeed * 1.10
		    // then applies, and falling speed is capped at -0.15.
		    if (mGR.Player.touched == true) {
		          mGR.Player.vy =Dcr;
		          mGR.Player.airborne=false;
		       }
		      else
		      {
	              if(mGR.Player.airborne==false)
	              {
		                   mGR.Player.counter=5;
		                   mGR.Player.airborne=true;
		              }
	              if(mGR.Player.pos<3){mGR.Player.pos++;}
	              
	              if(mGR.Player.vy == Dcr) {
	                   mGR.Player.vy = 0.0f;
	                }
	              
	              mGR.Player.vy -= mGR.PlayerSpeed*1.10f;
	              if (mGR.Player.vy < -0.15)
	               {
	            	   mGR.Player.vy = -0.15f;
	               }
	              mGR.Player.y += mGR.Player.vy;
	         }
		    
			// Leaving y ±1.2 ends the run: the message is moved off screen, the game-over sound
			// plays and the music stops.
			if(mGR.Player.y<-1.2 || mGR.Player.y>1.2){
				mGR.msg.y=-2.0f;
				M.GameScreen=M.GameOver;
			
				M.sound5(mGR.mContext, R.drawable.gameover);
				M.BgStop();
			}
				
	}
	/**
	 * Draw order sets layering: background, water and leaves, updates, platforms, menu, overlays,
	 * drops, ball, sound icon and stars, so later calls appear on top.
	 */
	public void onDraw(GL10 gl) {
		if(M.GameStart==M.GameScreen){mGR.mImg_bg.draw(gl);}
		
		DrawBgAnimation(gl);
		
		if(M.GameScreen!=M.GamePlay && M.GameScreen!=M.GamePause)
		{
			startScreen();
		}
		if(M.GameScreen==M.GamePlay)
		{
			GameLogic(); 
		}
			
		// During the slide the ball is held at (0, 1.2), and platforms above -1.5 are reduced by
		// M.decMy each frame until startY passes 0 and gameReset runs.
		if(M.GameScreen==M.GameRetry2Start)
    	{
			mGR.Player.vy=0;
			mGR.Player.y=-mGR.mImg_BallMove[0].Height();
			mGR.Player.x=0f;
			mGR.Player.y=1.2f;

			for (int i = 0; i < mGR.mSweet.length; i++) {
				   
				if (mGR.mSweet[i].y > -1.5) {
					mGR.mSweet[i].y -= M.decMy;
				}
			}
			Retry2Start();
			
			if(mGR.startY>0)
			{
				mGR.gameReset();
			}
				
    	}
		if(M.GameScreen==M.GamePlay || M.GameScreen==M.GamePause)
		{
			for (int i = 0; i < mGR.mSweet.length; i++) {
				  // Only platforms above -1.3 are drawn; the others lie below the visible area.
				  if(mGR.mSweet[i].y > -1.3f )
				  {
					  mGR.mImg_strip[mGR.mSweet[i].stripNo].
					      drawPos(gl, mGR.mSweet[i].x-mGR.mImg_strip[0].width()/2.0f,
					          mGR.mSweet[i].y);
					  
					  mGR.mImg_strip[mGR.mSweet[i].stripNo].
					      drawPos(gl, mGR.mSweet[i].x+mGR.mImg_strip[0].width()/2.0f+M.gapWidth,
					          mGR.mSweet[i].y);
					  
					  
					  if(mGR.mSweet[i].gift==0 || mGR.mSweet[i].gift==1)
					  {
						  mGR.mImg_Speed[mGR.mSweet[i].gift].
					          drawPos(gl, mGR.mSweet[i].x+mGR.mImg_Speed[0].width()/2.0f,
					           mGR.mSweet[i].y+mGR.mImg_Speed[0].Height()/2.0f);
					  
					  }
			  }
			}
		}
		
		
		
		if(M.GameScreen!=M.GameAbout && M.GameScreen!=M.GameHighScore && M.GameScreen!=M.GameHelp)
		{
			
			// With consta 0.35, the buttons sit at startY + 0.25, + 0.0925, - 0.065, - 0.22 and -
			// 0.378. HandleMenu tests these same y values.
			mGR.mImg_start[0].drawPos(gl, -0.01f,mGR.startY+consta*1.0f-0.1f);
			mGR.mImg_score[0].drawPos(gl, -0.01f,mGR.startY+consta*0.55f-0.1f);
			mGR.mImg_About[0].drawPos(gl, -0.01f,mGR.startY-consta*0.1f+0.07f-0.1f);
			mGR.mImg_Help[0].drawPos(gl, -0.01f,mGR.startY-consta*0.0f-0.12f-0.1f);
			mGR.mImg_Exit[0].drawPos(gl, -0.01f,mGR.startY-consta*1.0f+0.072f-0.1f);
			if(M.GameScreen!=M.GameAbout && M.GameScreen!=M.GameHighScore && M.GameScreen!=M.GameHelp && M.GameScreen!=M.GamePlay && M.GameScreen!=M.GamePause && M.GameScreen!=M.GameOver)
			
			{
				
				if(mGR.mTwtSel==0)
				{
					mGR.mTex_Twitter.drawPos(gl, 0.875f,-0.535f);
				}
				else
				{
					mGR.mTex_Twitter2.drawPos(gl, 0.875f,-0.535f);
				}
				if(mGR.mFbSel==0)
				{
					mGR.mTex_facebook.drawPos(gl, -0.875f,-0.535f);
				}
				else
				{
					mGR.mTex_facebook2.drawPos(gl, -0.875f,-0.535f);
				}
				
			}
			// Draws the pressed image of the button that HandleMenu's hover test picked, mSel 1 to
			// 5 from top to bottom.
			switch (mGR.mSel) 
			{
			case 1:
				mGR.mImg_start[1].drawPos(gl, -0.01f,mGR.startY+consta*1.0f-0.1f);
				break;
			case 2:
				mGR.mImg_score[1].drawPos(gl, -0.01f,mGR.startY+consta*0.55f-0.1f);
				break;
			case 3:
				mGR.mImg_About[1].drawPos(gl, -0.01f,mGR.startY-consta*0.1f+0.07f-0.1f);
				break;
			case 4:
				mGR.mImg_Help[1].drawPos(gl, -0.01f,mGR.startY-consta*0.0f-0.12f-0.1f);
				break;
			case 5:
				mGR.mImg_Exit[1].drawPos(gl, -0.01f,mGR.startY-consta*1.0f+0.072f-0.1f);
				break;
			}
		}
		
		// msg.pos holds the last gift type, so the message image matches the fast or slow pickup.
		mGR.mImg_msg[mGR.msg.pos % 2].drawPos(gl, mGR.msg.x, mGR.msg.y);
		
		if(M.GameScreen==M.GameHighScore)
		{
			
			String str = "" + mGR.Hscore;
			// Centres the number: for Hscore 123, three digits give dx = 1.5 font widths, so
			// drawing starts at -0.07 - 0.75 widths.
			float dx = str.length()*mGR.mTex_Font[0].width()/2.0f;
			mGR.mImg_highScore.drawPos(gl, 0,0);
			drawNumber(gl,mGR.Hscore,-0.07f-dx/2.0f,0.0f);
		}
		if(M.GameScreen==M.GameAbout)
		{
			mGR.mImg_AboutText.drawPos(gl, 0,0);
			mGR.mImg_Back[0].drawPos(gl, 0.8f,-0.6f);
		}
		if(M.GameScreen==M.GameHelp)
		{
			mGR.mImg_HelpTex.drawPos(gl, 0,0);
			mGR.mImg_Back[0].drawPos(gl, 0.8f,-0.6f);
		}
			
		if(M.GameScreen==M.GameOver)
		{
			String str = "" + mGR.score;
			float dx = str.length()*mGR.mTex_Font[0].width()/2.0f;
			mGR.mImg_gameover.drawPos(gl, 0,0.12f);
			drawNumber(gl, mGR.score,-0.07f-dx/2.0f,0.0f);
		}
		
		
		if(M.GameScreen==M.GamePlay)
		{
			mGR.mImg_Pause[0].drawPos(gl, -0.8f,-0.85f);
			if(mGR.mSel==1){
				mGR.mImg_Pause[1].drawPos(gl, -0.8f,-0.85f);
			}
		}
		if(M.GameScreen==M.GamePause)
		{
			mGR.mImg_Play[0].drawPos(gl,-0.8f,-0.6f);
			if(mGR.mSel==1){mGR.mImg_Play[1].drawPos(gl,-0.8f,-0.6f);}
		}
		// During play the back button uses image 0 at y -0.85; on the other listed screens it uses
		// image 1 at -0.6, matching TouchEvent's home box.
		if(M.GameScreen==M.GameHighScore || M.GameScreen==M.GamePlay || M.GameScreen==M.GameOver || M.GameScreen==M.GamePause)
		{
			   
			
			if(M.GameScreen==M.GamePlay)
 		    {
				mGR.mImg_Back[0].drawPos(gl, 0.8f,-0.85f);
		    }
		    else
		    {
		    	mGR.mImg_Back[1].drawPos(gl, 0.8f,-0.6f);
		    }
		}
		
			if(M.GameScreen==M.GamePlay){
				mGR.mImg_DScore.drawPos(gl, -0.73f,0.70f);
				drawNumber(gl, mGR.score,-0.38f,0.7f);
			}

		
		
		DrawDrop(gl);

		// An airborne ball shows jump frames by pos; a riding ball shows rolling frames by
		// counter1, which changes with the tilt direction.
		if(!mGR.Player.touched){
			mGR.mImg_BallJump[mGR.Player.pos %4].
        	    drawPos(gl, mGR.Player.x, mGR.Player.y);
		}
		else
		{
			mGR.mImg_BallMove [ mGR.counter1 %4 ].
        	    drawPos(gl, mGR.Player.x, mGR.Player.y);
		}
		if(M.GameScreen==M.GamePlay)
		{
			mGR.mImg_sound[M.soundOn ? 0 : 1].drawPos(gl,0f,-0.85f);
		}
		else
		{
			mGR.mImg_sound[M.soundOn ? 0 : 1].drawPos(gl,0f,-0.6f);
		}
		
		for (int i = 0; i < mGR.mStarAni.length; i++) {

			// A star is updated and drawn only while within ±1.5 on both axes and with a positive
			// scale; StarSet reuses stars that are outside ±1.
			if(mGR.mStarAni[i].x < 1.5 && mGR.mStarAni[i].x > -1.5 && mGR.mStarAni[i].y < 1.5 && mGR.mStarAni[i].y >-1.5 && mGR.mStarAni[i].scal>0f){
				mGR.mStarAni[i].Update();
				mGR.mTex_StarAni[mGR.mStarAni[i].star].drawScal(gl, mGR.mStarAni[i].scal, mGR.mStarAni[i].scal, mGR.mStarAni[i].x,mGR.mStarAni[i].y);
			}
		}
		if(mGR.newScore<50 && M.GameScreen==M.GamePlay){
			mGR.newScore++;
			mGR.mTex_newscore.draw(gl);
			// Banner stars spawn at random points in [-0.8, 0.8) on each axis, one burst per frame
			// for 50 frames.
			StarSet((mGR.mRand.nextInt(160)+20)/100f-1.0f,(mGR.mRand.nextInt(160)+20)/100f-1.0f);
		}
		
		
		}
	
	
	/**
	 * Cnt runs through three 50-frame windows, each advancing one of the three animation counters
	 * every 4 frames and zeroing the other two. Frames 50 and 100 fall in no window. The restart
	 * value nextInt() % 150 lies in -149..149, so a negative value delays the next window.
	 */
	void DrawBgAnimation(GL10 gl)
	{
		Cnt++;
		if(Cnt>0 && Cnt<50)
		{
			if(Cnt%4==0){AniCnt++;}
			AniCnt1=0;
			AniCnt2=0;
		}
    	if(Cnt>50 && Cnt<100)
		{
			if(Cnt%4==0){AniCnt1++;}
			AniCnt=0;
			AniCnt2=0;
		}
    	if(Cnt>100 && Cnt<150)
		{
			if(Cnt%4==0){AniCnt2++;}
			AniCnt=0;
			AniCnt1=0;
		}
    	if(Cnt>150){Cnt=mGR.mRand.nextInt()%150;}
    	
		  for (int i = 0; i < mGR.mWaterAni.length; i++) {
			  mGR.mWaterAni[i].x += mGR.mWaterAni[i].vx ;  
			  
			  // A water strip that scrolls past one strip width is moved behind its neighbour,
			  // overlapping by 0.05, so the strips form an unbroken band.
			  if(mGR.mWaterAni[i].x >= mGR.mImgWaterStrip.width()){
				  if(i>0){
					  mGR.mWaterAni[i].x = mGR.mWaterAni[i-1].x - (mGR.mImgWaterStrip.width()-0.05f);  
				  }
				  else{
					  mGR.mWaterAni[i].x = mGR.mWaterAni[mGR.mWaterAni.length-1].x - (mGR.mImgWaterStrip.width()-0.05f);   
				  }
		       
		      }
		  }
		  
		  DrawLeaf(gl);
		  
	}
	/**
	 * Drops with zero or negative scale are skipped; DropSet restarts every drop at once.
	 */
	void DrawDrop(GL10 gl)
	{
		for (int i = 0; i< mGR.mDropAni.length; i++) 
		{
		   if(mGR.mDropAni[i].scal>0)
		   {
			   mGR.mDropAni[i].UpdateDrop();
			   mGR.mTex_DropAni[mGR.mDropAni[i].star].drawScal
			       ( gl, mGR.mDropAni[i].scal, mGR.mDropAni[i].scal,
			           mGR.mDropAni[i].x, mGR.mDropAni[i].y);
		   }
		}
	}
	void DrawLeaf( GL10 gl )
	{
		// A leaf spawn is tried every frame at x in (-0.95, 0.95) and y in [1.9, 2.9); LeafSet
		// restarts every leaf that has left the area at that single point.
		LeafSet((((mGR.mRand.nextBoolean()) ? (0.95f*mGR.mRand.nextFloat()) : - (0.95f*mGR.mRand.nextFloat()))), (1.2f+mGR.mRand.nextFloat()+0.7f));
		 for (int i = 0; i < mGR.mLeafAni.length; i++) {
			  mGR.mLeafAni[i].UpdateLeaf();
			  mGR.mTex_LeafAni[mGR.mLeafAni[i].star].drawRotated(gl, mGR.mLeafAni[i].ang, mGR.mLeafAni[i].x, mGR.mLeafAni[i].y);
		  }
	}
	
	/**
	 * Menu touch: each event clears mSel and sets it from the button under the pointer. The social
	 * flags are set on contact and cleared only after their action runs on release. On release the
	 * chosen button switches screen, and Exit also resets counter and calls exitWithAd.
	 */
	void HandleMenu(MotionEvent event)
	{
		mGR.mSel=0;
		if( M.GameScreen!=M.GameAbout && M.GameScreen!=M.GameHighScore && M.GameScreen!=M.GameHelp && M.GameScreen!=M.GamePlay && M.GameScreen!=M.GamePause && M.GameScreen!=M.GameOver)
		{ 
			if(CircRectsOverlap(0.875f,-0.535f,mGR.mTex_Twitter.width()/2.0f, mGR.mTex_Twitter.Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.1f))
			{
			  mGR.mTwtSel=1;
			  
			}
			if(CircRectsOverlap(-0.875f,-0.535f,mGR.mTex_Twitter.width()/2.0f, mGR.mTex_Twitter.Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.1f))
			{
			  mGR.mFbSel=1;
			 
			}
		}
		
		if(CircRectsOverlap(-0.01f,mGR.startY+consta*1.0f-0.1f,mGR.mImg_start[0].width()/2.0f, mGR.mImg_start[0].Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
		{
			mGR.mSel=1;
		}
		if(CircRectsOverlap(-0.01f,mGR.startY+consta*0.550f-0.1f,mGR.mImg_score[0].width()/2.0f, mGR.mImg_score[0].Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
		{
		  mGR.mSel=2;
		}
		if(CircRectsOverlap(-0.01f,mGR.startY-consta*0.1f+0.07f-0.1f,mGR.mImg_About[0].width()/2.0f, mGR.mImg_About[0].Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
		{
			mGR.mSel=3;
		}
		
		if(CircRectsOverlap(-0.01f,mGR.startY-consta*0.0f-0.12f-0.1f,mGR.mImg_Help[0].width()/2.0f, mGR.mImg_Help[0].Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
		{
			mGR.mSel=4;
		}

		if(CircRectsOverlap(-0.01f,mGR.startY-consta*1.0f+0.072f-0.1f,mGR.mImg_Exit[0].width()/2.0f, mGR.mImg_Exit[0].Height()/2.0f,screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
		{
			mGR.mSel=5;
		}

  
	if(event.getAction() == MotionEvent.ACTION_UP)
	{
		if( M.GameScreen!=M.GameAbout && M.GameScreen!=M.GameHighScore && M.GameScreen!=M.GameHelp && M.GameScreen!=M.GamePlay && M.GameScreen!=M.GamePause && M.GameScreen!=M.GameOver)
		{
			if(mGR.mTwtSel==1)
			{
			mGR.mTwtSel=0;
				System.out.println("66666666666666666666666666666666666666666");
			// When the account is logged in, the post is sent at once; otherwise the login flow is
			// started.
			if(GameRenderer.mStart.isTwitterLoggedInAlready()) 
	        {
				
				
	             
				GameRenderer.mStart.tweet();
				
				
				
				System.out.println("IN IF TWTWWTWTWTTTTTTTTTTTTTTTTTTTTTT");
	        }
	        else
	        {
	             // user is not logged in show login dilog
	        	 GameRenderer.mStart.loginToTwitter();
	        	 
	        	 System.out.println("IN ELSE TWTWWTWTWTTTTTTTTTTTTTTTTTTTTTT");
				
	        }
			}
			if(mGR.mFbSel==1){GameRenderer.mStart.FB();
			
			mGR.mFbSel=0;
			}
		}
	  switch (mGR.mSel) {
	  case 1:
		  barx=-2.4f;
		  M.GameScreen=M.GameLoading;
		  
		  break;
	  case 2:
		  M.GameScreen=M.GameHighScore;
		  
		  break;
	  case 3:
		  M.GameScreen=M.GameAbout;
		  break;
	  case 4:
		  M.GameScreen=M.GameHelp;
		  break;
	  case 5:
		  counter=0;
		  M.GameScreen=M.GameStart;
		  GameRenderer.mStart.exitWithAd();
		  break;
	  default:
		 break;
	  }
	  if(mGR.mSel!=0){
		  M.sound6(mGR.mContext, R.drawable.button);
		  // Stars burst at x -0.4 and y = startY - consta * (mSel - 2); for example, Start (mSel
		  // 1) gives startY + 0.35.
		  StarSet(-0.4f, mGR.startY-consta*(mGR.mSel-2.0f));
	  }
	  mGR.mSel=0;
   }

		
		
	
}
	/**
	 * Treats CRDX and CRDY as half-extents of a box at (CRX, CRY) and grows them by radius on each
	 * axis, so it tests a square rather than a circle. With half 0.1 and radius 0.05, the point
	 * (0.14, 0.14) counts as a hit.
	 */
	boolean CircRectsOverlap(double CRX,double CRY,double CRDX,double CRDY,
		    double centerX,double centerY,double radius)
			{
			    if (Math.abs(centerX - CRX) <= (CRDX + radius)
			            && Math.abs(centerY - CRY) <= (CRDY + radius)) {
			        return true;
			    } else {
			    	
			        return false;
			    }
	}
	float screen2worldX(float screenX){
		  // Maps pixel x from 0..ScreenWidth to -1..1; the Y version also flips the sign, so the
		  // top of the screen is +1.
		  return (screenX/M.ScreenWidth-0.5f)*2.0f;
	}
	  
	  float screen2worldY(float screenY){
		return (screenY/M.ScreenHeight-0.5f)*-2.0f;
	  }
   boolean Rect2RectIntersection (float ax,float ay,float adx,float ady,float bx,float by,float bdx,float bdy){
		// Rectangles run from (x, y) by (dx, dy); the inequalities are strict, so rectangles that
		// only share an edge do not intersect.
		return ax+adx>bx && ay+ady>by && bx+bdx>ax && by+bdy>ay ;
	}	  
   boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2, double r2) {
		  // Circles that only touch, at distance exactly r1 + r2, do not count as overlapping.
		  float bVectMag = (float) Math.sqrt((cx1-cx2)*(cx1-cx2)+(cy1-cy2)*(cy1-cy2));
			
		  if(bVectMag < r1+r2){
			  return true;
		  }
		  else{
			  return false;
		  }
		}
	void drawNumber(GL10 gl,int no,float x,float y)
	{
		float dx = mGR.mTex_Font[0].width();
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			// A '-' sign gives a negative k, which is skipped, so a negative number's sign leaves
			// its slot blank.
			int k = strs.charAt(i) - '0';
			if (k >= 0 && k < mGR.mTex_Font.length) {
				mGR.mTex_Font[k].drawPos(gl, i * dx + x, y);
			}
		}

	}
	
	void StarSet(float x,float y)
	{
		int count = 0;
		// Reuses at most 20 stars that are outside ±1, giving each a random horizontal speed up to
		// ±0.05 and an upward value up to 0.3.
		for (int i = 0; i < mGR.mStarAni.length && count < 20; i++) 
		{
		   if(mGR.mStarAni[i].x > 1.0f || mGR.mStarAni[i].x < -1.0f || mGR.mStarAni[i].y > 1.0f || mGR.mStarAni[i].y < -1.0f)
		   {
			   count++;
			   mGR.mStarAni[i].set(
					      x, y, 
					      0.05f*(mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat() : - mGR.mRand.nextFloat() ), 
					      0.3f*mGR.mRand.nextFloat(), 
					      mGR.mRand.nextInt() % mGR.mTex_StarAni.length);
		   }
		}
	}
	void DropSet(float x,float y)
	{
		// Restarts every drop at (x, y), even ones still animating, with random speeds up to ±0.04
		// horizontally and ±0.02 vertically.
		for (int i = 0; i < mGR.mDropAni.length; i++) 
		{
			mGR.mDropAni[i].set(x, y, 
			        0.04f*(mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat() : - mGR.mRand.nextFloat()), 
			        0.02f*(mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat() : - mGR.mRand.nextFloat()), 
			        mGR.mRand.nextInt() % mGR.mTex_DropAni.length);
		}
	}
	
	void LeafSet(float x,float y)
	{   
		for (int i = 0; i < mGR.mLeafAni.length; i++) 
		{
			// A leaf counts as free once it falls below -1.1 or drifts past ±2.1 horizontally.
			if(mGR.mLeafAni[i].y < -1.1 || mGR.mLeafAni[i].x < -2.1 || mGR.mLeafAni[i].x > 2.1)
			{
				mGR.mLeafAni[i].setLeaf( 
				    		x, y,
						0f, 
			            - (mGR.mRand.nextFloat()*0.002f + 0.005f), 
			            mGR.mRand.nextInt() % mGR.mTex_LeafAni.length,
			            mGR.mRand.nextInt() % 360);
			}
		}
	}
	
	void  DrawALL(GL10 gl)
	{
		
		System.out.println("In Drawalllllllllllllll");
		     float x=-100f;
		     float y=x;
		     mGR.mImg_Splash.drawPos(gl, x, y);
			
		 	mGR.mImg_bg.drawPos(gl, x, y);
		 	mGR.mImg_AboutText.drawPos(gl, x, y);
		 	mGR.mImg_HelpTex.drawPos(gl, x, y);
		 	
		 	for(int i=0;i<mGR.mImg_strip.length;i++)
		 	{
		 		mGR.mImg_strip[i].drawPos(gl, x, y);
		 	}
		 
	}
     
}
