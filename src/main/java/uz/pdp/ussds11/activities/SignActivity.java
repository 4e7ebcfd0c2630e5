/*
 * Operator picker that stores the chosen operator's key and moves on to MainActivity. Once a key
 * is saved, later launches pass straight through.
 */
package uz.pdp.ussds11.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppPrefs;

import java.util.Locale;

import uz.pdp.ussds11.R;

public class SignActivity extends AppCompatActivity {

	public Button umsButton, uzmobileButton, ucellButton, beelineButton, perfectumButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The saved language goes into the resource configuration before super.onCreate so the
		// layout inflates in that language.
		Locale locale = new Locale(AppPrefs.getInstance(this).getLang());
		Locale.setDefault(locale);

		Configuration config = getResources().getConfiguration();
		config.locale = locale;
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign);

		// With a saved operator, this goes straight to MainActivity; onCreate still continues, so
		// the listeners below are attached to a finishing activity.
		if (!AppPrefs.getInstance(this).prefs.getString("operator", "").isEmpty())
			openMain();

		umsButton = findViewById(R.id.ums);
		uzmobileButton = findViewById(R.id.uzmobile);
		ucellButton = findViewById(R.id.ucell);
		beelineButton = findViewById(R.id.beeline);
		perfectumButton = findViewById(R.id.perfectum);

		// Each button stores a fixed key (the uzmobile button stores "ussds11") and then leaves.
		// The check above only tests that some key is non-empty.
		umsButton.setOnClickListener(view -> {
			AppPrefs.getInstance(this).setOperator("ums");
			openMain();
		});


		uzmobileButton.setOnClickListener(view -> {
			AppPrefs.getInstance(this).setOperator("ussds11");
			openMain();
		});

		ucellButton.setOnClickListener(view -> {
			AppPrefs.getInstance(this).setOperator("ucell");
			openMain();
		});

		beelineButton.setOnClickListener(view -> {
			AppPrefs.getInstance(this).setOperator("beeline");
			openMain();
		});
		perfectumButton.setOnClickListener(view -> {
			AppPrefs.getInstance(this).setOperator("perfectum");
			openMain();
		});
	}

	/**
	 * finish removes this screen, so back from MainActivity does not return to the picker.
	 */
	public final void openMain() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
