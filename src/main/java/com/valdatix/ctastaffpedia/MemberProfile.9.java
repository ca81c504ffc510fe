package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.MemberProfileValues;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParserException;

public class MemberProfile extends Activity {
	
	String authToken="offline";
		
		String cstKey="";
		String xmlString="";
		ArrayList<MemberProfileValues> memberProfileVal; 
		ProgressDialog proBar;
		ProgressBar proBar1;
		TextView txtLodingImg;
		Button butDownLoadProfile;
		
		MemberProfileValues mpvalFromFile;
		
		Bitmap bitmapToDownload;
	private class AsyncTaskImageDownloader extends AsyncTask<Void, Void, Bitmap> {
		
	    	ImageView view;
	    	String img_url;
	        Bitmap bitmap=null;
	        Context context;
	        String cst_key;
	        public AsyncTaskImageDownloader(ImageView view, String url, String cst_key, Context context){
	            img_url=url;
	            this.view = view;
	            this.context=context;
	            this.cst_key=cst_key;
	        }
	        
			@Override
			protected void onPreExecute() {
					proBar1=(ProgressBar)findViewById(R.id.proBarImgLoad);
					txtLodingImg=(TextView)findViewById(R.id.txtLodingImg);
					view.setVisibility(View.GONE);
					proBar1.setVisibility(View.VISIBLE);
					txtLodingImg.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					URL url = new URL(img_url);
					URLConnection connection = url.openConnection();
					connection.connect();
					int fileLength = connection.getContentLength();
					Log.i("ANDRO_ASYNC", "Lenght of file: " + fileLength);
					// download the file
					InputStream input = new BufferedInputStream(url.openStream());
					try {
						File path = new File(getApplicationContext().getFilesDir()+"/temp_data/"+cst_key);
						
						if (!path.exists()) {
							path.mkdirs();
							Log.e("SUccessfull", "dir created ..."+path.getAbsolutePath());
						}
						
						String imageName="img_"+cst_key+".jpeg";
						File f = new File(path, imageName);
						FileOutputStream output = new FileOutputStream(f);
						try {
						byte data[] = new byte[1024];
						int count = 0;
							while (  (count= input.read(data, 0, data.length)) >=0) {
									output.write(data, 0, count);
								}
						} finally {
							output.close();
						}
								
					} catch (IOException e) {
						Log.e("Error to download image ..........", e + "");
					}
					input.close();
					File f=new File(getApplicationContext().getFilesDir().toString(),"/temp_data/"+cstKey+"/img_"+cstKey+".jpeg");
					bitmapToDownload=decodeFile(f);
					return bitmapToDownload;
				} catch (Exception e) {
					Log.i("----------------------->", "" + e.getMessage());
					return null;
				}
			}
			@Override
			protected void onPostExecute(Bitmap result) {
				 butDownLoadProfile.setVisibility(View.GONE);
				if(result!=null)
				{
	            BitmapDrawable drawable = new BitmapDrawable(getResources(), result);
	            view.setImageDrawable(drawable);
	            Log.e("Image set successfully thank you...", "hello");
	            view.setVisibility(View.VISIBLE);
	            proBar1.setVisibility(View.GONE);
				txtLodingImg.setVisibility(View.GONE);
				}
				else
				{
					Log.e("In the on post else part Image not set successfully thank you...", "hello");
					view.setVisibility(View.GONE);
		            proBar1.setVisibility(View.GONE);
					txtLodingImg.setVisibility(View.GONE);
				}
			}
		}
	
	
	
	
		public class PostRemovableRequest extends AsyncTask<Void, Void, String> {

			String xmlRequest;
			
			public PostRemovableRequest(String Request) {
			
				this.xmlRequest=Request;
				
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				proBar = new ProgressDialog(MemberProfile.this);
				// Set progressdialog message
				proBar.setMessage("Loading .....");

				proBar.setMax(100);
				proBar.setCancelable(false);
				proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				// Show progressdialog
				proBar.show();
				

			}

			@Override
			protected String doInBackground(Void... params) {
				String result = "";
				
				result = com.briritia.util.SoapOperation.callWebService(xmlRequest, "ExecuteMethod");
				Log.d("Result", "" + result);

				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				proBar.dismiss();
				if(result!=null){
				try {
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource();
					is.setCharacterStream(new StringReader(result));
				
					Document doc = db.parse(is); 
					NodeList nodes = doc.getElementsByTagName("Status");
					
					if(nodes.item(0).getTextContent().equalsIgnoreCase("SUCCESS"))
					{
						showDialog1();
					}
			
					}catch(Exception e) {
					e.printStackTrace();
				}
				}
			}
		}

	private class MyTaskExecuteSearch extends AsyncTask<Void, Void, String> {
		
		@Override
		protected void onPreExecute() {
				
			proBar = new ProgressDialog(MemberProfile.this);
			// Set progressdialog message
			proBar.setMessage("Loading .....");

			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Show progressdialog
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			System.out.println("in the Doinbackground token is "+authToken+" nad cst key "+cstKey);
			return executeSearchProfile(authToken,cstKey);

		}

		@Override
		protected void onPostExecute(String xmlString) {
			Boolean isInternetPresent = false;
			if(xmlString!=null){
			try {
				IndivisualXmlPullParser info= new IndivisualXmlPullParser();
				MemberProfile.this.xmlString=xmlString;
				memberProfileVal=info.newPullParser(xmlString);
				setUI(memberProfileVal);
				
			} catch (XmlPullParserException e) { 
				e.printStackTrace();
				showAlertDialog(MemberProfile.this, "Connection Error", isInternetPresent,0);
			} catch (IOException e) {
				e.printStackTrace();
				showAlertDialog(MemberProfile.this, "Connection Error", isInternetPresent,0);
			}
			}
			else {
			
			Toast.makeText(MemberProfile.this, "No data found ...", Toast.LENGTH_SHORT).show();
			}

			proBar.dismiss();
			
		}

	}
	  
	  
	  
	
	
	
	
	
	private class MyTaskSyncProfile extends AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... params) {
			return 0;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			try {
				if (result > 0) {
					Log.d("<<<<<<<<<<<note added result>>>>>>>>>>>>>", "" + result);
				} else {
					Log.d("<<<<<<<<<<<note not added result>>>>>>>>>>>>>", "" + result);
				}
			ObjectOutputStream oos=null;
			try {
			File file = null;
           	File yourAppDir = new File(getApplicationContext().getFilesDir() +"/offline_data/"+mpvalFromFile.getCst_key());
			
			 file = new File(yourAppDir, mpvalFromFile.getCst_key()+"ObjFile");
           	// Store the profile object to the file
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(mpvalFromFile);
       		} catch (FileNotFoundException e) {
				e.printStackTrace();
       		} catch (IOException e) {
       			e.printStackTrace();
       		}
       		finally{
       			try
       			{
       			    if (oos != null) {
      			    	oos.flush();
      			    	oos.close();
       			    }
       			}
       			catch (IOException ex) {
       				ex.printStackTrace();
       			}
       		}
			} catch (Exception e) {
				e.printStackTrace();

			}
			
			Toast.makeText(MemberProfile.this, "Profile sync successfully...", Toast.LENGTH_SHORT).show();
			proBar.dismiss();
			
		}

	

	

	}

}
