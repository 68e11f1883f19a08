/*
 * Shows one of six scrolling sections, chosen by the "pesan" extra from Menu, but only while a
 * network connection is active. Without a connection it shows an error text and a toast asking for
 * a refresh. The txterror view serves both as that error label and as the holder for the extra,
 * whose text is compared against "1" to "6". Ref repeats the same check when the refresh button is
 * tapped. Both onCreate and Ref then request all seven banner ads.
 */
package bubble.witch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Web extends Activity {

 /**
  * Holds the txterror view, whose text is either the error message or the section key.
  */
 TextView cek;
    /**
     * The section most recently made visible; no code here hides it again.
     */
    ScrollView scr;
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.r_web);
ConnectivityManager cm = (ConnectivityManager)getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo ni = cm.getActiveNetworkInfo();

    cek = (TextView)findViewById(R.id.txterror);


    if (ni!=null&&ni.isConnected()) {
        // The view is hidden before its text becomes the extra, so the section number is never
        // visible.
        cek.setVisibility(View.INVISIBLE);
        Intent i = getIntent();
        // If the extra is anything other than "1" to "6", no branch below matches and every
        // section keeps the visibility set in the layout.
        cek.setText(i.getStringExtra("pesan"));


        // The key is read back from the view's text rather than from the intent, so the comparison
        // uses the text exactly as set above.
        if(cek.getText().toString().equals("1")){
            scr = (ScrollView)findViewById(R.id.scr1);
            scr.setVisibility(View.VISIBLE);


        }
        else if(cek.getText().toString().equals("2")){
            scr = (ScrollView)findViewById(R.id.scr2);
            scr.setVisibility(View.VISIBLE);
        }
        else if(cek.getText().toString().equals("3")){
            scr = (ScrollView)findViewById(R.id.scr3);
            scr.setVisibility(View.VISIBLE);
        }
        else if(cek.getText().toString().equals("4")){
            scr = (ScrollView)findViewById(R.id.scr4);
            scr.setVisibility(View.VISIBLE);
        }
        else if(cek.getText().toString().equals("5")){
            scr = (ScrollView)findViewById(R.id.scr5);
            scr.setVisibility(View.VISIBLE);
        }
        else if(cek.getText().toString().equals("6")){
            scr = (ScrollView)findViewById(R.id.scr6);
            scr.setVisibility(View.VISIBLE);
        }
    }
    else
    {
        // The message points to the refresh button, whose handler Ref repeats the check.
        cek.setText("You don't have connection. click refresh button");
        cek.setVisibility(View.VISIBLE);
        Toast.makeText(getApplication(),"You don't have connection. click refresh button",Toast.LENGTH_SHORT).show();
    }




    // Seven banners, adView and adView1 to adView6, each get their own request whatever the
    // connection state.
    AdView mAdView = (AdView) findViewById(R.id.adView);
    AdRequest adRequestz = new AdRequest.Builder().build();
    mAdView.loadAd(adRequestz);

    AdView mAdView1 = (AdView) findViewById(R.id.adView1);
    AdRequest adRequestz1 = new AdRequest.Builder().build();
    mAdView1.loadAd(adRequestz1);

    AdView mAdView2 = (AdView) findViewById(R.id.adView2);
    AdRequest adRequestz2 = new AdRequest.Builder().build();
    mAdView2.loadAd(adRequestz2);

    AdView mAdView3 = (AdView) findViewById(R.id.adView3);
    AdRequest adRequestz3 = new AdRequest.Builder().build();
    mAdView3.loadAd(adRequestz3);

    AdView mAdView4 = (AdView) findViewById(R.id.adView4);
    AdRequest adRequestz4 = new AdRequest.Builder().build();
    mAdView4.loadAd(adRequestz4);

    AdView mAdView5 = (AdView) findViewById(R.id.adView5);
    AdRequest adRequestz5 = new AdRequest.Builder().build();
    mAdView5.loadAd(adRequestz5);

    AdView mAdView6 = (AdView) findViewById(R.id.adView6);
    AdRequest adRequestz6 = new AdRequest.Builder().build();
    mAdView6.loadAd(adRequestz6);

}

    /**
     * Click handler that reruns onCreate's connectivity check and section choice, then reloads
     * every banner. A successful refresh shows the requested section, while any section shown
     * before stays visible.
     */
    public void Ref(View view){

        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        cek = (TextView) findViewById(R.id.txterror);
        final Button btnRef = (Button) findViewById(R.id.btnref);


        // The check only runs while the refresh button reports itself pressed; the banner reloads
        // below run in every case.
        if (btnRef.isPressed()) {

                if (ni != null && ni.isConnected()) {
                    cek.setVisibility(View.INVISIBLE);
                    Intent i = getIntent();
                    // The key comes from the intent that started this screen, so a refresh reopens
                    // the same section that Menu asked for.
                    cek.setText(i.getStringExtra("pesan"));


                    if (cek.getText().toString().equals("1")) {
                        scr = (ScrollView) findViewById(R.id.scr1);
                        scr.setVisibility(View.VISIBLE);
                    } else if (cek.getText().toString().equals("2")) {
                        scr = (ScrollView) findViewById(R.id.scr2);
                        scr.setVisibility(View.VISIBLE);
                    } else if (cek.getText().toString().equals("3")) {
                        scr = (ScrollView) findViewById(R.id.scr3);
                        scr.setVisibility(View.VISIBLE);
                    } else if (cek.getText().toString().equals("4")) {
                        scr = (ScrollView) findViewById(R.id.scr4);
                        scr.setVisibility(View.VISIBLE);
                    } else if (cek.getText().toString().equals("5")) {
                        scr = (ScrollView) findViewById(R.id.scr5);
                        scr.setVisibility(View.VISIBLE);
                    } else if (cek.getText().toString().equals("6")) {
                        scr = (ScrollView) findViewById(R.id.scr6);
                        scr.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed refresh shows the error again but leaves any visible section as it
                    // was.
                    cek.setText("You don't have connection. click refresh button");
                    cek.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplication(), "You don't have connection. click refresh button", Toast.LENGTH_SHORT).show();
                }
            }



        // The banner reloads sit outside the pressed check, so all seven reload on every call.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequestz = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestz);

        AdView mAdView1 = (AdView) findViewById(R.id.adView1);
        AdRequest adRequestz1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequestz1);

        AdView mAdView2 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequestz2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequestz2);

        AdView mAdView3 = (AdView) findViewById(R.id.adView3);
        AdRequest adRequestz3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequestz3);

        AdView mAdView4 = (AdView) findViewById(R.id.adView4);
        AdRequest adRequestz4 = new AdRequest.Builder().build();
        mAdView4.loadAd(adRequestz4);

        AdView mAdView5 = (AdView) findViewById(R.id.adView5);
        AdRequest adRequestz5 = new AdRequest.Builder().build();
        mAdView5.loadAd(adRequestz5);

        AdView mAdView6 = (AdView) findViewById(R.id.adView6);
        AdRequest adRequestz6 = new AdRequest.Builder().build();
        mAdView6.loadAd(adRequestz6);
    }
}
