/*
 * Shows one notification's text and body, taken from the launching intent's extras, and plays a
 * raw audio resource chosen by the "ID" extra. Copy and share both send the text and body joined
 * together. onCreate sets up the views and starts playback at once when extras exist, and the play
 * button replays through playAudio. The player field is shared by playAudio, the polling runnable
 * and onDestroy, and playAudio replaces it on every call. Back and the toolbar home button both
 * open ActivityMain and finish this screen.
 */
package com.prinonex.learnlanguage.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jobbean.coctopbaselayout.R;
import com.sdsmdg.tastytoast.TastyToast;
import com.prinonex.learnlanguage.ActivityMain;
import com.prinonex.learnlanguage.ads.ShareHelper;
import com.prinonex.learnlanguage.database.DatabaseHelper;

public class ActivityNotify extends AppCompatActivity {

    private AdView adView;
    private TextView toolbarTitle;

    private ImageView shareButton, copyButton;
    private TextView textView, bodyView;

    private FloatingActionButton playButton;
    /**
     * Reads the player field each time it runs, so it checks whichever player playAudio stored
     * last, and posts itself again every 100 ms only while that player is playing.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Keep polling while the audio is still playing
            if (player.isPlaying()) {
                handler.postDelayed(this, 100L);
            }
        }
    };
    /**
     * The no-argument constructor binds this Handler to the looper of the thread that builds the
     * activity.
     */
    private Handler handler = new Handler();
    /**
     * Holds a non-null player from onCreate onward, because playAudio puts an idle MediaPlayer in
     * place whenever create fails.
     */
    private MediaPlayer  player;

    private DatabaseHelper databaseHelper;

    /**
     * Kept so the click handlers can read Text, Body and ID again later; it is null when the
     * intent carried no extras.
     */
    private Bundle extras;

    private void setupToolbar() {
        // On API 22 and below the window is also made fullscreen.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        // The built-in title is hidden because the custom toolbar_title TextView shows the
        // heading.
        ab.setDisplayShowTitleEnabled(false);

        toolbarTitle.setText(getResources().getString(R.string.noti));

    }


    @Override
    public void onBackPressed() {

        // Opens ActivityMain rather than going back to whatever screen launched this one.
        startActivity(new Intent(getApplicationContext(), ActivityMain.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        setupToolbar();


        databaseHelper = new DatabaseHelper(this);
        // Copies the bundled database on first run and throws a RuntimeException if that copy
        // fails.
        databaseHelper.ensureDatabase();

        // Starts with an idle player so that the release in playAudio and in onDestroy has an
        // object to act on even when no extras arrived.
        player = new MediaPlayer();
        textView = (TextView) findViewById(R.id.Text);
        bodyView  = (TextView) findViewById(R.id.Body);
        playButton = (FloatingActionButton) findViewById(R.id.Play);
        shareButton  = (ImageView) findViewById(R.id.Share);
        copyButton  = (ImageView) findViewById(R.id.Copy);

       // Without extras nothing is shown or played, and the buttons below do nothing.
       extras = getIntent().getExtras();
        if (extras != null) {

            textView.setText(extras.getString("Text"));
            bodyView.setText(extras.getString("Body"));
            playAudio(extras.getString("ID"));
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (extras == null) return;
                playAudio(extras.getString("ID"));
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (extras == null) return;
                // The two strings are joined with no separator, so Text "Hi" and Body "there" give
                // "Hithere".
                String value = extras.getString("Text") + extras.getString("Body");

                ShareHelper.copyText(ActivityNotify.this,  value);

                TastyToast.makeText(getApplication(),getResources().getString(R.string.copy),1,1);

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (extras == null) return;
                String value =  extras.getString("Text") + extras.getString("Body");

                ShareHelper.shareText(ActivityNotify.this, value);


            }



            });

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending poll is removed before release, because isPlaying on a released player
        // throws IllegalStateException.
        handler.removeCallbacks(progressRunnable);
        player.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            startActivity(new Intent(getApplicationContext(), ActivityMain.class));
            finish();

            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void  playAudio(String id)
    {
        // Stops and frees any earlier playback before a new player takes its place.
        player.release();
        // The posted runnable runs only after this method returns on the main thread, and by then
        // the field holds the new player.
        handler.post(progressRunnable);

        Uri path = Uri.parse("android.resource://" + this.getPackageName() + "/raw/"  + "e" + id);
        // MediaPlayer.create returns null when no resource matches; an unknown id then plays
        // nothing and leaves an idle player for the next release and poll.
        player = MediaPlayer.create(getBaseContext(), path);
        if (player == null) {
            player = new MediaPlayer();
            return;
        }
        player.start();

        // The listener is attached after start, and on completion it only switches the button back
        // to the play icon.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {

                playButton.setImageResource(R.drawable.ic_play);
            }
        });

    }

}
