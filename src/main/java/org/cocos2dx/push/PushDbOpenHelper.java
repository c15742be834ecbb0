/*
 * Opens or creates the pushInfo.db SQLite file at schema version 1, and creates the single
 * pushInfo table the first time the file is made.
 */
package org.cocos2dx.push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PushDbOpenHelper extends SQLiteOpenHelper {	 

	public PushDbOpenHelper(Context context) {
		super(context, "pushInfo.db", null, 1);
		
	}

	public PushDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
							int version){
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// An integer primary key makes id an alias of the rowid, so each id is unique.
		db.execSQL("create table pushInfo(id integer primary key,triggerAtMillis integer,intervalMillis integer,behavior integer,title text,message text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
