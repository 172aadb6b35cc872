/*
 * Lists newspapers and searches them. The first stored Configuracion decides whether search is
 * local or remote. With remote search, the idle screen shows the server's newspapers minus those
 * already stored locally, matched by URL host. Typing searches the server, and each hit is paired
 * with its local match, if any. Without remote search, typing searches the local repository and
 * the idle list stays empty. Gaining focus clears the list and losing it reloads the idle list.
 * Because server callbacks arrive later, they check searchFocused to discard results that belong
 * to the other mode.
 */
package com.nordetra.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.dtos.NewspaperDto;
import com.nordetra.services.network.NewspaperService;
import com.nordetra.services.network.types.ServerError;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.nederlandsekranten.R;

import callback.ResultCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import adapters.LocalNewspaperAdapter;
import adapters.NewspaperAdapter;
import adapters.NewspaperItem;

import responses.NewspaperSearchResults;

public class SearchNewspapersFragment extends Fragment {

    @Inject
    public DiarioRepository newspaperRepository;
    public View noResultsView;
    public TextView label;
    public MaterialButton cancelButton;
    public TextInputLayout searchInput;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Mirrors the search field's focus. It selects whether results are for a typed query (true) or
     * for the idle list (false).
     */
    public boolean searchFocused = false;
    /**
     * Loaded once in onCreate from the first Configuracion. It stays false if none can be read.
     */
    public boolean remoteSearchEnabled = false;
    @Inject
    public ConfiguracionRepository configurationRepository;

    public SearchNewspapersFragment() {

    }

    public static SearchNewspapersFragment newInstance() {
        return new SearchNewspapersFragment();
    }

    /**
     * Focus clears the list so that idle entries are not mixed with results. Losing focus reloads
     * the idle list, which stays empty when remote search is off.
     */
    private void onFocusChanged(boolean hasFocus) {
        searchFocused = hasFocus;
        if (hasFocus) {
            cancelButton.setVisibility(View.VISIBLE);
            label.setVisibility(View.GONE);
            clearResults();
        } else {
            cancelButton.setVisibility(View.GONE);
            loadNewspapers();
        }
    }

    private void performSearch() {

        EditText editText = searchInput.getEditText();

        if (editText != null) {

            String query = editText.getText().toString();

            boolean isRemoteSearch = isRemoteSearchEnabled();

            // A query needs at least two characters. "a" clears the list, while "ab" searches.
            if (!isRemoteSearch && query.length() > 1) {
                searchLocal(query);
            } else if (isRemoteSearch && query.length() > 1) {
                searchRemote(query);
            } else {
                clearResults();
            }
        }
    }

    /**
     * Installs an empty adapter rather than a null one, so showNoResults can always read an item
     * count.
     */
    private void clearResults() {
        recyclerView.setAdapter(new NewspaperAdapter(new ArrayList<>()));
        noResultsView.setVisibility(View.GONE);
    }

    private void searchRemote(String query) {
        // The progress bar is hidden on error, or in showResults when the field still has focus.
        // An ignored stale response leaves it visible.
        progressBar.setVisibility(View.VISIBLE);

        NewspaperService.getInstance().searchNewspapers(query, new ResultCallback<NewspaperSearchResults, ServerError>() {
            @Override
            public void onSuccess(NewspaperSearchResults searchResults) {
                // Ignore responses for queries that are no longer current
                if( searchResults.query.equals(query) ) {
                    showResults(searchResults.newspaperDtos);
                }
            }

            @Override
            public void onError(ServerError error) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Results are shown only while the field has focus, so a late call cannot replace the idle
     * list.
     */
    public final void searchLocal(String query) {
        List<Diario> results = newspaperRepository.findActiveByKeyword(query);
        if (searchFocused) {
            recyclerView.setAdapter(new LocalNewspaperAdapter(results));
            showNoResults();
        }
    }

    /**
     * Keeps only server entries whose URL host has no local newspaper. Entries with a malformed
     * URL, or any other exception, are silently dropped.
     */
    private void showFilteredResults(List<NewspaperDto> newspapers) {
        List<NewspaperItem> items = new ArrayList<>();
        for( NewspaperDto dto : newspapers ) {
            try {
                URL url = new URL(dto.getUrl());
                Diario existing = newspaperRepository.findByHost(url.getHost());
                if (existing == null) {
                    NewspaperItem item = new NewspaperItem(dto, null);
                    items.add(item);
                }
            } catch (Exception e) {
            }
        }

        // Applied only while the field is unfocused. A response that arrives after the user starts
        // typing is discarded, and the progress bar stays as it was.
        if (!searchFocused) {
            recyclerView.setAdapter(new NewspaperAdapter(items));
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps every server hit and pairs it with the local newspaper on the same host. local is null
     * when none exists, which lets the adapter tell known from new entries.
     */
    public final void showResults(List<NewspaperDto> remote) {

        List<NewspaperItem> items = new ArrayList<>();
        for( NewspaperDto dto : remote ) {
            try {
                URL url = new URL(dto.getUrl());
                Diario local = newspaperRepository.findByHost(url.getHost());
                NewspaperItem item = new NewspaperItem(dto, local);
                items.add(item);
            } catch (Exception e) {
            }
        }

        if (searchFocused) {
            recyclerView.setAdapter(new NewspaperAdapter(items));
            progressBar.setVisibility(View.GONE);
            showNoResults();
        }
    }

    public final void showNoResults() {
        // Reads the adapter that was just installed. An empty list makes the no-results view
        // visible.
        noResultsView.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before the repositories are used below.
        DiariosApplication.getInstance().getAppComponent().inject(this);

        try {
            // An empty table makes get(0) throw. The exception is caught, and remote search stays
            // disabled.
            Configuracion conf = configurationRepository.findAll().get(0);
            this.remoteSearchEnabled = conf.getRemoteSearchEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.fragment_search_newspapers_list, container, false);
        Context context = view.getContext();

        noResultsView = view.findViewById(R.id.no_results);
        noResultsView.setVisibility(View.GONE);

        label = view.findViewById(R.id.label);
        cancelButton = view.findViewById(R.id.cancel_action);

        searchInput = view.findViewById(R.id.search_input);
        progressBar = view.findViewById(R.id.progressBar);

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Called after label and progressBar are assigned, because loadNewspapers uses both.
        loadNewspapers();

        cancelButton.setVisibility(View.GONE);

        setupSearchInput();

        cancelButton.setOnClickListener((vw) -> clearSearch());

        MaterialButton addCustomButton = view.findViewById(R.id.btn_add_newspaper);

        addCustomButton.setOnClickListener((v) -> {
            Intent intent = new Intent(getContext(), AddNewspaperActivity.class);
            // Asks AddNewspaperActivity to finish after a successful add. The list is refreshed
            // when onResume calls restoreResults.
            intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
            startActivity(intent);
        });

        return view;
    }

    private void setupSearchInput() {
        EditText editText = searchInput.getEditText();
        if (editText != null) {
            // Rejects input containing punctuation such as !%;.,?¿¡ or line breaks
            editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                // A chunk is kept only if it contains none of the listed characters. Otherwise the
                // whole chunk is dropped, so pasting "ab,c" inserts nothing. An empty source, as
                // in a deletion, is let through explicitly because the "+" pattern cannot match
                // it.
                if (source.equals("") || source.toString().matches("[^!%;.,?¿¡\n]+")) {
                    return source;
                } else {
                    return "";
                }
            }});
            editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(hasFocus));
            editText.setSingleLine();
            editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            // The search key only hides the keyboard, because afterTextChanged has already
            // searched on every edit.
            editText.setOnEditorActionListener((v, actionId, event) -> {
                DiariosActivity.hideKeyboard(getActivity());
                return true;
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after each edit, including the clear in clearSearch, where the empty
                    // query clears the list.
                    performSearch();
                }
            });
        }
    }

    public final void clearSearch() {
        EditText editText = searchInput.getEditText();
        if( editText != null ) {
            DiariosActivity.hideKeyboard(getActivity());
            // Text is cleared before focus. The empty-text search runs first, then
            // onFocusChanged(false) reloads the idle list.
            editText.getEditableText().clear();
            editText.clearFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A focused field repeats the current query. Otherwise the shown server list is filtered
        // again, so newspapers now found locally by host drop out.
        if( searchFocused ) {
            performSearch();
        } else {
            restoreResults();
        }
    }

    public final void restoreResults() {
        // This only acts when the current adapter is a non-empty NewspaperAdapter. The local
        // adapter and an empty list are left alone.
        if( isRemoteSearchEnabled() ) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter instanceof NewspaperAdapter) {
                List items = ((NewspaperAdapter) adapter).getItems();
                if (items.size() > 0) {
                    List<NewspaperDto> newspapers = new ArrayList<>();
                    for (Object item : items) newspapers.add(((NewspaperItem) item).getNewspaper());
                    showFilteredResults(newspapers);
                }
            }
        }
    }

    public final boolean isRemoteSearchEnabled() {
        return this.remoteSearchEnabled;
    }

    private void setupMenu() {

        MenuHost activity = getActivity();

        if( activity != null ) {
            // This provider adds nothing. Clearing the menu removes other providers' items while
            // this view exists.
            activity.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                    menu.clear();
                }

                @Override
                public boolean onMenuItemSelected(MenuItem menuItem) {
                    return false;
                }
            }, getViewLifecycleOwner());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupMenu();
    }

    public final void loadNewspapers() {
        // The label and progress bar appear only in remote mode. On success, the server list
        // passes through showFilteredResults, which shows it only if the field is still unfocused.
        if( isRemoteSearchEnabled() ) {
            label.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            NewspaperService.getInstance().fetchNewspapers(new ResultCallback<List<NewspaperDto>, ServerError>() {
                @Override
                public void onSuccess(List<NewspaperDto> newspaperDtoList) {
                    showFilteredResults(newspaperDtoList);
                }

                @Override
                public void onError(ServerError error) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
        }
    }
}
