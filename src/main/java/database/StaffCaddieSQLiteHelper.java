/*
 * Defines the member table's name, column names and creation SQL, and lets Android's
 * SQLiteOpenHelper create the database file on first access. StaffCaddieDBConnect builds every
 * insert, query and delete from these constants, so renaming a column here changes both the schema
 * and all access code. Every column is stored as text.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StaffCaddieSQLiteHelper extends SQLiteOpenHelper {
		
	public static final String STAFFCADDIE_TABLE_NAME="StaffCaddie";
	public static final String STAFFCADDIE_DATABASE_NAME="StaffCaddieDB";
	
	public static final String CST_KEY="cst_key";
	public static final String FIRST_NAME="firstname";
	public static final String LAST_NAME="lastname";
	public static final String EMAIL="email";
	public static final String PHONE="phone";
	public static final String ADDRESS="address";
	public static final String  ADDDATE="add_date";
	public static final String MILES="miles";
	public static final String ZIP="zip";
	public static final String SEARCHZIP = "searchZip";
	public static final String CITY="city";
	public static final String STATE="state";
	public static final String DISTANCE="distance";
	public static final String MEMBER = "member";
	public static final String MEMBERJOINDATE = "member_join_date";
	public static final String MEMBERTYPE="member_type";
	
	/**
	 * No primary key or constraints are declared, so rows may repeat and any column may hold null.
	 */
	public static final String CREATE_TABLE="create table "+STAFFCADDIE_TABLE_NAME+
			"("+CST_KEY + " text,"+
			FIRST_NAME + " text,"+  
			LAST_NAME + " text,"+  
			EMAIL + " text,"+  
			PHONE + " text,"+ 
			ADDRESS+" text,"+
			ADDDATE+" text,"+
			MILES + " text,"+ 
			ZIP + " text,"+
			SEARCHZIP + " text,"+
			CITY + " text,"+
			STATE + " text,"+
			DISTANCE + " text,"+
			MEMBER + " text,"+
			MEMBERJOINDATE + " text,"+
			MEMBERTYPE + " text"+			
			")";

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold a database
	 * file created with the older value.
	 */
	private static final int VERSION=1;

	// constructor
	public StaffCaddieSQLiteHelper(Context context) {
		super(context, STAFFCADDIE_DATABASE_NAME, null, VERSION);
	
	}

	/* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Called by SQLiteOpenHelper only when the database file does not exist yet.
		db.execSQL(CREATE_TABLE);



	}

	/* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Discards the table together with every member row it held.
		String DROP_TABLE="drop table if exists "+STAFFCADDIE_TABLE_NAME;
		db.execSQL(DROP_TABLE);

	}


}
