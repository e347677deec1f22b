/*
 * Persists a single login flag in a private SharedPreferences file so that it survives app
 * restarts. The constructor opens the file and keeps one editor, which every setLogin call reuses.
 */
package com.example.efiling.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManager {
	
	private static String TAG = SessionManager.class.getSimpleName();
	 
    // Shared Preferences
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Shared preferences file name
    private static final String PREF_NAME = "codeline_";
    private static final String KEY_IS_LOGGEDIN = "isLoggedIn";
    
    public SessionManager(Context context){
    	this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
    	editor = pref.edit();  
    }
    
    public void setLogin(boolean isLoggedIn) {
    	editor.putBoolean(KEY_IS_LOGGEDIN, isLoggedIn);
        // commit blocks until the write is stored, so the flag is saved before setLogin returns.
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }
     
    public boolean isLoggedIn(){
        // Returns false until setLogin has stored a value.
        return pref.getBoolean(KEY_IS_LOGGEDIN, false);
    }
}
