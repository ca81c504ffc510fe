/*
 * Stores and reads member records in the local SQLite table defined by StaffCaddieSQLiteHelper,
 * converting between loose string fields, ContentValues and MemberValues objects. Each public data
 * method opens a writable database through the helper, does one insert, query or delete, and
 * closes it before returning, so callers make no open or close calls of their own. The db field
 * holds the handle shared by open, close and those methods, and close acts on whatever open last
 * stored there.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.briritia.util.MemberValues;

import java.util.ArrayList;

public class StaffCaddieDBConnect {
	/**
	 * A single helper per instance, used on every open call; it creates the table through onCreate
	 * the first time the database is opened.
	 */
	StaffCaddieSQLiteHelper dbHelper;
	SQLiteDatabase db;

	public StaffCaddieDBConnect(Context context) {
		dbHelper = new StaffCaddieSQLiteHelper(context);
	}

	/**
	 * The handle is kept in db as well as returned, because close and the data methods read the
	 * field rather than taking it as a parameter.
	 */
	public SQLiteDatabase open() {
		db = dbHelper.getWritableDatabase();
		return db;
	}

	public void close() {
		db.close();
	}

	// method for insert member
	public long insert_member(String CST_KEY, String FIRST_NAME,
			String LAST_NAME, String EMAIL, String PHONE, String ADDRESS,
			String ADDDATE, String MILES, String zip,String searchzip,String city,String state,String distance,String member,String memberJoinDate,String memberType) {

		// The table has no key or unique constraint, so calling this twice with the same CST_KEY
		// stores two rows; nothing here checks for an existing member first.
		this.open();
		ContentValues contentValue = new ContentValues();
		contentValue.put(StaffCaddieSQLiteHelper.CST_KEY, CST_KEY);
		contentValue.put(StaffCaddieSQLiteHelper.FIRST_NAME, FIRST_NAME);
		contentValue.put(StaffCaddieSQLiteHelper.LAST_NAME, LAST_NAME);
		contentValue.put(StaffCaddieSQLiteHelper.EMAIL, EMAIL);
		contentValue.put(StaffCaddieSQLiteHelper.PHONE, PHONE);
		contentValue.put(StaffCaddieSQLiteHelper.ADDRESS, ADDRESS);
		contentValue.put(StaffCaddieSQLiteHelper.ADDDATE, ADDDATE);
		contentValue.put(StaffCaddieSQLiteHelper.MILES, MILES);
		contentValue.put(StaffCaddieSQLiteHelper.ZIP, zip);
		contentValue.put(StaffCaddieSQLiteHelper.SEARCHZIP, searchzip);
		contentValue.put(StaffCaddieSQLiteHelper.CITY, city);
		contentValue.put(StaffCaddieSQLiteHelper.STATE, state);
		contentValue.put(StaffCaddieSQLiteHelper.DISTANCE, distance);
		contentValue.put(StaffCaddieSQLiteHelper.MEMBER, member);
		contentValue.put(StaffCaddieSQLiteHelper.MEMBERJOINDATE, memberJoinDate);
		contentValue.put(StaffCaddieSQLiteHelper.MEMBERTYPE, memberType);

		// SQLiteDatabase.insert returns the new row ID, or -1 if the insert fails; the connection
		// is closed before that value is handed back.
		long result = db.insert(
				StaffCaddieSQLiteHelper.STAFFCADDIE_TABLE_NAME, null,
				contentValue);
		close();

		return result;

	}

	// methtod for get value of Offline
	public ArrayList<MemberValues> getMemberListOffline() 
	{
		ArrayList<MemberValues> memberValues = new ArrayList<MemberValues>();
		
		this.open();
		// add_date is a text column, so DESC orders rows by string comparison; the newest come
		// first only if every date is stored in a fixed-width, year-first form.
		Cursor cursor = db
				.rawQuery(
						"SELECT * FROM StaffCaddie ORDER BY add_date  DESC",
						null);
		
		if(cursor.getCount() > 0)
		{
			// The cursor starts before the first row, so each pass reads exactly one row; when the
			// query matches nothing the method returns an empty list, not null.
			while (cursor.moveToNext()) 
			{ 
				 
				MemberValues member = new MemberValues();
				
				member.setMiles(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.MILES)));
				
				member.setZip(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.ZIP)));
				
				member.setCst_key(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.CST_KEY)));
				member.setFirstName(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.FIRST_NAME)));
				member.setLastName(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.LAST_NAME)));
				member.setEmail(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.EMAIL)));
				member.setPhone(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.PHONE)));
				member.setAddress1(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.ADDRESS)));
				member.setSearchZip(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.SEARCHZIP)));
				member.setCity(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.CITY)));
				member.setState(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.STATE)));
				member.setDistance(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.DISTANCE)));
				// The stored add date is handed to callers as the member's download date.
				member.setDownload_date(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.ADDDATE)));
				member.setMember(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.MEMBER)));
				member.setMemberJoinDate(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.MEMBERJOINDATE)));
				member.setMemberType(cursor.getString(cursor.getColumnIndex(StaffCaddieSQLiteHelper.MEMBERTYPE)));
				memberValues.add(member);
							
			}
		}
		
		
		// Both the cursor and the connection are closed before the list is returned, so the
		// MemberValues objects are all that outlives this call.
		cursor.close();
		close();
		return memberValues;
		
	}
	
	// method for delete profile 
	public long deleteProfile(String cstkey) 
	{
		this.open();
		// Deletes every row whose cst_key equals cstkey, so duplicates left by repeated inserts
		// are removed together, and the count is 0 when nothing matched. String.valueOf turns a
		// null key into the text "null".
		long deleteCount = db.delete(StaffCaddieSQLiteHelper.STAFFCADDIE_TABLE_NAME,StaffCaddieSQLiteHelper.CST_KEY + " = ?", new String[] { String.valueOf(cstkey) });
		this.close();
		
		return deleteCount;
	}
}
