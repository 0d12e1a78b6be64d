/*
 * Shows a hand-picture screen whose slider cross-fades two hand images, and whose three buttons
 * either reset the background or open one of two dialogs. The colors dialog reads three XML
 * resources in step (label, color and link) and builds one table row per entry. Picking an entry
 * shows the light overlay and paints the bglayout background with that entry's color, while the
 * row's buy button opens the entry's link in a viewer. The other dialog wires eight fixed buttons
 * to web links. onStart and onStop bracket a Flurry analytics session for the screen.
 */
package com.quavitro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class modelActivity extends Activity {
	Button eraserButton, bishua_Button, other_Button;
	/**
	 * WC and FP become the height and width of each row added in choose_color, so a row spans the
	 * table's width and wraps its content's height.
	 */
	private final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
	private final int FP = LinearLayout.LayoutParams.FILL_PARENT;
	int click_count = 1;
	ImageView imageview_yellow,  imageview_white, imageview_light;
	SeekBar size;
	/**
	 * Cached once in onCreate. The alpha formulas in sbLis divide by it, so it must be set before
	 * any progress change reaches the listener.
	 */
	int max;
	int paint_size = 0;
	Rect mr;
	Bitmap init_bitmap ;
	public static int height;
	public static int width;
	int pic = 0;
	Uri pic_uri;
	String newPath;
	public static int color;
	ViewGroup vg;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏   
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.model);
		eraserButton = (Button) findViewById(R.id.xiejia);
		bishua_Button = (Button) findViewById(R.id.bishua);
		other_Button = (Button) findViewById(R.id.other);
		// The listeners registered here read imageview_light and vg only when clicked, so
		// assigning those fields later in onCreate is enough.
		clickButton();		
		imageview_white = (ImageView) findViewById(R.id.hand_photo1);
		imageview_yellow = (ImageView) findViewById(R.id.hand_photo2);
		imageview_light = (ImageView) findViewById(R.id.hand_light);

		size = (SeekBar) findViewById(R.id.seekBar1);
		// setProgress runs before the listener is attached, so this first value never reaches
		// onProgressChanged while max is still 0, where the formulas would divide by zero.
		size.setProgress(paint_size);
		size.setOnSeekBarChangeListener(sbLis);
		max = size.getMax();
		// The light overlay starts hidden. Choosing a color in the dialog shows it, and the eraser
		// button hides it again.
		imageview_light.setVisibility(View.INVISIBLE);
        vg = (ViewGroup) findViewById(R.id.bglayout);
        // This default background is the same one the eraser button restores.
        vg.setBackgroundResource(R.color.color_1_color);
	}

	// 滑动条在两张手部图片之间渐变透明度
	private SeekBar.OnSeekBarChangeListener sbLis = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// The bar's lower half fades the white picture and the upper half fades the yellow
			// one. With max = 100, progress 20 gives white alpha 255*2*(50-20)/100 = 153, and
			// progress 75 gives yellow alpha 255*2*25/100 = 127.
			paint_size = progress;
			// The two conditions are complementary, so exactly one branch runs. At progress 0 the
			// white picture is fully opaque (255), and the yellow one stays at 255 for the whole
			// first half.
			if (paint_size < max / 2) {
				int temp_alpha = 255 * 2 * (max / 2 - paint_size) / max;
				imageview_white.setAlpha(temp_alpha);
				imageview_yellow.setAlpha(255);
			}

			// From the midpoint on, white stays at alpha 1 and yellow falls from 255 at max/2 to 0
			// at max. The multiplication comes before the division, so integer rounding loses
			// little.
			if (paint_size >= max / 2) {
				int temp_alpha = 255 * 2 * (max - paint_size) / max;
				imageview_yellow.setAlpha(temp_alpha);
				imageview_white.setAlpha(1);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	};

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void clickButton() {
		// The eraser undoes a color choice: it hides the overlay and puts back the default
		// background resource.
		eraserButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					imageview_light.setVisibility(View.INVISIBLE);
				    vg.setBackgroundResource(R.color.color_1_color);
				}
		});
		bishua_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				choose_color();
			}
		});
		other_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				choose_other();
			}
		});
				
	}

	protected void choose_color() {
		// Each click builds a new dialog and fills it from resources. Nothing is cached between
		// openings.
		final Dialog dialog = new Dialog(this, R.style.NobackDialog); 
        dialog.setContentView(R.layout.choose);         
        final Resources r = getResources();
		TableLayout tableLayout = (TableLayout)dialog.findViewById(R.id.choose_color);

		// The three documents are paired by position: the n-th text event of each gives one
		// entry's label, color and link. They must list their entries in the same order and with
		// the same structure.
		XmlResourceParser xrp = r.getXml(R.xml.alltext);
		XmlResourceParser xrp_color = r.getXml(R.xml.allcolor);
		XmlResourceParser xrp_link = r.getXml(R.xml.alllink);
		try {
			// The loop ends as soon as any one parser reaches END_DOCUMENT. Each pass moves all
			// three forward by one event, so the parsers stay aligned only while the three
			// documents produce the same sequence of events.
			while (xrp.getEventType() != XmlResourceParser.END_DOCUMENT & xrp_color.getEventType() != XmlResourceParser.END_DOCUMENT & xrp_link.getEventType() != XmlResourceParser.END_DOCUMENT) {
				// Start and end tags are only printed to standard output. Rows are built only when
				// all three parsers are on a TEXT event at once.
				if (xrp.getEventType() == XmlResourceParser.START_TAG & xrp_color.getEventType() == XmlResourceParser.START_TAG & xrp_link.getEventType() == XmlResourceParser.START_TAG) {
					System.out.println(xrp.getName()+xrp_color.getName()+xrp_link.getName());
				} else if (xrp.getEventType() == XmlResourceParser.END_TAG & xrp_color.getEventType() == XmlResourceParser.END_TAG & xrp_link.getEventType() == XmlResourceParser.END_TAG) {
					System.out.println(xrp.getName()+xrp_color.getName()+xrp_link.getName() + "---End");
				} else if (xrp.getEventType() == XmlResourceParser.TEXT & xrp_color.getEventType() == XmlResourceParser.TEXT & xrp_link.getEventType() == XmlResourceParser.TEXT) {
					TableRow tableRowRecord = new TableRow(modelActivity.this);
					tableRowRecord.setGravity(Gravity.CENTER);
					
					// This local variable hides the static color field. It is final so that the
					// three click listeners below can capture this row's value. Text that
					// Color.parseColor cannot read throws IllegalArgumentException, which neither
					// catch clause below handles.
					final int color = Color.parseColor(xrp_color.getText());
					final Button color_button = new Button (modelActivity.this);
					final Button content_button = new Button (modelActivity.this);
					Button buy_button = new Button (modelActivity.this);
					Button try_button = new Button (modelActivity.this);
					
					//设置参数
					
					color_button.setWidth(30);
					// setWidth and setHeight take pixels, so the swatch is a fixed 30-pixel square
					// showing the entry's color.
					color_button.setHeight(30);
					color_button.setBackgroundColor(color);
					// The swatch, the label and the try button all do the same thing: show the
					// overlay, paint the background with this row's color and close the dialog.
					color_button.setOnClickListener(new Button.OnClickListener(){
						public void onClick(View v) {
							imageview_light.setVisibility(View.VISIBLE);
							vg.setBackgroundColor(color);
					        dialog.dismiss();	
					    }
				});//这里是设置button的单击事件处理函数
					
					// The label is drawn in its own color with no background drawable, so it looks
					// like colored text rather than a button.
					content_button.setText(xrp.getText());
					content_button.setTextColor(color);
					content_button.setBackgroundDrawable(null);
					content_button.setTextSize(14);
					content_button.setGravity(Gravity.LEFT);
					content_button.setOnClickListener(new Button.OnClickListener(){
						public void onClick(View v) {
							imageview_light.setVisibility(View.VISIBLE); 
							vg.setBackgroundColor(color);
					        dialog.dismiss();	
					    }
				});//这里是设置button的单击事件处理函数
					
					buy_button.setBackgroundDrawable(r.getDrawable(R.drawable.button_buy_bg));
					// Captured per row as a final variable, so each buy button keeps its own link.
					// The text is parsed into a Uri only when the button is clicked.
					final String link = xrp_link.getText();
					buy_button.setOnClickListener(new Button.OnClickListener(){
						public void onClick(View v) {
							Uri uri = Uri.parse(link);
							Intent it = new Intent(Intent.ACTION_VIEW,uri);
							startActivity(it);
                             dialog.dismiss();
					    }
				});
				try_button.setBackgroundDrawable(r.getDrawable(R.drawable.button_paint_bg));
				try_button.setOnClickListener(new Button.OnClickListener(){
					public void onClick(View v) {
					imageview_light.setVisibility(View.VISIBLE);
					vg.setBackgroundColor(color);
			        dialog.dismiss();
			    }
				});
				
					tableRowRecord.addView(color_button);			
					tableRowRecord.addView(content_button);
					tableRowRecord.addView(buy_button);
					tableRowRecord.addView(try_button);
					// Each row is added to the table as soon as it is complete, so rows appear in
					// document order.
					tableLayout.addView(tableRowRecord, new TableLayout.LayoutParams(
							FP, WC));

				}
				// All three parsers advance after every event, whether or not it matched, so that
				// they stay in lockstep.
				xrp.next();
				xrp_color.next();
				xrp_link.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The finally block closes all three parsers on every path, including after an
			// exception.
			xrp.close();
			xrp_color.close();
			xrp_link.close();
		}
		// The dialog is shown even if parsing stopped early, in which case it holds only the rows
		// built so far, or none.
		dialog.show();
	}

	// 其他链接对话框
	protected void choose_other() {
		// All eight buttons follow the same pattern: each one opens its own fixed link with
		// ACTION_VIEW and then dismisses the dialog. They differ only in the link.
		final Dialog dialog = new Dialog(this, R.style.NobackDialog); 
        dialog.setContentView(R.layout.other);         
        Button button_link1 = (Button)dialog.findViewById(R.id.other_1_link);
        Button button_link2 = (Button)dialog.findViewById(R.id.other_2_link);
        Button button_link3 = (Button)dialog.findViewById(R.id.other_3_link);
        Button button_link4 = (Button)dialog.findViewById(R.id.other_4_link);
        Button button_link5 = (Button)dialog.findViewById(R.id.other_5_link);
        Button button_link6 = (Button)dialog.findViewById(R.id.other_6_link);
        Button button_link7 = (Button)dialog.findViewById(R.id.other_7_link);
        Button button_link8 = (Button)dialog.findViewById(R.id.other_8_link);
        button_link1.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbIHbf2rGpaJrrRK6X9w0%2FmVxJR%2BaJKgkgXg%3D&p=YOUR_TAOBAO_PID");
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                dialog.dismiss(); 
            }
        });
        
        button_link2.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbIHbf2rEfEiCxY69YEHaZpQr4tKPnr4f7GQ%3D&p=YOUR_TAOBAO_PID");
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                dialog.dismiss(); 
            }
        });
        
        button_link3.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbIA%2BrjjqqZxYX0pxM%2Bcj%2FJ6BW7bPMDLuywbO&p=YOUR_TAOBAO_PID");
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                dialog.dismiss(); 
            }
        });
        
        button_link4.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTaWMjkFViTgZLzwomCkaDfKqAYSe3l8cqJoY%3D&p=YOUR_TAOBAO_PID");
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                dialog.dismiss(); 
            }
        });
        
        button_link5.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbjlIJsQKD529V0tcpdIyYtOGP4vPfCahbWo%3D&p=YOUR_TAOBAO_PID");
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                dialog.dismiss(); 
            }
        });
        
        button_link6.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbIHYlfGMf%2BupNfutF3Z%2F%2FGatVx3FCECzHdE%3D&p=YOUR_TAOBAO_PID");
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                dialog.dismiss(); 
            }
        });
        button_link7.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTbjlIJsXkF6y40ChtzzoJ2NWXsxUqLlLJENQ%3D&p=YOUR_TAOBAO_PID");
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                dialog.dismiss(); 
            }
        });
        button_link8.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://s.click.taobao.com/t_8?e=7HZ6jHSTZPHgrbhYdTJfVRiokbPyGZYJoC19aL4rzo4%3D&p=YOUR_TAOBAO_PID");
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                dialog.dismiss(); 
            }
        });
        dialog.show();
   }
	
	@Override
    public void onStart() {
       super.onStart();
       // Starts the analytics session when the screen becomes visible. The matching onEndSession
       // in onStop closes it.
       FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY_MODEL");  
   } 
    
    @Override
    public void onStop() {
       super.onStop();
       FlurryAgent.onEndSession(this);
    }
}
