/*
 * Robolectric tests that drive the clock tab (an AlarmListFragment) and the add-city screen as a
 * user would: typing into search, tapping rows, pressing Done or Back, and then reading the saved
 * cities and the cards shown. Preferences are cleared before each test, and MediaPlayer gets a
 * fixed media info so sounds can open on the host. The helpers open the main screen on the clock
 * tab and wait through DeskActivityTest.waitFor for asynchronous tab switches and reloads. They
 * compute expected times with SimpleDateFormat in a given zone, read the adapter's CityItem rows
 * and the stored list, and lay out RecyclerViews at a fixed 1080×1920 so their rows exist before a
 * tap or lookup.
 */
package world.clock.alarm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import world.clock.alarm.app.activities.AddWorldClockCityActivity;
import world.clock.alarm.app.activities.DeskActivity;
import world.clock.alarm.app.adapters.TimeZoneViewHolder;
import world.clock.alarm.app.adapters.TimeZonePickerViewHolder;
import world.clock.alarm.app.fragments.AlarmListFragment;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.CityItem;
import world.clock.alarm.app.utility.TimeUtils;

/** The clock tab and the add-city screen, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {

    @Before
    public void clean() {
        // Clearing removes cities saved by an earlier test, so each test starts with an empty
        // list.
        AppPreferences.instance.editor.clear().commit();
        // The host has no sound files: let every ringtone open, as on a phone with a default alarm sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void clockTabShowsDeviceTimeAndTheEmptyPanel() {
        AlarmListFragment clock = clockTab(openDesk());
        // The date line uses the pattern "EEE, MMM dd" in the device zone.
        assertEquals(TimeUtils.formatDate(System.currentTimeMillis(), "EEE, MMM dd"), clock.binding.tvCurrentDate.getText().toString());
        assertEquals(TimeZone.getDefault().getDisplayName(false, TimeZone.LONG, Locale.getDefault()),
                clock.binding.tvCurrentStandardTime.getText().toString());
        // startsWith leaves room for whatever the label adds after hours and minutes; the card
        // check below expects "hh:mm a" in 12-hour mode.
        String pattern = TimeUtils.is24HourFormat() ? "HH:mm" : "hh:mm";
        assertTrue(clock.binding.tvCurrentTime.getText().toString().startsWith(now(pattern, TimeZone.getDefault())));
        // With no saved city the empty panel shows and the adapter holds zero rows.
        assertEquals(View.VISIBLE, clock.binding.llNoAlarm.getVisibility());
        assertEquals(0, clock.adapter.getItemCount());
    }

    @Test
    public void citiesAddedThroughTheAddScreenShowAsCards() {
        DeskActivity desk = openDesk();
        AlarmListFragment clock = clockTab(desk);
        clock.binding.crdAddNew.performClick();
        Intent started = shadowOf(desk).getNextStartedActivity();
        assertEquals(AddWorldClockCityActivity.class.getName(), started.getComponent().getClassName());

        // The tab's click only records the start, so the test builds the screen from that intent.
        AddWorldClockCityActivity add = Robolectric.buildActivity(AddWorldClockCityActivity.class, started).setup().get();
        // The list filters as soon as the text changes: "tok" keeps Asia/Tokyo, drops
        // America/New_York, and every shown name contains it ignoring case.
        add.binding.edtSearchCity.setText("tok");
        assertTrue(shownCities(add).contains("Asia/Tokyo"));
        assertTrue(shownCities(add).stream().allMatch(name -> name.toLowerCase(Locale.ROOT).contains("tok")));
        assertFalse(shownCities(add).contains("America/New_York"));
        assertEquals(View.GONE, add.binding.llNoSearchDataFound.getVisibility());
        tapCity(add, "Asia/Tokyo");
        // A search with no match empties the list and shows the no-data panel, and it does not
        // undo the Tokyo selection, which is still saved below.
        add.binding.edtSearchCity.setText("zzz");
        assertTrue(shownCities(add).isEmpty());
        assertEquals(View.VISIBLE, add.binding.llNoSearchDataFound.getVisibility());
        add.binding.imgClearSearch.performClick();
        assertEquals("", add.binding.edtSearchCity.getText().toString());
        // tapCity only finds rows that are laid out, so the full id is typed first to bring its
        // row on screen.
        add.binding.edtSearchCity.setText("America/New_York");
        tapCity(add, "America/New_York");
        add.binding.crdAddCityDone.performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // New York comes first although Tokyo was tapped first, so the saved order is not the tap
        // order.
        assertEquals(List.of("America/New_York", "Asia/Tokyo"), savedCities());

        shadowOf(desk).receiveResult(started, Activity.RESULT_OK, null);
        // The tab reloads its list after the result arrives and asynchronously, so the test waits
        // for two cards.
        DeskActivityTest.waitFor(() -> clock.adapter.getItemCount() == 2);
        assertEquals(View.GONE, clock.binding.llNoAlarm.getVisibility());
        // Cards follow the saved order: position 0 is New York and position 1 is Tokyo.
        TimeZoneViewHolder tokyo = card(clock, 1);
        assertEquals("Asia/Tokyo", tokyo.binding.tvCountryCityName.getText().toString());
        String pattern = TimeUtils.is24HourFormat() ? "HH:mm" : "hh:mm a";
        assertEquals(now(pattern, TimeZone.getTimeZone("Asia/Tokyo")), tokyo.binding.tvTime.getText().toString());
        // Each card shows its zone's offset through the time_diff string: "+9:00" for Tokyo and
        // "-5:00" for New York.
        assertEquals(desk.getString(R.string.time_diff, "+9:00"), tokyo.binding.tvTimeDiff.getText().toString());
        assertEquals(desk.getString(R.string.time_diff, "-5:00"), card(clock, 0).binding.tvTimeDiff.getText().toString());

        // Opened again, the saved cities are checked; unchecking Tokyo and Done leaves one.
        AddWorldClockCityActivity again = Robolectric.buildActivity(AddWorldClockCityActivity.class, started).setup().get();
        again.binding.edtSearchCity.setText("Asia/Tokyo");
        tapCity(again, "Asia/Tokyo");
        again.binding.crdAddCityDone.performClick();
        assertEquals(List.of("America/New_York"), savedCities());
    }

    @Test
    public void backLeavesTheAddScreenWithoutSaving() {
        AddWorldClockCityActivity add = Robolectric.buildActivity(AddWorldClockCityActivity.class).setup().get();
        add.binding.edtSearchCity.setText("Asia/Tokyo");
        tapCity(add, "Asia/Tokyo");
        // Back finishes the screen without storing the selection made just before.
        add.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(add.isFinishing());
        assertTrue(savedCities().isEmpty());
    }

    // --- helpers

    private static DeskActivity openDesk() {
        DeskActivity desk = Robolectric.buildActivity(DeskActivity.class).setup().get();
        desk.binding.llClock.performClick();
        // The tab switch completes asynchronously, so the helper waits until the stack manager's
        // current fragment is the clock tab.
        DeskActivityTest.waitFor(() -> desk.stackManager.getCurrentFragment() instanceof AlarmListFragment);
        return desk;
    }

    private static AlarmListFragment clockTab(DeskActivity desk) {
        Fragment fragment = desk.stackManager.getCurrentFragment();
        assertTrue(fragment instanceof AlarmListFragment);
        // The fragment must be visible as well as current, or its views would not reflect a user's
        // view.
        assertTrue(fragment.isVisible());
        return (AlarmListFragment) fragment;
    }

    private static String now(String pattern, TimeZone zone) {
        // Formats the current time in the given zone with the default locale, matching what the
        // cards are expected to show.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone);
        return format.format(new Date(System.currentTimeMillis()));
    }

    private static List<String> shownCities(AddWorldClockCityActivity add) {
        List<String> names = new ArrayList<>();
        // The adapter list holds CityItem entries mixed with other items; only the CityItem names
        // are collected.
        for (Object item : add.cityAdapter.items) {
            if (item instanceof CityItem) {
                names.add(((CityItem) item).name);
            }
        }
        return names;
    }

    private static List<String> savedCities() {
        List<String> names = new ArrayList<>();
        // The stored list comes back untyped, and each entry is cast to CityItem.
        for (Object city : AppPreferences.instance.getAddedWorldClockCities()) {
            names.add(((CityItem) city).name);
        }
        return names;
    }

    /**
     * Without a measure and layout pass the RecyclerView creates no child rows, so getChildCount
     * and findViewHolderForAdapterPosition would find nothing.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps the row of the city and checks that its check mark flipped. */
    private static void tapCity(AddWorldClockCityActivity add, String name) {
        RecyclerView list = add.binding.rvWorldClockCites;
        // Only rows laid out in the 1920-pixel height are searched; a city further down gives the
        // AssertionError below.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof TimeZonePickerViewHolder
                    && name.equals(((TimeZonePickerViewHolder) holder).binding.timezoneTextView.getText().toString())) {
                // The adapter position maps the row back to its CityItem, so the selected flag can
                // be compared before and after the click.
                CityItem city = (CityItem) add.cityAdapter.items.get(holder.getAdapterPosition());
                boolean before = city.selected;
                holder.itemView.performClick();
                assertFalse(before == city.selected);
                return;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static TimeZoneViewHolder card(AlarmListFragment clock, int position) {
        layout(clock.binding.rvAllAddedCityRegions);
        TimeZoneViewHolder holder = (TimeZoneViewHolder) clock.binding.rvAllAddedCityRegions
                .findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }
}
