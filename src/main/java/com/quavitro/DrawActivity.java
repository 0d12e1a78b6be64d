/*
 * Hosts a drawing screen over a photo whose file path arrives as the "uri" intent extra. onCreate
 * first sizes a drawing area from the screen metrics, then decodes the photo downsampled to that
 * area and wires the stroke-width seek bar and three buttons to the MyAbsolutelayout canvas. Its
 * public mPaint holds the brush width and color. One button calls the layout's init_all; one opens
 * a color dialog built by reading three XML resources in lockstep; one opens a dialog of eight
 * fixed web links. Lifecycle callbacks persist an int preference, recycle the bitmaps on destroy
 * and open and close a FlurryAgent session between onStart and onStop.
 */
package com.quavitro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.flurry.android.FlurryAgent;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class DrawActivity extends Activity{
	/**
	 * Shorthand layout sizes used when table rows are added in choose_color.
	 */
	private final int WC=LinearLayout.LayoutParams.WRAP_CONTENT;
	private final int FP=LinearLayout.LayoutParams.FILL_PARENT;
	Button eraserButton,bishua_Button,other_Button;
	MyAbsolutelayout layout;
	SeekBar size;
	/**
	 * Static so getw and geth can read them without an instance; the 300 defaults hold only until
	 * onCreate overwrites them from the display.
	 */
	static int w=300;
	static int h=300;
	public static int width;
	public static int height;
	public static int color; 
	int click_count = 1;
	int paint_size = 50; 
	/**
	 * Round-tripped through the activity's private preferences under the key "saveImage" in
	 * onResume and saveActivityPreferences.
	 */
	int pic = 0;
	Bitmap init_bitmap;
	Uri pic_uri;
	Rect mr;
	String newPath;
	private	DisplayMetrics dm;
	public void onCreate(Bundle savedInstanceState) {	
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);	
		float density   = dm.density;
		int densityDpi = dm.densityDpi;
		// Reserves 20dp of width and 235dp of height. For example, at 480x800 pixels and density
		// 1.5, w = 480 - 30 = 450 and h = (int)(800 - 352.5) = 447.
		w = (int)(dm.widthPixels - 20*density);
		h = (int)(dm.heightPixels - 235*density);
		Log.v("width", String.valueOf(density));
		Log.v("height", String.valueOf(densityDpi));
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.paint);
		Bundle bund=this.getIntent().getExtras();
		
		String fileuri=bund.getString("uri");
		size=(SeekBar)findViewById(R.id.seekBar1);
		size.setProgress(paint_size);
		size.setOnSeekBarChangeListener(sbLis);
		ImageView imageview = (ImageView)findViewById(R.id.hand_photo);
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight, so the scale can be picked before
		// any pixels are loaded.
		bmOptions.inJustDecodeBounds = true;	
		BitmapFactory.decodeFile(fileuri, bmOptions);
		int photoW = bmOptions.outWidth;	
		int photoH = bmOptions.outHeight;
		// The smaller integer ratio is taken so that neither side is shrunk below the drawing
		// area. For a 2592x1944 photo with w=450 and h=447, the ratios are 5 and 4, so the factor
		// is 4. A photo smaller than the area gives 0, which the decoder treats like 1.
		int scaleFactor = Math.min(photoW/w, photoH/h);
		bmOptions.inJustDecodeBounds = false;	
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inPurgeable = true;
		
		init_bitmap = BitmapFactory.decodeFile(fileuri,bmOptions);
		// The image view is set only when the bounds pass reported a nonzero width.
		if(photoW != 0)
			imageview.setImageBitmap(init_bitmap);
		   
		layout = (MyAbsolutelayout)findViewById(R.id.layout);
		eraserButton=(Button) findViewById(R.id.xiejia);
		bishua_Button = (Button)findViewById(R.id.bishua);
		other_Button = (Button)findViewById(R.id.other);
		changeToPicture();
		clickButton();
		// Needed because setProgress ran before the listener was registered, so the initial size
		// of 50 never reached the paint through the callback.
		layout.mPaint.setStrokeWidth(paint_size);
		
		}
	
	/**
	 * Copies the static w into the public width field and returns it. The value is the onCreate
	 * result only if an activity has already been created.
	 */
	public static int getw(){
		width = w;
		return width;
	}
	public static int geth(){
		height = h;
		return height;
	}
	protected void onPause(){
		super.onPause();
		// Writes pic synchronously before the activity goes to the background.
		saveActivityPreferences();
		SharedPreferences prefs=getPreferences(Context.MODE_PRIVATE);
		prefs.getInt("saveImage", pic);	
	}
	
	public void onDestroy(){
		super.onDestroy();
		// Each bitmap is checked for null and for being already recycled before it is recycled.
		// After this the layout's bitmaps can no longer be drawn.
		Bitmap bit = layout.mBitmap;
		if(bit != null && !bit.isRecycled()){
			bit.recycle();
		}
		bit = layout.mdrawBitmap;
		if(bit != null && !bit.isRecycled()){
			bit.recycle();
		}
		if(init_bitmap != null && !init_bitmap.isRecycled()){
			init_bitmap.recycle();
		}
	}
	
	protected void onResume(){
		super.onResume();
		SharedPreferences prefs=getPreferences(Context.MODE_PRIVATE);
		// The current pic is passed as the default, so the value is kept when nothing has been
		// saved yet.
		pic=prefs.getInt("saveImage", pic);
		System.out.println(pic);		
	}
	
  
	protected void saveActivityPreferences(){
		SharedPreferences activityPrefs=getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor01=activityPrefs.edit();
		editor01.putInt("saveImage", pic);
		editor01.commit();
	}
	
	public void clickButton(){
		eraserButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				// Calls the layout's init_all and then asks the VM to collect garbage.
				layout.init_all();
				System.gc();
			}
			
		});
		bishua_Button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				choose_color();
			}
		});
		other_Button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				choose_other();
			}
		});
	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		int x=(int) event.getX();  
        int y=(int) event.getY()-50;
		return super.onTouchEvent(event);
	}
	
	private SeekBar.OnSeekBarChangeListener sbLis = new SeekBar.OnSeekBarChangeListener(){
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			// Progress maps one-to-one onto the stroke width in pixels, so a progress of 0 sets a
			// zero-width stroke.
			paint_size = progress;
			layout.mPaint.setStrokeWidth(paint_size);
		}
		
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}		
	};
	
	private void changeToPicture(){
		// Keeps the Rect the layout returns in mr.
		mr=layout.changeToPicture();
	}
	protected void choose_color(){
	
		// Builds a fresh dialog on every tap, so rows are never carried over from an earlier
		// opening.
		final Dialog dialog = new Dialog(this,R.style.NobackDialog);
		dialog.setContentView(R.layout.choose);
		Resources r = getResources();
		TableLayout tableLayout = (TableLayout)dialog.findViewById(R.id.choose_color);
			   
		
		// The three resources are read as parallel streams. The nth text node of alltext labels
		// the row, the nth of allcolor gives its color and the nth of alllink gives its link, so
		// all three files must have the same element structure.
		XmlResourceParser xrp = r.getXml(R.xml.alltext);
		XmlResourceParser xrp_color = r.getXml(R.xml.allcolor);
		XmlResourceParser xrp_link = r.getXml(R.xml.alllink);
		
		try {
			// Non-short-circuit & evaluates all three parsers each pass. The loop stops as soon as
			// any one reaches END_DOCUMENT, and all three are advanced together at the bottom.
			while((xrp.getEventType() != XmlResourceParser.END_DOCUMENT) &
					(xrp_color.getEventType() != XmlResourceParser.END_DOCUMENT) &
					(xrp_link.getEventType() != XmlResourceParser.END_DOCUMENT)){
					if((xrp.getEventType() == XmlResourceParser.START_TAG) &
							(xrp_color.getEventType() == XmlResourceParser.START_TAG)&
							(xrp_link.getEventType() == XmlResourceParser.START_TAG)){
					System.out.println(xrp.getName()+xrp_color.getName()+xrp_link.getName());
				}
				else if((xrp.getEventType() == XmlResourceParser.END_TAG) &
						(xrp_color.getEventType() == XmlResourceParser.END_TAG)&
						(xrp_link.getEventType() == XmlResourceParser.END_TAG)){
					System.out.println(xrp.getName() + xrp_color.getName() + xrp_link.getName() + "---End");
				}
				else if((xrp.getEventType() == XmlResourceParser.TEXT) &
						(xrp_color.getEventType() == XmlResourceParser.TEXT)&
						(xrp_link.getEventType() == XmlResourceParser.TEXT)){
					// A row is added only when all three parsers sit on a TEXT event at the same
					// time. Any step where they disagree is skipped.
					TableRow tableRowRecord= new TableRow(this);
					tableRowRecord.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
					
					// Color.parseColor throws IllegalArgumentException on an unparseable string.
					// Only the XML and IO exceptions below are caught, so a bad color entry
					// escapes this method.
					final int color = Color.parseColor(xrp_color.getText());
					Button color_button = new Button(this);
					Button content_button = new Button(this);
					Button buy_button = new Button(this);
					Button try_button = new Button(this);
					
					color_button.setWidth(30);
					color_button.setHeight(30);
					color_button.setBackgroundColor(color);
					color_button.setOnClickListener(new Button.OnClickListener(){
						public void onClick(View v) {
							layout.mPaint.setColor(color);
							dialog.dismiss();
						}
					});
					content_button.setText(xrp.getText());
					content_button.setTextColor(color);
					content_button.setBackgroundDrawable(null);
					content_button.setTextSize(14);
					content_button.setGravity(Gravity.LEFT);
					content_button.setOnClickListener(new Button.OnClickListener(){
						public void onClick(View v) {
							layout.mPaint.setColor(color);
							dialog.dismiss();
						}
					});
					buy_button.setBackgroundDrawable(r.getDrawable(R.drawable.button_buy_bg));
										
					// Captured as final so each row's buy button opens its own link through an
					// ACTION_VIEW intent.
					final String link = xrp_link.getText();
					buy_button.setOnClickListener(new Button.OnClickListener(){
						public void onClick(View v) {
							Uri uri = Uri.parse(link);
							Intent it = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(it);
							dialog.dismiss();
						}
					});
					
					try_button.setBackgroundDrawable(r.getDrawable(R.drawable.button_paint_bg));
					try_button.setOnClickListener(new Button.OnClickListener(){
						public void onClick(View v) {
							layout.mPaint.setColor(color);
							dialog.dismiss();
						}
					});
					tableRowRecord.addView(color_button);
					tableRowRecord.addView(content_button);
					tableRowRecord.addView(buy_button);
					tableRowRecord.addView(try_button);
					// Rows fill the table width and wrap their height.
					tableLayout.addView(tableRowRecord,new TableLayout.LayoutParams(FP,WC));
					
				}
				xrp.next();
				xrp_color.next();
				xrp_link.next();
			}
			
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Parsers are closed even on error. The dialog below is still shown with whatever rows
			// were added before the failure.
			xrp.close();
			xrp_color.close();
			xrp_link.close();
		}
		
		dialog.show();
	}
protected void choose_other(){
	// Each of the eight buttons from the other layout opens a fixed web address with ACTION_VIEW
	// and then dismisses the dialog.
	final Dialog dialog = new Dialog(this,R.style.NobackDialog);
	dialog.setContentView(R.layout.other);
	
	Button button_link1 = (Button)dialog.findViewById(R.id.other_1_link);
	Button button_link2 = (Button)dialog.findViewById(R.id.other_2_link);
	Button button_link3 = (Button)dialog.findViewById(R.id.other_3_link);
	Button button_link4 = (Button)dialog.findViewById(R.id.other_4_link);
	Button button_link5 = (Button)dialog.findViewById(R.id.other_5_link);
	Button button_link6 = (Button)dialog.findViewById(R.id.other_6_link);
	Button button_link7 = (Button)dialog.findViewById(R.id.other_7_link);
	Button button_link8 = (Button)dialog.findViewById(R.id.other_8_link);
	
	button_link1.setOnClickListener(new Button.OnClickListener(){
		public void onClick(View v) {
			Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbIHbf2rGpaJrrRK6X9w0%2FmVxJR%2BaJKgkgXg%3D&p=YOUR_TAOBAO_PID");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			dialog.dismiss();
		}
	});
	button_link2.setOnClickListener(new Button.OnClickListener(){
		public void onClick(View v) {
			Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbIHbf2rEfEiCxY69YEHaZpQr4tKPnr4f7GQ%3D&p=YOUR_TAOBAO_PID");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			dialog.dismiss();
		}
	});
	
	button_link3.setOnClickListener(new Button.OnClickListener(){
		public void onClick(View v) {
			Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbIA%2BrjjqqZxYX0pxM%2Bcj%2FJ6BW7bPMDLuywbO&p=YOUR_TAOBAO_PID");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			dialog.dismiss();
		}
	});
	
	button_link4.setOnClickListener(new Button.OnClickListener(){
		public void onClick(View v) {
			Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTaWMjkFViTgZLzwomCkaDfKqAYSe3l8cqJoY%3D&p=YOUR_TAOBAO_PID");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			dialog.dismiss();
		}
	});
	
	button_link5.setOnClickListener(new Button.OnClickListener(){
		public void onClick(View v) {
			Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbjlIJsQKD529V0tcpdIyYtOGP4vPfCahbWo%3D&p=YOUR_TAOBAO_PID");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			dialog.dismiss();
		}
	});
	
	button_link6.setOnClickListener(new Button.OnClickListener(){
		public void onClick(View v) {
			Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbIHYlfGMf%2BupNfutF3Z%2F%2FGatVx3FCECzHdE%3D&p=YOUR_TAOBAO_PID");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			dialog.dismiss();
		}
	});
	
	button_link7.setOnClickListener(new Button.OnClickListener(){
		public void onClick(View v) {
			Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbjlIJsXkF6y40ChtzzoJ2NWXsxUqLlLJENQ%3D&p=YOUR_TAOBAO_PID");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			dialog.dismiss();
		}
	});
	
	button_link8.setOnClickListener(new Button.OnClickListener(){
		public void onClick(View v) {
			Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTZPHgrbhYdTJfVRiokbPyGZYJoC19aL4rzo4%3D&p=YOUR_TAOBAO_PID");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			dialog.dismiss();
		}
	});
	dialog.show();
	
}
@Override 
public void onStart() 
{  
        super.onStart();  
       // Opens an analytics session each time the activity becomes visible. It is paired with
       // onEndSession in onStop.
       FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");    
} 
@Override 
public void onStop() 
{  
        super.onStop();    
		// Ends the session that onStart began, so starts and ends stay balanced across repeated
		// visibility changes.
		FlurryAgent.onEndSession(this);
}
}
