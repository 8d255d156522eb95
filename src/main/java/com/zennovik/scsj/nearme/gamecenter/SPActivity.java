/*
 * Shows the asset SP.png, scaled to the screen on a black background, for 4000 ms and then opens
 * UnityPlayerActivity. If the image fails to load, it opens the game at once. getFitBitmap loads
 * the image with getBitmap, sizes it with getScale, and rescales it with getScaleBitmap, which
 * recycles its input. onConfigurationChanged repeats that chain for the new orientation.
 * startActivity applies the same data/send filter as the splash ad screen.
 */
package com.zennovik.scsj.nearme.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class SPActivity extends Activity {
	private Bitmap mBitmap;
	private ImageView logoView;
	private Runnable startGameTask;
	private static final int PIC_SHOW_WIDTH_PADDING = 40;
	/**
	 * Set in onCreate and cleared in onDestroy. The static screen-size helpers read it rather than
	 * their argument, so they work only in between.
	 */
	private static SPActivity ac;
	@Override
	public void startActivity(Intent intent) {
		if (intent != null) {
			Uri uri = intent.getData();

			String action = intent.getAction();
			if (action != null && action.equals(Intent.ACTION_SEND)) {
				return;
			}

			if (uri != null
					&& (!TextUtils.isEmpty(uri.getPath()) || (!TextUtils
							.isEmpty(uri.getScheme()) && uri.getScheme().contains(
									"market")))) {
				return;
			}

			Log.e("WWW", "intent:" + intent);
			super.startActivity(intent);
		}
	}
	/**
	 * Returns null on any failure, such as a missing asset or a failed decode, because every
	 * Throwable is swallowed. The stream is always closed in finally.
	 */
	private Bitmap getBitmap(String name) {
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			AssetManager assetManager = getAssets();
			is = assetManager.open(name);
			if(is != null){
				bitmap = BitmapFactory.decodeStream(is);
			}
		} catch (Throwable ignored) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return bitmap;
	}
	
	private Bitmap getFitBitmap(){
		Bitmap bitmap = getBitmap("SP.png");
		if(bitmap != null){
			float scale = getScale(bitmap); 
			bitmap = getScaleBitmap(bitmap, scale);
		}
		return bitmap;
	}
	
	/**
     * 根据指定的参数对原始Bitmap进行缩放
     * 
     * @param bitmap 原始Bitmap
     * @param scale 缩放比例
     * @return 处理后的Bitmap
     */
    public Bitmap getScaleBitmap(Bitmap bitmap, double scale)
    {
        // 原始图片bitmap宽高
        double bitmapWidth = bitmap.getWidth();
        double bitmapHeight = bitmap.getHeight();

        // A scale of exactly 1 returns the same bitmap, not recycled. Otherwise a new bitmap is
        // made and the original is recycled. For example, 800×600 at 0.5 gives 400×300.
        if (scale == 1)
        {
            return bitmap;
        }
        else
        {
            // 按比例缩放后的图片宽高
            double scaledWidth = bitmapWidth * scale;
            double scaledHeight = bitmapHeight * scale;

            return getScaleBitmap(bitmap, scaledWidth, scaledHeight);
        }
    }
    
    /**
     * 根据指定的参数对原始Bitmap进行缩放
     * 
     * @param bitmap 原始Bitmap
     * @param scaledWidth 缩放后的目标宽度
     * @param scaledHeight 缩放后的目标高度
     * @return 处理后的Bitmap
     */
    public Bitmap getScaleBitmap(Bitmap bitmap, double scaledWidth, double scaledHeight)
    {
        if (bitmap == null)
        {
            return null;
        }

        // 图片bitmap宽高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // 按比例缩放图片
        double scale = Math.min(scaledWidth / bitmapWidth, scaledHeight / bitmapHeight);

        Matrix matrix = new Matrix();
        matrix.postScale((float) scale, (float) scale);

        Bitmap tmpBitmap = Bitmap.createBitmap(bitmap,
                0,
                0,
                bitmapWidth,
                bitmapHeight,
                matrix,
                true);

        // The source is recycled here, so callers must use only the returned bitmap.
        if (bitmap != null && !bitmap.isRecycled())
        {
            bitmap.recycle();
        }

        return tmpBitmap;
    }
	
	private float getScale(Bitmap bitmap){
		int screenHeight = getScreenHeight(this);
		int screenWidth= getScreenWidth(this);
		int orientation = getResources().getConfiguration().orientation;
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		// In landscape the image height is half the screen height, capped so the width fits within
		// screenWidth − 40. For example, on a 1920×1080 screen a 1000×400 image gets 540/400 =
		// 1.35, and 1350 ≤ 1880 keeps it.
		if(orientation == Configuration.ORIENTATION_LANDSCAPE){
			float widthScale = (float)(screenHeight * 0.5) / height;
			int picShowWidth = (int)(width * widthScale);
			int maxWidth = screenWidth - PIC_SHOW_WIDTH_PADDING;
			return picShowWidth > maxWidth ? ((float) maxWidth / width) : widthScale;
		}else{
			// In portrait the width is 57% of the screen width. For example, a 1000-wide image on
			// a 1080-wide screen gets 615.6/1000 ≈ 0.6156.
			return (float)(screenWidth * 0.57) / width;
		}
	}
	/** 
	 * 获取当前屏幕的高度 
	 */     
	public static int getScreenHeight(Activity activity) {
		WindowManager wm = (WindowManager) ac.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	} 
	/** 
	 * 获取当前屏幕的宽度 
	 */  
	public static int getScreenWidth(Activity activity) {
	    WindowManager wm = (WindowManager) ac.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics dm = new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(dm);
	    return dm.widthPixels;
	}
		
	/**
	 * Returns true only when the bitmap loaded. Only then is the content view replaced, and
	 * logoView exists only in that case.
	 */
	private boolean initView(){
		mBitmap = getFitBitmap();
		if(mBitmap != null){
			logoView = new ImageView(this);
	        // With WRAP_CONTENT the view takes the bitmap's own size, so FIT_XY does not distort
	        // the already-scaled image.
	        logoView.setScaleType(ScaleType.FIT_XY);
	        logoView.setImageBitmap(mBitmap);
	        LayoutParams fp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        fp.gravity = Gravity.CENTER;
	        FrameLayout frameLayout = new FrameLayout(this);
	        frameLayout.addView(logoView, fp);
	        
	        setContentView(frameLayout);
		}
		if(mBitmap != null){
			return true;
		}
		return false;
	}
	
	/**
	 * The explicit intent carries no data, so it passes the startActivity filter. If launching
	 * throws, a toast is shown and this screen stays open.
	 */
	private void startGame(){
		try{
			Intent intent = new Intent();
			intent.setClass(this, UnityPlayerActivity.class);
			startActivity(intent);
			finish();
		}catch(Exception e){
			Toast.makeText(this, "启动游戏失败，检查游戏启动类配置", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) { 
	    super.onConfigurationChanged(config); 
	    // The old bitmap is recycled and the scale is worked out again, because the orientation
	    // change alters the screen sizes that getScale reads.
	    if(mBitmap != null) mBitmap.recycle();
	    mBitmap = getFitBitmap();
	    if(mBitmap != null && logoView != null){
	    	logoView.setImageBitmap(mBitmap);
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ac = this;
		Log.e("log","SPActivity");
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		if(initView()){
			// The 4000 ms delay is posted on logoView, which exists only when initView returned
			// true. onDestroy removes it, so leaving this screen early starts no game.
			startGameTask = new Runnable() {
				
				@Override
				public void run() {
					startGame();
				}
			};
			logoView.postDelayed(startGameTask, 4000);
		}else{
			startGame();
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ac = null;
		if(logoView != null){
			logoView.removeCallbacks(startGameTask);
		}
		if(mBitmap != null){
			// Frees the pixel memory of the scaled bitmap held for logoView.
			mBitmap.recycle();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
