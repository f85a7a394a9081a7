/*
 * Robolectric tests of ActivityNotify. The first registers a short sound and records every
 * MediaPlayer that gets made. It then checks the shown texts, that sound plays on start and after
 * Play, that Copy and Share use the title joined to the body, and that Back starts ActivityMain
 * and finishes. The second checks that a bare intent and an unknown sound id do not crash and
 * leave the clipboard and started activities empty.
 */
package com.prinonex.learnlanguage.activity;

import static com.prinonex.learnlanguage.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.TextView;

import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityNotifyTest {

    @Test
    public void notificationShowsTextPlaysSoundCopiesSharesAndGoesHome() {
        Context app = RuntimeEnvironment.getApplication();
        Uri sound = Uri.parse("android.resource://" + app.getPackageName() + "/raw/e1");
        // ShadowMediaPlayer only plays sources it has media info for. The 200 ms duration and zero
        // preparation delay let the player start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(200, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // The listener collects each player the activity creates. The last one is checked, since
        // Play may make a new player.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });

        Intent intent = new Intent(app, ActivityNotify.class)
                .putExtra("Text", "New layouts").putExtra("Body", " are in").putExtra("ID", "1");
        ActivityNotify activity = Robolectric.buildActivity(ActivityNotify.class, intent).setup().get();
        assertEquals("New layouts", ((TextView) activity.findViewById(R.id.Text)).getText());
        assertEquals(" are in", ((TextView) activity.findViewById(R.id.Body)).getText());
        assertTrue(players.get(players.size() - 1).isPlaying());
        activity.findViewById(R.id.Play).performClick();
        assertTrue(players.get(players.size() - 1).isPlaying());

        activity.findViewById(R.id.Copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // "New layouts" plus " are in" gives "New layouts are in": Copy joins Text and Body with
        // no separator added.
        assertEquals("New layouts are in", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.Share).performClick();
        // Share starts a chooser, so the actual send intent is carried in the chooser's
        // EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("New layouts are in", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.onBackPressed();
        assertEquals(ActivityMain.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noExtrasOrUnknownSoundIdDoNotCrash() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityNotify bare = Robolectric.buildActivity(ActivityNotify.class, new Intent(app, ActivityNotify.class)).setup().get();
        bare.findViewById(R.id.Play).performClick();
        bare.findViewById(R.id.Copy).performClick();
        bare.findViewById(R.id.Share).performClick();
        // Play, Copy and Share were clicked with no extras, and afterwards there is no clip and no
        // started activity.
        assertNull(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip());
        assertNull(nextStarted());

        // ID "99" has no registered sound, yet clicking Play must still leave the screen showing
        // its text.
        Intent intent = new Intent(app, ActivityNotify.class).putExtra("Text", "Soon").putExtra("ID", "99");
        ActivityNotify activity = Robolectric.buildActivity(ActivityNotify.class, intent).setup().get();
        activity.findViewById(R.id.Play).performClick();
        assertEquals("Soon", ((TextView) activity.findViewById(R.id.Text)).getText());
    }
}
