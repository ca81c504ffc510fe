/*
 * Keeps an offline member list in a SQLite file that ships in the app's assets and is copied once
 * to a fixed path on the device. copyDatabaseFromAsset has to run before any instance method,
 * because open() only opens an existing file. The insert, list and delete methods share the mdb
 * field: each opens its own read-write connection through open() and closes it before returning,
 * so callers never open or close the database themselves. Every query works on the single
 * member_list_offline table.
 */
package com.briritia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Db_operation
{
	private Context mContext;
	private SQLiteDatabase mdb;

	/**
	 * Table name shared by the insert, the list query and the delete, so all three always work on
	 * the same table.
	 */
	private final static  String MEMBER_LIST_OFFLINE="member_list_offline";

	public static String db_name="offlineMemberDb.db";
	/**
	 * Both the asset copy and open() use this path, so they must agree on it; a different db_name
	 * would make them point at another file.
	 */
	public static String DB_PATH = "/data/data/com.briritia.staffcaddie/"+db_name;

	/** To copy database from asset folder */
	public static void copyDatabaseFromAsset(Context ctx)
	{
		try
		{
			InputStream myInput = ctx.getAssets().open(db_name);

			// Path to the target db; nothing is copied if it already exists
			String outFileName = DB_PATH;
			File f1 = new File(outFileName);
			// An existing file is left alone, so rows added by insert_member survive later calls;
			// the asset is copied only on the first run.
			if(f1.exists())
				return;

			// Open the target db file as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; a 2500-byte asset is copied
			// in three passes of 1024, 1024 and 452 bytes.
			while ((length = myInput.read(buffer)) > 0) 
				myOutput.write(buffer, 0, length);


			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch (SQLiteException e) {
			e.printStackTrace();
		}
	}

	public Db_operation()
	{
	}
	public Db_operation open()
	{
		try {
			// Without a create flag, openDatabase fails when the file is missing, which is why the
			// asset copy must come first; on failure the exception is printed and mdb keeps its
			// previous value.
			mdb=SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
	public boolean isOpen(){
		return mdb.isOpen();
	}
	public void close(){
		mdb.close();
	}

	/**
	 * Stores all sixteen values as text columns, with last_name going into "lastname" and the two
	 * member fields into snake_case columns; it returns the row id from SQLiteDatabase.insert,
	 * which is -1 when the insert fails.
	 */
	public long insert_member(String cst_key,String firstname,String last_name,String email,String phone,String address, String add_date, String miles,String zip,String searchZip,String city,String state,String distance, String member, String memberJoinDate, String memberType){
		open();
		ContentValues values = new ContentValues();			
		values.put("cst_key",cst_key);
		values.put("firstname",firstname);
		values.put("lastname", last_name);
		values.put("email",email);
		values.put("phone",phone);
		values.put("address",address);
		values.put("add_date",add_date);
		values.put("miles", miles);
		values.put("zip",zip);
		values.put("searchZip",searchZip);
		values.put("city",city);
		values.put("state",state);
		values.put("distance",distance);
		values.put("member",member);
		values.put("member_join_date", memberJoinDate);
		values.put("member_type", memberType);
		long row_id =  mdb.insert(MEMBER_LIST_OFFLINE, null, values);

		System.out.println("values.......... "+
				cst_key+
				"...."+firstname+
				"..."+last_name+
				"..."+email+
				"...."+phone+
				"..."+address+
				"........"+add_date);

		close();
		return row_id ;	
	}


	public ArrayList<MemberValues> getMemberListOffline(){
		ArrayList<MemberValues> memberValuesArray = new ArrayList<MemberValues>();
		open();
		// Sorting is on the stored text of add_date, so the list comes out newest first only if
		// that text sorts in date order.
		Cursor	mCursor = mdb.rawQuery("SELECT * FROM "+MEMBER_LIST_OFFLINE+ " ORDER BY add_date  DESC", null);
		// An empty table gives back an empty list, never null.
		if(mCursor.getCount()>0){
			while(mCursor.moveToNext()){
				MemberValues m=new MemberValues();
				m.setMiles(mCursor.getString(mCursor.getColumnIndex("miles")));
				m.setZip(mCursor.getString(mCursor.getColumnIndex("zip")));
				m.setCst_key(mCursor.getString(mCursor.getColumnIndex("cst_key")));
				m.setFirstName(mCursor.getString(mCursor.getColumnIndex("firstname")));
				m.setLastName(mCursor.getString(mCursor.getColumnIndex("lastname")));
				m.setEmail(mCursor.getString(mCursor.getColumnIndex("email")));
				m.setPhone(mCursor.getString(mCursor.getColumnIndex("phone")));
				m.setAddress1(mCursor.getString(mCursor.getColumnIndex("address")));
				m.setSearchZip(mCursor.getString(mCursor.getColumnIndex("searchZip")));
				m.setCity(mCursor.getString(mCursor.getColumnIndex("city")));
				m.setState(mCursor.getString(mCursor.getColumnIndex("state")));
				m.setDistance(mCursor.getString(mCursor.getColumnIndex("distance")));
				// The stored add_date is handed to the model as its download date.
				m.setDownload_date(mCursor.getString(mCursor.getColumnIndex("add_date")));
				m.setMember(mCursor.getString(mCursor.getColumnIndex("member")));
				m.setMemberJoinDate(mCursor.getString(mCursor.getColumnIndex("member_join_date")));
				m.setMemberType(mCursor.getString(mCursor.getColumnIndex("member_type")));

				memberValuesArray.add(m);
			}
		}
		mCursor.close();
		close();
		return memberValuesArray;
	}

	public long deleteProfile(String cst_key) {
		long noOfRowsDeleted = 0;
		open();
		String whereClause = "cst_key = ?";
		// The key is bound as a parameter rather than pasted into SQL; every row with that cst_key
		// is removed, and 0 is returned when none match.
		noOfRowsDeleted = mdb.delete(MEMBER_LIST_OFFLINE,whereClause,new String[]{String.valueOf(cst_key)});
		close();
		return noOfRowsDeleted;
	}
	
}
