/*
 * Lets the user change the saved language with three radio buttons, then applies it to the app's
 * resources and finishes.
 */
package uz.pdp.ussds11.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppPrefs;

import java.util.Locale;

import uz.pdp.ussds11.R;

public class SettingsActivity extends AppCompatActivity {


	public Button saveButton;
	public RadioButton ruButton, krButton, uzButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView so this screen inflates in the saved
		// language.
		applyLocale();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);


		saveButton = findViewById(R.id.btn_save);


		TextView langText = findViewById(R.id.lang_text);

		ruButton = findViewById(R.id.ru);
		krButton = findViewById(R.id.kr);
		uzButton = findViewById(R.id.uz);

		// Radio buttons map to codes as ru to "ru", uz to "en" and kr to "uz". Any other saved
		// code leaves all three unchecked.
		if (AppPrefs.getInstance(this).getLang().equals("ru"))
			ruButton.setChecked(true);
		else if (AppPrefs.getInstance(this).getLang().equals("en"))
			uzButton.setChecked(true);
		else if (AppPrefs.getInstance(this).getLang().equals("uz"))
			krButton.setChecked(true);


		saveButton.setOnClickListener(view -> {

			// With nothing checked, the saved language stays unchanged.
			if (ruButton.isChecked())
				AppPrefs.getInstance(this).setLang("ru");
			else if (uzButton.isChecked())
				AppPrefs.getInstance(this).setLang("en");
			else if (krButton.isChecked())
				AppPrefs.getInstance(this).setLang("uz");

			// Updating the configuration before finishing lets the screen returned to use the new
			// language; MainActivity.onResume applies it again anyway.
			applyLocale();
			finish();
		});
	}

	public final void applyLocale() {
		String lang = AppPrefs.getInstance(this).getLang();

		Locale locale = new Locale(lang);
		Locale.setDefault(locale);

		Configuration config = getResources().getConfiguration();
		config.locale = locale;
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
	}
}
