/*
 * Settings screen that shows each option switch in its stored preference state, writes every
 * toggle straight back to AppPreferences, and opens the newspaper and shelf editing screens.
 * onCreate must set the layout and run dependency injection before bindListeners, because binding
 * looks views up and reads the injected preferences and repositories. Leaving through back or
 * redirect plays the reverse slide animation and posts a CloseEvent on the default EventBus.
 */
package com.nordetra.setting;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.core.AppPreferences;
import app.core.WeatherManager;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;

import services.Analytics;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.setting.newspaper.NewspapersSettingsActivity;
import com.nordetra.setting.shelf.AddShelfActivity;
import com.nordetra.setting.shelf.ShelvesSettingsActivity;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import navigation.HomeNavigator;

import events.CloseEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends DiariosActivity {

	@Inject
	public ConfiguracionRepository configRepository;

	@Inject
	public AppPreferences preferences;

	@Inject
	public DiarioRepository newspaperService;

	@Inject
	public Analytics analytics;

	/**
	 * Tints the first (left) compound drawable with the settings colour; the TextView must have
	 * one, since a missing drawable is null and the call would then throw.
	 */
	public final void tintIcon(TextView tv){
		tv.getCompoundDrawables()[0].setColorFilter(getResources().getColor(R.color.settings_color), PorterDuff.Mode.SRC_IN);
	}

	public final void tintMenuIcons(){

		// Gathers the twelve menu labels so their icons all get the same tint; each id must
		// resolve to a TextView in activity_settings that has a left drawable.
		List<TextView> menuItems = new ArrayList<>();

		menuItems.add(findViewById(R.id.tv_add_newspaper));
		menuItems.add(findViewById(R.id.tv_edit_newspapers));
		menuItems.add(findViewById(R.id.tv_edit_shelves));
		menuItems.add(findViewById(R.id.tv_add_shelf));
		menuItems.add(findViewById(R.id.tv_keep_screen_on));
		menuItems.add(findViewById(R.id.tv_marquee_on));
		menuItems.add(findViewById(R.id.tv_navigation_with_gestures));
		menuItems.add(findViewById(R.id.tv_incognito_mode));
		menuItems.add(findViewById(R.id.tv_external_browser));
		menuItems.add(findViewById(R.id.tv_show_recent));
		menuItems.add(findViewById(R.id.tv_related_articles));
		menuItems.add(findViewById(R.id.tv_add_newspaper_on));

		for(TextView item : menuItems){
			tintIcon(item);
		}

	}


	public final void bindListeners(){

		final SettingsActivity activity = this;

		//opciones generales

		findViewById(R.id.rl_add_newspaper)
				.setOnClickListener(v -> {
					Intent intent = new Intent(activity, AddNewspaperActivity.class);
					// Unlike the two edit screens, both add screens receive a true
					// INTENT_ON_SUCCESS_FINISH extra.
					intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
					activity.startActivity(intent);
				});

		findViewById(R.id.rl_edit_newspapers)
				.setOnClickListener(v -> activity.startActivity(new Intent(activity, NewspapersSettingsActivity.class)));

		findViewById(R.id.rl_edit_shelves)
				.setOnClickListener(v -> activity.startActivity(new Intent(activity, ShelvesSettingsActivity.class)));

		findViewById(R.id.rl_add_shelf)
				.setOnClickListener(v -> {
					Intent intent = new Intent(activity, AddShelfActivity.class);
					intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
					activity.startActivity(intent);
				});

		// opciones

		SwitchCompat screenOn = findViewById(R.id.sc_screen_on);
		// Each switch is set from preferences before its listener is attached, so this initial
		// setChecked writes nothing back and triggers no side effects such as the weather reset or
		// clearLastAccess.
		screenOn.setChecked(preferences.isKeepScreenOn());
		screenOn.setOnCheckedChangeListener((buttonView, isChecked) -> activity.preferences.setKeepScreenOn(isChecked));

		SwitchCompat marqueeOn = findViewById(R.id.sc_marquee_on);
		marqueeOn.setChecked(preferences.isMarqueeOn());
		marqueeOn.setOnCheckedChangeListener((buttonView, isChecked) -> {

			activity.preferences.setMarqueeOn(isChecked);

			// Only enabling has extra effects: it clears the stored permission-ask date and resets
			// the WeatherManager singleton, while disabling just saves the flag.
			if(isChecked){
				activity.preferences.clearAskPermissionsDate();
				WeatherManager.getInstance().reset();
			}

		});

		SwitchCompat swipeOn = findViewById(R.id.sc_navigation_with_gestures);
		swipeOn.setChecked(preferences.isNavigationWithGestures());
		swipeOn.setOnCheckedChangeListener((buttonView, isChecked) -> activity.preferences.setNavigationWithGestures(isChecked));

		SwitchCompat incognitoMode = findViewById(R.id.sc_incognito_mode);
		incognitoMode.setChecked(preferences.isIncognitoMode());
		incognitoMode.setOnCheckedChangeListener((buttonView, isChecked) -> activity.preferences.setIncognitoMode(isChecked));

		SwitchCompat externalBrowser = findViewById(R.id.sc_external_browser);
		externalBrowser.setChecked(preferences.isExternalBrowser());
		externalBrowser.setOnCheckedChangeListener((buttonView, isChecked) -> activity.preferences.setExternalBrowser(isChecked));

		SwitchCompat showRecent = findViewById(R.id.sc_shelve_recent);
		showRecent.setChecked(preferences.isShowRecentShelve());
		showRecent.setOnCheckedChangeListener((buttonView, isChecked) -> {

			activity.preferences.setShowRecentShelve(isChecked);

			// Turning recent off also clears the repository's last-access data; turning it back on
			// does not restore that data.
			if(!isChecked)
				activity.newspaperService.clearLastAccess();

		});


		SwitchCompat addNewspaperOn = findViewById(R.id.sc_add_newspapers_on);
		addNewspaperOn.setChecked(preferences.isShowAddNewspaperWidget());
		addNewspaperOn.setOnCheckedChangeListener((buttonView, isChecked) -> activity.preferences.setShowAddNewspaperWidget(isChecked));


		// related articles option, shown only when the configuration enables it

		try{

			// Any exception here, for example findAll returning an empty list so that get(0)
			// throws, is swallowed; the row then keeps its layout visibility and its switch gets
			// no listener.
			List<Configuracion> config = activity.configRepository.findAll();

			View relatedArticles = findViewById(R.id.rl_related_articles);

			// Only the first Configuracion entry decides: a timeout above zero, e.g. 5, shows the
			// row and binds its switch, while zero or less hides it.
			if(config.get(0).getRelatedArticleTimeout() > 0){

				relatedArticles.setVisibility(View.VISIBLE);

				SwitchCompat concatArticles = findViewById(R.id.sc_related_articles);
				concatArticles.setChecked(preferences.isSuggestRelatedArticles());
				concatArticles.setOnCheckedChangeListener((buttonView, isChecked) -> activity.preferences.setSuggestRelatedArticles(isChecked));

			}else relatedArticles.setVisibility(View.GONE);

		}catch (Exception e){
		}



	}

	@Override
	public void handleBackPressed() {
		// finish comes first, then the reverse slide replaces the default exit animation, and then
		// CloseEvent is posted to its subscribers.
		finish();
		overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
		EventBus.getDefault().post(new CloseEvent());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// custom anim
		overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

		// set view
		setContentView(R.layout.activity_settings);

		((DiariosApplication) getApplication()).getAppComponent().inject(this);

		//toolbar
		setToolbar(findViewById(R.id.toolbar_settings), R.drawable.ic_action_back);

		tintMenuIcons();
		bindListeners();
	}

	@Override
	public void onResume(){
		super.onResume();
		// Runs on every resume, so returning from a child settings screen records the screen view
		// again.
		analytics.trackScreen(this, "Configuracion");
	}

	@Override
	public void redirect() {
		// Uses the same exit animation and CloseEvent as back, but goes home through HomeNavigator
		// instead of only finishing.
		HomeNavigator.navigateHome(this);
		overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
		EventBus.getDefault().post(new CloseEvent());
	}

}
