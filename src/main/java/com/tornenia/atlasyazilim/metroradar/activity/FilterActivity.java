/*
 * Collects one search value from three text fields (txtPlaka, txtSeferNo, txtPnrNo), returns it to
 * the starting activity as a RESULT_OK result, then closes. Focusing any field empties the other
 * two, so normally only one holds text. On a button click the values are trimmed and uppercased.
 * The first non-empty one is sent back with a type code; if all are empty, a snackbar message is
 * shown instead.
 */
package com.tornenia.atlasyazilim.metroradar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tornenia.atlasyazilim.metroradar.BaseActivity;
import com.tornenia.atlasyazilim.metroradar.R;

import java.util.Locale;

public class FilterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private EditText txtPlaka, txtPnrNo, txtSeferNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter);

        ImageView btnFilter = findViewById(R.id.iv_buttonFilter);
        txtPlaka = findViewById(R.id.txtPlaka);
        txtPnrNo = findViewById(R.id.txtPnrNo);
        txtSeferNo = findViewById(R.id.txtSeferNo);
        btnFilter.setOnClickListener(this);

        txtPlaka.setOnFocusChangeListener(this);
        txtPnrNo.setOnFocusChangeListener(this);
        txtSeferNo.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Locale.ROOT keeps uppercasing independent of the device language, so under a Turkish
        // locale "i" still becomes "I". For example, " 34abc12 " becomes "34ABC12".
        String plaka = txtPlaka.getText().toString().trim().toUpperCase(Locale.ROOT);
        String seferNo = txtSeferNo.getText().toString().trim().toUpperCase(Locale.ROOT);
        String pnrNo = txtPnrNo.getText().toString().trim().toUpperCase(Locale.ROOT);

        // Priority is txtPlaka (type 1), then txtSeferNo (type 2), then txtPnrNo (type 3), and
        // only the first non-empty value is returned.
        if (!plaka.isEmpty())
            intentSend(plaka, 1);
        else if (!seferNo.isEmpty())
            intentSend(seferNo, 2);
        else if (!pnrNo.isEmpty())
            intentSend(pnrNo, 3);
        else
            showSnackbar(getString(R.string.enfazlaBiralaniDoldur), 1);
    }

    /**
     * The caller reads the extras "filterData" and "type" from the result Intent, and finish()
     * closes this screen right after setting it.
     */
    private void intentSend(String filterData, int type) {
        Intent intent = new Intent();
        intent.putExtra("filterData", filterData);
        intent.putExtra("type", type);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Fields are cleared only on gaining focus; losing focus changes nothing.
        switch (v.getId()) {
            case R.id.txtPlaka:
                if (hasFocus) {
                    txtSeferNo.setText("");
                    txtPnrNo.setText("");
                }
                break;
            case R.id.txtSeferNo:
                if (hasFocus) {
                    txtPlaka.setText("");
                    txtPnrNo.setText("");
                }
                break;
            case R.id.txtPnrNo:
                if (hasFocus) {
                    txtPlaka.setText("");
                    txtSeferNo.setText("");
                }
                break;
        }
    }

}
