/*
 * Shows twelve copies of the app icon in two rows. The screen width is converted to dp and reduced
 * by 20, and dividing that by a 40 dp icon width gives how many icons go in the first row. Every
 * icon after that goes in the second row. Both rows then replace whatever llContainer held before.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ImageRDTest extends Activity
{
	ArrayList<Bitmap> imageArray;
	LinearLayout llContainer;
	LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle data)
    {
        super.onCreate(data);
        setContentView(R.layout.image_rd_layout);
        llContainer=(LinearLayout)findViewById(R.id.llContainer);
        imageArray=new ArrayList<Bitmap>();
        this.inflater=getLayoutInflater();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidthInPixel = metrics.widthPixels;
        int screenHeightInPixel = metrics.heightPixels;
        float displayDensity = metrics.density;
        // Converts pixels to dp and rounds to the nearest whole number; for example 1080 px at
        // density 3.0 gives 360 dp, which becomes 340 after the 20 dp margin below.
        int screenWidthInDP= (int) ((screenWidthInPixel / displayDensity) + 0.5); 
        
        screenWidthInDP=screenWidthInDP-20;

		Bitmap bm=null;
		for(int i=0;i<12;i++)
		{
			bm = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
			imageArray.add(bm);
		}
        
		// With 340 dp available, 340 / 40 = 8 icons go in row one and the remaining 4 in row two;
		// if 12 or more fit, row two stays empty.
		int imageWidthIn=40;
		
		// number of images that fit into the first row
		int itemPerRow=screenWidthInDP/imageWidthIn;
		
		LinearLayout rowContainer1=(LinearLayout)inflater.inflate(R.layout.image_rd_item_cont, null);
		LinearLayout rowContainer2=(LinearLayout)inflater.inflate(R.layout.image_rd_item_cont, null);
		
		// Clears any children the inflated row layout defines, so each row holds only the icons
		// added below.
		rowContainer1.removeAllViews();
		rowContainer2.removeAllViews();
		
		for(int i=0;i<imageArray.size();i++)
		{
			if(i<itemPerRow)
			{
				LinearLayout imageItemCont=(LinearLayout)inflater.inflate(R.layout.image_rd_item, null);
				ImageView iv = (ImageView) imageItemCont.findViewById(R.id.imgImageView);
				iv.setImageBitmap(imageArray.get(i));
				// The ImageView is still attached to its inflated wrapper, and a view can have
				// only one parent, so it must be detached before addView or that call throws
				// IllegalStateException.
				if(iv.getParent()!=null)
				{
					((ViewGroup)iv.getParent()).removeView(iv);
				}
				rowContainer1.addView(iv);
			}
			else
			{
				LinearLayout imageItemCont=(LinearLayout)inflater.inflate(R.layout.image_rd_item, null);
				ImageView iv = (ImageView) imageItemCont.findViewById(R.id.imgImageView);
				iv.setImageBitmap(imageArray.get(i));
				if(iv.getParent()!=null)
				{
					((ViewGroup)iv.getParent()).removeView(iv);
				}
				rowContainer2.addView(iv);
			}
		}
		
		llContainer.removeAllViews();
		llContainer.addView(rowContainer1);
		llContainer.addView(rowContainer2);

    }
}
