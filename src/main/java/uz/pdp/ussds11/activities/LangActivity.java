/*
 * Language picker shown before operator selection. Each of its three buttons saves a code, opens
 * SignActivity and closes this screen.
 */
package uz.pdp.ussds11.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppPrefs;

import uz.pdp.ussds11.R;

public class LangActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lang);


		// The uz button saves "en" and the kr button saves "uz", the same pairing SettingsActivity
		// uses for its radio buttons.
		findViewById(R.id.uz).setOnClickListener(v -> {
			selectLanguage("en");
		});

		findViewById(R.id.ru).setOnClickListener(v -> {
			selectLanguage("ru");
		});

		findViewById(R.id.kr).setOnClickListener(v -> {
			selectLanguage("uz");
		});
	}

	public final void selectLanguage(String lang){
		AppPrefs.getInstance(this).setLang(lang);
		startActivity(new Intent(this, SignActivity.class));
		// Also marks "app1" true in the same preferences file as the language.
		AppPrefs appPrefs = AppPrefs.getInstance(this);
		appPrefs.editor = appPrefs.prefs.edit();
		appPrefs.editor.putBoolean("app1", true);
		appPrefs.editor.apply();
		finish();
	}
}
