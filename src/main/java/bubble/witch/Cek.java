/*
 * Entry screen that checks the active network when it opens, reports the result in both a toast
 * and the txtcek text, and loads a banner ad. Its button checks connectivity again at click time
 * and opens Menu only if a connection is up. If there is no connection it repeats the
 * no-connection message instead. Apart from the layout's views, nothing is kept between onCreate
 * and the click handler.
 */
package bubble.witch;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Cek extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, because the platform rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.r_cek);

        ConnectivityManager cm = (ConnectivityManager)getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is why the check
        // below tests for null before isConnected.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        final TextView txtCek = (TextView)findViewById(R.id.txtcek);

        if (ni!=null&&ni.isConnected()) {
            // The message joins the network type name and subtype name with a space, and the same
            // string goes into txtCek.
            Toast.makeText(getApplication(),"You are connected to "+
                    ni.getTypeName()+" " +ni.getSubtypeName(),Toast.LENGTH_SHORT).show();
            txtCek.setText("You are connected to "+
                    ni.getTypeName()+" " +ni.getSubtypeName());
            
        }
        else
        {
            Toast.makeText(getApplication(),"You don't have connection.",Toast.LENGTH_SHORT).show();
            txtCek.setText("You don't have connection.");
        }

        Button cek = (Button) findViewById(R.id.masuk);
        cek.setOnClickListener(new View.OnClickListener() {

        public void onClick(View v){
         // Connectivity is read again on each click, so the state seen in onCreate does not decide
         // whether Menu opens.
         ConnectivityManager cm = (ConnectivityManager)getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo ni = cm.getActiveNetworkInfo();
         TextView txtCek = (TextView)findViewById(R.id.txtcek);

            if (ni!=null&&ni.isConnected()) {
            // Menu is started on top of this screen, which stays on the back stack, and the text
            // is refreshed after the start call.
            startActivity(new Intent(Cek.this,Menu.class));
                txtCek.setText("You are connected to "+
                        ni.getTypeName()+" " +ni.getSubtypeName());
            }
            else
            {
             Toast.makeText(getApplication(),"You don't have connection.",Toast.LENGTH_SHORT).show();
                txtCek.setText("You don't have connection.");
            }
        }
        });

        // The banner loads whatever the connectivity result was.
        AdView mAdView = (AdView) findViewById(R.id.adView);


        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
