/*
 * Reads and writes rows of the pushInfo table from PushDbOpenHelper and carries them as
 * CrashReport objects. Every public method opens the database, runs its statements and closes it
 * again, so no connection stays open between calls. saveNotification inserts or updates by id,
 * which keeps one row per id.
 */
package org.cocos2dx.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.CrashReport;

public class NotificationDbHelper {
	SQLiteDatabase database;
	PushDbOpenHelper dbHelper = null;
	
	public NotificationDbHelper(Context context) {
		dbHelper = new PushDbOpenHelper(context);
	}
	
	private void openDatabase(){
		// SQLiteOpenHelper returns a writable database here unless it can only be opened
		// read-only, which is why the write methods can use it.
		database = dbHelper.getReadableDatabase();
	}
	
	private void closeDatabase(){
		database.close();
	}
	
	public void saveNotification(int id, long timestamp, int count, int level, String typeName, String message){
		// The check comes first because id is the primary key, so a second insert with the same id
		// would be refused.
		if(exists(id)){
			updateNotification(id, timestamp, count, level, typeName, message);
		}else{
			openDatabase();
			ContentValues values = new ContentValues();
			values.put("id", id);
			values.put("triggerAtMillis", timestamp);
			values.put("intervalMillis", count);
			values.put("behavior", level);
			values.put("title", typeName);
			values.put("message", message);
			database.insert("pushInfo", null, values);
			closeDatabase();			
		}
		
	}
	public List<CrashReport> loadNotifications(){
		List<CrashReport> reports = new ArrayList<CrashReport>();
		openDatabase();
		// Columns map to CrashReport fields: id to index, triggerAtMillis to timestamp,
		// intervalMillis to count, behavior to level, title to text and message to label. An empty
		// table gives an empty list.
		Cursor cursor = database.rawQuery("select id,triggerAtMillis,intervalMillis,behavior,title,message from pushInfo", null);
		while (cursor.moveToNext()){
			CrashReport report = new CrashReport();
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			long triggerAtMillis  = cursor.getLong(cursor.getColumnIndex("triggerAtMillis"));
			int intervalMillis = cursor.getInt(cursor.getColumnIndex("intervalMillis"));
			int behavior = cursor.getInt(cursor.getColumnIndex("behavior"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String message = cursor.getString(cursor.getColumnIndex("message"));
			report.setIndex(id);
			report.setTimestamp(triggerAtMillis);
			report.setCount(intervalMillis);
			report.setLevel(behavior);
			report.setText(title);
			report.setLabel(message);
			reports.add(report);
		}
		closeDatabase();
		return reports;		
	}
	public boolean exists(int id){
		openDatabase();		
		Cursor cursor = database.rawQuery("select * from pushInfo where id=?", new String[]{id+""});
		if (cursor.moveToNext()){
			closeDatabase();
			return true;
		}
		closeDatabase();
		return false;
	}
	public void updateNotification(int id, long timestamp, int count, int level, String title, String message){	
		openDatabase();
		// Every value, the numbers included, is bound as a string.
		database.execSQL("update pushInfo set triggerAtMillis=?,intervalMillis=?,behavior=?,title=?,message=? where id=?", 
				new String[]{timestamp+"", count+"", level+"", title, message, id+""});
		closeDatabase();
	}
	
	
	public void deleteNotification(int id){
		openDatabase();
		database.delete("pushInfo", "id=?", new String[]{id+""});
		closeDatabase();
	}
	
	 
	
}
