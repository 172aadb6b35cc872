/*
 * Checks that the data-binding mapper turns an inflated layout root into its generated binding
 * class and refuses views whose tag does not match the requested layout. Both tests share one
 * mapper and one themed context. The first inflates the real layout so that its root carries the
 * tag the mapper reads. The second uses a bare View and sets the tag by hand.
 */
package com.nordetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tachanfil.nederlandsekranten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.FragmentSearchNewspapersListBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    /**
     * Wraps the application in AppTheme so the layout inflates with the app's theme.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void bindsTheInflatedLayoutWhoseRootCarriesItsTag() {
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_search_newspapers_list, null);

        // The root comes from a plain LayoutInflater, so the mapper is called directly with no
        // component.
        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.fragment_search_newspapers_list);

        assertTrue(binding instanceof FragmentSearchNewspapersListBindingImpl);
        assertSame(root, binding.getRoot());
        // The mapper reports exactly one dependent mapper.
        assertEquals(1, mapper.collectDependencies().size());
    }

    @Test
    public void refusesAWrongOrMissingTagAndIgnoresOtherLayouts() {
        // A fresh View has no tag, so the mapper fails before it checks any layout.
        View view = new View(context);
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_search_newspapers);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // This is the list layout's tag while fragment_search_newspapers is requested, so the tag
        // is present but invalid.
        view.setTag("layout/fragment_search_newspapers_list_0");
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_search_newspapers);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("The tag for fragment_search_newspapers is invalid"));
        }
        // A layout without a binding, and the View-array overload for this layout, both yield null
        // instead of throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.custom_toast));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.fragment_search_newspapers));
    }
}
