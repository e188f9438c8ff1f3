/*
 * Inflates core layouts under an AppCompat light theme, builds their generated binding classes by
 * reflection, then sets binding variables and checks text, visibility and click callbacks. bind
 * calls the Impl class's constructor that takes a DataBindingComponent and the root view, passing
 * a null component, and runs the pending bindings once. Bindings apply variable changes lazily, so
 * a test that changes a variable must call executePendingBindings again before it reads the views.
 */
package de.cyvevia.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.cyvevia.framework.core.databinding.ActivityWebPushErrorBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentNavigationBottomBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsLinkBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsMockEndpointNameBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsSectionHeaderBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsVideoPlaybackSpeedBindingImpl;
import de.cyvevia.framework.core.databinding.LayoutFakeActionBarBindingImpl;
import de.cyvevia.framework.core.databinding.PartActionBarBindingImpl;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.WebPushErrorActivityPresenter;
import de.cyvevia.framework.presenter.model.MockEndpointNameSettingItemPresenter;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;

/**
 * The core layouts inflate, carry the tags their bindings expect, and the bindings move values
 * between presenters and views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreBindingsTest {

    /**
     * Wraps the application in Theme.AppCompat.Light so the theme attributes the layouts reference
     * can resolve during inflation.
     */
    private Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    /**
     * A null parent with attachToRoot false returns the layout's own root view, which is then
     * handed to the binding constructor.
     */
    private <T extends ViewDataBinding> T bind(int layoutId, Class<T> implClass) throws Exception {
        View root = LayoutInflater.from(themed()).inflate(layoutId, null, false);
        // getConstructor throws NoSuchMethodException if the Impl class lacks this exact
        // signature, so the test fails and does not fall back to another constructor.
        T binding = implClass.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void layoutsMatchTheirBindings() throws Exception {
        assertNotNull(bind(R.layout.part_action_bar, PartActionBarBindingImpl.class));
        assertNotNull(bind(R.layout.fragment_navigation_bottom, FragmentNavigationBottomBindingImpl.class));
        assertNotNull(bind(R.layout.item_settings_link, ItemSettingsLinkBindingImpl.class));
        assertNotNull(bind(R.layout.item_settings_video_playback_speed, ItemSettingsVideoPlaybackSpeedBindingImpl.class));
        // activity_splash has no binding checked here; it only has to inflate without throwing.
        assertNotNull(LayoutInflater.from(themed()).inflate(R.layout.activity_splash, null, false));
    }

    @Test
    public void fakeActionBarShowsTitleAndBackButton() throws Exception {
        LayoutFakeActionBarBindingImpl binding = bind(R.layout.layout_fake_action_bar, LayoutFakeActionBarBindingImpl.class);
        // A one-element array lets the lambda count clicks, because captured locals must be
        // effectively final.
        final int[] backClicks = {0};
        binding.setTitle("Menu");
        // With canGoBack set to false, the back view is expected to be GONE after the bindings
        // run.
        binding.setCanGoBack(false);
        binding.setOnBackClickListener(v -> backClicks[0]++);
        binding.executePendingBindings();

        assertEquals("Menu", binding.fakeActionBarTitle.getText().toString());
        assertEquals(View.GONE, binding.fakeActionBarBack.getVisibility());
        binding.setCanGoBack(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.fakeActionBarBack.getVisibility());
        // performClick calls the listener synchronously, so the count is already 1 on the next
        // line.
        binding.fakeActionBarBack.performClick();
        assertEquals(1, backClicks[0]);
    }

    @Test
    public void sectionHeaderShowsTitle() throws Exception {
        ItemSettingsSectionHeaderBindingImpl binding = bind(R.layout.item_settings_section_header, ItemSettingsSectionHeaderBindingImpl.class);
        binding.setTitle("Audio");
        binding.executePendingBindings();
        // The title is read from the root's first child, so this depends on the layout's child
        // order.
        assertEquals("Audio", ((TextView) ((ViewGroup) binding.getRoot()).getChildAt(0)).getText().toString());
    }

    @Test
    public void mockEndpointNameIsEditedInPlace() throws Exception {
        ItemSettingsMockEndpointNameBindingImpl binding = bind(R.layout.item_settings_mock_endpoint_name, ItemSettingsMockEndpointNameBindingImpl.class);
        // An anonymous setting with a default value and key; its createItemPresenter is not used
        // here, because the test builds its own presenter below.
        ASettingsObject<String> setting = new ASettingsObject<String>("http://127.0.0.1:8080/", "mock.endpoint.name") {
            @Override
            public SettingsItemPresenter<String> createItemPresenter() {
                return new MockEndpointNameSettingItemPresenter(this);
            }
        };
        MockEndpointNameSettingItemPresenter item = new MockEndpointNameSettingItemPresenter(setting);
        binding.setItem(item);
        binding.executePendingBindings();

        EditText edit = (EditText) ((ViewGroup) binding.getRoot()).getChildAt(0);
        assertEquals("http://127.0.0.1:8080/", edit.getText().toString());
        // The edited text reaches the presenter's value without another executePendingBindings
        // call.
        edit.setText("http://127.0.0.1:9090/");
        assertEquals("http://127.0.0.1:9090/", item.getValue());
    }

    @Test
    public void webPushErrorShowsMessageAndCloses() throws Exception {
        ActivityWebPushErrorBindingImpl binding = bind(R.layout.activity_web_push_error, ActivityWebPushErrorBindingImpl.class);
        final int[] closed = {0};
        // The presenter gets a close callback that counts calls and the message to show.
        binding.setPresenter(new WebPushErrorActivityPresenter(() -> closed[0]++, "Not found"));
        binding.executePendingBindings();

        ViewGroup root = (ViewGroup) binding.getRoot();
        assertEquals("Not found", ((TextView) root.getChildAt(0)).getText().toString());
        // The root's second child is the close control; one click runs the callback once.
        root.getChildAt(1).performClick();
        assertEquals(1, closed[0]);
    }
}
