/*
 * Converts a number typed into one field between micro, nano and pico units and shows all three
 * values at once. onCreateView inflates the layout, finds the views, clears the outputs and makes
 * the fragment the click listener for three buttons. onClick then takes the pressed button as the
 * source unit, hides the keyboard, parses the input and scales it by powers of 1000. Any parse
 * failure shows an alert dialog instead.
 */
package com.brabezo.capconv;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment implements View.OnClickListener {
    View rootView;
    Button bmicro,bnano,bpico;
    EditText value;
    TextView microtext,nanotext,picotext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, null);
        microtext=rootView.findViewById(R.id.microtext);
        nanotext=rootView.findViewById(R.id.nanotext);
        picotext=rootView.findViewById(R.id.picotext);
        value=rootView.findViewById(R.id.value);
        bmicro=rootView.findViewById(R.id.bmicro);
        bnano=rootView.findViewById(R.id.bnano);
        bpico=rootView.findViewById(R.id.bpico);
        // Outputs start empty each time the view is built, so only a successful conversion fills
        // them.
        microtext.setText("");
        nanotext.setText("");
        picotext.setText("");
        bmicro.setOnClickListener(this);
        bnano.setOnClickListener(this);
        bpico.setOnClickListener(this);
        return rootView;
    }
    @Override
    public void onClick(View v) {
        // Reference comparison works because these three buttons are the only views registering
        // this listener.
        if (v == bmicro) {
            try{
                closeKeyboard(getActivity(),value.getWindowToken());
                // Empty or non-numeric text makes Double.valueOf throw, which the catch turns into
                // the alert.
                double val=Double.valueOf(value.getText().toString());
                microtext.setText(val+" Micro");
                nanotext.setText(val*1000+" Nano");
                picotext.setText(val*1000*1000+" Pico");
            }catch (Exception e){error_message("Invalid Data");}
        }
        if(v==bnano){
            try{
                closeKeyboard(getActivity(),value.getWindowToken());
                double val=Double.valueOf(value.getText().toString());
                nanotext.setText(val+" Nano");
                // Example: entering 2500 gives 2.5 Micro and, via 2500/1000*1000*1000, 2500000.0
                // Pico.
                microtext.setText(val/1000+" Micro");
                picotext.setText(val/1000*1000*1000+" Pico");
            }catch (Exception e){error_message("Invalid Data");}
        }
        if (v==bpico){
            try{
                closeKeyboard(getActivity(),value.getWindowToken());
                double val=Double.valueOf(value.getText().toString());
                picotext.setText(val+" Pico");
                nanotext.setText(val/1000+" Nano");
                // Example: 5000000 Pico gives 5000.0 Nano and 5.0 Micro.
                microtext.setText(val/1000/1000+" Micro");
            }catch (Exception e){error_message("Invalid Data");}
        }
    }
    public void error_message(String message){
        AlertDialog.Builder b=new AlertDialog.Builder(getActivity());
        b.setTitle("Alert!!!");
        b.setMessage(message);
        // A null listener means OK only dismisses the dialog.
        b.setPositiveButton("OK",null);
        b.show();
    }
    public static void closeKeyboard(Context context, IBinder windowToken) {
        // Any failure, such as a null context when the fragment is detached, is swallowed so the
        // conversion still runs.
        try {
            InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(windowToken, 0);
        }catch (Exception e){}
    }
}
