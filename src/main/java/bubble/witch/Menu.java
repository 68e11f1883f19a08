/*
 * Menu screen that loads an interstitial, which shows itself once loaded, plus a banner, and runs
 * a three-minute countdown shown in timeRun. When the countdown finishes, showInterstitial
 * requests another ad and the countdown starts again, either right away or when the ad is closed,
 * so the cycle keeps repeating. The six topic buttons share onPressme, which opens Web with a
 * section number. Back asks for confirmation before finishing, and onDestroy cancels the timer.
 * interstitialAd and countDownTimer are the state shared between onCreate, the ad listener and the
 * timer callbacks.
 */
package bubble.witch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Menu extends Activity {
    public TextView timeRun;
    private CountDownTimer countDownTimer;
    /**
     * 3 * 60 * 1000 = 180000 ms, so each countdown runs 180 seconds.
     */
    private final long startTime = 3 * 60 * 1000;
    /**
     * The timer ticks every 1000 ms, so the display updates once a second.
     */
    private final long interval = 1 * 1000;
    InterstitialAd interstitialAd;

    private boolean timerHasStarted = false;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.r_menu);

    interstitialAd = new InterstitialAd(this);
    // The ad unit id comes from a string resource, not from code.
    interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));




    AdRequest adRequest = new AdRequest.Builder().build();
    // The load starts before the listener is attached just below.
    interstitialAd.loadAd(adRequest);

    // onAdClosed calls countDownTimer, which is assigned further down in onCreate; the ad can only
    // be closed after it has been shown, later on.
    interstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {
            Toast.makeText(Menu.this,"Please continue reading, sorry for the ads",Toast.LENGTH_LONG).show();
            countDownTimer.start();
            timerHasStarted = true;

        }
        @Override
        public void onAdLoaded() {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

        }
        });



    AdView mAdView = (AdView) findViewById(R.id.adView);
    AdRequest adRequestz = new AdRequest.Builder().build();
    mAdView.loadAd(adRequestz);

    timeRun = (TextView) findViewById(R.id.timeRun);

    countDownTimer = new MyCountDownTimer(startTime, interval);
    // This appends the seconds to the layout's own text, e.g. "...180"; the first tick replaces
    // the whole text with only the seconds left.
    timeRun.setText(timeRun.getText() + String.valueOf(startTime / 1000));

    if (!timerHasStarted) {
        countDownTimer.start();
        timerHasStarted = true;
    }
}


    /**
     * Starts a fresh load first, then checks whether an ad is already loaded. If one is, it is
     * shown, and the countdown is left for onAdClosed to restart. Otherwise the else branches run.
     * Either way, a load that finishes later is shown by onAdLoaded.
     */
    private void showInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        if (interstitialAd != null && interstitialAd.isLoaded()) {

            Toast.makeText(Menu.this,"Ads Time...",Toast.LENGTH_LONG).show();
            interstitialAd.show();

        } else {
            // In both branches the countdown restarts right away, so a failed load does not stop
            // the cycle; onAdClosed restarts it again once the ad is closed.
            if(interstitialAd.isLoading()||interstitialAd.isLoaded()){
            Toast.makeText(Menu.this,"Ads Loading...",Toast.LENGTH_LONG).show();
                AdRequest adRequestCoba = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequestCoba);
              interstitialAd.show();
                countDownTimer.start();
                timerHasStarted = true;

        }
        else{
                Toast.makeText(Menu.this,"Ads Show...",Toast.LENGTH_LONG).show();
                AdRequest adRequestLagi = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequestLagi);
                interstitialAd.show();
                countDownTimer.start();
                timerHasStarted = true;
            }

        }

    }

    /**
     * Shared click handler for the six topic buttons. The clicked button picks the "pesan" extra,
     * "1" to "6", which Web uses to choose its section.
     */
    public void onPressme(View view)
    {
        // The buttons are looked up on each call and compared with the clicked view by identity. A
        // view that is not one of the six starts nothing.
        Button Btn1 = (Button) findViewById(R.id.Button1);
        Button Btn2 = (Button) findViewById(R.id.Button2);
        Button Btn3 = (Button) findViewById(R.id.Button3);
        Button Btn4 = (Button) findViewById(R.id.Button4);
        Button Btn5 = (Button) findViewById(R.id.Button5);
        Button Btn6 = (Button) findViewById(R.id.Button6);

        if (view == Btn1) {
            startActivity(new Intent(Menu.this,Web.class).putExtra("pesan","1"));
        } else if (view == Btn2) {
            startActivity(new Intent(Menu.this,Web.class).putExtra("pesan","2"));
        } else if (view == Btn3) {
            startActivity(new Intent(Menu.this,Web.class).putExtra("pesan","3"));
        } else if (view == Btn4) {
            startActivity(new Intent(Menu.this,Web.class).putExtra("pesan","4"));
        } else if (view == Btn5) {
            startActivity(new Intent(Menu.this,Web.class).putExtra("pesan","5"));
        } else if (view == Btn6) {
            startActivity(new Intent(Menu.this,Web.class).putExtra("pesan","6"));
        }
    }

    @Override
    public void onBackPressed() {
        // With setCancelable(false), only the buttons close the dialog; "No" has a null listener
        // and just dismisses it.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finish() ends this activity, and moveTaskToBack(true) then sends the
                        // whole task to the background.
                        finish();
                        moveTaskToBack(true);
                    }
                })
                .setNegativeButton("No", null)
                .show();


    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, so no ad is loaded or shown after the menu is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks can reach timeRun and showInterstitial on the enclosing
     * Menu.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }


        @Override
        public void onFinish() {
            // Runs when the 180 s are up, starting the next ad cycle.
            showInterstitial();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the milliseconds, e.g. 179500 / 1000 gives "179".
            timeRun.setText("" + millisUntilFinished / 1000);
        }
    }


}
