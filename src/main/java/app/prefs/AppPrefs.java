/*
 * Keeps the app's settings in one private SharedPreferences file named after this class.
 * getInstance creates one shared instance on its first call and returns it afterwards. The
 * language defaults to "en", and each setter opens a fresh editor into the public editor field and
 * applies it asynchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;

	public static AppPrefs instance;

	public static AppPrefs getInstance(Context context){
		if (instance != null) return instance;
		return instance = new AppPrefs(context);
	}

	public AppPrefs(Context context) {
		prefs = context.getSharedPreferences(AppPrefs.class.getName(), Context.MODE_PRIVATE);
	}

	public String getLang() {
		return prefs.getString("lang", "en");
	}

	public void setLang(String lang) {
		editor = prefs.edit();
		editor.putString("lang", lang);
		editor.apply();
	}

	public String getAuthHeader(){
		return "Bearer " + prefs.getString("token", "");
	}

	public void setOperator(String name){
		editor = prefs.edit();
		editor.putString("operator", name);
		editor.apply();
	}

}
