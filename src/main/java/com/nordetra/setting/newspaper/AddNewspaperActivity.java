/*
 * Adds, edits or deletes a newspaper entry that the user gives by name and URL, and stores it
 * through the Diario repository. onCreate reads the remote-search setting and the intent extras (a
 * newspaper DTO, a section, a newspaper id and a finish flag), then decides between add and edit
 * mode, prefills the form and wires suggestions when they apply. Submitting takes one of two
 * paths: when a DTO is known or the edited entry was imported, saveNewspaper builds the row from
 * the DTO; otherwise the URL is fetched and saveFromSiteInfo builds the row from the returned
 * detail. Custom rules fetched at start drive URL autofill from the name and the blocking of
 * restricted URLs, while the fields newspaper, newspaperUrl, editMode and selectedShelf carry
 * state between these steps.
 */
package com.nordetra.setting.newspaper;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import services.Analytics;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.dtos.CustomNewspaperRulesDto;
import com.nordetra.dtos.NewspaperDto;
import com.nordetra.services.network.NewspaperService;
import com.nordetra.services.network.types.ServerError;
import com.nordetra.ui.activities.DiariosActivity;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.tachanfil.nederlandsekranten.R;

import events.NewspaperEditionEvent;

import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.inject.Inject;

import app.services.ConfiguracionMapper;

import dto.ConfiguracionDocument;
import model.NewspaperDetail;

import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

import responses.NewspaperSearchResults;

import suggestions.SuggestionItem;
import suggestions.SuggestionsAdapter;

import app.core.AppConfig;
import app.core.LanguageUtils;
import app.core.NewspaperImages;
import app.core.ToastHelper;

/**
 * Add/Edit external newspapers by url
 *
 */
public class AddNewspaperActivity extends DiariosActivity {

    private EditText nameInput;
    private EditText urlInput;
    private TextView categoryText;
    private Button addButton;
    private Button deleteButton;
    private ProgressDialog progressDialog;
    /**
     * Entry being edited, loaded in onCreate from the newspaperId extra and set back to null when
     * the stored entry is not external.
     */
    private Diario diario;
    /**
     * True only when an external entry was loaded in onCreate; selecting a suggestion sets it back
     * to false so that the save inserts a new row.
     */
    private boolean editMode;
    /**
     * URL handed to both save paths, set by submitNewspaper after trimming and adding a scheme, or
     * taken from a chosen suggestion.
     */
    private String newspaperUrl;

    /**
     * Active shelves as Estante objects; their order gives the indices used by the shelf dialog
     * and by shelfNames.
     */
    private List shelves;
    private AlertDialog shelfDialog;
    private Estante selectedShelf;

    /**
     * DTO from the intent or from a chosen suggestion; when non-null, submitting saves from it and
     * skips the site fetch.
     */
    private NewspaperDto newspaper;
    /**
     * Unboxed from the intent extra in onCreate, where a missing extra becomes false.
     */
    private Boolean finishOnSuccess;

    private View suggestedContainer;
    private View suggestionsLabel;
    private RecyclerView resultsList;
    private ProgressBar loadingBar;
    /**
     * Read from the first stored configuration; it stays false if none exists or the read fails.
     */
    private boolean remoteSearchEnabled = false;
    /**
     * Starts empty, so the restriction check and autofill find nothing until the fetch succeeds
     * and replaces the whole list.
     */
    private List<CustomNewspaperRulesDto> customRules = new ArrayList<>();

    // Repositories
    @Inject
    EstanteRepository estanteRepo;
    @Inject
    NombreEstanteRepository estanteLookup;
    @Inject
    DiarioRepository diarioRepo;
    @Inject
    ConfiguracionRepository configuracionRepo;

    // Mapper
    @Inject
    ConfiguracionMapper configuracionMapper;

    @Inject
    Analytics analytics;

    /**
     * Each edit of the name runs the suggestion search and then tries to fill the URL from the
     * custom rules.
     */
    private final TextWatcher nameWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            searchNewspapers();
            fillUrlFromName();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    public void handleBackPressed() {
        redirect();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forward transition, mirrored by the reverse one in redirect.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_add_newspaper);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        try {
            // get(0) throws when no configuration is stored; the catch keeps remote search off.
            this.remoteSearchEnabled = configuracionRepo.findAll().get(0).getRemoteSearchEnabled();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // Started early because the reply is asynchronous; anything typed before it arrives is
        // checked against an empty rule list.
        fetchCustomNewspaperRules();

        editMode = false;

        Toolbar toolbar = findViewById(R.id.toolbar_add_newspaper);
        setToolbar(toolbar, R.drawable.ic_action_back);
        getSupportActionBar().setTitle(R.string.title_activity_add_newspaper);

        shelves = estanteRepo.findActiveShelves(false);
        newspaper = (NewspaperDto) getIntent().getSerializableExtra("newspaper");

        final Long section = (Long) getIntent().getSerializableExtra("section");
        final Long diarioId = (Long) getIntent().getSerializableExtra("newspaperId");
        final Boolean intentOnSuccessFinish = (Boolean) getIntent().getSerializableExtra("INTENT_ON_SUCCESS_FINISH");
        // A missing or null extra counts as false.
        finishOnSuccess = intentOnSuccessFinish != null && intentOnSuccessFinish;

        // The section extra chooses the shelf; without it the first active shelf is used and may
        // be null.
        if (section != null) {
            selectedShelf = estanteRepo.findBySeccion(section.intValue());
        } else {
            selectedShelf = estanteRepo.findFirstActive();
        }

        // An id extra overrides the shelf with the entry's own section; entries that are not
        // external are dropped, so the screen behaves as an add screen.
        if (diarioId != null) {
            try {
                diario = diarioRepo.findById(diarioId);
                selectedShelf = estanteRepo.findBySeccion(Long.valueOf(diario.getSeccion()).intValue());
                if (!diario.isExternal()) {
                    diario = null;
                } else {
                    editMode = true;
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        suggestedContainer = findViewById(R.id.suggested_container);
        suggestionsLabel = findViewById(R.id.label);
        resultsList = findViewById(R.id.list);
        loadingBar = findViewById(R.id.progressBar);

        nameInput = findViewById(R.id.et_add_newspaper_name);
        // Fields are cleared before any prefill so that only one source fills them.
        nameInput.getText().clear();

        urlInput = findViewById(R.id.et_add_newspaper_url);
        urlInput.getText().clear();
        urlInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideKeyboard(AddNewspaperActivity.this);
                // Returning false lets the default editor action run after the keyboard is hidden.
                return false;
            }
        });

        categoryText = findViewById(R.id.tv_add_newspaper_category_type);
        // The label shows the shelf name for the device language, looked up by section.
        if (selectedShelf != null) {
            Long sectionId = Long.valueOf(selectedShelf.getSeccion());
            categoryText.setText(estanteLookup.findByIdiomaAndSeccion(LanguageUtils.resolveLanguageForDevice(estanteLookup), sectionId).getNombre());
        }
        categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(AddNewspaperActivity.this);
                // shelfDialog is built at the end of onCreate, so it exists before any click can
                // arrive.
                shelfDialog.show();
            }
        });

        if (editMode) {
            nameInput.setText(diario.getNombre());
            urlInput.setText(diario.getUrl());
            getSupportActionBar().setTitle(R.string.settings_edit_newspapers_title);
        }

        // An intent DTO overrides the edit prefill and locks both fields; without one, deep-link
        // query parameters may fill them.
        if (newspaper != null) {
            nameInput.setText(newspaper.getName());
            nameInput.setEnabled(false);
            urlInput.setText(newspaper.getUrl());
            urlInput.setEnabled(false);
        } else {
            prefillFromIntent();
        }

        addButton = findViewById(R.id.btn_add_newspaper);
        // A null transformation shows the label text as written, without any caps transformation.
        addButton.setTransformationMethod(null);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNewspaper();
            }
        });
        if (editMode) {
            addButton.setText(R.string.icon_edit);
        }

        deleteButton = findViewById(R.id.btn_delete_newspaper);
        if (editMode) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setTransformationMethod(null);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete();
                }
            });
        } else {
            deleteButton.setVisibility(View.GONE);
            // Suggestions are wired only when adding by hand with remote search on.
            if (newspaper == null && remoteSearchEnabled) {
                resultsList.setLayoutManager(new LinearLayoutManager(this));
                setupNameInput();
            }
        }

        // Built last so that shelves and selectedShelf are final and the preselected index
        // matches.
        setupShelfDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen(this, "ABM_diario");
    }

    /**
     * Toggle suggestions state (show or hide)
     */
    private void setSuggestionsVisible(boolean visible) {
        // Showing hides the label until results arrive, drops stale items and searches the current
        // text at once.
        if (visible) {
            suggestionsLabel.setVisibility(View.GONE);
            suggestedContainer.setVisibility(View.VISIBLE);
            clearSuggestions();
            searchNewspapers();
        } else {
            suggestedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * On save error: show error toast
     */
    private void showSaveError() {
        // Assumes progressDialog was shown by the caller.
        progressDialog.dismiss();
        ToastHelper.makeCustomToast(this, getResources().getString(R.string.add_newspaper_error)).show();
    }

    /**
     * Search a remote term
     * @param text term
     */
    private void searchRemote(final String text) {
        suggestionsLabel.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
        final ResultCallback callback = new ResultCallback<NewspaperSearchResults, ServerError>() {
            @Override
            public void onSuccess(NewspaperSearchResults result) {
                // only show the results if they belong to the searched text
                if (result.query.equals(text)) {
                    updateSuggestions(result.newspaperDtos);
                    loadingBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ServerError error) {
                loadingBar.setVisibility(View.GONE);
            }
        };
        NewspaperService.getInstance().searchNewspapers(text, callback);
    }

    /**
     * Update the suggestions list (results of a remote search)
     */
    private void updateSuggestions(List<NewspaperDto> suggestions) {
        List<SuggestionItem> suggestionItems = new ArrayList<>();
        // Keeps only suggestions whose host is not already stored; an unparsable URL throws and
        // the suggestion is skipped.
        for (NewspaperDto suggestion : suggestions) {
            try {
                URL uri = new URL(suggestion.getUrl());
                if (diarioRepo.findByHost(uri.getHost()) == null) {
                    suggestionItems.add(new SuggestionItem(suggestion, null));
                }
            } catch (Exception e) {
                //Just add items with valid url
            }
        }

        // A new adapter replaces the old list on each reply.
        SuggestionsAdapter suggestionsAdapter = new SuggestionsAdapter(suggestionItems, suggestionListener);
        resultsList.setAdapter(suggestionsAdapter);
        // The label is shown only when at least one suggestion is left.
        suggestionsLabel.setVisibility(suggestionItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Close the screen with the back transition
     */
    @Override
    public void redirect() {
        finish();
        // Reverse transition for leaving the screen, applied right after finish.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Remove current suggestions elements in the list
     */
    private void clearSuggestions() {
        resultsList.setAdapter(new SuggestionsAdapter(new ArrayList<SuggestionItem>()));
    }

    /**
     * Update the suggestion list (search field listener)
     */
    private void searchNewspapers() {
        if (nameInput != null) {
            final String name = nameInput.getText().toString();
            // Searches only names longer than two characters, so "ab" clears the list and "abc"
            // starts a remote search.
            if (remoteSearchEnabled && name.length() > 2) {
                searchRemote(name);
            } else {
                clearSuggestions();
            }
        }
    }

    /**
     *  Setup shelf dialog
     */
    private void setupShelfDialog() {
        // The names array is parallel to shelves, so a dialog index selects both the label text
        // and the shelf.
        final String[] names = shelfNames();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);

        builder.setTitle(getString(R.string.add_newspaper_choose_shelf));
        // Preselects the current shelf; a choice updates the label and selectedShelf at once, and
        // the done button only closes the dialog.
        builder.setSingleChoiceItems(names, selectedShelfIndex(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                categoryText.setText(names[which]);
                selectedShelf = (Estante) shelves.get(which);
            }
        });
        builder.setPositiveButton(getString(R.string.add_newspaper_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        shelfDialog = builder.create();
    }

    /**
     * Suggested list item click listener
     */
    private final SuggestionsAdapter.Listener suggestionListener = new SuggestionsAdapter.Listener() {
        @Override
        public void onSuggestionSelected(NewspaperDto suggestion) {
            progressDialog = ProgressDialog.show(AddNewspaperActivity.this, "", getString(R.string.add_newspaper_loading), true);
            // The watcher is removed first so that setting the name does not start another search
            // or autofill.
            nameInput.removeTextChangedListener(nameWatcher);
            nameInput.setText(suggestion.getName());
            newspaper = suggestion;
            newspaperUrl = suggestion.getUrl();
            editMode = false;

            saveNewspaper();
        }
    };

    /**
     * Change listener for the search input
     */
    private void setupNameInput() {
        if (nameInput != null) {
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Checks the whole inserted text: an empty source, as from a deletion, passes,
                    // while any text holding one of the listed characters (for example "a.") is
                    // dropped entirely.
                    if (source.equals("") || source.toString().matches("[^!%;.,?¿¡\n]+"))
                        return source;
                    else
                        return "";
                }
            };
            // setFilters replaces the field's existing filter array with this one filter.
            nameInput.setFilters(new InputFilter[]{filter});
            nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus shows and refreshes the suggestions; losing it hides them.
                    setSuggestionsVisible(hasFocus);
                }
            });
            nameInput.setSingleLine();
            nameInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    hideKeyboard(AddNewspaperActivity.this);
                    // Returning true consumes the search action after hiding the keyboard.
                    return true;
                }
            });
            nameInput.addTextChangedListener(nameWatcher);
        }
    }

    /**
     *  Prefill form fields from intent
     */
    private void prefillFromIntent() {
        final String action = getIntent().getAction();
        final Uri data = getIntent().getData();

        // Prefills only from a VIEW intent whose data holds both a name and a url query parameter.
        if (Intent.ACTION_VIEW.equals(action) && data != null && data.getQueryParameter("name") != null && data.getQueryParameter("url") != null) {
            final String name = data.getQueryParameter("name");
            final String url = data.getQueryParameter("url");
            nameInput.setText(name);
            urlInput.setText(url);
        }
    }

    /**
     * Send the 'save/edit newspaper' request
     */
    private void submitNewspaper() {
        final String name = nameInput.getText().toString();
        newspaperUrl = urlInput.getText().toString().trim();

        // Needs a name, a URL and a shelf; otherwise it only shows an input error toast.
        if (!name.isEmpty() && !newspaperUrl.isEmpty() && selectedShelf != null) {
            // The restriction check runs on the trimmed text before a scheme is added.
            if (isRestrictedUrl(newspaperUrl)) {
                ToastHelper.makeCustomToast(getApplicationContext(), getResources().getString(R.string.add_newspaper_restricted_url_error)).show();
                return;
            }
            if (!newspaperUrl.contains("http://") && !newspaperUrl.contains("https://")) {
                newspaperUrl = String.format("https://%s", newspaperUrl);
            }
            progressDialog = ProgressDialog.show(this, "", getString(R.string.add_newspaper_loading), true);
            // A known DTO or an imported entry is saved directly; anything else is fetched to read
            // its site details first.
            if (newspaper != null || (diario != null && diario.getImported())) {
                saveNewspaper();
            } else {
                final ResultCallback callback = new ResultCallback<NewspaperDetail, ServerError>() {
                    @Override
                    public void onSuccess(NewspaperDetail result) {
                        // A successful reply without detail counts as an invalid URL.
                        if (result != null) {
                            saveFromSiteInfo(result);
                        } else {
                            showInvalidUrlError();
                        }
                    }

                    @Override
                    public void onError(ServerError error) {
                        // Network errors only close the dialog; other errors also show the save
                        // error toast.
                        if (error != null && error.isNetworkError()) {
                            progressDialog.dismiss();
                        } else {
                            showSaveError();
                        }
                    }
                };
                NewspaperService.getInstance().fetchNewspaper(newspaperUrl, callback);
            }
        } else {
            ToastHelper.makeCustomToast(getApplicationContext(), getResources().getString(R.string.add_newspaper_inputs_error)).show();
        }
    }

    /**
     * Invalid url: close the dialog and flag the url field
     */
    private void showInvalidUrlError() {
        progressDialog.dismiss();
        urlInput.setError(getString(R.string.add_newspaper_invalid_url));
    }

    /**
     * Save the newspaper and set up current activity parameters
     */
    private void saveNewspaper() {
        try {
            // Edit mode updates the loaded entry; add mode fills a new one from the newspaper DTO.
            Diario newDiario = editMode ? diario : new Diario();
            newDiario.setNombre(nameInput.getText().toString());
            newDiario.setSeccion(selectedShelf.getSeccion());
            newDiario.setUrl(newspaperUrl);
            // Keywords default to the name and are replaced by the DTO keywords when the DTO has
            // them.
            newDiario.setKeywords(nameInput.getText().toString());

            if (!editMode) {
                newDiario.setImagenUrl(newspaper.getImage());
                newDiario.setDiarioId(AppConfig.externalDiarioId);
                newDiario.setColumna(1);
                newDiario.setEsMobile(false);
                newDiario.setProporcionFuente(0);
                newDiario.setModoEscritorio(false);
                newDiario.setTamanioFuente(0);
                newDiario.setActivo(true);
                newDiario.setCustomJs(newspaper.getCustomJsEnabled());
                newDiario.setAdsWords(newspaper.getAndroidStopWords());
                final String keywords = newspaper.getKeywords();
                if (keywords != null) {
                    newDiario.setKeywords(keywords);
                }
                newDiario.setAddedManually(false);
                // Marking the row imported makes later edits of it skip the site fetch in
                // submitNewspaper.
                newDiario.setImported(true);
                diarioRepo.insert(newDiario);
            } else {
                diarioRepo.update(newDiario);
                // Only edits report RESULT_OK to the caller.
                setResult(RESULT_OK);
            }

            // The change event is posted for both insert and update here, unlike saveFromSiteInfo,
            // which posts it only on insert.
            EventBus.getDefault().post(new NewspaperEditionEvent());
            analytics.logEvent("AgregarDiario", newDiario.getUrl());
            ToastHelper.makeCustomToast(this, getResources().getString(R.string.add_newspaper_success)).show();

            // Waits 1000 ms so the toast can show, then either finishes or returns to the main
            // menu with CLEAR_TOP.
            new Handler().postDelayed(() -> {
                if (finishOnSuccess) {
                    finish();
                } else {
                    Intent intent = new Intent(this, MenuPrincipalActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }, 1000);
        } catch (Exception e) {
            showSaveError();
        }
        // The dialog is dismissed whether the save worked or failed.
        progressDialog.dismiss();
    }

    /**
     * Saves the newspaper with retrieved info from the given url and setup current activity parameters
     *
     * @param newspaperInfo Info parsed from site
     */
    private void saveFromSiteInfo(final NewspaperDetail newspaperInfo) {
        try {
            // Supplies the default ads words; null when the configuration cannot be loaded.
            final Configuracion configuracion = loadConfiguracion();
            // A local variable that shadows the field: the loaded entry when editing, a new one
            // when adding.
            Diario diario = editMode ? this.diario : new Diario();

            diario.setDiarioId(AppConfig.externalDiarioId);
            diario.setNombre(nameInput.getText().toString());

            // A missing or empty logo is stored as an empty image URL.
            if (newspaperInfo.getLogo() != null && !newspaperInfo.getLogo().isEmpty()){
                diario.setImagenUrl(newspaperInfo.getLogo());
            } else {
                diario.setImagenUrl("");
            }

            diario.setSeccion(selectedShelf.getSeccion());
            diario.setColumna(1);
            diario.setEsMobile(false);
            diario.setUrl(newspaperUrl);
            diario.setProporcionFuente(0);
            diario.setModoEscritorio(false);
            diario.setTamanioFuente(0);
            diario.setActivo(true);
            diario.setCustomJs(false);

            if (configuracion != null) {
                diario.setAdsWords(configuracion.getAdsWords());
            } else {
                diario.setAdsWords("");
            }

            diario.setKeywords(nameInput.getText().toString());
            // Rows built from site info are flagged as added manually and are not marked imported,
            // so editing them fetches the site again.
            diario.setAddedManually(true);

            if (editMode) {
                // In edit mode the cover cache call runs before the update.
                NewspaperImages.deleteCachedCover(diario, this);
                diarioRepo.update(diario);
                setResult(RESULT_OK);
            } else {
                diarioRepo.insert(diario);
                // The change event is posted only for inserts on this path.
                EventBus.getDefault().post(new NewspaperEditionEvent());
            }
            analytics.logEvent("AgregarDiario", diario.getUrl());
            ToastHelper.makeCustomToast(this, getResources().getString(R.string.add_newspaper_success)).show();

            new Handler().postDelayed(() -> {
                if (finishOnSuccess){
                    finish();
                } else {
                    Intent intent = new Intent(this, MenuPrincipalActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }, 1000);

        } catch (Exception e) {
            showSaveError();
        }
        progressDialog.dismiss();
    }

    /**
     * Delete the edited newspaper and leave the screen
     */
    private void deleteNewspaper() {
        // Does nothing without a loaded entry; a failed delete is printed and the screen stays
        // open.
        if (diario != null) {
            try {
                diarioRepo.delete(diario);
                setResult(RESULT_OK);
                // Same exit rule as the save paths, but with no delay.
                if (finishOnSuccess) {
                    finish();
                    return;
                }
                Intent intent = new Intent(this, MenuPrincipalActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirm action delete
     */
    private void confirmDelete() {
        final AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        confirmDialog.setTitle(getString(R.string.delete_newspaper_title));
        confirmDialog.setMessage(getString(R.string.delete_newspaper_confirm));
        // The confirm button reuses the "done" label; only it deletes.
        confirmDialog.setPositiveButton(getString(R.string.add_newspaper_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteNewspaper();
                dialog.dismiss();
            }
        });
        confirmDialog.setNegativeButton(getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        confirmDialog.create().show();
    }

    /**
     * Shelf names
     */
    private String[] shelfNames() {
        // Resolves the device language once, then looks up one display name per shelf, in shelf
        // order.
        List<String> names = new ArrayList<>();
        final String id = LanguageUtils.resolveLanguageForDevice(estanteLookup);
        for (Object elem : this.shelves) {
            final Estante estante = ((Estante) elem);
            names.add(estanteLookup.findByIdiomaAndSeccion(id, Long.valueOf(estante.getSeccion())).getNombre());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * @return The index of the selected shelf in the shelf list
     */
    private int selectedShelfIndex() {
        // Finds the position of the shelf with the same section, so sections [3, 5, 7] with 5
        // selected give 1; no selection or no match gives 0.
        int index = 0;
        if (selectedShelf != null) {
            for (Object elem : shelves) {
                final Estante estante = ((Estante) elem);
                if (estante.getSeccion() == selectedShelf.getSeccion()) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    /**
     * Seeds the table from the bundled raw JSON when it is empty, mapping it through the
     * configuration mapper, then returns the first row; any failure returns null.
     */
    private Configuracion loadConfiguracion() {
        try {
            if (configuracionRepo.findAll().size() == 0) {
                final Gson gson = new Gson();
                final ConfiguracionDocument configuracionDocument = gson.fromJson(openRawReader(R.raw.configuracion), ConfiguracionDocument.class);
                configuracionRepo.update(configuracionMapper.map(configuracionDocument.getConfiguracionDto()));
            }

            return configuracionRepo.findAll().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private Reader openRawReader(int resId) {
        // read whole before parsing, so that the resource's stream is closed
        try (Scanner rawData = new Scanner(getResources().openRawResource(resId)).useDelimiter("\\A")) {
            return new StringReader(rawData.next());
        }
    }

    private void fetchCustomNewspaperRules() {
        // Errors are ignored, so the previous rule list stays in use.
        final ResultCallback callback = new ResultCallback<List<CustomNewspaperRulesDto>, ServerError>() {
            @Override
            public void onSuccess(List<CustomNewspaperRulesDto> result) {
                customRules = result;
            }

            @Override
            public void onError(ServerError error) {
            }
        };
        DiariosApplication.getInstance().getNewspaperService().fetchCustomRules(callback);
    }

    /**
     * The URL field is overwritten only when a rule matches the name.
     */
    private void fillUrlFromName() {
        final String name = nameInput.getText().toString();
        final String url = findUrlByName(name);
        if (url != null) {
            urlInput.setText(url);
        }
    }

    /**
     * Returns the URL of the first unrestricted rule with a partial name equal to the whole name,
     * ignoring case, so "daily" matches a partial name "Daily".
     */
    private String findUrlByName(String name) {
        for (CustomNewspaperRulesDto rules : customRules) {
            if (!rules.getRestricted()) {
                for (String partialName : rules.getPartialNames()) {
                    if (partialName.equalsIgnoreCase(name)) {
                        return rules.getUrl();
                    }
                }
            }
        }

        return null;
    }

    /**
     * The URL is lowercased, while partial URLs are compared as stored; within a rule, the first
     * matching partial decides: a restricted rule returns true, otherwise the loop moves on to the
     * next rule.
     */
    private boolean isRestrictedUrl(String url) {
        url = url.toLowerCase();

        for (CustomNewspaperRulesDto rules : customRules) {
            for (String partialUrl: rules.getPartialUrls()) {
                if(url.contains(partialUrl)) {
                    if (rules.getRestricted()) {
                        return true;
                    } else {
                        break;
                    }
                }
            }
        }

        return false;
    }
}
